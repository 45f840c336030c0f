package evronix.test;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.DialogPane;
import javafx.scene.control.ListView;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

import org.junit.Before;
import org.testfx.api.FxRobot;
import org.testfx.api.FxToolkit;
import org.testfx.matcher.control.LabeledMatchers;
import org.testfx.service.query.NodeQuery;
import org.testfx.util.NodeQueryUtils;
import org.testfx.util.WaitForAsyncUtils;

import evronix.BrinonorMain;

/**
 * Käynnistää ohjelman BrinonorMainista testin työhakemistossa (target/testityo), jonne kirjoitetaan
 * ensin testitietokanta suosikit. Ohjelmaa käytetään TestFX:n robotilla kuten käyttäjä.
 */
public abstract class BrinonorTestiPohja extends FxRobot {

    protected Stage stage;

    /**
     * Kirjoittaa testitietokannan ja käynnistää ohjelman, joka jää tietokannan nimen dialogiin.
     * @throws Exception jos käynnistys epäonnistuu
     */
    @Before
    public void kaynnista() throws Exception {
        kirjoita("suosikit/taiteilijat.dat",
                "1|Claude Monet|1840|1926|86|Ranska|Impressionismi\n" +
                "2|Edward Hopper|1882|1967|84|USA|Realismi\n" +
                "3|Hiroshige|1797|1858|61|Japani|Ukiyo-e\n");
        kirjoita("suosikit/taideteokset.dat",
                "1|1|Lumpeita|1916|Impressionismi|Öljyvärit|Luonto|Giverny|lumpeita.png\n" +
                "2|2|Nighthawks|1942|Realismi|Öljyvärit|Kaupunki|New York|nighthawks.png\n" +
                "3|3|Ohashi|1857|Ukiyo-e|Puupiirros|Maisema|Edo|ohashi.png\n");
        stage = FxToolkit.registerPrimaryStage();
        Platform.runLater(() -> new BrinonorMain().start(stage));
        WaitForAsyncUtils.waitForFxEvents();
    }

    /**
     * Kirjoittaa tiedoston työhakemistoon, hakemistoineen.
     * @param nimi tiedoston nimi
     * @param sisalto tiedoston sisältö
     * @throws IOException jos kirjoitus epäonnistuu
     */
    protected static void kirjoita(String nimi, String sisalto) throws IOException {
        File tiedosto = new File(nimi);
        tiedosto.getParentFile().mkdirs();
        Files.write(tiedosto.toPath(), sisalto.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Valitsee nimen dialogissa tietokannan suosikit ja painaa OK.
     */
    protected void avaaSuosikit() {
        clickOn("#valitseTietokanta").clickOn("suosikit").clickOn("OK");
    }

    /**
     * Valitsee valikosta kohdan.
     * @param valikko valikon nimi
     * @param kohta kohdan nimi
     */
    protected void valikosta(String valikko, String kohta) {
        clickOn(valikko).clickOn(kohta);
    }

    /**
     * @param kysely solmun kysely
     * @return kyselyn mukainen solmu dialogista eli muusta kuin pääikkunasta
     */
    protected <T extends Node> T dialogista(String kysely) {
        return lookup(kysely).match(n -> n.getScene().getWindow() != stage).query();
    }

    /**
     * Korvaa dialogin tekstikentän tekstin ja vapauttaa näppäimen, kuten kirjoittaessa.
     * @param kysely kentän kysely
     * @param teksti uusi teksti
     * @throws TimeoutException jos kentän ikkuna ei saa fokusta
     */
    protected void kirjoitaKenttaan(String kysely, String teksti) throws TimeoutException {
        korvaa(dialogista(kysely), teksti);
    }

    /**
     * Korvaa kentän tekstin kirjoittamalla ja vapauttaa näppäimen, kuten kirjoittaessa.
     * @param kentta tekstikenttä
     * @param teksti uusi teksti
     * @throws TimeoutException jos kentän ikkuna ei saa fokusta
     */
    protected void korvaa(TextField kentta, String teksti) throws TimeoutException {
        // Under Monocle only written characters (pressed, typed and released) reach the focused
        // node, not keys such as BACK_SPACE, so the old text is selected for the typing to replace.
        klikkaaJaOdotaFokus(kentta);
        interact(kentta::selectAll);
        write(teksti);
    }

    /**
     * Klikkaa solmua ja odottaa, että sen ikkuna on saanut fokuksen, sillä robotti kirjoittaa
     * fokuksen saaneeseen ikkunaan.
     * @param solmu klikattava solmu
     * @throws TimeoutException jos fokus ei tule viidessä sekunnissa
     */
    protected void klikkaaJaOdotaFokus(Node solmu) throws TimeoutException {
        clickOn(solmu);
        WaitForAsyncUtils.waitFor(5, TimeUnit.SECONDS, () -> solmu.getScene().getWindow().isFocused());
    }

    /**
     * @return pääikkunan taiteilijalistan tekstit
     */
    protected String listassa() {
        ListView<String> lista = lookup("#chooserTaiteilijat").query();
        return lista.getItems().toString();
    }

    /**
     * @param teksti solun teksti
     * @return näkyvä (ei listan mittaamiseen käyttämä piilosolu) listan (myös valintalaatikon avatun listan) solu, jossa on teksti
     */
    protected Node solu(String teksti) {
        return lookup(".list-cell").match(LabeledMatchers.hasText(teksti)).match(NodeQueryUtils.isVisible()).query();
    }

    /**
     * @param teksti solun teksti
     * @return kysely teostaulukon soluista, joissa on teksti
     */
    protected NodeQuery taulukosta(String teksti) {
        return lookup(".table-cell").match(LabeledMatchers.hasText(teksti)).match(NodeQueryUtils.isVisible());
    }

    /**
     * @return teostaulukon ensimmäisen sarakkeen (teoksen nimi) tekstit
     */
    protected String teoksia() {
        TableView<Object> taulukko = lookup("#tableTeokset").query();
        return taulukko.getItems().stream().map(r -> taulukko.getColumns().get(0).getCellData(r)).collect(Collectors.toList()).toString();
    }

    /**
     * @return näkyvän viesti- tai kysymysdialogin teksti
     */
    protected String viesti() {
        return lookup(".dialog-pane").queryAs(DialogPane.class).getContentText();
    }

    /**
     * @param kysely tekstikentän kysely pääikkunassa
     * @return kentän teksti
     */
    protected String kentassa(String kysely) {
        return lookup(kysely).match(n -> n.getScene().getWindow() == stage).queryAs(TextField.class).getText();
    }

    /**
     * @return true jos JavaFX on lopetettu (Platform.exit), jolloin sille annettuja töitä ei enää ajeta
     * @throws InterruptedException jos odotus keskeytyy
     */
    protected static boolean ohjelmaLoppui() throws InterruptedException {
        // The exit completes on another thread, so a few tasks may still run before it.
        for (int i = 0; i < 10; i++) {
            CountDownLatch ajettu = new CountDownLatch(1);
            Platform.runLater(ajettu::countDown);
            if (!ajettu.await(1, TimeUnit.SECONDS)) return true;
            Thread.sleep(200);
        }
        return false;
    }
}
