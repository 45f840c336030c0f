/*
 * JUnit 4 tests for the artwork collection. They cover lookup by artist number, replacing a work
 * in place, removing one work or all of an artist's works, and a save-and-reload round trip
 * through a directory on disk. Each test builds its own Taideteokset, so no collection contents
 * pass from one test to another.
 */
package brinonor.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Iterator;
import java.util.List;

import org.junit.Test;

import brinonor.SailoException;
import brinonor.Taideteokset;
import brinonor.Taideteos;
import brinonor.Taiteilija;

public class TaideteoksetTest {

    /**
     * testataan metodi annaTaideteokset
     */
    @Test
    public void testAnnaTaideteokset61() {
        // Six works are spread over the numbers 2, 1 and 5 and interleaved, so the lookup has to
        // skip entries that don't match; number 3 gets no work.
        Taideteokset teokset = new Taideteokset();
        Taideteos t001 = new Taideteos(2);
        teokset.lisaa(t001);
        Taideteos t003 = new Taideteos(1);
        teokset.lisaa(t003);
        Taideteos t007 = new Taideteos(2);
        teokset.lisaa(t007);
        Taideteos t050 = new Taideteos(1);
        teokset.lisaa(t050);
        Taideteos t030 = new Taideteos(2);
        teokset.lisaa(t030);
        Taideteos t012 = new Taideteos(5);
        teokset.lisaa(t012);

        List<Taideteos> loytyneet;
        // Number 3 was never used, so an empty list, not null, is expected.
        loytyneet = teokset.annaTaideteokset(3);
        assertEquals("From: Taideteokset line: 72", 0, loytyneet.size());
        // Two works carry number 1, and the identity checks below expect them back in insertion
        // order, t003 before t050.
        loytyneet = teokset.annaTaideteokset(1);
        assertEquals("From: Taideteokset line: 74", 2, loytyneet.size());
        assertEquals("From: Taideteokset line: 75", true, loytyneet.get(0) == t003);
        assertEquals("From: Taideteokset line: 76", true, loytyneet.get(1) == t050);
        loytyneet = teokset.annaTaideteokset(5);
        assertEquals("From: Taideteokset line: 78", 1, loytyneet.size());
        assertEquals("From: Taideteokset line: 79", true, loytyneet.get(0) == t012);
    }


    /**
     * Testataan korvaaTaiLisaa ominaisuus.
     * @throws SailoException jos jotain
     * @throws CloneNotSupportedException jos ei onnistu kloonaaminen
     */
    @Test
    public void testKorvaaTaiLisaa95() throws SailoException, CloneNotSupportedException {
        Taideteokset taideteokset = new Taideteokset();
        Taideteos teos1 = new Taideteos();
        Taideteos teos2 = new Taideteos();
        teos1.rekisteroi();
        teos2.rekisteroi();

        assertEquals("From: Taideteokset line: 101", 0, taideteokset.getLkm());
        taideteokset.korvaaTaiLisaa(teos1);
        assertEquals("From: Taideteokset line: 102", 1, taideteokset.getLkm());
        taideteokset.korvaaTaiLisaa(teos2);
        assertEquals("From: Taideteokset line: 103", 2, taideteokset.getLkm());

        // The clone keeps teos1's registered number, so korvaaTaiLisaa is expected to treat it as
        // the same work even though field 2 now differs.
        Taideteos teos3 = teos1.clone();
        teos3.aseta(2, "kkk");

        // Before the replacement, the first slot holds teos1.
        Iterator<Taideteos> iteraattori = taideteokset.iterator();
        assertEquals("From: Taideteokset line: 107", teos1, iteraattori.next());
        // Replacing must keep the count at 2 and put teos3 into teos1's slot instead of appending
        // it.
        taideteokset.korvaaTaiLisaa(teos3);
        assertEquals("From: Taideteokset line: 108", 2, taideteokset.getLkm());
        iteraattori = taideteokset.iterator();
        Taideteos h = iteraattori.next();
        assertEquals("From: Taideteokset line: 111", teos3, h);
        // equals alone could pass for an equal copy, so the == checks confirm that the stored
        // object is teos3 itself and no longer teos1.
        assertEquals("From: Taideteokset line: 112", true, h == teos3);
        assertEquals("From: Taideteokset line: 113", false, h == teos1);
    }

    /**
     * Testaa, että teos poistetaan oikein
     */
    @Test
    public void testPoistaTaideteos133() {
        Taideteokset teokset = new Taideteokset();
        Taideteos teos1 = new Taideteos(2);
        teokset.lisaa(teos1);
        Taideteos teos2 = new Taideteos(1);
        teokset.lisaa(teos2);
        assertEquals("From: Taideteokset line: 138", 2, teokset.getLkm());
        // Removing teos1 leaves only teos2, so the count drops from 2 to 1.
        teokset.poistaTaideteos(teos1);
        assertEquals("From: Taideteokset line: 140", 1, teokset.getLkm());
    }

    /**
     * Testataan taiteilijan taideteosten poisto.
     */
    @Test
    public void testPoistaTaideteokset152() {
        Taideteokset teokset = new Taideteokset();
        Taiteilija hiroshige = new Taiteilija();
        hiroshige.tayta();
        hiroshige.rekisteroi();
        Taiteilija monet = new Taiteilija();
        monet.tayta();
        monet.rekisteroi();
        // The removal below needs monet's id to be 2, and these asserts pin it.
        assertEquals("From: Taideteokset line: 157", 1, hiroshige.getId());
        assertEquals("From: Taideteokset line: 158", 2, monet.getId());


        Taideteos teos1 = new Taideteos(1);
        teokset.lisaa(teos1);
        Taideteos teos2 = new Taideteos(1);
        teokset.lisaa(teos2);
        // Both works are created with 1 and then get field 1 set to "2", so the test expects field
        // 1 to be the value poistaTaideteokset compares with the artist's id.
        teos1.aseta(1, "2");
        teos2.aseta(1, "2");

        assertEquals("From: Taideteokset line: 163", 2, teokset.getLkm());
        // Both works now point to monet, so all of them go and the count falls to 0.
        teokset.poistaTaideteokset(monet);
        assertEquals("From: Taideteokset line: 165", 0, teokset.getLkm());
    }


    /**
     * Testellään tiedoston käsittelyt
     * @throws SailoException jos tiedoston käsittely epäonnistuu
     */
    @Test
    public void testLueTiedostosta189() throws SailoException {
        Taideteokset lempparit = new Taideteokset();
        Taideteos tekele21 = new Taideteos();
        tekele21.vastaaTestiTaideteos(2);
        Taideteos tekele11 = new Taideteos();
        tekele11.vastaaTestiTaideteos(1);
        Taideteos tekele22 = new Taideteos();
        tekele22.vastaaTestiTaideteos(2);
        Taideteos tekele12 = new Taideteos();
        tekele12.vastaaTestiTaideteos(1);
        Taideteos tekele23 = new Taideteos();
        tekele23.vastaaTestiTaideteos(2);

        String tiedNimi = "testilempparit";

        try {
            // The directory has not been created yet, so reading must raise SailoException;
            // reaching fail means it did not.
            lempparit.lueTiedostosta(tiedNimi);
            fail("Taideteokset: 199 Did not throw SailoException");
        } catch (SailoException e) {
            e.getMessage();
        }

        lempparit.lisaa(tekele21);
        lempparit.lisaa(tekele11);
        lempparit.lisaa(tekele22);
        lempparit.lisaa(tekele12);
        lempparit.lisaa(tekele23);
        // The directory and its data file are created before tallenna writes into them.
        lempparit.luoHakemisto(tiedNimi);
        lempparit.tallenna(tiedNimi);
        // A fresh collection makes the read start from empty, so the iterator sees only what the
        // file held.
        lempparit = new Taideteokset();
        lempparit.lueTiedostosta(tiedNimi);
        Iterator<Taideteos> i = lempparit.iterator();
        // Comparing toString texts checks that each work came back in the order it was added, with
        // the same fields; five next calls followed by a false hasNext show there are no extra
        // rows.
        assertEquals("From: Taideteokset line: 210", tekele21.toString(), i.next().toString());
        assertEquals("From: Taideteokset line: 211", tekele11.toString(), i.next().toString());
        assertEquals("From: Taideteokset line: 212", tekele22.toString(), i.next().toString());
        assertEquals("From: Taideteokset line: 213", tekele12.toString(), i.next().toString());
        assertEquals("From: Taideteokset line: 214", tekele23.toString(), i.next().toString());
        assertEquals("From: Taideteokset line: 215", false, i.hasNext());

        // After one more save, poistaHakemisto is called to remove the test directory, which the
        // read at the start of this test expects to be absent.
        lempparit.lisaa(tekele23);
        lempparit.tallenna(tiedNimi);
        lempparit.poistaHakemisto(tiedNimi);
    }
}
