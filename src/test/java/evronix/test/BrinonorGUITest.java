/*
 * Drives the main window's artist workflows through the robot, each test starting from the base
 * class's fresh suosikit database of three artists with one work each. Most tests open that
 * database with avaaSuosikit, act through menus, dialogs and fields, and then check three views
 * together: the artist list, the main-window text fields and the works table. The tests that save
 * or create a database also read the written files back from the working directory.
 */
package evronix.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.testfx.matcher.control.LabeledMatchers;

import javafx.scene.control.Label;
import javafx.scene.control.TextField;

import brinonor.Tietokanta;

/**
 * Pääikkunan työt taiteilijoilla: avaus, uusi tietokanta, haku, näyttö, lisäys, muokkaus, poisto,
 * tallennus ja teostaulukon näppäin.
 */
public class BrinonorGUITest extends BrinonorTestiPohja {

    @Test
    public void testAvaaTietokanta() throws Exception {
        // OK with nothing picked keeps the dialog open.
        clickOn("OK");
        // dialogista matches nodes outside the main window, so a name dialog that is still showing
        // means OK did nothing without a selection.
        assertTrue(dialogista("#valitseTietokanta").getScene().getWindow().isShowing());
        avaaSuosikit();
        // Monet's fields and the work Lumpeita show that the first list entry is selected right
        // after opening.
        assertEquals("[Claude Monet, Edward Hopper, Hiroshige]", listassa());
        assertEquals("Claude Monet", kentassa("#editNimi"));
        assertEquals("Ranska", kentassa("#editKansalaisuus"));
        assertEquals("[Lumpeita]", teoksia());
    }

    @Test
    public void testAvaaPuuttuvatTiedostot() throws Exception {
        // Without the artist file, opening fails with a message naming the path relative to the
        // working directory, and the list stays empty after OK.
        new File("suosikit/taiteilijat.dat").delete();
        avaaSuosikit();
        assertEquals("Ei saa luettua tiedostoa suosikit/taiteilijat.dat", viesti());
        clickOn("OK");
        assertEquals("[]", listassa());
    }

    @Test
    public void testUusiTietokanta() throws Exception {
        new Tietokanta().poistaHakemistot("testikanta");
        clickOn("Uusi");
        // ".text-field" here is the name dialog's input, since dialogista skips the main window.
        kirjoitaKenttaan(".text-field", "testikanta");
        // The name dialog has an OK button too.
        clickOn(lookup(".dialog-pane .button").match(LabeledMatchers.hasText("OK")).queryButton());
        assertTrue(new File("testikanta/taiteilijat.dat").isFile());
        assertTrue(new File("testikanta/taideteokset.dat").isFile());
        assertTrue(new File("testikanta/kuvat").isDirectory());
        assertEquals("[]", listassa());
    }

    @Test
    public void testHaku() throws Exception {
        avaaSuosikit();
        // With the default search field, only Edward Hopper contains Ho.
        korvaa(lookup("#textHaeTaiteilija").query(), "Ho");
        assertEquals("[Edward Hopper]", listassa());
        // Field Syntynyt with a wildcard: sorted by year of birth.
        clickOn("#cbKentat").clickOn(solu("Syntynyt"));
        korvaa(lookup("#textHaeTaiteilija").query(), "18*");
        // 18* matches the births 1840 and 1882 but not 1797.
        assertEquals("[Claude Monet, Edward Hopper]", listassa());
        korvaa(lookup("#textHaeTaiteilija").query(), "1?9?");
        // Each ? stands for one character, so 1?9? matches 1797 only.
        assertEquals("[Hiroshige]", listassa());
    }

    @Test
    public void testNaytaTaiteilija() throws Exception {
        avaaSuosikit();
        clickOn(solu("Hiroshige"));
        assertEquals("Hiroshige", kentassa("#editNimi"));
        // The age 61 is the stored value, and it equals 1858 − 1797.
        assertEquals("61", kentassa("#editIka"));
        assertEquals("1797", kentassa("#editSyntynyt"));
        assertEquals("1858", kentassa("#editKuollut"));
        assertEquals("Japani", kentassa("#editKansalaisuus"));
        assertEquals("Ukiyo-e", kentassa("#editTaiteilijaTyyli"));
        assertEquals("[Ohashi]", teoksia());
    }

    @Test
    public void testLisaaTaiteilija() throws Exception {
        avaaSuosikit();
        valikosta("Muokkaa", "Uusi taiteilija");
        clickOn("OK");
        // An empty name is refused: the dialog stays open and shows the error in its labelVirhe
        // label.
        assertEquals("Nimi ei saa olla tyhjä", this.<Label>dialogista("#labelVirhe").getText());
        kirjoitaKenttaan("#editNimi", "Albert Edelfelt");
        kirjoitaKenttaan("#editSyntynyt", "1854");
        clickOn("OK");
        // The new artist comes first in the list, ahead of the three existing ones.
        assertEquals("[Albert Edelfelt, Claude Monet, Edward Hopper, Hiroshige]", listassa());
        assertEquals("Albert Edelfelt", kentassa("#editNimi"));
        assertEquals("1854", kentassa("#editSyntynyt"));
    }

    @Test
    public void testMuokkaaTaiteilija() throws Exception {
        avaaSuosikit();
        // Double-clicking a list entry opens the edit dialog already filled with that artist's
        // data.
        doubleClickOn(solu("Edward Hopper"));
        assertEquals("USA", this.<TextField>dialogista("#editKansalaisuus").getText());
        kirjoitaKenttaan("#editNimi", "Edward Hopper Jr");
        clickOn("OK");
        assertEquals("[Claude Monet, Edward Hopper Jr, Hiroshige]", listassa());
        assertEquals("Edward Hopper Jr", kentassa("#editNimi"));
        // Cancel changes nothing.
        valikosta("Muokkaa", "Muokkaa taiteilijaa");
        kirjoitaKenttaan("#editNimi", "Peruttu");
        clickOn("Cancel");
        assertEquals("[Claude Monet, Edward Hopper Jr, Hiroshige]", listassa());
        assertEquals("Edward Hopper Jr", kentassa("#editNimi"));
    }

    @Test
    public void testPoistaTaiteilija() throws Exception {
        avaaSuosikit();
        valikosta("Muokkaa", "Poista taiteilija");
        // The deleted artist is the selected one, Claude Monet; the selection then moves to Edward
        // Hopper, and his work is shown.
        clickOn("Kyllä");
        assertEquals("[Edward Hopper, Hiroshige]", listassa());
        assertEquals("Edward Hopper", kentassa("#editNimi"));
        assertEquals("[Nighthawks]", teoksia());
    }

    @Test
    public void testTallenna() throws Exception {
        avaaSuosikit();
        valikosta("Muokkaa", "Poista taiteilija");
        clickOn("Kyllä");
        valikosta("Tiedosto", "Tallenna");
        // Reading the saved works file as UTF-8 shows that deleting the artist also removed its
        // work, Lumpeita.
        String tiedosto = new String(Files.readAllBytes(new File("suosikit/taideteokset.dat").toPath()), "UTF-8");
        assertTrue(!tiedosto.contains("Lumpeita") && tiedosto.contains("Nighthawks"));
        // Reopening the database from disk proves the deletion was saved, not just shown.
        valikosta("Taidetietokanta", "Avaa");
        avaaSuosikit();
        assertEquals("[Edward Hopper, Hiroshige]", listassa());
        assertEquals("[Nighthawks]", teoksia());
    }

    @Test
    public void testNappainTeostaulukossa() throws Exception {
        avaaSuosikit();
        // Waiting for focus makes sure the typed key reaches the table; any key there brings up a
        // message, which OK closes.
        klikkaaJaOdotaFokus(taulukosta("Lumpeita").queryLabeled());
        write("a");
        assertEquals("Ei osata vielä toteuttaa", viesti());
        clickOn("OK");
    }
}
