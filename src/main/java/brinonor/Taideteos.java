package brinonor;

import fi.jyu.mit.ohj2.Mjonot;

import evronix.Tietue;

import java.io.PrintStream;

/**
 * Taideteosluokka, taideteoksen tietojen käsittelyyn.
 * Luo ja hallinnoi taideteoksien kenttiä.
 * Mahdollistaa vastaavuuden henkilön tunnuksen ja taideteoksen x välillä.
 * Henkilön taideteoksia listataan.

 * Testiohjelma ajo-ohjelman avulla
 * 
 */
public class Taideteos implements Cloneable, Tietue {
    private int taiteilijaId = 0;
    private int teosId = 0;
    private String teoksenNimi = "";
    private String vuosiluku = "0";
    private String tyylisuunta = "";
    private String tekniikka = "";
    private String aihe = "";
    private String maisemalokaatio = "";
    private String kuvapolku = "";

    /**
     * Shared by all works. rekisteroi and setTeosTunnus keep it above every id handed out or read.
     */
    public static int seuraavaTeosId = 1;

    /**
     * Luodaan uusi taideteos
     */
    public Taideteos() {
           }
    
    /**
     * Luodaan uusi taideteos taiteilijan tunnuksen perusteella.
     * @param taiteilijaTunnus taiteilijan tunnus
     */
    public Taideteos(int taiteilijaTunnus) {
        taiteilijaId = taiteilijaTunnus;
    }
    
    /**
     * Rekisteröidään taideteos ja asetetaan sille yksilöllinen id
     * @return taideteoksen oma tunnusnumero
     */ 
    public int rekisteroi() {
        teosId = seuraavaTeosId;
        seuraavaTeosId++;
        return teosId;
        
    }

    /**
     * @return taideteoksen oma tunnusnumero
     */
    public int getTeosTunnus() {
        return teosId;
    }

    /**
     * Asetetaan taideteoksen oma id
     * @param nro Asetettava id
     */
    private void setTeosTunnus(int nro) {
        teosId = nro;
        // Keeps later rekisteroi calls from reusing an id read from file. Reading id 7 while the
        // counter is 3 sets it to 8.
        if ( teosId >= seuraavaTeosId ) seuraavaTeosId = teosId+1;
        
    }
    
    /**
     * Palauttaa taiteilijan tunnuksen joka on taideteoksen omistajan id
     * @return taideteokset kuuluvat tämän taiteilijan tunnuksen id
     */
    public int getTaiteilijaTunnus() {
        return taiteilijaId;
    }
    /**
     * Muodostetaan merkkijono, josta ilmenee olion tiedot. Merkki '|' eroittelee eri tiedot toisistaan.
     */
    @Override
    public String toString() {
        // The field order here must match the order of the erota calls in parse.
        return "" + getTeosTunnus() + "|" + getTaiteilijaTunnus() + "|" + teoksenNimi + "|" + vuosiluku + "|" + tyylisuunta + "|" +
                tekniikka + "|" + aihe + "|" + maisemalokaatio + "|" + kuvapolku;
    }
    /**
     *  Selvitetään pitää olla rivi muotoa:
     *  <pre>
     *     id | taiteilijaId | teoksenNimi | vuosiluku | tyylisuunta | tekniikka | aihe | maisemalokaatio | kuvapolku
     *  </pre>
     * Eli rivin pitää alkaa id:llä joka on yksilöllinen taideteostunnus, 
     * ja jatkuvat tiedot erotettuna '|'
     * Jos kuvapolku puuttuu, se muodostetaan teoksen tunnuksesta.
    */
    public void parse(String rivi) {
        StringBuilder sb = new StringBuilder(rivi);
        // Each field gets its current value as the default, so fields missing from the end of the
        // line keep their values.
        setTeosTunnus(Mjonot.erota(sb, '|', getTeosTunnus()));
        taiteilijaId = Mjonot.erota(sb, '|', taiteilijaId);
        teoksenNimi = Mjonot.erota(sb, '|', teoksenNimi);
        vuosiluku = Mjonot.erota(sb, '|', vuosiluku);
        tyylisuunta = Mjonot.erota(sb, '|', tyylisuunta);
        tekniikka = Mjonot.erota(sb, '|', tekniikka);
        aihe = Mjonot.erota(sb, '|', aihe);
        maisemalokaatio = Mjonot.erota(sb, '|', maisemalokaatio);
        kuvapolku = Mjonot.erota(sb, '|', kuvapolku);
        // A missing image name is built from the id. Id 2 gives 2.jpg.
        if ("".equals(kuvapolku)) kuvapolku = this.getTeosTunnus() + ".jpg"; 
    }
    /**
     * Palautetaan taideteoksen kysymys annetulle kentälle
     * @param kentta taltutettavan kentän indeksi
     * @return taideteoksen kysymys merkkijonona
     */
    @Override
    public String getKysymys(int kentta) {
        // Indices 0 to 8 follow the same order as anna and toString.
        String s = "";
        switch (kentta) {
        case 0:
            s = "teosId";
            break;
        case 1:
            s = "taiteilijaId";
            break;
        case 2:
            s = "Taideteos";
            break;
        case 3:
            s = "Valmistunut";
            break;
        case 4:
            s = "Taidesuuntaus";
            break;
        case 5:
            s = "Taidetekniikka";
            break;
        case 6:
            s = "Aihe";
            break;
        case 7:
            s = "Maisemalokaatio";
            break;
        case 8:
            s = "Kuvatiedoston nimi";
            break;
        default:
            s = "???"; 
        }
        return s;
    }

    /**
     * Palautetaan taideteoksen kenttä merkkijonona
     * @param kentta monesko kenttä
     * @return kevttä pyydetty tietue merkkijonona
     */
    @Override
    public String anna(int kentta) {
        String s = "";
        switch (kentta) {
        case 0:
            s = "" + teosId;
            break;
        case 1:
            s = "" + taiteilijaId;
            break;
        case 2:
            s = teoksenNimi;
            break;
        case 3:
            s = vuosiluku;
            break;
        case 4:
            s = tyylisuunta;
            break;
        case 5:
            s = tekniikka;
            break;
        case 6:
            s = aihe;
            break;
        case 7:
            s = maisemalokaatio;
            break;
        case 8:
            s = kuvapolku;
            break;
        default:
            s = "Väärä kenttä"; 
        }
        return s;
    }

    /**
     * Asetetaan taideteoksen tietoihin tiedoksi merkkijonon mj
     * @param mj lisättävä tietue
     * @param kentta lisättävä kenttä
     * @return null jos ok, muuten virheteksti
     */
    @Override
    public String aseta(int kentta, String mj) {
        // mj must not be null, because trim is called before the index is checked.
        String st = mj.trim();
        StringBuffer sb = new StringBuffer(st);
        switch (kentta) {
        case 0:
            setTeosTunnus(Mjonot.erota(sb, '$', getTeosTunnus()));
            break;
        case 1:
            taiteilijaId = Mjonot.erota(sb, '$', taiteilijaId);
            break;
        case 2:
            // The name is kept as the whole trimmed text, without going through Mjonot.erota.
            teoksenNimi = st;
            break;
        case 3:
            vuosiluku = Mjonot.erota(sb, '§', vuosiluku);
            break;
        case 4:
            tyylisuunta = Mjonot.erota(sb, '$', tyylisuunta);
            break;
        case 5:
            tekniikka = Mjonot.erota(sb, '$', tekniikka);
            break;
        case 6:
            aihe = Mjonot.erota(sb, '$', aihe);
            break;
        case 7:
            maisemalokaatio = Mjonot.erota(sb, '$', maisemalokaatio);
            break;
        case 8:
            kuvapolku = Mjonot.erota(sb, '$', kuvapolku);
            break;
        default:
            // An unknown index changes nothing and returns an error text instead of null.
            return "Väärä kentän indeksi."; 
        }
        return null;
    }
    
    /**
     * Tekee kopion taideteoksesta
     * @return kopio tehdystä taideteoksesta
     * @throws CloneNotSupportedException jos kloonaamisessa jotain menee vikaan
     */
    @Override
    public Taideteos clone() throws CloneNotSupportedException {
       // A shallow copy is enough because every field is an int or an immutable String. The copy
       // keeps the same teosId, and the counter does not move.
       return (Taideteos) super.clone();
    }
    
    /**
     * Palauttaa Taideteoksen kenttien lukumäärän.
     * @return kenttien lukumäärä
     */
    @Override
    public int getKenttia() {
        // Must match the number of cases in anna and getKysymys and the fields written by
        // toString.
        return 9;
    }
    
    /**
     * Palauttaa Taideteoksen ensimmäisen kentän, jota vastaa Key.
     * @return ensimmäinen kenttä, Teoksen nimi.
     */
    @Override
    public int ekaKentta() {
        // Indices 0 and 1 are ids, so they are not asked from the user.
        return 2;
    }
    
    /**
     * Testitaiheisen taideteoksen asettaminen.
     * @param nro nro
     */
    public void vastaaTestiTaideteos(int nro) {
        taiteilijaId = nro;
        teoksenNimi = "Hiroshigen maalaus";
        vuosiluku = "1800-luvulla";
        tyylisuunta = "Ukiyo-e";
        tekniikka = "Woodblock";
        aihe = "maisema";
        maisemalokaatio = "35.71492187217169,139.79671966985129";
        kuvapolku = "test.jpg";
    }
    /**
     * Tulostaa taideteoksen tiedot
     * @param out tietovirta johon tulostetaan
     */
    public void tulosta(PrintStream out) {
        // %03d pads the id to three digits, so 7 is printed as 007.
        out.println(taiteilijaId + " " + String.format("%03d", teosId) + " " + teoksenNimi);
        out.println("Valmistunut: " + vuosiluku + ". " + "Tyylisuunta: " + tyylisuunta + " Tekniikka: " + tekniikka + " Aihe: " + aihe);
        out.println("Maisema löytyy lokaatiosta: " + maisemalokaatio);
    
    }
    
    /**
     * @param args ei käytössä
     */
    public static void main(String[] args) {
    Taideteos t001 = new Taideteos();
    Taideteos t002 = new Taideteos();

    // Ids come from the shared counter, so in a fresh run these are 1 and 2.
    t001.rekisteroi();
    t002.rekisteroi();
    t001.tulosta(System.out);        
    t002.tulosta(System.out);        

    t001.vastaaTestiTaideteos(1);
    t002.vastaaTestiTaideteos(2);
    t001.tulosta(System.out);
    t002.tulosta(System.out);
}


}
