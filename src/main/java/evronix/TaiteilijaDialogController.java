package evronix;

import fi.jyu.mit.fxgui.ModalController;
import fi.jyu.mit.fxgui.ModalControllerInterface;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

import brinonor.Taiteilija;

/**
 * Ohjelma Brinonor kertoo tietoa taiteilijoista ja taideteoksista
 */
public class TaiteilijaDialogController implements ModalControllerInterface<Taiteilija>, Initializable {

    @FXML private TextField editNimi;
    @FXML private TextField editSyntynyt;
    @FXML private TextField editKuollut;
    @FXML private TextField editIka;
    @FXML private TextField editKansalaisuus;
    @FXML private TextField editTaiteilijaTyyli;
    @FXML private Label labelVirhe;
    
    /**
     * This is the object being edited. The key handlers change it in place, and null means the
     * dialog was cancelled.
     */
    private Taiteilija taiteilijaKohdalla;
    private TextField[] ediitit;

    /**
     * Initialisoi ja alustaa kasaa
     */
    @Override
    public void initialize(URL url, ResourceBundle resourceBundle) {
        alusta();
    }

    /**
     * Käsittelee OK-napin painalluksen
     */
    @FXML
    private void HandleOK() {
        // Only an empty name blocks closing. Errors in other fields, shown while typing, do not
        // stop OK.
        if (taiteilijaKohdalla != null && taiteilijaKohdalla.getNimi().trim().equals("")) 
            {naytaVirhe("Nimi ei saa olla tyhjä"); return;} //jos nimi on tyhjä
        ModalController.closeStage(editNimi);
    }
    
    /**
     * Käsittelee CANCEL-napin painalluksen
     */
    @FXML
    private void HandleCancel() {
        // Setting null tells the caller through getResult that the dialog was cancelled.
        taiteilijaKohdalla = null;
        ModalController.closeStage(editNimi);
    }

    /**
     * Näyttää virheilmoituksen
     * @param virhe Näytettävä virhe
     */
    private void naytaVirhe(String virhe) {
        if (virhe == null || virhe.isEmpty()) {
            labelVirhe.setText(""); //poistetaan jos ei virhettä
            // Each error calls add again, so the style class can appear several times. removeAll
            // clears every copy.
            labelVirhe.getStyleClass().removeAll("virhe");
            return;
        }
        labelVirhe.setText(virhe);
        labelVirhe.getStyleClass().add("virhe");
    }
    
    /**
     * @return taiteilijaKohdalla 
     */
    @Override
    public Taiteilija getResult() {
        return taiteilijaKohdalla;
    }

    /**
     * Asettaa taiteilijaKohdalla:n alkuparametriksi oletuksen
     * @param oletus taiteilija mikä asetetaan taiteilijaKohdalla:n oletukseksi
     */
    @Override
    public void setDefault(Taiteilija oletus) {
        taiteilijaKohdalla = oletus;
        // ediitit is built in initialize, which runs during FXML loading, before this method can
        // be called.
        naytaTaiteilija(ediitit, taiteilijaKohdalla);
    }
    
    /**
     * Ei tehdä mitään
     */
    @Override
    public void handleShown() {
    }

    /**
     * Alustaa TextField-muokkauskentät
     */
    private void alusta() {
        //Laitetaan taulukkoon kaikki text-kentät
        ediitit = new TextField[]{editNimi, editIka, editSyntynyt, editKuollut, editKansalaisuus, editTaiteilijaTyyli};
        // Field numbers 1 to 6 must match the switch cases in kasitteleMuutosTaiteilijaan and
        // follow the ediitit order.
        editNimi.setOnKeyReleased( e -> kasitteleMuutosTaiteilijaan(1, editNimi));
        editIka.setOnKeyReleased( e -> kasitteleMuutosTaiteilijaan(2, editIka));
        editSyntynyt.setOnKeyReleased( e -> kasitteleMuutosTaiteilijaan(3, editSyntynyt));
        editKuollut.setOnKeyReleased( e -> kasitteleMuutosTaiteilijaan(4, editKuollut));
        editKansalaisuus.setOnKeyReleased( e-> kasitteleMuutosTaiteilijaan(5, editKansalaisuus));
        editTaiteilijaTyyli.setOnKeyReleased( e -> kasitteleMuutosTaiteilijaan(6, editTaiteilijaTyyli));
    }
    
    /**
     * Päivittää taiteilijan tiedot muokatusta kentästä
     * @param kentta kentän numero
     * @param edit TextField
     */
    private void kasitteleMuutosTaiteilijaan(int kentta, TextField edit) {
        // After a cancel, key presses no longer change anything.
        if (taiteilijaKohdalla == null) return;
        String mj = edit.getText();
        String virheilmoitus = null;
        
        switch (kentta) {
            case 1:
                // Each setter returns an error message, or null when the text is accepted. A null
                // message clears the error label.
                virheilmoitus = (taiteilijaKohdalla.setNimi(mj)); break;
            case 2:
                virheilmoitus = (taiteilijaKohdalla.setIka(mj)); break;
            case 3:
                virheilmoitus = (taiteilijaKohdalla.setSyntynyt(mj)); break;
            case 4:
                virheilmoitus = (taiteilijaKohdalla.setKuollut(mj)); break;
            case 5:
                virheilmoitus = (taiteilijaKohdalla.setKansalaisuus(mj)); break;
            case 6:
                virheilmoitus = (taiteilijaKohdalla.setTyylisuunta(mj)); break;
        }
        
        naytaVirhe(virheilmoitus);
    }
    
    /**
     * Näyttää taiteilijan tiedot
     * @param ediitit textkentät
     * @param taiteilija taiteilija mistä tiedot käytetään
     */
    protected static void naytaTaiteilija(TextField[] ediitit, Taiteilija taiteilija) {
        if (taiteilija == null)
            return;
        // The array order must be nimi, ika, syntynyt, kuollut, kansalaisuus, tyyli. Both
        // controllers build it in that order.
        ediitit[0].setText(taiteilija.getNimi());
        ediitit[1].setText(taiteilija.getIka());
        ediitit[2].setText(taiteilija.getSyntynyt());
        ediitit[3].setText(taiteilija.getKuollut());
        ediitit[4].setText(taiteilija.getKansalaisuus());
        ediitit[5].setText(taiteilija.getTaitTyyli());
    }
    
    /**
     * Avaa JavaFX ikkunan uuden taiteilijan tietojen lisäämiseen
     * @param modalityStage stage
     * @param oletus taiteilijan tiedot
     * @return Taiteilijan tiedot ikkunasta, tai null jos peruutetaan tai sulkee ikkunan
     */
    public static Taiteilija kysyTaiteilijanTiedot(Stage modalityStage, Taiteilija oletus) {
        // The dialog changes the given object directly, so callers pass a copy or a new object.
        return ModalController.showModal(BrinonorGUIController.class.getResource("LisaaTaiteilijaGUIView.fxml"), "Taiteilija", modalityStage, oletus);
    }

}
