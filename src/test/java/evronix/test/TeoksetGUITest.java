/*
 * Drives the works table and its record dialog: adding, editing, cancelling and deleting works of
 * the selected artist, plus the gallery window. Two helpers read the state the assertions need:
 * the dialog's text fields by position within #gridTietue, and the selected table row. The gallery
 * test first rewrites the works file and creates image files, so the gallery is built from that
 * data.
 */
package evronix.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.junit.Test;

import javafx.scene.Node;
import javafx.scene.control.Labeled;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.VBox;

/**
 * Teosten työt: lisäys, muokkaus, poisto ja galleria.
 */
public class TeoksetGUITest extends BrinonorTestiPohja {

    /**
     * @param i kentän järjestysnumero dialogissa
     * @return tietuedialogin tekstikenttä
     */
    private TextField tietueenKentta(int i) {
        // The lookup's results are copied into a list so a field can be taken by index, in the
        // order the lookup returns them.
        List<TextField> kentat = new ArrayList<>(lookup("#gridTietue .text-field").queryAllAs(TextField.class));
        return kentat.get(i);
    }

    /**
     * @return teostaulukon valitun rivin indeksi
     */
    private int valittuRivi() {
        return lookup("#tableTeokset").queryAs(TableView.class).getSelectionModel().getSelectedIndex();
    }

    @Test
    public void testLisaaTeos() throws Exception {
        avaaSuosikit();
        valikosta("Muokkaa", "Uusi teos");
        // The new-work dialog puts focus on its first field.
        assertTrue(tietueenKentta(0).isFocused());
        korvaa(tietueenKentta(0), "Rouenin katedraali");
        korvaa(tietueenKentta(1), "1894");
        clickOn("OK");
        // The new work joins the selected artist Claude Monet's table after Lumpeita, and its row,
        // 1, becomes selected.
        assertEquals("[Lumpeita, Rouenin katedraali]", teoksia());
        assertEquals(1, valittuRivi());
        // Exactly one visible cell holds the entered year.
        assertEquals(1, taulukosta("1894").queryAll().size());
    }

    @Test
    public void testMuokkaaTeos() throws Exception {
        avaaSuosikit();
        doubleClickOn(taulukosta("1916").queryLabeled());
        // The dialog opens on the clicked field, Valmistunut.
        assertTrue(tietueenKentta(1).isFocused());
        assertEquals("1916", tietueenKentta(1).getText());
        korvaa(tietueenKentta(1), "1917");
        clickOn("OK");
        assertEquals(1, taulukosta("1917").queryAll().size());
        // After editing, the edited row 0 stays selected.
        assertEquals(0, valittuRivi());
        // Cancel leaves the row as it was.
        valikosta("Muokkaa", "Muokkaa teosta");
        korvaa(tietueenKentta(0), "Peruttu");
        clickOn("Cancel");
        assertEquals("[Lumpeita]", teoksia());
    }

    @Test
    public void testPoistaTeos() throws Exception {
        avaaSuosikit();
        // A row is selected first so that the delete acts on Lumpeita.
        clickOn(taulukosta("Lumpeita").queryLabeled());
        valikosta("Muokkaa", "Poista teos");
        clickOn("Kyllä");
        assertEquals("[]", teoksia());
    }

    @Test
    public void testGalleria() throws Exception {
        // Five works with empty middle fields; Ohashi points to an image that will not exist, and
        // Kambara and Rouen add second works for Hiroshige and Monet.
        kirjoita("suosikit/taideteokset.dat",
                "1|1|Lumpeita|1916|||||lumpeita.png\n" +
                "2|2|Nighthawks|1942|||||nighthawks.png\n" +
                "3|3|Ohashi|1857|||||puuttuu.png\n" +
                "4|3|Kambara|1833|||||kambara.png\n" +
                "5|1|Rouen|1894|||||rouen.png\n");
        new File("suosikit/kuvat").mkdirs();
        // Blank 20×10 PNG files are written for four of the five works.
        for (String kuva : new String[] { "lumpeita", "nighthawks", "kambara", "rouen" })
            ImageIO.write(new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB), "png", new File("suosikit/kuvat/" + kuva + ".png"));
        // The delete makes sure puuttuu.png is absent even if an earlier run left it.
        new File("suosikit/kuvat/puuttuu.png").delete();
        avaaSuosikit();
        valikosta("Galleria", "Avaa galleria");
        GridPane kuvat = lookup("#kuvat").queryAs(GridPane.class);
        // Artists by id, each with their works; the missing image leaves no gap.
        List<String> tekstit = new ArrayList<>();
        // Each gallery cell is a VBox whose second child is a VBox of labels (title, artist,
        // year); the test records each cell's column and row with those texts.
        for (Node kuva : kuvat.getChildren())
            tekstit.add(GridPane.getColumnIndex(kuva) + "," + GridPane.getRowIndex(kuva) + ":" +
                    ((VBox) ((VBox) kuva).getChildren().get(1)).getChildren().stream().map(l -> ((Labeled) l).getText()).collect(Collectors.joining("/")));
        // The expected positions put three images per row: Monet's two works (ids 1 and 5), then
        // Hopper's; Kambara wraps to row 1, and Ohashi, with no image, takes no cell.
        assertEquals("[0,0:Lumpeita/Claude Monet/1916, 1,0:Rouen/Claude Monet/1894, 2,0:Nighthawks/Edward Hopper/1942, " +
                "0,1:Kambara/Hiroshige/1833]", tekstit.toString());
        // The gallery window is hidden on the JavaFX thread through interact.
        interact(() -> kuvat.getScene().getWindow().hide());
    }
}
