package evronix;

import fi.jyu.mit.fxgui.ModalController;
import fi.jyu.mit.fxgui.ModalControllerInterface;

import java.io.File;
import java.net.URL;
import java.util.List;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

import brinonor.SailoException;
import brinonor.Taideteos;
import brinonor.Taiteilija;
import brinonor.Tietokanta;

/**
 * Ohjelma Brinonor kertoo tietoa taiteilijoista ja taideteoksista
 */
public class GalleriaWindowController implements ModalControllerInterface<Tietokanta>, Initializable{
    
    /**
     * Filled by naytaKuvat as a grid three columns wide, left to right and then downward.
     */
    @FXML private GridPane kuvat;
    
    private Tietokanta tietokanta;

    /**
     * @return null
     */
    @Override
    public Tietokanta getResult() {
        return null;
    }

    /**
     * Asettaa defaultin ja kutsuu naytaKuvat-metodin
     * @param oletus tietokanta
     */
    @Override
    public void setDefault(Tietokanta oletus) {
        // The database must be stored before naytaKuvat runs, because naytaKuvat reads it.
        tietokanta = oletus;
        naytaKuvat();
    }

    /**
     * Ei tehdä mitään 
     */
    @Override
    public void handleShown() {
    }

    @Override
    public void initialize(URL url, ResourceBundle resourceBundle) {
    }

    /**
     * Alustaa galerian
     * @param modalityStage
     * @param tietokanta tietokanta mihin kuvat haetaan
     */
    public static void alustaGalleria(Stage modalityStage, Tietokanta tietokanta) {
        // The FXML file is looked up relative to BrinonorGUIController's class, in the same
        // package. The window's result is not used, since getResult always returns null.
        ModalController.showModal(BrinonorGUIController.class.getResource("GalleriaWindowController.fxml"), "Galleria", modalityStage, tietokanta);
        
    }
    
    /**
     * Näyttää kuvat asioista, joiden kuvapolkuun olemme kirjanneet kuvatiedoston sijainnin
     */
    public void naytaKuvat() {
        // Without clearing, a second call would add every picture again on top of the old ones.
        kuvat.getChildren().clear(); // tyhjennetään ensin edellisen kerran kuvat
        String hakemisto = "suosikit/kuvat/"; // määritetään hakemisto jossa kuvat pysyvät
        File kuvakansio = new File(hakemisto);
        if (!kuvakansio.exists()) {
            // The return value of mkdir is ignored. If the folder still does not exist, every
            // image fails to load and is skipped below.
            kuvakansio.mkdir(); // jos kuvakansiota ei ole, luodaan se
        }
        int rivi = 0;
        int sarake = 0;
        
        List<Taiteilija> taiteilijat;
        try {
            // The "*" pattern with field 0 fetches the artists to show. A failed search becomes
            // unchecked and stops the gallery from filling.
            taiteilijat = (List<Taiteilija>) tietokanta.etsi("*", 0);
        } catch (SailoException e) {
            throw new RuntimeException(e);
        } // käydään läpi kaikki taiteilijat
        for (Taiteilija taiteilija: taiteilijat) {
            String nimi = taiteilija.getNimi(); // hankitaan taiteilijan nimi taiteilijaolion tiedoista vähän työläästi
            List<Taideteos> teokset = tietokanta.annaTaideteokset(taiteilija); // ja käydään läpi kunkin taiteilijan teokset
            for (Taideteos teos: teokset) {
                String kuva = teos.anna(8);
                // The file name is relative to the image folder, for example "a.png" gives
                // "suosikit/kuvat/a.png".
                String kuvpolku = hakemisto + kuva;
                File kuvatiedosto = new File(kuvpolku); // hankitaan taideteoksen kuvan sijainti ja käytetään sitä hyväksi
                Image image = new Image(kuvatiedosto.toURI().toString());
                // A missing or unreadable file does not throw here. It only marks the image as an
                // error.
                if (image.isError()) { // jos ei löydy, jatketaan ilman että lisätään häiritsemään gridiin
                    continue;
                }
                ImageView imageView = new ImageView(image);      
                // The height is fixed at 245 and the width follows the image's aspect ratio.
                imageView.setFitHeight(245); // määritetään kuvan koko missä gridiin sopisi ja lisätään GridPaneen
                imageView.setPreserveRatio(true);
     
                Label nimiLabel = new Label(teos.anna(2)); // määritetään jokaisen kuvan alle pikkutietoa sisältävä teksti
                Label taiteilijaLabel = new Label(nimi);
                Label vuosiLabel = new Label(teos.anna(3));
                VBox tekstit = new VBox(nimiLabel, taiteilijaLabel, vuosiLabel); // tekstit menevät allekkain laatikkoon
                tekstit.setAlignment(Pos.CENTER);
                
                VBox yhdistetty = new VBox(imageView, tekstit); // kuva ja sen alla laatikossa tekstit menevät päällekkäin toisen laatikkoon
                yhdistetty.setAlignment(Pos.CENTER);
                
                GridPane.setMargin(yhdistetty, new Insets(25)); // väliin tulee marginaalia
                // GridPane.add takes the column first, then the row.
                kuvat.add(yhdistetty, sarake, rivi);
                // Only shown images move the position, so skipped ones leave no gaps. For example,
                // the 7th shown image lands at column 0, row 2.
                sarake++;
                if (sarake >= 3) {
                    sarake = 0; // kun gridin leveys 3, palautetaan sarake 0
                    rivi++; // ja lisätään rivin määrää
                }
            }
        }
    }
    
}
