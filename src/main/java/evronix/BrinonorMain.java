/*
 * Starts the JavaFX application by loading the main view from FXML, taking its controller, adding
 * the stylesheet and showing the window. It then gives the controller a new Tietokanta and asks it
 * to open a database, and exits if nothing is chosen. Any startup exception is only printed.
 */
package evronix;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;

import brinonor.Tietokanta;

/**
 * Ohjelma Brinonor kertoo tietoa taiteilijoista ja taideteoksista
 */
public class BrinonorMain extends Application {
    @Override
    public void start(Stage primaryStage) {
        try {
            FXMLLoader ldr = new FXMLLoader(getClass().getResource("BrinonorGUIView.fxml"));
            final Pane root = ldr.load();
            final BrinonorGUIController brinonorCtrl = ldr.getController();
            final Scene scene = new Scene(root);
            scene.getStylesheets().add(getClass().getResource("galleria.css").toExternalForm());
            primaryStage.setScene(scene);
            primaryStage.setTitle("brinonor");
            primaryStage.show();
            
            Tietokanta tietokanta = new Tietokanta();
            // This must come before avaa, which reads the file into this same Tietokanta.
            brinonorCtrl.setTietokanta(tietokanta);
            // avaa returns false only when the name dialog gives null.
            if (!brinonorCtrl.avaa())
                Platform.exit();
            
        } catch(Exception e) {
            e.printStackTrace();
        }       
    }

    /**
     * Main metodi, kutsuu launch(args) ohjelmaa
     * @param args
     */
    public static void main(String[] args) {
        launch(args);
    }
    
}
