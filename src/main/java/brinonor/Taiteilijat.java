package brinonor;

import fi.jyu.mit.ohj2.WildChars;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Scanner;

/**
 * Taidegallerian taiteilijat -luokka.
 *
 * Sisaltaa tietoa taiteilijoista, sekä toimintoja taiteilijoiden
 * lisayksesta, poistosta, etsimisesta, sekä tallentamisesta ja lukemisesta tiedostoon.
 */
public class Taiteilijat {
    /**
     * Shared by every instance and doubled by lisaaAlkioita, so after one growth a new Taiteilijat
     * also starts at the larger size, for example 10 instead of 5.
     */
    private static int MAX_TAITEILIJAT = 5;
    /**
     * Number of used slots. alkiot[0..lkm-1] hold the artists and the slots after them are null.
     */
    int lkm = 0;
    public Taiteilija[] alkiot;
    /**
     * Set by every change and cleared only after a successful save or a complete read.
     */
    private boolean muutettu   = false;


    /**
     * Taidegalleriassa alustetaan alkiot, missä säilötään taiteilijat.
     */
    public Taiteilijat() {
        alkiot = new Taiteilija[MAX_TAITEILIJAT];
    }


    /**
     * Lisää uuden taiteilijan taulukkoon. Taulukkoa kasvatetaan tarvittaessa.
     * @param taiteilija Taiteilija joka lisätään
     * @throws SailoException jos lisääminen epäonnistuu
     */
    public void lisaa(Taiteilija taiteilija) throws SailoException {
        // Grows before writing, so alkiot[lkm] is always a valid slot here. With 5 slots, the 6th
        // add goes into a new 10-slot array.
        if (lkm >= alkiot.length) lisaaAlkioita();
        alkiot[lkm] = taiteilija;
        lkm++;
        muutettu = true;
    }


    /**
     * Korvaa samantunnuksisen taiteilijan tai lisää sen jos sitä ei aikaisemmin ollut
     * @param taiteilija lisättävä taiteilija
     * @throws SailoException jos lisääminen epäonnistuu
     */
    public void korvaaTaiLisaa(Taiteilija taiteilija) throws SailoException {
        int taiteilijaId = taiteilija.getId();
        // Matches by id only. The first match is replaced in place, so its position in the list
        // stays the same.
        for (int i = 0; i < lkm; i++) {
            if (alkiot[i].getId() == taiteilijaId) {
                alkiot[i] = taiteilija;
                muutettu = true;
                return;
            }
        }
        lisaa(taiteilija);
    }


    /**
     * Poistaa taiteilijan, jolla on sama tunnus kuin annetulla.
     * Jos kyseinen taiteilija löytyy, sen jälkeiset taiteilijat siirretään
     * yhden paikan taaksepäin.
     *
     * @param taiteilija poistettava taiteilija
     */
    public void poistaTaiteilija(Taiteilija taiteilija) {
        int taiteilijaId = taiteilija.getId();
        int taiteilijaIndex = -1;
        // There is no break, so with duplicate ids the last match is the one removed.
        for (int i = 0 ; i < lkm; i++) {
            if (alkiot[i].getId() == taiteilijaId) {
                taiteilijaIndex = i;
            }
        }
        if (taiteilijaIndex == -1) return;

        // Shifts the later artists down one slot to keep the used slots contiguous, then clears
        // the freed last slot.
        for (int i = taiteilijaIndex; i < lkm - 1; i++) {
            alkiot[i] = alkiot[i+1];
        }
        alkiot[lkm-1] = null;
        lkm--;
        muutettu = true;
    }


    /**
     * Palauttaa alkion parametrin mukaisessa indeksissa
     * @param i talletuspaikan indeksi
     * @return viite talletuspaikassa olevaan alkioon
     * @throws IndexOutOfBoundsException jos i on laiton
     */
    public Taiteilija anna(int i) throws IndexOutOfBoundsException {
        if (i < 0 || lkm <= i)
            throw new IndexOutOfBoundsException("Laiton indeksi: " + i);
        return alkiot[i];
    }


    /**
     * Palauttaa taiteilijoiden määrän
     * @return taiteilijoiden määrä
     */
    public int getLkm() {
        return lkm;
    }


    /**
     * Etsii taiteilijoita hakukenttäehdon perusteella. Jos hakuehto täsmää, taiteilija otetaan löytyneisiin.
     * Jos hakuehto on null tai tyhjä, palautetaan kaikki taiteilijat.
     * @param hakuehto hakuehto
     * @param kentta hakukentan indeksi
     * @return tietorakenne löytyneistä taiteilijoista
     * @throws SailoException jos ongelmia talletuksesssa
     */
    public Collection<Taiteilija> etsi(String hakuehto, int kentta) throws SailoException {
        // "*" matches any value, so a null or empty query returns every artist.
        String ehto = "*";
        if (hakuehto != null && !hakuehto.isEmpty())
            ehto = hakuehto;
        int hakukentta = kentta;
        // A negative field index falls back to field 1 for matching.
        if (hakukentta < 0) hakukentta = 1;
        List<Taiteilija> loytyneet = new ArrayList<Taiteilija>();
        // Walks the whole array, including the unused null slots past lkm, hence the null check.
        for (Taiteilija taiteilija : alkiot) {
            if (taiteilija != null && WildChars.onkoSamat(taiteilija.anna(hakukentta), ehto))
                loytyneet.add(taiteilija);
        }
        loytyneet.sort(new Taiteilija.Vertailija(kentta));
        return loytyneet;
    }


    /**
     * Tallentaa taiteilijat tiedostoon, jos tietoihin on tullut muutoksia.
     *
     * @param hakemisto hakemiston nimi
     * @throws SailoException jos talletuksessa ongelmia
     */
    public void tallenna(String hakemisto) throws SailoException {
        // Nothing is written when nothing has changed, so an untouched file keeps its contents.
        if (!muutettu) return;

        File tallTied = new File(hakemisto + "/taiteilijat.dat");
        // false opens the file for overwriting, so afterwards the file holds exactly the current
        // artists, one per line.
        try (PrintStream tiedUlos = new PrintStream(new FileOutputStream(tallTied, false))) {
            for (int i = 0; i < getLkm(); i++) {
                Taiteilija taiteilija = anna(i);
                tiedUlos.println(taiteilija.toString());
            }
        } catch (FileNotFoundException e) {
            throw new SailoException("Tiedosto " + tallTied.getAbsolutePath());
        }
        // Reached only if the file could be opened, so a failed save leaves the change flag set.
        muutettu = false;
    }


    /**
     * Palauttaa true jos tietoihin on tullut muutoksia
     * @return true jos muutoksia
     */
    public boolean getMuutokset() {
        return muutettu;
    }


    /**
     * Lukee taiteilijat tiedostosta
     * @param hakemisto josta taiteilijat luetaan
     * @throws SailoException jos lukeminen epäonnistuu
     */
    public void lueTiedostosta(String hakemisto) throws SailoException {
        String tiedNimi = hakemisto + "/taiteilijat.dat";
        File lueTied = new File(tiedNimi);

        try (Scanner tiedLuku = new Scanner(new FileInputStream(lueTied))) {
            // Adds to whatever this object already holds, so the caller must start from an empty
            // object to avoid duplicates.
            while (tiedLuku.hasNext()) {
                String mj = tiedLuku.nextLine();
                // Empty lines and lines starting with ';' are skipped as comments.
                if (mj == null || "".equals(mj) || mj.charAt(0) == ';') continue;
                Taiteilija taiteilija = new Taiteilija();
                taiteilija.parse(mj);
                lisaa(taiteilija);
            }
            // lisaa marks every artist read as a change, so the flag is cleared once the whole
            // file has been read.
            muutettu = false;
        } catch (FileNotFoundException e) {
            throw new SailoException("Ei saa luettua tiedostoa " + tiedNimi);
        }
    }


    /**
     * Luo hakemiston ja sinne taiteilijat.dat-tiedoston, jos tiedostoa ei vielä ole.
     * @param nimi hakemiston nimi
     */
    public void luoHakemisto(String nimi) {
        String taiteilijat = nimi + "/taiteilijat.dat";
        File taiteilijatTiedosto = new File(taiteilijat);

        // Creates the directory and an empty file only when the file does not exist yet. An
        // existing file is left untouched.
        if (!taiteilijatTiedosto.exists()) {
            File kansio = new File(nimi);
            kansio.mkdir();
            try {
                taiteilijatTiedosto.createNewFile();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }


    /**
     * Poistaa hakemiston annetusta kohdasta tiedoineen
     * @param hakemisto hakemiston nimi
     */
    public void poistaHakemisto(String hakemisto) {
        String tiedNimi = hakemisto + "/taiteilijat.dat";
        File lueTied = new File(tiedNimi);
        File lueHakemisto = new File(hakemisto);
        // The file is deleted first because File.delete removes a directory only when it is empty.
        lueTied.delete();
        lueHakemisto.delete();
    }

    /**
     * Kaksinkertaistaa taiteilijoiden enimmäismäärän ja kopioi alkiot
     * uuteen, suurempaan taulukkoon.
     */
    private void lisaaAlkioita() {
        MAX_TAITEILIJAT = MAX_TAITEILIJAT * 2;
        Taiteilija[] uusiTaulukko = new Taiteilija[MAX_TAITEILIJAT];
        // Copies the whole old array into one twice as long, so the new tail stays null.
        System.arraycopy(alkiot, 0, uusiTaulukko, 0, alkiot.length);
        alkiot = uusiTaulukko;
    }

    /**
     * Main-metodi testausta varten.
     * @param args Komentoriviparametrit
     */
    public static void main(String[] args) {
        Taiteilijat suosikit = new Taiteilijat();

        Taiteilija hiroshige = new Taiteilija();
        Taiteilija edward = new Taiteilija();

        hiroshige.rekisteroi();
        hiroshige.tayta();
        edward.rekisteroi();
        edward.tayta();

        try {
            suosikit.lisaa(hiroshige);
            suosikit.lisaa(edward);
        } catch (SailoException e) {
            System.err.println(e.getMessage());
        }


        System.out.println("================== SUOSIKIT TESTI ==================");

        try {
            suosikit.tallenna("suosikit");
        } catch (SailoException e) {
            System.err.println(e.getMessage());
        }
        try {
            suosikit.lueTiedostosta("suosikit");
        } catch (SailoException ex) {
            System.err.println(ex.getMessage());
        }

    }

}
