package evronix.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.stage.Stage;

/**
 * Käynnistys: pääikkuna ja tietokannan valinta; peruutus lopettaa ohjelman. Omassa JVM:ssään,
 * koska JavaFX:ää ei voi käynnistää uudelleen.
 */
public class KaynnistysTest extends BrinonorTestiPohja {

    @Test
    public void testKaynnistysJaPeruutus() throws Exception {
        assertEquals("brinonor", stage.getTitle());
        assertTrue(stage.isShowing());
        Stage dialogi = (Stage) dialogista("#valitseTietokanta").getScene().getWindow();
        assertEquals("Valitse tietokanta", dialogi.getTitle());
        // After Platform.exit the robot's own wait for JavaFX would never end, so the button is
        // fired without waiting.
        Button peruuta = lookup("Cancel").queryButton();
        Platform.runLater(peruuta::fire);
        assertTrue(ohjelmaLoppui());
    }
}
