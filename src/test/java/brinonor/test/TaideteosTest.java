/*
 * JUnit 4 tests for a single artwork record. They cover number registration, parsing a
 * '|'-separated line, writing it back with toString, reading fields by index, aseta on field 3,
 * and cloning.
 */
package brinonor.test;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import brinonor.Taideteos;

public class TaideteosTest {

    @Test
    public void testRekisteroi68() {
        Taideteos a1 = new Taideteos();
        // An unregistered work has number 0, and two registrations in a row are expected to differ
        // by exactly one.
        assertEquals("From: Taideteos line: 70", 0, a1.getTeosTunnus());
        a1.rekisteroi();
        Taideteos a2 = new Taideteos();
        a2.rekisteroi();
        int n1 = a1.getTeosTunnus();
        int n2 = a2.getTeosTunnus();
        assertEquals("From: Taideteos line: 76", n2 - 1, n1);
    }


    /**
     * Testataan toString.
     */
    @Test
    public void testToString114() {
        Taideteos taideteos = new Taideteos();
        // The fields are padded with spaces, and only four are given.
        taideteos.parse("   2   |  10  |   Nighthawks  | 1942 |");

        // The expected text has every field trimmed, the missing ones left empty between bars, and
        // an image name closing the row.
        assertEquals("From: Taideteos line: 117", "2|10|Nighthawks|1942|||||2.jpg", taideteos.toString());
    }


    /**
     * Testataan, että parsinta toiminnallisuus toimii
     */
    @Test
    public void testParse138() {
        Taideteos taideteos = new Taideteos();
        taideteos.parse("   2   |  10  |   Nighthawks  | 1942 |");
        assertEquals("From: Taideteos line: 141", 2, taideteos.getTeosTunnus());
        assertEquals("From: Taideteos line: 142", "2|10|Nighthawks|1942|||||2.jpg", taideteos.toString());
        taideteos.rekisteroi();
        int n = taideteos.getTeosTunnus();
        // Parsing only a number is expected to change just the first field; the rest stay from the
        // earlier parse, as the expected string below shows.
        taideteos.parse("" + (n + 20));
        // Once the number n + 20 has been parsed, registering is expected to give n + 21.
        taideteos.rekisteroi();
        assertEquals("From: Taideteos line: 147", n + 20 + 1, taideteos.getTeosTunnus());
        assertEquals("From: Taideteos line: 148", n + 20 + 1 + "|10|Nighthawks|1942|||||2.jpg", taideteos.toString());
    }


    /**
     * Testataan kenttien palautus anna-metodilla
     */
    @Test
    public void testAnna192() {
        Taideteos teos = new Taideteos();
        // The last field contains a comma but no bar, so it stays one field.
        teos.parse(" 2|  10  |   Lumpeita  | 1788 | Impressionismi | Öljyvärit    |" +
                "Luonto ja kukkaset   |49.074146958648704, 1.5338680383936134");
        // Index 0 is the work's number, and each value comes back trimmed.
        assertEquals("From: Taideteos line: 195", "2", teos.anna(0));
        assertEquals("From: Taideteos line: 196", "10", teos.anna(1));
        assertEquals("From: Taideteos line: 197", "Lumpeita", teos.anna(2));
        assertEquals("From: Taideteos line: 198", "1788", teos.anna(3));
        assertEquals("From: Taideteos line: 199", "Impressionismi", teos.anna(4));
        assertEquals("From: Taideteos line: 200", "Öljyvärit", teos.anna(5));
        assertEquals("From: Taideteos line: 201", "Luonto ja kukkaset", teos.anna(6));
        assertEquals("From: Taideteos line: 202", "49.074146958648704, 1.5338680383936134", teos.anna(7));
    }


    /**
     * Testataan teoksen asetus ja vuosiluvun asetuksen kutinoita.
     */
    @Test
    public void testAseta227() {
        Taideteos teos = new Taideteos();
        // Both a non-numeric text and a plain year are expected to give null for field 3.
        assertEquals("From: Taideteos line: 229", null, teos.aseta(3, "1900-luvulta"));
        assertEquals("From: Taideteos line: 230", null, teos.aseta(3, "1940"));
    }



    /**
     * Onko clonetus deep copyia.
     * @throws CloneNotSupportedException jos kloonaus ei onnistu
     */
    @Test
    public void testClone274() throws CloneNotSupportedException {
        Taideteos teos = new Taideteos();
        teos.parse(" 2|  10  |   Lumpeita  | 1788 | Impressionismi");
        Taideteos kopio = teos.clone();
        assertEquals("From: Taideteos line: 279", teos.toString(), kopio.toString());
        // Re-parsing the original must not change the copy, so their texts must now differ.
        teos.parse(" 2|  10  |   Vuoristo  | 1788 | Impressionismi");
        assertEquals("From: Taideteos line: 281", false, kopio.toString().equals(teos.toString()));
    }
}
