/*
 * JUnit tests for the Tietokanta facade, which holds artists and their works together.
 * alustaTietokanta builds a database with two registered artists and five works linked to them by
 * artist id; most tests call it first, because the fields it sets are shared. etsi("*", 0).size()
 * serves as the artist count, and annaTaideteokset gives the works that belong to one artist. The
 * file tests need the directory "testilempparit" to be absent at the start, and each removes it
 * when done.
 */
package brinonor.test;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

import brinonor.SailoException;
import brinonor.Taideteos;
import brinonor.Taiteilija;
import brinonor.Tietokanta;

public class TietokantaTest {

	/**
	 * These fields are set only by alustaTietokanta. Tests that skip it assign lempparit
	 * themselves or use local variables.
	 */
	private Tietokanta lempparit;

	private Taiteilija hiroshige;
	private Taiteilija monet;
	
	/**
	 * The ids are read after rekisteroi so that each work can be linked to its artist.
	 */
	private int taiteilijaid1;
	private int taiteilijaid2;
	
	private Taideteos tekele21; 
	private Taideteos tekele11;
	private Taideteos tekele22;
	private Taideteos tekele12;
	private Taideteos tekele23;

	
	/**
	 * Alustaa tietokannan kahdella taiteilijalla ja viidellä taideteoksella
	 */
	public void alustaTietokanta() {
		lempparit = new Tietokanta();
		hiroshige = new Taiteilija(); hiroshige.tayta(); hiroshige.rekisteroi();
		monet = new Taiteilija(); monet.tayta(); monet.rekisteroi();
		taiteilijaid1 = hiroshige.getId();
		taiteilijaid2 = monet.getId();
		
		// Works are added alternating between the two artists, so annaTaideteokset must filter by
		// artist id: monet gets three works and hiroshige gets two.
		tekele21 = new Taideteos(taiteilijaid2); tekele21.vastaaTestiTaideteos(taiteilijaid2);
		tekele11 = new Taideteos(taiteilijaid1); tekele11.vastaaTestiTaideteos(taiteilijaid1);
		
		
		tekele22 = new Taideteos(taiteilijaid2); tekele22.vastaaTestiTaideteos(taiteilijaid2);
		tekele12 = new Taideteos(taiteilijaid1); tekele12.vastaaTestiTaideteos(taiteilijaid1);
		tekele23 = new Taideteos(taiteilijaid2); tekele23.vastaaTestiTaideteos(taiteilijaid2);
		

		// The lisaa calls may throw. The exception is only printed so the helper returns normally,
		// and a failed add then shows up as wrong counts in the tests.
		try {
			lempparit.lisaa(hiroshige);
			lempparit.lisaa(monet);
			lempparit.lisaa(tekele21);
			lempparit.lisaa(tekele11);
			lempparit.lisaa(tekele22);
			lempparit.lisaa(tekele12);
			lempparit.lisaa(tekele23);
		} catch (Exception e) {
			System.err.println(e.getMessage());
		}
	}
	
		/**
		 * Adding hiroshige a second time raises the artist count from 2 to 3, so lisaa does no
		 * duplicate check.
		 */
		@Test
		public void testLisaa81() throws SailoException {
			alustaTietokanta();
			assertEquals("From: Tietokanta line: 84", 2, lempparit.etsi("*", 0).size());
			lempparit.lisaa(hiroshige);
			assertEquals("From: Tietokanta line: 86", 3, lempparit.etsi("*", 0).size());
		}

	
		/**
		 * korvaaTaiLisaa with an artist that is already stored replaces it, and the count stays at
		 * 2.
		 */
		@Test
		public void testKorvaaTaiLisaa108() throws SailoException {
			alustaTietokanta();
			assertEquals("From: Tietokanta line: 111", 2, lempparit.etsi("*", 0).size());
			lempparit.korvaaTaiLisaa(hiroshige);
			assertEquals("From: Tietokanta line: 113", 2, lempparit.etsi("*", 0).size());
		}

		
		
		@Test
		public void testPoistaTaiteilija125() throws SailoException {
			alustaTietokanta();
			assertEquals("From: Tietokanta line: 128", 2, lempparit.etsi("*", 0).size());
			assertEquals("From: Tietokanta line: 129", 3, lempparit.annaTaideteokset(monet).size());		
			// Removing monet also removes monet's works: annaTaideteokset falls from 3 to 0 while
			// the artist count drops to 1.
			lempparit.poistaTaiteilija(monet);	
			assertEquals("From: Tietokanta line: 131", 0, lempparit.annaTaideteokset(monet).size());
			assertEquals("From: Tietokanta line: 132", 1, lempparit.etsi("*", 0).size());
		}
		
	

		@Test
		public void testPoistaTaideteos156() throws SailoException {
			alustaTietokanta();
			assertEquals("From: Tietokanta line: 159", 2, lempparit.annaTaideteokset(hiroshige).size());
			// Removing one of hiroshige's works lowers that artist's list from 2 to 1.
			lempparit.poistaTaideteos(tekele11);
			assertEquals("From: Tietokanta line: 161", 1, lempparit.annaTaideteokset(hiroshige).size());
		}
		

		@Test
		public void testAnnaTaideteokset192() {
			// The locals hide the fields, so this test runs on its own database, with works that
			// carry only an artist id.
			Tietokanta lempparit = new Tietokanta();
			Taiteilija hiroshige = new Taiteilija(); Taiteilija hopper = new Taiteilija(); Taiteilija monet = new Taiteilija();
			hiroshige.rekisteroi(); hopper.rekisteroi(); monet.rekisteroi();
			int id1 = hiroshige.getId(); int id2 = hopper.getId();
			Taideteos t001 = new Taideteos(id1); lempparit.lisaa(t001);
			Taideteos t002 = new Taideteos(id1); lempparit.lisaa(t002);;
			Taideteos t007 = new Taideteos(id2); lempparit.lisaa(t007);
			Taideteos t050 = new Taideteos(id2); lempparit.lisaa(t050);
			Taideteos t102 = new Taideteos(id2); lempparit.lisaa(t102);
			
			// monet is registered but owns no works, so the result is an empty list of size 0. The
			// other lists keep insertion order, for example t001 before t002.
			List<Taideteos> loytyneet = lempparit.annaTaideteokset(monet);
			assertEquals("From: Tietokanta line: 206", 0, loytyneet.size());
			loytyneet = lempparit.annaTaideteokset(hiroshige);
			assertEquals("From: Tietokanta line: 208", 2, loytyneet.size());
			assertEquals("From: Tietokanta line: 209", true, loytyneet.get(0) == t001);
			assertEquals("From: Tietokanta line: 210", true, loytyneet.get(1) == t002);
			loytyneet = lempparit.annaTaideteokset(hopper);
			assertEquals("From: Tietokanta line: 212", 3, loytyneet.size());
			assertEquals("From: Tietokanta line: 213", true, loytyneet.get(0) == t007);
		}
		
	@Test
	public void testEtsi229() throws CloneNotSupportedException, SailoException {
		alustaTietokanta();
		Taiteilija hopper = new Taiteilija();
		hopper.rekisteroi(); hopper.setNimi("Edward Hopper");
		lempparit.lisaa(hopper);
		// '*' on both sides of "Hopper" gives a substring match on field 1, and only the added
		// artist matches.
		Collection<Taiteilija> loytyneet = lempparit.etsi("*Hopper*", 1);
		assertEquals("From: Tietokanta line: 236", 1, loytyneet.size());
	}
	
	@Test
	public void testLueTiedostosta249() throws SailoException {
		String hakemisto = "testilempparit";
		lempparit = new Tietokanta();
		try {
			lempparit.lueTiedostosta(hakemisto); fail("Tietokanta: 255 Did not throw SailoException");
		} catch (SailoException e) {
			e.getMessage();
		}
		alustaTietokanta();
		lempparit.luoHakemistot(hakemisto);
		lempparit.tallenna(hakemisto);
		
		lempparit = new Tietokanta();
		lempparit.lueTiedostosta(hakemisto);

		// After the reload, an empty pattern with index -1 returns both artists in id order, and
		// there is no third.
		Collection<Taiteilija> kaikki = lempparit.etsi("", -1);
		List<Taiteilija> lista = new ArrayList<>(kaikki);
		assertEquals("From: Tietokanta line: 263", taiteilijaid1, lista.get(0).getId());
		assertEquals("From: Tietokanta line: 264", taiteilijaid2, lista.get(1).getId());
		try {
			lista.get(2).getId();
			fail("Tietokanta: 265 Did not throw IndexOutOfBoundsException");
		} catch (IndexOutOfBoundsException e) {
			e.getMessage();
		}
		
		// The pre-save hiroshige object still finds the reloaded works, so the lookup does not
		// depend on object identity. The works are compared through toString because the reloaded
		// objects are new instances.
		List<Taideteos> loytyneet = lempparit.annaTaideteokset(hiroshige);
		Iterator<Taideteos> ih = loytyneet.iterator();
		assertEquals("From: Tietokanta line: 268", tekele11.toString(), ih.next().toString());
		assertEquals("From: Tietokanta line: 269", tekele12.toString(), ih.next().toString());		
		assertEquals("From: Tietokanta line: 270", false, ih.hasNext());
		
		loytyneet = lempparit.annaTaideteokset(monet);
		ih = loytyneet.iterator();
		assertEquals("From: Tietokanta line: 273", tekele21.toString(), ih.next().toString());
		assertEquals("From: Tietokanta line: 274", tekele22.toString(), ih.next().toString());
		assertEquals("From: Tietokanta line: 275", tekele23.toString(), ih.next().toString());
		assertEquals("From: Tietokanta line: 276", false, ih.hasNext());
		
		lempparit.poistaHakemistot(hakemisto);
	}
	

	@Test
	public void testLuoHakemistot296() throws SailoException {
		String hakemisto = "testilempparit";
		lempparit = new Tietokanta();
		try {
			lempparit.lueTiedostosta(hakemisto); fail("Tietokanta: 300 Did not throw SailoException");
		} catch (SailoException e) {
			e.getMessage();
		}
		// Once luoHakemistot has made the directories, the same read succeeds on empty data.
		lempparit.luoHakemistot(hakemisto);
		lempparit.lueTiedostosta(hakemisto);
		
		lempparit.poistaHakemistot(hakemisto);
	}


	@Test
	public void testPoistaHakemistot318() throws SailoException {
		String hakemisto = "testilempparit";
		lempparit = new Tietokanta();
		try {
			lempparit.lueTiedostosta(hakemisto); fail("Tietokanta: 322 Did not throw SailoException");
		} catch (SailoException e) {
			e.getMessage();
		}
		lempparit.luoHakemistot(hakemisto);
		lempparit.lueTiedostosta(hakemisto);

		lempparit.poistaHakemistot(hakemisto);
		try {
			// After poistaHakemistot the directory is gone, so reading it throws SailoException
			// again.
			lempparit.lueTiedostosta(hakemisto); fail("Tietokanta: 326 Did not throw SailoException");
		} catch (SailoException e) {
			e.getMessage();
		}
	}

}
