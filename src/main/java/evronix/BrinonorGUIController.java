package evronix;

import fi.jyu.mit.fxgui.ComboBoxChooser;
import fi.jyu.mit.fxgui.Dialogs;
import fi.jyu.mit.fxgui.ListChooser;
import fi.jyu.mit.fxgui.StringGrid;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collection;
import java.util.List;
import java.util.ResourceBundle;

import javafx.application.Platform;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyEvent;

import brinonor.SailoException;
import brinonor.Taideteos;
import brinonor.Taiteilija;
import brinonor.Tietokanta;

/**
 * Ohjelma Brinonor kertoo tietoa taiteilijoista ja taideteoksista
 */
public class BrinonorGUIController implements Initializable {

    @FXML private StringGrid<Taideteos> tableTeokset;
    @FXML private ListChooser<Taiteilija> chooserTaiteilijat;
    @FXML private TextField editNimi;
    @FXML private TextField editSyntynyt;
    @FXML private TextField editKuollut;
    @FXML private TextField editIka;
    @FXML private TextField editKansalaisuus;
    @FXML private TextField editTaiteilijaTyyli;
    @FXML private TextField textHaeTaiteilija;
    @FXML private ComboBoxChooser<String> cbKentat;

    private String tietokantaNimi = "default";
    private Tietokanta tietokanta;
    private TextField[] ediitit;
    private Taiteilija taiteilijaKohdalla;
    /**
     * These helper instances are used only for field metadata: the first field, the field count
     * and the questions. They build the combo box and the table headings.
     */
    private static Taiteilija aputaiteilija = new Taiteilija();
    private static Taideteos aputaideteos = new Taideteos();

    @Override
    public void initialize(URL url, ResourceBundle resourceBundle) {
        // This runs during FXML loading, before setTietokanta, so alusta must not use tietokanta.
        alusta();
    }

    /**
     * Kutsuu avaa-metodia valinnasta, voit klikata taidetietokanta ja avaa
     */
    @FXML
    private void handleAvaa() {
        avaa();
    }
    
    /**
     * Kutsuu tallenna-metodia valinnasta, voit klikata tiedosto ja tallenna
     */
    @FXML
    private void handleTallenna() {
        tallenna();
    }

    /**
     * Kutsuu sulje-metodia valinnasta, voit klikata tiedosto ja lopeta
     * @throws SailoException poikkeus mikä heitetään jos jokin menee pieleen 
     */
    @FXML
    private void handleSulje() throws SailoException {
        sulje();
    }
    
    /**
     * Hakee taiteilijat
     * @throws SailoException poikkeus mikä heitetään jos jokin menee pieleen 
     */
    @FXML
    private void handleTaiteilijaHakuehto() throws SailoException {
        hae(0);
    }
    
    /**
     * Kutsuu uusiTaiteilija-metodia
     * @throws SailoException poikkeus mikä heitetään jos jokin menee pieleen 
     */
    @FXML
    private void handleUusiTaiteilija() throws SailoException {
        uusiTaiteilija();
    }

    /**
     * Kutsuu muokkaaTaiteilija-metodia
     */
    @FXML
    void handleMuokkaaTaiteilija() {
        muokkaaTaiteilija();
    }
    
    /**
     * Kutsuu muokkaaTeosta-metodia
     */
    @FXML
    void handleMuokkaaTaideteos() {
        muokkaaTeosta();
    }

    /**
     * Kutsuu uusiTaideteos-metodia
     */
    @FXML
    private void handleUusiTeos() {
        uusiTaideteos();
        
    }
    
    /**
     * Kutsuu poistaTaiteilija-metodia
     * @throws SailoException poikkeus mikä heitetään jos jokin menee pieleen 
     */
    @FXML
    private void handlePoistaTaiteilija() throws SailoException {
        poistaTaiteilija();
    }
    
    /**
     * Kutsuu avaaOhje-metodia, joka avaa ohjesivuston verkkoselaimella
     */
    @FXML
    private void handleOhje() {
        avaaOhje();
    }
    
    /**
     * Kutsuu poistaTeos-metodia
     */
    @FXML
    private void handlePoistaTeos() {
        poistaTeos();
    }
    
    /**
     * Kutsuu avaaGalleria-metodia
     */
    @FXML
    private void handleGalleria() {
        avaaGalleria();
    }
    
    /**
     * Kesken: käsittelee näppäimen vapautuksen taideteostaulukossa
     */
    @FXML 
    void keyReleasedTeos(KeyEvent event) {
        Dialogs.showMessageDialog("Ei osata vielä toteuttaa");
    }

    /**
     * Alustetaan kasaa kun käynnistetään
     */
    private void alusta() {
        chooserTaiteilijat.clear();
        // The listener also fires when hae selects a row programmatically, so every refresh
        // redraws the fields and the works table.
        chooserTaiteilijat.addSelectionListener(e -> naytaTaiteilija());
        chooserTaiteilijat.setOnMouseClicked(e -> {
            if (e.getClickCount() > 1)
                muokkaaTaiteilija();
        });
        
        cbKentat.clear();
        // Combo box index i stands for field i + ekaKentta. hae converts the index back the same
        // way.
        for (int k = aputaiteilija.ekaKentta(); k < aputaiteilija.getKenttia(); k++)
            cbKentat.add(aputaiteilija.getKysymys(k), null);
        cbKentat.getSelectionModel().select(0);
        
        // The order nimi, ika, syntynyt, kuollut, kansalaisuus, tyyli must match the indexes in
        // TaiteilijaDialogController.naytaTaiteilija. It differs from the declaration order.
        ediitit = new TextField[]{editNimi, editIka, editSyntynyt, editKuollut, editKansalaisuus, editTaiteilijaTyyli};
        int eka = aputaideteos.ekaKentta();
        int lkm = aputaideteos.getKenttia();
        // There is one column per field from ekaKentta on. For example, ekaKentta 1 and getKenttia
        // 4 give three headings from questions 1 to 3. naytaTeos builds its rows the same way.
        String[] headings = new String[lkm - eka];
        int i = 0;
        for (int k = eka; k < lkm; k++) {
            headings[i] = aputaideteos.getKysymys(k); //lisätään headingiin taideteoksen kysymykset
            i++;
        }
        
        tableTeokset.initTable(headings);
        tableTeokset.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY_ALL_COLUMNS);
        tableTeokset.setEditable(false);
        tableTeokset.setPlaceholder(new Label("Ei vielä taideteoksia"));
        tableTeokset.setColumnSortOrderNumber(1);
        tableTeokset.setColumnSortOrderNumber(2);
        tableTeokset.setOnMouseClicked(e -> {
            if (e.getClickCount() > 1)
                muokkaaTeosta(); 
        });
    }
    
    /**
     * Avaa tietokannan nimellä tiedosto ja lukee sitä
     * @return true jos onnistuu, false jos ei
     */
    public boolean avaa() {
        // A null name means the dialog was cancelled. Returning false lets the caller decide what
        // to do, and start exits the program.
        String uusinimi = TietokannanNimiController.kysyNimi(null, "suosikit"); //avaa oletuskansion
        if (uusinimi == null)
            return false;
        lueTiedosto(uusinimi);
        return true;
    }
    
    /**
     * Sulkee ohjelman ja kysyy tallennetaanko nykyinen tietokanta jos ohjelma on sulkemassa
     * @throws SailoException jos tallennus epäonnistuu
     */
    private void sulje() throws SailoException {
        if (tietokanta.getMuutokset()) {
            // The program exits whether or not saving succeeds. A save error is only shown in a
            // dialog.
            boolean valinta = Dialogs.showQuestionDialog("Sulje", "Sinulla on tallentamattomia muutoksia. Haluatko tallentaa ensin?", "Kyllä", "Ei", null); 
            if (valinta)
                tallenna();
        }
        Platform.exit();
    }
    
    /**
     * Lukee tiedoston ja hakee taiteilijatiedot
     * @param nimi tietokannan nimi
     */
    protected void lueTiedosto(String nimi) {
        // The name is stored even if reading fails, so a later save writes under this name.
        tietokantaNimi = nimi;
        
        try {
            tietokanta.lueTiedostosta(nimi);
            // Passing 0 keeps the current artist selected if there is one.
            hae(0);
        } catch (SailoException e) {
            Dialogs.showMessageDialog(e.getMessage());
        }
    }
    
    /**
     * Tallentaa olemassa olevan tietokannan tiedostoon kutsumalla tietokannan tallenna-metodia,
     * jos se jostain syystä epäonnistuu, virheilmoitus näytetään
     */
    private void tallenna() {
        try {
            tietokanta.tallenna(tietokantaNimi);
        } catch (SailoException e) {
            Dialogs.showMessageDialog(e.getMessage());
        }
    }
    
    /**
     * Näyttää kerrallaan yhden taiteilijan tiedot ikkunassa
     */
    protected void naytaTaiteilija() {
        taiteilijaKohdalla = chooserTaiteilijat.getSelectedObject();
        
        // Leaves the fields and the table showing whatever they held before.
        if (taiteilijaKohdalla == null)
            return;
        
        TaiteilijaDialogController.naytaTaiteilija(ediitit, taiteilijaKohdalla);
        naytaTeokset(taiteilijaKohdalla);
    }
    
    /**
     * Lisää uuden taiteilijan tietoihin
     * @throws SailoException jos haku epäonnistuu
     */
    private void uusiTaiteilija() throws SailoException {
        Taiteilija uusi = new Taiteilija();
        uusi = TaiteilijaDialogController.kysyTaiteilijanTiedot(null, uusi);
        if (uusi == null) 
            return;
        
        // The artist is registered only after the dialog returns a result, so a cancelled dialog
        // leaves nothing registered.
        uusi.rekisteroi();
        try {
            tietokanta.lisaa(uusi);
        } catch (SailoException e) {
            Dialogs.showMessageDialog("Virhe uuden taiteilijan lisäämisessä: " + e.getMessage());
            return;
        }       
        // Passing the new id makes the refreshed list select the new artist.
        hae(uusi.getId()); //päivittää listan jossa säilytetään taiteilija tiedot
    }
    
    /**
     * Muokkaa jo olemassa olevaa taiteilijan tietoa
     */
    private void muokkaaTaiteilija() {
        if (taiteilijaKohdalla == null)
            return;

        try {
            Taiteilija taiteilija;
            // The dialog edits a copy, so cancelling leaves the listed artist unchanged. The
            // database changes only through korvaaTaiLisaa.
            taiteilija = taiteilijaKohdalla.clone();
            taiteilija = TaiteilijaDialogController.kysyTaiteilijanTiedot(null, taiteilija);
            if (taiteilija == null) 
                return;
            tietokanta.korvaaTaiLisaa(taiteilija);
            hae(taiteilijaKohdalla.getId());
        } catch (CloneNotSupportedException | SailoException e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Poistaa halutun taiteilijan tiedoista tietokannasta
     * @throws SailoException jos poistaminen epäonnistuu
     */
    private void poistaTaiteilija() throws SailoException {
        taiteilijaKohdalla = chooserTaiteilijat.getSelectedObject();
        if (taiteilijaKohdalla == null)
            return;
        
        boolean valinta = Dialogs.showQuestionDialog("Poista taiteilija", "Haluako varmasti poistaa taiteilijan?", "Kyllä", "Ei", null);
        if (valinta) {
            tietokanta.poistaTaiteilija(taiteilijaKohdalla);
            hae(0);
        }
    }
    
    /**
     * Näyttää taiteilijan teokset taulukossa
     * @param taiteilija valittu taiteilija
     */
    private void naytaTeokset(Taiteilija taiteilija) {
        tableTeokset.clear();
        if (taiteilija == null) return;
        List<Taideteos> teokset = tietokanta.annaTaideteokset(taiteilija);
        if (teokset.size() == 0)
            return;
        for (Taideteos teos : teokset) 
            naytaTeos(teos);
    }
    
    /**
     * Näyttää taiteilijaa käsiteltäessä taideteoksien tiedot
     * @param teos
     */
    private void naytaTeos(Taideteos teos) {
        int kenttia = teos.getKenttia();
        String[] rivi = new String[kenttia - teos.ekaKentta()];
        int i = 0;
        for (int k = teos.ekaKentta(); k < kenttia; k++) {
            rivi[i] = teos.anna(k);
            i++;
        }
        tableTeokset.add(teos, rivi);
    }
    
    /**
     * Lisää uuden taideteoksen
     */
    private void uusiTaideteos() {
        if (taiteilijaKohdalla == null)
            return;
        // The new work is linked to the current artist's id, which is why an artist must be
        // selected.
        Taideteos uusi = new Taideteos(taiteilijaKohdalla.getId());
        uusi = TietueDialogController.kysyTietue(null, uusi, 0);
        if (uusi == null)
            return;
        // As with artists, registering happens only after the dialog has confirmed.
        uusi.rekisteroi();
        tietokanta.lisaa(uusi);
        naytaTeokset(taiteilijaKohdalla);
        tableTeokset.selectRow(1000);
    }
    
    /**
     * Muokkaa jo olemassa olevaa taideteosta
     */
    private void muokkaaTeosta() {
        int r = tableTeokset.getRowNr();
        if (r < 0) return;
        Taideteos teos = tableTeokset.getObject();
        if (teos == null) return;
        
        // The table column is turned into a field index, so the dialog opens on the clicked field.
        // For example, column 0 gives field ekaKentta.
        int k = tableTeokset.getColumnNr() + teos.ekaKentta();
        try {
            // A copy is edited, so cancelling leaves the table's object untouched.
            teos = TietueDialogController.kysyTietue(null, teos.clone(), k);
            if (teos == null)
                return; 
            tietokanta.korvaaTaiLisaa(teos);
            naytaTeokset(taiteilijaKohdalla);
            // The table is rebuilt before this, so the same row number is selected again.
            tableTeokset.selectRow(r);
            
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        } catch (SailoException e) {
            Dialogs.showMessageDialog("Ongelmia lisäämisessä: " + e.getMessage());
        }
    }
    
    /**
     * Poistaa halutun taideteoksen tietokannasta
     */
    private void poistaTeos() {
        int rivi = tableTeokset.getRowNr();
        if (rivi < 0) 
            return;
        Taideteos teos = tableTeokset.getObject();
        if (teos == null) 
            return;
        
        boolean valinta = Dialogs.showQuestionDialog("Poista taideteos", "Haluatko varmasti poistaa taideteoksen?", "Kyllä", "Ei", null);
        if (valinta) {
            tietokanta.poistaTaideteos(teos);
            naytaTeokset(taiteilijaKohdalla);
        }
    }
    
    /**
     * Hakee tietokantaan taiteilijaan liittyviä tietoja
     * @param taiteilijaId taiteilijan id
     * @throws SailoException jos hakeminen epäonnistuu
     */
    private void hae(int taiteilijaId) throws SailoException {
        int haettava = taiteilijaId;
        // An id of 0 or less means keep the current artist. If none is selected, no id matches and
        // index stays 0.
        if (haettava <= 0) {
            if (taiteilijaKohdalla != null) 
                haettava = taiteilijaKohdalla.getId();
        }
        
        int kentta = cbKentat.getSelectionModel().getSelectedIndex() + aputaiteilija.ekaKentta();
        String ehto = textHaeTaiteilija.getText();
        // A condition without '*' is wrapped for a substring match. For example, "van" becomes
        // "*van*", and an empty text becomes "**".
        if (ehto.indexOf('*') < 0) ehto = "*" + ehto + "*";
        
        // Clearing before the search means a failed search leaves the list empty.
        chooserTaiteilijat.clear(); //tyhjennetään ensin aiemmat lista-alkiot

        int index = 0;
        try {
            Collection<Taiteilija> taiteilijat = tietokanta.etsi(ehto, kentta);
            int i = 0;
            for (Taiteilija taiteilija : taiteilijat) {
                // This is the position of the wanted artist in the result order, which is also the
                // list order.
                if (taiteilija.getId() == haettava) index = i;
                chooserTaiteilijat.add(taiteilija.getNimi(), taiteilija);
                i++;
            }
        } catch (SailoException e) {
            Dialogs.showMessageDialog("Taiteilijan lisäämisessä ongelmia: " + e.getMessage());
        }
        
        // Selecting an item triggers naytaTaiteilija through the selection listener.
        chooserTaiteilijat.setSelectedIndex(index); // Jotta jokin tulisi aina näytetyksi
    }
    
    /**
     * Avaa Brinonor-ikkunan (missä kuvia on)
     */
    private void avaaGalleria() {
        // A null owner stage is passed.
        GalleriaWindowController.alustaGalleria(null, tietokanta);
    }
    
    /**
     * avaa kun klikataan ohje
     */
    private void avaaOhje() {
        Desktop desktop = Desktop.getDesktop();
        // Linuxissa Desktop.browse jumittaa JavaFX-säikeen, joten se ajetaan omassa säikeessään
        new Thread(() -> {
            try {
                URI uri = new URI("https://help.example/home");
                desktop.browse(uri);
            }catch(URISyntaxException | IOException | UnsupportedOperationException e) {
                Platform.runLater(() -> Dialogs.showMessageDialog("Ohjeen avaaminen epäonnistui: " + e.getMessage()));
            }
        }).start();
    }

    /**
     * Asettaa tietokannan
     * @param tietokanta tietokanta mihin asetetaan 
     */
    public void setTietokanta(Tietokanta tietokanta) {
        this.tietokanta = tietokanta;
        // At startup the list is still empty, so this returns without showing anything.
        naytaTaiteilija();
    }
}
