package brinonor;

/**
 * Poikkeusolio, jota heitetään sailossa.
 */
public class SailoException extends Exception {
    /**
     * Fixed value because Exception is Serializable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Poikkeuksen muodostaja parametrina viesti
     * @param viesti mitä tapahtunut
     */
    public SailoException(String viesti) {
        super(viesti);
    }
}
