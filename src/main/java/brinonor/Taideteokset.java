package brinonor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

/**
 * Taideteokset-luokka, yksi sailo. Pitää sisällään kaikki taiteilijalistaan
 * lisätyt taideteokset. Mahdollistaa hakea taideteoksia taiteilijan tunnusId:n perusteella.
 * Omaa CRUD toiminteet tietokannalle ja luo tietokantaa varten tarvittavat tietokantahakemistot ja tiedostot.
 * Taideteoksia voi iteroida.
 */
public class Taideteokset implements Iterable<Taideteos> {
    
    /**
     * Set by every change and cleared only after a full read or a completed save; tallenna writes
     * nothing while it is false.
     */
    private boolean muutettu = false;
    private final List<Taideteos> alkiot = new ArrayList<Taideteos>();
    /**
     * Lisää taideteoksen listaan.
     * @param teos Taideteos
     */
    public void lisaa(Taideteos teos) { 
        alkiot.add(teos);
        muutettu = true;
    }
    /**
     * Hakee taideteokset taiteilijan tunnisteen perusteella
     * @param tunnusId taiteilijan tunniste, jonka taideteoksia etsitään
     * @return lista tunnistetta vastaavista taideteoksista
     * @example
     * <pre name="test">
     *   Taideteokset suosikit = new Taideteokset();
     *   Taideteos t001 = new Taideteos();
     *   Taideteos t002 = new Taideteos();
     *   
     *   t001.rekisteroi();
     *   t001.vastaaTestiTaideteos(1);
     *   t002.rekisteroi();
     *   t002.vastaaTestiTaideteos(1);
     *   
     *   suosikit.lisaa(t001); suosikit.lisaa(t002);
     *   List<Taideteos> taideteokset = suosikit.annaTaideteokset(1);
     *   taideteokset.size() === 2;
     * </pre>
     */
    public List<Taideteos> annaTaideteokset(int tunnusId) {
        List<Taideteos> loydetyt = new ArrayList<Taideteos>();
        for (Taideteos teos: alkiot) {
            if (teos.getTaiteilijaTunnus() == tunnusId) {
                loydetyt.add(teos);
            }
        }
        return loydetyt;
    }
    
    /**
     * Korvaa taideteoksen, joka yksilöitiin tunnisteella, uudeksi taideteokseksi tai lisää listaan uuden taideteoksen
     * @param taideteos Taideteos
     * @throws SailoException virhe kun tapahtuu poikkeus
     */
    public void korvaaTaiLisaa(Taideteos taideteos) throws SailoException {
        int id = taideteos.getTeosTunnus();
        // Works are matched by teosId. Only the first match is replaced; with no match the work is
        // appended.
        for ( int i = 0; i < getLkm(); i++ ) 
        if ( alkiot.get(i).getTeosTunnus() == id ) {
            alkiot.set(i, taideteos);
            muutettu = true;
            return;
        }
        lisaa(taideteos); //Taideteosta ei ole, eli lisätään uutena

    }
    /**
     * Poistetaan taideteos.
     * @param taideteos joka poistetaan
     */
    public void poistaTaideteos(Taideteos taideteos) {
        // Taideteos does not override equals, so only the same object is removed, and the flag
        // changes only then.
        if (alkiot.remove(taideteos))
        muutettu = true;
    }
    /**
     * Poistetaan taiteilijan yksilöivän tunnuksen perusteella taideteokset.
     * @param taiteilija jonka taideteokset poistetaan
     */
    public void poistaTaideteokset(Taiteilija taiteilija) {
        // Marked as changed even when no work belonged to the artist.
        alkiot.removeIf((teos) -> teos.getTaiteilijaTunnus() == taiteilija.getId());
        muutettu = true;
    }
    /**
     * Palautetaan aina käytössä olevien taideteoksien lukumäärä
     * @return taideteosten lukumäärä
     */
    public int getLkm() {
        return alkiot.size();
    }
    /**
     * Avaa polusta kansion taideteoksien lukemista varten ja lukee taideteokset tätä kansiota vastaavasta hakemistosta.
     * Tyhjät rivit ja ';'-merkillä alkavat rivit ohitetaan.
     * @param hakemisto jossa data.
     * @throws SailoException kun ei saada luettua
     */
    public void lueTiedostosta(String hakemisto) throws SailoException {
        String tiedNimi = hakemisto + "/" + "taideteokset.dat";
        File lueTied =  new File(tiedNimi);
        
            try (Scanner tiedLuku = new Scanner(new FileInputStream(lueTied))) {
                while (tiedLuku.hasNext()) {
                    String mj = tiedLuku.nextLine().trim();
                    // Lines are trimmed first, so indented lines starting with ';' are skipped as
                    // well.
                    if ("".equals(mj) || mj.charAt(0) == ';') continue;
                    Taideteos taideteos = new Taideteos();
                    taideteos.parse(mj);
                    // Read works are appended to those already in the list, and parse moves the
                    // teosId counter past each id read.
                    lisaa(taideteos);  
                    
                }
                // Works just read count as saved, although lisaa set the flag for each one.
                muutettu = false;
            } catch (FileNotFoundException e) {
                // Only a missing or unopenable file becomes SailoException.
                throw new SailoException("Ei saa luettua tiedostoa " + tiedNimi);
            }
        }
    /**
     * Luo tietokantaan tarvittavat hakemistot
     * @param nimi asetetaan tietokannan nimi
     */
    public void luoHakemisto (String nimi) {
        String taideteokset = nimi + "/" + "taideteokset.dat";
        File taideteoksetTiedosto = new File(taideteokset);
        // Nothing happens when the data file already exists.
        if(!taideteoksetTiedosto.exists()) {
        File kansio = new File(nimi);
        // The directory is created first so that createNewFile has a place for the empty data
        // file.
        kansio.mkdir();
        try {
            taideteoksetTiedosto.createNewFile();
        } catch (IOException e) {
            // The IOException is passed on unchecked, so callers see no SailoException here.
            throw new RuntimeException(e);
        }
    }
}
    /**
     * Poistetaan kansio taideteoksia varten, kun käyttäjä on valinnut poistavansa tietokannan.
     * @param hakemisto asetetaan hakemistonimi.
     */
    public void poistaHakemisto (String hakemisto) {
        String tiedNimi = hakemisto + "/" + "taideteokset.dat";
        File lueTied =  new File(tiedNimi);
        File lueHakemisto = new File(hakemisto);
        // The file goes first, because File.delete removes only an empty directory.
        lueTied.delete();
        lueHakemisto.delete();
    }
    @Override
    public Iterator<Taideteos> iterator() {
        return alkiot.iterator();
    }
    /**
     * Tallennetaan Taideteokset tietueet tietokantaan tiedostoon
     * taideteokset.dat
     * @param hakemisto asetetaan tallennettavan tietokannan nimi
     * @throws SailoException kun tallennus epäonnistuu
     */
    public void tallenna(String hakemisto) throws SailoException {
        // With no changes the file is not touched, even if it does not exist.
        if ( !muutettu ) return;

        File tallTied = new File(hakemisto + "/" + "taideteokset.dat");

        // false overwrites the whole file. Each line is in toString order, which parse reads back.
        try (PrintStream tiedUlos = new PrintStream(new FileOutputStream(tallTied, false))) {
            for (Taideteos teos: alkiot)
                tiedUlos.println(teos.toString());
        } catch ( FileNotFoundException e ) {
            throw new SailoException("Tiedosto " + tallTied.getAbsolutePath() + " ei aukea!");
        }
        // Cleared only after every line has been written.
        muutettu = false;
    }
    /**
     * Tarkistetaan onko taideteoksia muutettu viimeisen tallennuksen tai lukemisen jälkeen.
     * @return onko muutettu totuusarvo
     */
    public boolean getMuutokset() {
        return muutettu;
    }
    
    /**
     * Saves to the folder suosikit and reads it back; the read appends the two works to the same
     * list again.
     */
    public static void main(String[] args) {
        Taideteokset suosikit = new Taideteokset();
        Taideteos t001 = new Taideteos();
        Taideteos t002 = new Taideteos();
        
        t001.rekisteroi();
        t001.vastaaTestiTaideteos(1);
        t002.rekisteroi();
        t002.vastaaTestiTaideteos(1);

        suosikit.lisaa(t001); suosikit.lisaa(t002);
        System.out.println("================== SUOSIKIT TESTI ==================");

        List<Taideteos> taideteokset = suosikit.annaTaideteokset(1);

        for (Taideteos teos : taideteokset) {
            System.out.println(teos.getTaiteilijaTunnus() + " ");
            teos.tulosta(System.out);
        }
        try {
            suosikit.tallenna("suosikit");
        } catch (SailoException e) {
            System.err.println( e.getMessage() );
        }
        try {
            suosikit.lueTiedostosta("suosikit");
        } catch (SailoException ex) {
            System.err.println( ex.getMessage() );
        }
    }



}
