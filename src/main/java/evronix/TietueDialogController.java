package evronix;

import fi.jyu.mit.fxgui.ModalController;
import fi.jyu.mit.fxgui.ModalControllerInterface;

import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.GridPane;
import javafx.stage.Stage;

/**
 * Kysyy minkä tahansa tietueen kentät, yksi tekstikenttä kenttää kohden
 * @param <TYPE> kysyttävän tietueen tyyppi
 */
public class TietueDialogController<TYPE extends Tietue> implements ModalControllerInterface<TYPE> {

    @FXML private GridPane gridTietue;
    @FXML private Label labelVirhe;

    /**
     * This is the object being edited. The key handlers change it in place, and null means the
     * dialog was cancelled.
     */
    private TYPE tietueKohdalla;
    private TextField[] ediitit;

    /**
     * showModal hands over only the default, so kysyTietue leaves the field to focus here.
     */
    private static int alkuKentta = 0;

    /**
     * Käsittelee OK-napin painalluksen
     */
    @FXML
    private void handleOK() {
        ModalController.closeStage(labelVirhe);
    }

    /**
     * Käsittelee CANCEL-napin painalluksen
     */
    @FXML
    private void handleCancel() {
        tietueKohdalla = null;
        ModalController.closeStage(labelVirhe);
    }

    /**
     * Näyttää virheilmoituksen
     * @param virhe Näytettävä virhe, null tai tyhjä poistaa
     */
    private void naytaVirhe(String virhe) {
        if (virhe == null || virhe.isEmpty()) {
            labelVirhe.setText("");
            labelVirhe.getStyleClass().removeAll("virhe");
            return;
        }
        labelVirhe.setText(virhe);
        labelVirhe.getStyleClass().add("virhe");
    }

    @Override
    public TYPE getResult() {
        return tietueKohdalla;
    }

    /**
     * Asettaa muokattavan tietueen ja luo sille kentät
     * @param oletus muokattava tietue
     */
    @Override
    public void setDefault(TYPE oletus) {
        tietueKohdalla = oletus;
        luoKentat();
    }

    /**
     * Siirtää fokuksen kysyttyyn kenttään, ensimmäiseen jos kysytty on ennen sitä
     */
    @Override
    public void handleShown() {
        int i = Math.max(alkuKentta - tietueKohdalla.ekaKentta(), 0);
        ediitit[i].requestFocus();
    }

    /**
     * Luo tietueen kentille otsikot ja tekstikentät ekaKentta:sta alkaen
     */
    private void luoKentat() {
        gridTietue.getChildren().clear();
        int eka = tietueKohdalla.ekaKentta();
        ediitit = new TextField[tietueKohdalla.getKenttia() - eka];
        for (int k = eka; k < tietueKohdalla.getKenttia(); k++) {
            final int kentta = k;
            TextField edit = new TextField(tietueKohdalla.anna(k));
            edit.setOnKeyReleased(e -> kasitteleMuutos(kentta, edit));
            gridTietue.addRow(k - eka, new Label(tietueKohdalla.getKysymys(k)), edit);
            ediitit[k - eka] = edit;
        }
    }

    /**
     * Päivittää tietueen muokatusta kentästä
     * @param kentta kentän numero
     * @param edit TextField
     */
    private void kasitteleMuutos(int kentta, TextField edit) {
        // After a cancel, key presses no longer change anything.
        if (tietueKohdalla == null) return;
        naytaVirhe(tietueKohdalla.aseta(kentta, edit.getText()));
    }

    /**
     * Avaa dialogin tietueen tietojen muokkaamiseen
     * @param <TYPE> tietueen tyyppi
     * @param modalityStage stage
     * @param oletus muokattava tietue, jota dialogi muuttaa suoraan
     * @param kentta kentän indeksi, johon fokus aluksi menee
     * @return muokattu tietue, tai null jos peruutetaan
     */
    public static <TYPE extends Tietue> TYPE kysyTietue(Stage modalityStage, TYPE oletus, int kentta) {
        alkuKentta = kentta;
        return ModalController.showModal(TietueDialogController.class.getResource("TietueDialogView.fxml"), "Tietue", modalityStage, oletus);
    }

}
