/*
 * Korvike (stand-in) kirjaston fi.jyu.mit.fxgui luokalle ModalController, jota mikään rekisteri ei jaa.
 * Vain ohjelman kutsumat metodit.
 */
package fi.jyu.mit.fxgui;

import java.io.IOException;
import java.net.URL;

import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Modality;
import javafx.stage.Stage;

/**
 * Modaalisten dialogien näyttäminen FXML-tiedostosta.
 */
public class ModalController {

    /**
     * Lataa näkymän, antaa oletuksen ohjaimelle, näyttää dialogin modaalisena ja odottaa sen sulkemista.
     * @param <T> tuloksen tyyppi
     * @param url näkymän FXML-tiedosto
     * @param otsikko ikkunan otsikko
     * @param modalityStage omistajaikkuna tai null
     * @param oletus ohjaimelle annettava oletus
     * @return ohjaimen tulos
     */
    public static <T> T showModal(URL url, String otsikko, Stage modalityStage, T oletus) {
        try {
            FXMLLoader ldr = new FXMLLoader(url);
            Parent root = ldr.load();
            ModalControllerInterface<T> ohjain = ldr.getController();
            Stage stage = new Stage();
            stage.setScene(new Scene(root));
            stage.setTitle(otsikko);
            stage.initModality(Modality.APPLICATION_MODAL);
            if (modalityStage != null) stage.initOwner(modalityStage);
            ohjain.setDefault(oletus);
            stage.setOnShown(e -> ohjain.handleShown());
            stage.showAndWait();
            return ohjain.getResult();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sulkee ikkunan, jossa annettu solmu on.
     * @param node solmu
     */
    public static void closeStage(Node node) {
        ((Stage) node.getScene().getWindow()).close();
    }
}
