/*
 * Korvike (stand-in) kirjaston fi.jyu.mit.fxgui luokalle Dialogs, jota mikään rekisteri ei jaa.
 * Vain ohjelman kutsumat metodit.
 */
package fi.jyu.mit.fxgui;

import javafx.scene.control.Alert;
import javafx.scene.control.ButtonBar.ButtonData;
import javafx.scene.control.ButtonType;
import javafx.scene.control.TextInputDialog;
import javafx.stage.Stage;

/**
 * Yksinkertaiset modaaliset dialogit.
 */
public class Dialogs {

    /**
     * Näyttää viestin ja odottaa OK:ta.
     * @param viesti näytettävä viesti
     */
    public static void showMessageDialog(String viesti) {
        Alert alert = new Alert(Alert.AlertType.INFORMATION, viesti);
        alert.setHeaderText(null);
        alert.showAndWait();
    }

    /**
     * Kysyy kyllä/ei-kysymyksen.
     * @param otsikko ikkunan otsikko
     * @param kysymys kysymys
     * @param kylla kyllä-napin teksti
     * @param ei ei-napin teksti
     * @param omistaja omistajaikkuna, kaikki kutsujat antavat null eikä korvike käytä sitä
     * @return true jos valittiin kyllä
     */
    public static boolean showQuestionDialog(String otsikko, String kysymys, String kylla, String ei, Stage omistaja) {
        ButtonType kyllaNappi = new ButtonType(kylla, ButtonData.YES);
        Alert alert = new Alert(Alert.AlertType.CONFIRMATION, kysymys, kyllaNappi, new ButtonType(ei, ButtonData.NO));
        alert.setTitle(otsikko);
        alert.setHeaderText(null);
        return alert.showAndWait().orElse(null) == kyllaNappi;
    }

    /**
     * Kysyy tekstin.
     * @param kysymys kysymys
     * @param oletus tekstin oletus
     * @param omistaja omistajaikkuna, kaikki kutsujat antavat null eikä korvike käytä sitä
     * @return annettu teksti tai null jos peruttiin
     */
    public static String showInputDialog(String kysymys, String oletus, Stage omistaja) {
        TextInputDialog dialogi = new TextInputDialog(oletus);
        dialogi.setHeaderText(kysymys);
        return dialogi.showAndWait().orElse(null);
    }
}
