package brinonor;

import fi.jyu.mit.ohj2.Mjonot;

import java.io.PrintStream;
import java.util.Comparator;

/**
 * Taiteilija-luokka, henkilön tietojen käsittelyyn.
 * Luo ja hallinnoi taiteilijan kenttiä.

 * Testiohjelma ajo-ohjelman avulla
 * 
 */
public class Taiteilija implements Cloneable {
    private int taiteilijaId = 0;
    private String nimi = "";
    private int syntynyt = 0;
    private int kuollut = 0;
    private int ika = 0;
    private String kansalaisuus = "";
    private String tyylisuunta = "";

    /**
     * Shared by all artists. rekisteroi and setId keep it above every id handed out or read.
     */
    public static int seuraavaTaiteilijaId = 1;
    /**
     * Vertailija, jolla verrataan taiteilijoita annetun kentän mukaan
     */
    public static class Vertailija implements Comparator<Taiteilija> {
        
        private int kentta; 
        /**
         * Vertailija luokan alustaja. Vertailtava kenttä annetaan konstruktorissa.
         * @param kentta vertailtavan kentän järjestysnumero
         */
        public Vertailija(int kentta) {
            this.kentta = kentta;
        }
        
        /**
         * @param loyto1 verrattava taiteilija
         * @param loyto2 verrattava taiteilija
         * @return negatiivinen, nolla tai positiive luku sen mukaan kumpi on suurempi
         */
        @Override
        public int compare(Taiteilija loyto1, Taiteilija loyto2) {
            // Id, age, born and died (0, 2, 3, 4) are numbers and compare by value, the rest as text.
            if (kentta == 0 || (kentta >= 2 && kentta <= 4))
                return Integer.compare(Integer.parseInt(loyto1.anna(kentta)), Integer.parseInt(loyto2.anna(kentta)));
            return loyto1.anna(kentta).compareTo(loyto2.anna(kentta));
        }
    }

    /**
     * Rekisteröidään taiteilija ja asetetaan sille yksilöllinen id
     * @return taiteilijan oma tunnusnumero
     */ 
    public int rekisteroi() {
        taiteilijaId = seuraavaTaiteilijaId;
        seuraavaTaiteilijaId++;
        return taiteilijaId;
        
    }

    /**
     * Muodostetaan merkkijono, josta ilmenee olion tiedot. Merkki '|' eroittelee eri tiedot toisistaan.
     */
    @Override
    public String toString() {
        // The order is id, name, born, died, age; anna numbers its fields differently, with age at
        // index 2.
        return getId() + "|" + nimi + "|" + syntynyt + "|" + kuollut + "|" +
               ika + "|" + kansalaisuus + "|" + tyylisuunta;
    }
    /**
     *  Selvitetään pitää olla rivi muotoa:
     *  <pre>
     *     id | nimi | syntynyt | kuollut | ika | kansalaisuus | tyylisuunta
     *  </pre>
     * Eli rivin pitää alkaa id:llä joka on yksilöllinen taiteilija-tunniste, taiteilijan omatunnistus, 
     * ja jatkuvat tiedot erotettuna '|'
     * Virheellisestä rivistä tulostetaan virheilmoitus.
    */
    public void parse(String rivi) {
        // The whole line is trimmed before the first field is taken.
        StringBuilder sb = new StringBuilder(rivi.trim());
        try {
        // setId moves the counter past the id read, so later rekisteroi calls do not reuse it.
        setId(Mjonot.erota(sb, '|', getId()));
        nimi = Mjonot.erota(sb, '|', nimi);
        syntynyt = Mjonot.erota(sb, '|', syntynyt);
        kuollut = Mjonot.erota(sb, '|', kuollut);
        ika = Mjonot.erota(sb, '|', ika);
        kansalaisuus = Mjonot.erota(sb, '|', kansalaisuus);
        tyylisuunta = Mjonot.erota(sb, '|', tyylisuunta);
    } catch (Exception e) {
        System.err.println("Virhe rivin käsittelyssä: " + rivi);
      }
    }

    /**
     * Palautetaan taiteilijan ensimmäisen kentän, jota vastaa Key.
     * @return ensimmäinen kenttä, eli taiteilijan nimi.
     */
    public int ekaKentta() {
        // Index 0 is the id, so the first field asked from the user is the name.
        return 1;
    }

    /**
     * Palauttaa Taiteilijan kenttien lukumäärän.
     * @return kenttien lukumäärä
     */
    public int getKenttia() {
        // Must match the number of cases in anna and getKysymys.
        return 7;
    }
    
    /**
     * Palautetaan taiteilijan kenttä merkkijonona
     * @param kentta monesko kenttä
     * @return pyydetty tietue merkkijonona
     */
    public String anna(int kentta) {
    	// Indices 2 to 4 are age, born and died, which is not the order of toString.
    	String s = "";
    	switch (kentta) {
        case 0:
            s = "" + taiteilijaId;
            break;
    	case 1:
    	    s = nimi;
    	    break;
    	case 2:
    		s = "" + ika;
    		break;
        case 3:
    		s = "" + syntynyt;
    		break;
        case 4:
    		s = "" + kuollut;
    		break;
        case 5:
    		s = kansalaisuus;
    		break;
        case 6:
    		s = tyylisuunta;
    		break;
        default:    
    		s = "Tietue jota ei ole olemassa"; 
    	}
    	return s;
    }

    /**
     * Palauttaa taiteilijan kysymyksen
     * @param kentta taltutettavan kentän indeksi
     * @return taiteilijan kysymys
     */
    public String getKysymys(int kentta) {
        String s = "";
        switch (kentta) {
        case 0:
            s = "Taiteilijan tunnusnumero";
            break;
        case 1:
            s = "Nimi"; 
            break;
        case 2:
            s = "Ikä";
            break;
        case 3:
            s = "Syntynyt";
            break;
        case 4:
            s = "Kuollut";
            break;
        case 5:
            s = "Kansalaisuus";
            break;
        case 6:
            s = "Taidesuuntaus";
            break;
        default:
            s = "Tietue jota ei ole olemassa"; 
        }
        return s;
        
    }
    
    /**
     * Tekee kopion taiteilijasta.
     * @return kloonattu taiteilija eli taiteilija jonka tiedot on kopioitu
     * @throws CloneNotSupportedException jos kloonaamisyrityksessä tapahtuu joku virhe
     */
    @Override
    public Taiteilija clone() throws CloneNotSupportedException {
        // A shallow copy is enough because every field is an int or an immutable String. The copy
        // keeps the same id.
        return (Taiteilija)super.clone();
    }

    /**
     * Palauttaa taiteilijan id-tunnus numeron
     * @return taiteilijan tunnus id-numeron
     */
    public int getId() {
        return taiteilijaId;
    }
    
    /**
     * Palauttaa taiteilijan nimen
     * @return taiteilijan nimi merkkijonona
     */
    public String getNimi() {
        return nimi;
    }
    
    /**
     * Palauttaa taiteilijan iän
     * @return ikä merkkijonona
     */
    public String getIka() {
        return String.valueOf(ika);
    }
    
    /**
     * Palauttaa taiteilijan syntymävuoden
     * @return syntymävuosi merkkijonona
     */
    public String getSyntynyt() {
        return String.valueOf(syntynyt);
    }
    
   /**
    * Palauttaa taiteilijan kuolinvuoden.
    * @return Taiteilijan kuolinvuosi merkkijonona
    */
    public String getKuollut() {
        return String.valueOf(kuollut);
    }
    
    /**
     * Taiteilijan kansalaisuus eli missä maissa henkilö on asunut ja työskennellyt.
     * @return Taiteilijan kansalaisuus merkkijonona
     */
    public String getKansalaisuus() {
        return kansalaisuus;
    }
    
    /**
     * Taideteosten (taiteilijan tunnukseen liitetty) tyylisuunta jota se edustaa
     * @return tyylisuunta merkkijonona
     */
    public String getTaitTyyli() {
        return tyylisuunta;
    }
    
     /**
      * Asettaa taiteilijan id-tunnuksen luokan omaan id-tunnukseksi 
      * @param nro tunnusnumeron asetus
      */
    public void setId(int nro) {
        taiteilijaId = nro;
        // Keeps the counter past this id. setId(5) while the counter is 3 sets it to 6; a smaller
        // id leaves the counter as it is.
        if (taiteilijaId >= seuraavaTaiteilijaId) {
            seuraavaTaiteilijaId = taiteilijaId + 1;
        }
    }
    
    /**
     * Asettaa Taiteilijalle nimen.
     * @param mj nimen asetus
     * @return null jos asetus onnistui
     */
    public String setNimi(String mj) {
        // Always returns null.
        nimi = mj;
        return null;
    }
    
    /**
     * Asettaa taiteilijalle iän numeronsa. Muutetaan String Integer tyyppiin.
     * @param mj iän asetus
     * @return null jos asetus onnistui
     */
    public String setIka(String mj) {
        // Integer.parseInt throws NumberFormatException on empty or non-numeric text, so this
        // returns only on success and never returns an error text.
        ika = Integer.parseInt(mj);
        return null;
    }
    
    /**
     * Asettaa taiteilijalle syntymä vuoden
     * @param mj syntyvuoden asetus
     * @return null jos asetus onnistui
     */
    public String setSyntynyt(String mj) {
        // Throws on bad input in the same way as setIka.
        syntynyt = Integer.parseInt(mj);
        return null;
        
    }
    
    /**
     * Asettaa taiteilijalle kuoleman vuoden
     * @param mj kuollutvuoden asetus
     * @return null jos asetus onnistui
     */
    public String setKuollut(String mj) {
        // Throws on bad input in the same way as setIka.
        kuollut = Integer.parseInt(mj);
        return null;
    }
    
    /**
     * Asettaa taideteosten taside eli tyylisuunnan merkkijonon avulla
     * @param mj tyylisuunnan asetus
     * @return null jos asetus onnistui
     */
    public String setTyylisuunta(String mj) {
        tyylisuunta = mj;
        return null;
    }

    /**
     * Asettaa taiteilijalle kansalaisuuden. Tämän voi kuulla myös olevan työskentely maa.
     * @param mj kansalaisuuden asetus
     * @return null jos asetus onnistui
     */
    public String setKansalaisuus(String mj) {
        kansalaisuus = mj;
        return null;
    }

    /**
     * Metodi täyttää taiteilijan tiedot testiarvoilla.
     */
    public void tayta() {
        // The id is not touched, so tayta does not register the artist.
        nimi = "Hiroshige";
        syntynyt = 1797;
        kuollut = 1858;
        ika = 61;
        kansalaisuus = "Japani";
        tyylisuunta = "Ukiyo-e";
    }

    /**
     * Metodi muotoilee ja tulostaa tietovirtaan taiteilijan tiedot.
     * @param out tietovirta johon tulostetaan
     */
    public void tulosta(PrintStream out) {
        out.println(taiteilijaId + " " + nimi);
        out.println("Syntynyt: " + syntynyt + " " + "Kuollut: " + kuollut + " " + "Ikä: " + ika);
        out.println("Kansalaisuus: " + kansalaisuus + " " + "Tyylisuunnat: " + tyylisuunta);
        
    }

    /**
     * Pääohjelmassa testataan taiteilijoiden toimivuutta
     * @param args ei käytössä
     */
    public static void main(String[] args) {
        Taiteilija hiroshige = new Taiteilija();
        Taiteilija edward = new Taiteilija();
        
        // In a fresh run these get ids 1 and 2; after tayta both carry the same data under
        // different ids.
        hiroshige.rekisteroi();
        edward.rekisteroi();
        hiroshige.tulosta(System.out);
        edward.tulosta(System.out);
    
        hiroshige.tayta();
        edward.tayta();
        hiroshige.tulosta(System.out);
        edward.tulosta(System.out);

    }

}
