package evronix;

/**
 * Rajapinta tauluille tallennettaville kentille.
 */
public interface Tietue {
    
    /**
     * @return kenttien lukumäärä
     */
    public int getKenttia();
    
    /**
     * @return ensimmäisen käyttäjältä kysyttävän kentän indeksi
     */
    public int ekaKentta();
    
    /**
     * Metodi palauttaa kentän kysymyksen
     * @param i kentän indeksi
     * @return kentän kysymys merkkijonona
     */
    public String getKysymys(int i);
    
    /**
     * Metodi antaa kentän sisällön merkkijonona.
     * @param i mikä kenttä.
     */
    public String anna(int i);
    
    /**
     * Metodi asettaa tietueeseen merkkijonon mukaan
     * @param i mikä kenttä.
     * @param mj syöte kenttään merkkijonomuodossa.
     */
    public String aseta(int i, String mj);

    /**
     * Tekee kopion tietueesta
     * @return tietueesta tehty kopio
     * @throws CloneNotSupportedException jos kloonaamisessa jokin menee vikaan
     */
    public Tietue clone() throws CloneNotSupportedException;
    
    /**
     * Muodostetaan merkkijono, josta ilmenee olion tiedot. Merkki '|' eroittelee eri tiedot toisistaan.
     * Muodossa rivi taulun tietoja.
     * Korvasi metodin toString joka löytyy olio luokasta.
     * @return merkkijono josta ilmenee olion tiedot.
     */
    @Override
    public String toString();

}
