/*
 * Checks Taideteos through its Tietue methods: the field count, the first field, field questions,
 * parsing, setting a field, cloning, and the line format. Each parse sets the work's id, which can
 * also raise the static counter seuraavaTeosId that every Taideteos shares.
 */
package evronix.test;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import brinonor.Taideteos;

/**
 * Testaa Tietue luokan toimintaa
 */
public class TietueTest {
    @Test
    public void testInt17() {
        Taideteos teos = new Taideteos();
        assertEquals("From: Tietue line: 20", 9, teos.getKenttia());
    }
    
    @Test
    public void testInt29() {
        Taideteos teos = new Taideteos();
        assertEquals("From: Tietue line: 31", 2, teos.ekaKentta());
    }

    @Test
    public void testString41() {
        Taideteos teos = new Taideteos();
        assertEquals("From: Tietue line: 43", "Taideteos", teos.getKysymys(2));
        assertEquals("From: Tietue line: 44", "Kuvatiedoston nimi", teos.getKysymys(8));
    }

    @Test
    public void testString54() {
        Taideteos teos = new Taideteos();
        // Space around each '|'-separated value is dropped, so "  10  " is read back as "10". The
        // image path is left out, so it falls back to the id-based default.
        teos.parse(" 2|  10  |   Lumpeita  | 1788 | Impressionismi | Öljyvärit    |Luonto ja kukkaset   |49.074146958648704, 1.5338680383936134");
        assertEquals("From: Tietue line: 57", "2", teos.anna(0));
        assertEquals("From: Tietue line: 58", "10", teos.anna(1));
        assertEquals("From: Tietue line: 59", "Lumpeita", teos.anna(2));
        assertEquals("From: Tietue line: 60", "1788", teos.anna(3));
        assertEquals("From: Tietue line: 61", "Impressionismi", teos.anna(4));
        assertEquals("From: Tietue line: 62", "Öljyvärit", teos.anna(5));
        assertEquals("From: Tietue line: 63", "Luonto ja kukkaset", teos.anna(6));
        assertEquals("From: Tietue line: 64", "49.074146958648704, 1.5338680383936134", teos.anna(7));
        
    }

    @Test
    public void testString77() {
        Taideteos teos = new Taideteos();
        // Field 3 is the year text, so any wording is accepted and aseta returns null.
        assertEquals("From: Tietue line: 79", null, teos.aseta(3, "1900-luvulta"));
        assertEquals("From: Tietue line: 80", null, teos.aseta(3, "1940"));
    }

    @Test
    public void testTietue91() throws CloneNotSupportedException {
        Taideteos teos = new Taideteos();
        teos.parse(" 2|  10  |   Lumpeita  | 1788 | Impressionismi");
        // After the clone, reparsing the original with a new name must not change the copy's text.
        Taideteos kopio = teos.clone();
        assertEquals("From: Tietue line: 96", teos.toString(), kopio.toString());
        teos.parse(" 2|  10  |   Vuoristo  | 1788 | Impressionismi");
        assertEquals("From: Tietue line: 98", false, (kopio.toString().equals(teos.toString())));
    }

    @Test
    public void testString108() {
        Taideteos teos = new Taideteos();
        // Fields after the year are empty, so they keep their "" defaults. The empty image path
        // becomes the id plus ".jpg", giving "2.jpg".
        teos.parse("   2   |  10  |   Nighthawks  | 1942 |");
        assertEquals("From: Tietue line: 111", "2|10|Nighthawks|1942|||||2.jpg", teos.toString());
    }
}
