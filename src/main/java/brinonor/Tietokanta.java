package brinonor;

import java.io.File;
import java.util.Collection;
import java.util.List;

/**
 * Tietokantaluokka kokoaa Taiteilijat- ja Taideteokset-luokat yhteen
 * ja välittää niille toiminnot.
 */
public class Tietokanta {
    /**
     * Artists and their works are kept in separate stores, linked by the artist id.
     */
    private Taiteilijat taiteilijat = new Taiteilijat();
    private Taideteokset taideteokset = new Taideteokset();


    /**
     * Lisaa taiteilijan tietokantaan.
     * @param taiteilija lisättävä taiteilija.
     * @throws SailoException jos taiteilijatalletus ongelma.
     */
    public void lisaa(Taiteilija taiteilija) throws SailoException {
        taiteilijat.lisaa(taiteilija);
    }


    /**
     * Lisaa taideteoksen tietokantaan.
     * @param teos lisättävä teos.
     */
    public void lisaa(Taideteos teos) {
        taideteokset.lisaa(teos);
    }


    /**
     * Lisaa tai korvaa tietokannnassa olevan taiteilijan sopivalla id:llä.
     * @param taiteilija lisättävä taiteilija.
     * @throws SailoException jos ongelma taiteilijatallennuksen kanssa.
     */
    public void korvaaTaiLisaa(Taiteilija taiteilija) throws SailoException {
        taiteilijat.korvaaTaiLisaa(taiteilija);
    }


    /**
     * Poistaa taiteilijan ja hänen teoksensa tietokannasta.
     * @param taiteilija poistettava taiteilija
     */
    public void poistaTaiteilija(Taiteilija taiteilija) {
        // The artist's works are removed as well, so no work is left pointing at a deleted artist
        // id.
        taiteilijat.poistaTaiteilija(taiteilija);
        taideteokset.poistaTaideteokset(taiteilija);
    }


    /**
     * Korvaa tai lisää tietokannassa olevan taideteoksen.
     * @param taideteos korvattava taideteos
     * @throws SailoException jos korvaaminen tai lisääminen epäonnistuu.
     */
    public void korvaaTaiLisaa(Taideteos taideteos) throws SailoException {
        taideteokset.korvaaTaiLisaa(taideteos);
    }


    /**
     * Poistaa taideteoksen tietokannasta.
     * @param taideteos poistettava taideteos
     */
    public void poistaTaideteos(Taideteos taideteos) {
        taideteokset.poistaTaideteos(taideteos);
    }


    /**
     * Palauttaa tietokannan taiteilijoiden määrän.
     * @return tietokannan taiteilijoiden määrä.
     */
    public int getTaiteilijoita() {
        return taiteilijat.getLkm();
    }


    /**
     * Selvittää paikan mukaan tietokannassa olevan taiteilijan
     * @param i talletuspaikka Taiteilijat-luokan listaan alkiot
     * @return viite talletuspaikassa olevaan taiteilijaan
     */
    public Taiteilija annaTaiteilija(int i) {
        return taiteilijat.anna(i);
    }


    /**
     * Palauttaa taiteilijan kaikki taideteokset.
     * @param taiteilija taiteilija, jonka taideteokset halutaan saada.
     * @return taiteilijan taideteokset.
     */
    public List<Taideteos> annaTaideteokset(Taiteilija taiteilija) {
        // Works are looked up by the artist's id, not by object identity.
        return taideteokset.annaTaideteokset(taiteilija.getId());
    }


    /**
     * Hakee hakuehdon mukaiset taiteilijat
     * @param hakuehto hakuehto
     * @param kentta hakukentta
     * @return hakuehdon mukaiset taiteilijat tietorakenteena
     * @throws SailoException jos ongelma taiteilijatallennuksen kanssa
     */
    public Collection<Taiteilija> etsi(String hakuehto, int kentta) throws SailoException {
        return taiteilijat.etsi(hakuehto, kentta);
    }


    /**
     * Luo tarvittaessa hakemiston ja lukee blankoihin Taiteilijat- ja
     * Taideteokset-listoihin tiedoston mukaiset tiedot.
     * @param hakemisto hakemiston nimi
     * @throws SailoException jos lukeminen epäonnistuu
     */
    public void lueTiedostosta(String hakemisto) throws SailoException {
        // mkdir creates the directory when it is missing and leaves an existing one as it is.
        File kansio = new File(hakemisto);
        kansio.mkdir();

        // Fresh stores are created because each store's read appends to what it already holds.
        taiteilijat = new Taiteilijat();
        taideteokset = new Taideteokset();
        // If reading the artists throws, the works store stays empty.
        taiteilijat.lueTiedostosta(hakemisto);
        taideteokset.lueTiedostosta(hakemisto);
    }


    /**
     * Luo uuden hakemiston
     * @param nimi hakemiston nimi
     */
    public void luoHakemistot(String nimi) {
        taiteilijat.luoHakemisto(nimi);
        taideteokset.luoHakemisto(nimi);
        // Images go in a kuvat subdirectory under the same directory.
        File kuvat = new File(nimi + "/kuvat");
        kuvat.mkdir();
    }


    /**
     * Poistaa hakemiston tiedostoineen
     * @param nimi hakemiston nimi
     */
    public void poistaHakemistot(String nimi) {
        File kuvat = new File(nimi + "/kuvat");
        // File.delete removes kuvat only when it is empty.
        kuvat.delete();
        taiteilijat.poistaHakemisto(nimi);
        taideteokset.poistaHakemisto(nimi);
    }


    /**
     * Tallentaa taiteilijoiden ja taideteosten tiedot tiedostoon
     * @param hakemisto hakemiston nimi
     * @throws SailoException jos tallentamisessa ongelma
     */
    public void tallenna(String hakemisto) throws SailoException {
        String virhe = "";
        // Each store is saved even if the other one fails.
        try {
            taiteilijat.tallenna(hakemisto);
        } catch (SailoException ex) {
            virhe = ex.getMessage();
        }
        try {
            taideteokset.tallenna(hakemisto);
        } catch (SailoException ex) {
            // Messages from both failures are joined into one exception.
            virhe = virhe + ex.getMessage();
        }
        if (!"".equals(virhe)) {
            throw new SailoException(virhe);
        }
    }


    /**
     * Tarkistaa, onko taiteilijoita tai taideteoksia muokattu
     * @return false jos ei muutoksia, tai true jos muutoksia
     */
    public boolean getMuutokset() {
        boolean muutettu = false;
        // True if either store has unsaved changes.
        if (taiteilijat.getMuutokset() || taideteokset.getMuutokset()) {
            muutettu = true;
        }
        return muutettu;
    }

    /**
     * Main-metodi tietokannan metodi-testausta varten.
     * @param args parametrit.
     */
    public static void main(String[] args) {
        Tietokanta suosikit = new Tietokanta();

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

        Taideteos teos1 = new Taideteos();
        // Two works belong to hiroshige and one to edward, so the listing below shows two works
        // under the first artist and one under the second.
        teos1.vastaaTestiTaideteos(hiroshige.getId());

        Taideteos teos2 = new Taideteos();
        teos2.vastaaTestiTaideteos(hiroshige.getId());

        Taideteos teos3 = new Taideteos();
        teos3.vastaaTestiTaideteos(edward.getId());

        suosikit.lisaa(teos1);
        suosikit.lisaa(teos2);
        suosikit.lisaa(teos3);

        for (int i = 0; i < suosikit.getTaiteilijoita(); i++ ) {
            Taiteilija taiteilija = suosikit.annaTaiteilija(i);
            taiteilija.tulosta(System.out);
            List<Taideteos> taideteokset = suosikit.annaTaideteokset(taiteilija);
            for (Taideteos teos : taideteokset) {
                System.out.println(teos.getTaiteilijaTunnus() + " ");
                teos.tulosta(System.out);
            }
        }


    }

}
