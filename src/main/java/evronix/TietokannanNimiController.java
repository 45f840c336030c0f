/*
 * Modal dialog that lets the user pick a database name or create a new one, and hands the chosen
 * name back to the caller. kysyNimi opens the view through ModalController and returns getResult
 * once the dialog closes. The combo box holds the chosen name, and vastaus is the returned result.
 * Choosing "new" asks for a name, creates its directories through Tietokanta, and then confirms as
 * if OK had been pressed.
 */
package evronix;

import fi.jyu.mit.fxgui.Dialogs;
import fi.jyu.mit.fxgui.ModalController;
import fi.jyu.mit.fxgui.ModalControllerInterface;

import javafx.collections.FXCollections;
import javafx.fxml.FXML;
import javafx.scene.control.ComboBox;
import javafx.stage.Stage;

import brinonor.Tietokanta;

/**
 * Tietokannan vaihto
 */
public class TietokannanNimiController implements ModalControllerInterface<String> {
    
    @FXML private ComboBox<String> valitseTietokanta;
    
    /**
     * Stays null until OK is pressed with a selection, so cancelling right away returns null.
     */
    private String vastaus = null;

    @FXML
    private void initialize() {
        valitseTietokanta.setItems(FXCollections.observableArrayList("suosikit"));
    }
    
    /**
     * Käsitellään okay
     */
    @FXML
    private void handleOK() {
        vastaus = valitseTietokanta.getValue();
        // With nothing selected, the dialog stays open and the result stays null.
        if (vastaus == null) return;
        ModalController.closeStage(valitseTietokanta);
    }
    
    /**
     * Peruutetaan
     */
    @FXML
    private void handleCancel() {
        ModalController.closeStage(valitseTietokanta);
    }

    @Override
    public String getResult() {
        return vastaus;
    }

    @Override
    public void setDefault(String oletus) {
        // The oletus argument is not used; the list is simply reset to its single entry.
        valitseTietokanta.setItems(FXCollections.observableArrayList("suosikit"));
    }
    
    @FXML
    public void handleUusi() {
        luoUusi();
    }

    @Override
    public void handleShown() {
        valitseTietokanta.requestFocus();
    }
    
    public static String kysyNimi(Stage modalityStage, String oletus) {
        return ModalController.showModal(
                TietokannanNimiController.class.getResource("TietokannanNimiView.fxml"),
                "Valitse tietokanta", modalityStage, oletus);
    }
    
    /**
     * Kysytään uuden tietokannan nimi, luodaan sille hakemistot ja valitaan se
     */
    private void luoUusi() {
        // The name the user types becomes the combo box value, so the handleOK call below returns
        // it.
        String uusiTietokanta =  Dialogs.showInputDialog("Anna tietokannan nimi:","uusi_tietokanta", null);
        valitseTietokanta.setValue(uusiTietokanta);
        Tietokanta uusi = new Tietokanta();
        uusi.luoHakemistot(uusiTietokanta);
        handleOK();
    }

}
