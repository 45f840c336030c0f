package evronix.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import javafx.application.Platform;
import javafx.scene.control.Button;

/**
 * Lopetus tallentamattomin muutoksin: Kyllä tallentaa ja ohjelma loppuu. Omassa JVM:ssään,
 * koska JavaFX:ää ei voi käynnistää uudelleen.
 */
public class SuljeTest extends BrinonorTestiPohja {

    @Test
    public void testLopetaJaTallenna() throws Exception {
        avaaSuosikit();
        valikosta("Muokkaa", "Poista taiteilija");
        clickOn("Kyllä");
        valikosta("Tiedosto", "Lopeta");
        assertEquals("Sinulla on tallentamattomia muutoksia. Haluatko tallentaa ensin?", viesti());
        // After Platform.exit the robot's own wait for JavaFX would never end, so the button is
        // fired without waiting.
        Button kylla = lookup("Kyllä").queryButton();
        Platform.runLater(kylla::fire);
        assertTrue(ohjelmaLoppui());
        String tiedosto = new String(Files.readAllBytes(new File("suosikit/taiteilijat.dat").toPath()), "UTF-8");
        assertFalse(tiedosto.contains("Claude Monet"));
    }
}
