/*
 * JUnit tests for the Taiteilijat collection of Taiteilija objects. They cover adding by
 * reference, replacing or adding by identity, removing, indexed access, searching by pattern and
 * field index, and a read and save cycle on a directory. Each test builds its own collection, so
 * no state passes between tests. The file test needs the directory "testilempparit" to be absent
 * at the start, because the first read must throw, and it removes the directory again at the end.
 */
package brinonor.test;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

import brinonor.SailoException;
import brinonor.Taiteilija;
import brinonor.Taiteilijat;

public class TaiteilijatTest {

	/**
	 * lisaa does no duplicate check: adding a1 twice raises the count each time, and anna(i) gives
	 * back the very same reference in insertion order.
	 */
	@Test
	public void testLisaa56() throws SailoException {
		Taiteilijat suosikit = new Taiteilijat();
		Taiteilija a1 = new Taiteilija();
		Taiteilija a2 = new Taiteilija();
		assertEquals("From: Taiteilijat line: 60", 0, suosikit.getLkm());
		suosikit.lisaa(a1);
		assertEquals("From: Taiteilijat line: 61", 1, suosikit.getLkm());
		suosikit.lisaa(a2);
		assertEquals("From: Taiteilijat line: 62", 2, suosikit.getLkm());
		suosikit.lisaa(a1);
		assertEquals("From: Taiteilijat line: 63", 3, suosikit.getLkm());
		assertEquals("From: Taiteilijat line: 64", a1, suosikit.anna(0));
		assertEquals("From: Taiteilijat line: 65", a2, suosikit.anna(1));
		assertEquals("From: Taiteilijat line: 66", a1, suosikit.anna(2));
		// The == comparisons check identity rather than equals, so index 1 must hold the a2 object
		// itself and not some other object equal to a1.
		assertEquals("From: Taiteilijat line: 67", false, suosikit.anna(1)==a1);
		assertEquals("From: Taiteilijat line: 68", true, suosikit.anna(1)==a2);
		try {
			// With three items only indices 0 to 2 are valid, so anna(3) must throw; fail runs
			// only if the call returns normally.
			assertEquals("From: Taiteilijat line: 69", a1, suosikit.anna(3)); fail("Taiteilijat: 69 Did not throw IndexOutOfBoundsException");
		} catch (IndexOutOfBoundsException e) {
			e.getMessage();
		}
		// The count keeps rising to 4 and then 5, so the collection grows past the three items
		// added above.
		suosikit.lisaa(a1);
		assertEquals("From: Taiteilijat line: 70", 4, suosikit.getLkm());
		suosikit.lisaa(a1);
		assertEquals("From: Taiteilijat line: 71", 5, suosikit.getLkm());
		suosikit.lisaa(a1);
	}
	

	/**
	 * rekisteroi gives monet and hiroshige separate identities, so both are added. The clone of
	 * monet with only its name changed is expected to replace monet rather than be added, which
	 * keeps the count at 2.
	 */
	@Test
	public void testKorvaaTaiLisaa89() throws SailoException, CloneNotSupportedException {
		Taiteilijat taiteilijat = new Taiteilijat();
		Taiteilija monet = new Taiteilija();
		Taiteilija hiroshige = new Taiteilija();
		monet.rekisteroi();
		hiroshige.rekisteroi();
		assertEquals("From: Taiteilijat line: 95", 0, taiteilijat.getLkm());
		taiteilijat.korvaaTaiLisaa(monet);
		assertEquals("From: Taiteilijat line: 96", 1, taiteilijat.getLkm());
		taiteilijat.korvaaTaiLisaa(hiroshige);
		assertEquals("From: Taiteilijat line: 97", 2, taiteilijat.getLkm());
		Taiteilija hopper = monet.clone();
		hopper.setNimi("edward hopper");
		taiteilijat.korvaaTaiLisaa(hopper);
		assertEquals("From: Taiteilijat line: 100", 2, taiteilijat.getLkm());
	}


	@Test
	public void testPoistaTaiteilija120() throws SailoException, CloneNotSupportedException {
		Taiteilijat taiteilijat = new Taiteilijat();
		Taiteilija monet = new Taiteilija();
		Taiteilija hiroshige = new Taiteilija();
		monet.rekisteroi();
		hiroshige.rekisteroi();
		assertEquals("From: Taiteilijat line: 126", 0, taiteilijat.getLkm());
		taiteilijat.korvaaTaiLisaa(monet);
		assertEquals("From: Taiteilijat line: 128", 1, taiteilijat.getLkm());
		taiteilijat.korvaaTaiLisaa(hiroshige);
		assertEquals("From: Taiteilijat line: 130", 2, taiteilijat.getLkm());
		// Removing by the same object that was stored lowers the count from 2 to 1.
		taiteilijat.poistaTaiteilija(monet);
		assertEquals("From: Taiteilijat line: 132", 1, taiteilijat.getLkm());
	}
	
	
	@Test
	public void testAnna159() throws SailoException {
		Taiteilijat taiteilijat = new Taiteilijat();
		Taiteilija hiroshige1 = new Taiteilija();
		Taiteilija hiroshige2 = new Taiteilija();
		assertEquals("From: Taiteilijat line: 163", 0, taiteilijat.getLkm());
		taiteilijat.lisaa(hiroshige1);
		assertEquals("From: Taiteilijat line: 164", 1, taiteilijat.getLkm());
		taiteilijat.lisaa(hiroshige2);
		assertEquals("From: Taiteilijat line: 165", 2, taiteilijat.getLkm());
		taiteilijat.lisaa(hiroshige1);
		assertEquals("From: Taiteilijat line: 166", 3, taiteilijat.getLkm());
		assertEquals("From: Taiteilijat line: 167", hiroshige1, taiteilijat.anna(0));
		assertEquals("From: Taiteilijat line: 168", hiroshige2, taiteilijat.anna(1));
		assertEquals("From: Taiteilijat line: 169", hiroshige1, taiteilijat.anna(2));
		assertEquals("From: Taiteilijat line: 170", false, taiteilijat.anna(1)==hiroshige1);
		assertEquals("From: Taiteilijat line: 171", true, taiteilijat.anna(1)==hiroshige2);
		try {
			assertEquals("From: Taiteilijat line: 172", hiroshige1, taiteilijat.anna(3)); fail("Taiteilijat: 172 Did not throw IndexOutOfBoundsException");
		} catch (IndexOutOfBoundsException e) {
			e.getMessage();
		}
		taiteilijat.lisaa(hiroshige1);
		assertEquals("From: Taiteilijat line: 173", 4, taiteilijat.getLkm());
		taiteilijat.lisaa(hiroshige1);
		assertEquals("From: Taiteilijat line: 174", 5, taiteilijat.getLkm());
	}


	/**
	 * parse reads one '|'-separated record per object. etsi then filters on the given field index
	 * with '*' as a wildcard.
	 */
	@Test
	public void testEtsi199() throws SailoException {
		Taiteilijat taiteilijat = new Taiteilijat();
		Taiteilija hiroshige1 = new Taiteilija();
		hiroshige1.parse("1|Hiroshige|1880|Paratiisitie 13|");
		Taiteilija hiroshige2 = new Taiteilija();
		hiroshige2.parse("2|Hiroshige 2|1880|030552-123B|");
		Taiteilija hiroshige3 = new Taiteilija();
		hiroshige3.parse("3|Monet|1910||131313|Perämetsä");
		Taiteilija hiroshige4 = new Taiteilija();
		hiroshige4.parse("4|Monet 2|1910|Ankkakuja 9");
		Taiteilija hiroshige5 = new Taiteilija();
		hiroshige5.parse("5|Hiroshige 3|1880|Ankkakuja 12");
		
		taiteilijat.lisaa(hiroshige1);
		taiteilijat.lisaa(hiroshige2);
		taiteilijat.lisaa(hiroshige3);
		taiteilijat.lisaa(hiroshige4);
		taiteilijat.lisaa(hiroshige5);
		
		List<Taiteilija> loytyneet;
		// On field 1 "*n*" matches only "Monet" and "Monet 2", because no Hiroshige name contains
		// an n; the result holds those two objects.
		loytyneet = (List<Taiteilija>) taiteilijat.etsi("*n*", 1);
		assertEquals("From: Taiteilijat line: 211", 2, loytyneet.size());
		assertEquals("From: Taiteilijat line: 212", true, loytyneet.get(0)==hiroshige3);
		assertEquals("From: Taiteilijat line: 213", true, loytyneet.get(1)==hiroshige4);
		
		// Field 3 with "*8*" selects the three records that share 1880, namely ids 1, 2 and 5.
		loytyneet = (List<Taiteilija>) taiteilijat.etsi("*8*", 3);
		assertEquals("From: Taiteilijat line: 215", 3, loytyneet.size());
		assertEquals("From: Taiteilijat line: 216", true, loytyneet.get(0)==hiroshige1);
		assertEquals("From: Taiteilijat line: 217", true, loytyneet.get(1)==hiroshige2);
		assertEquals("From: Taiteilijat line: 218", true, loytyneet.get(2)==hiroshige5);
		
		// A null pattern with index -1 applies no filter and returns all five records.
		loytyneet = (List<Taiteilija>) taiteilijat.etsi(null, -1);
		assertEquals("From: Taiteilijat line: 220", 5, loytyneet.size());
		
		// Numeric fields sort by value, so id 10 comes after id 5.
		Taiteilija hokusai = new Taiteilija();
		hokusai.parse("10|Hokusai|1760");
		taiteilijat.lisaa(hokusai);
		loytyneet = (List<Taiteilija>) taiteilijat.etsi("*", 0);
		// "*" on field 0 matches all six records. Ordered as text, "10" would fall between "1" and
		// "2"; index 5, the last place, shows the order is numeric.
		assertEquals(true, loytyneet.get(5)==hokusai);
	}

	
	/**
	 * tayta fills each artist with test data before it is added.
	 */
	@Test
	public void testLueTiedostosta282() throws SailoException {
		Taiteilijat lempparit = new Taiteilijat();
		
		Taiteilija hiroshige = new Taiteilija();
		Taiteilija monet = new Taiteilija();
		
		hiroshige.tayta();
		monet.tayta();
		
		String tiedNimi = "testilempparit";
		try {
			// The directory does not exist yet, so the read must fail with SailoException before
			// luoHakemisto creates it.
			lempparit.lueTiedostosta(tiedNimi); fail("Taiteilijat: 292 Did not throw SailoException");
		} catch (SailoException e) {
			e.getMessage();
		}
		lempparit.luoHakemisto(tiedNimi);
		
		lempparit.lisaa(hiroshige);
		lempparit.lisaa(monet);
		List<Taiteilija> lista = (List<Taiteilija>) lempparit.etsi("*", 1);
		assertEquals("From: Taiteilijat line: 298", true, lista.get(0)==hiroshige);
		assertEquals("From: Taiteilijat line: 299", true, lista.get(1)==monet);
		try {
			assertEquals("From: Taiteilijat line: 300", false, lista.get(2)==monet); fail("Taiteilijat: 300 Did not throw IndexOutOfBoundsException");
		} catch (IndexOutOfBoundsException e) {
			e.getMessage();
		}
		
		// A fresh collection reads the new directory. Nothing was saved before this read, so
		// afterwards the list holds only monet, which is added next, and index 1 is out of range.
		lempparit = new Taiteilijat();
		lempparit.lueTiedostosta(tiedNimi);
		lempparit.lisaa(monet);

		List<Taiteilija> lista2 = (List<Taiteilija>) lempparit.etsi("*", 1);
		assertEquals("From: Taiteilijat line: 306", false, lista2.get(0)==hiroshige);
		assertEquals("From: Taiteilijat line: 307", true, lista2.get(0)==monet);
		try {
			assertEquals("From: Taiteilijat line: 308", false, lista2.get(1)==hiroshige); fail("Taiteilijat: 308 Did not throw IndexOutOfBoundsException");
		} catch (IndexOutOfBoundsException e) {
			e.getMessage();
		}
		
		// Saving and then deleting the directory leaves no directory behind, so the first read
		// fails again on the next run.
		lempparit.tallenna(tiedNimi);
		lempparit.poistaHakemisto(tiedNimi);
	}
		
	
}
