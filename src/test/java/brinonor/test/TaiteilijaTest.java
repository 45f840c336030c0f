/*
 * JUnit 4 tests for one artist record. They cover id registration, parsing and printing a
 * '|'-separated line, cloning, and the sample data that tayta fills in.
 */
package brinonor.test;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import brinonor.Taiteilija;

public class TaiteilijaTest {

    /**
     * Testataan onnistuuko uusien taiteilijoiden luominen ilman virheellisiä id-arvoja
     */
    @Test
    public void testRekisteroi75() {
        Taiteilija a1 = new Taiteilija();
        // A new artist has id 0 until rekisteroi, and two successive registrations should differ
        // by one.
        assertEquals("From: Taiteilija line: 77", 0, a1.getId());
        a1.rekisteroi();
        Taiteilija a2 = new Taiteilija();
        a2.rekisteroi();
        int n1 = a1.getId();
        int n2 = a2.getId();
        assertEquals("From: Taiteilija line: 83", n2 - 1, n1);
    }


    /**
     * Testataan, että toString-metodi tulostaa oikein taiteilijan tiedot
     */
    @Test
    public void testToString97() {
        Taiteilija taiteilija = new Taiteilija();
        taiteilija.parse("   3 |  Claude Monet   | 1840");
        // Only the start of the text is checked, so toString may write further fields after the
        // third.
        assertEquals("From: Taiteilija line: 100", true, taiteilija.toString().startsWith("3|Claude Monet|1840|"));
    }


    /**
     * Testataan taiteilijan oliosta voiddaan oikeasti erottaa osat tiedostoon tallennettavaksi ja tiedostosta luettavaksi
     */
    @Test
    public void testParse118() {
        Taiteilija taiteilija = new Taiteilija();
        taiteilija.parse("   3 |  Claude Monet   | 1840");
        assertEquals("From: Taiteilija line: 121", 3, taiteilija.getId());
        assertEquals("From: Taiteilija line: 122", true, taiteilija.toString().startsWith("3|Claude Monet|1840|"));
        taiteilija.rekisteroi();
        int n = taiteilija.getId();
        // Parsing just a number sets the id to n + 20, so the next rekisteroi is expected to give
        // n + 21.
        taiteilija.parse("" + (n+20));
        taiteilija.rekisteroi();
        assertEquals("From: Taiteilija line: 127", n + 20 + 1, taiteilija.getId());
    }

    /**
     * Onko clonetus deep copyia.
     * @throws CloneNotSupportedException jos kloonaus ei onnistu
     */
    @Test
    public void testClone204() throws CloneNotSupportedException {
        Taiteilija taiteilija = new Taiteilija();
        taiteilija.parse("   3 |  Claude Monet   | 1840");
        Taiteilija kopio = taiteilija.clone();
        assertEquals("From: Taiteilija line: 209", taiteilija.toString(), kopio.toString());
        // Re-parsing the original with other values must leave the copy unchanged.
        taiteilija.parse("   4  |  Hiroshige | 1780");
        assertEquals("From: Taiteilija line: 211", false, kopio.toString().equals(taiteilija.toString()));
    }


    /**
     * Testaa, että nimi tulee oikein tilalle armotta
     */
    @Test
    public void testGetNimi232() {
        Taiteilija a1 = new Taiteilija();
        a1.tayta();
        // tayta is expected to set the name to "Hiroshige".
        assertEquals("From: Taiteilija line: 235", "Hiroshige", a1.getNimi());
    }


}
