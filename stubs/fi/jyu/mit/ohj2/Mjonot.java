/*
 * Korvike (stand-in) kirjaston fi.jyu.mit.ohj2 luokalle Mjonot, jota mikään rekisteri ei jaa.
 * Vain ohjelman kutsumat metodit.
 */
package fi.jyu.mit.ohj2;

/**
 * Merkkijonojen pilkkominen erottimen kohdalta.
 */
public class Mjonot {

    /**
     * Ottaa jonon alusta tekstin ensimmäiseen erottimeen asti (koko jonon, jos erotinta ei ole)
     * ja poistaa sen erottimineen jonosta.
     * @param sb jono josta otetaan
     * @param merkki erotin
     * @param oletus palautetaan jos jono on tyhjä
     * @return otettu teksti trimmattuna tai oletus
     */
    public static String erota(StringBuilder sb, char merkki, String oletus) {
        if (sb.length() == 0) return oletus;
        int i = sb.indexOf("" + merkki);
        if (i < 0) i = sb.length();
        String osa = sb.substring(0, i).trim();
        sb.delete(0, Math.min(i + 1, sb.length()));
        return osa;
    }

    /**
     * Kuten edellä, mutta StringBufferille.
     * @param sb jono josta otetaan
     * @param merkki erotin
     * @param oletus palautetaan jos jono on tyhjä
     * @return otettu teksti trimmattuna tai oletus
     */
    public static String erota(StringBuffer sb, char merkki, String oletus) {
        StringBuilder apu = new StringBuilder(sb);
        String osa = erota(apu, merkki, oletus);
        sb.setLength(0);
        sb.append(apu);
        return osa;
    }

    /**
     * Ottaa jonon alusta kokonaisluvun.
     * @param sb jono josta otetaan
     * @param merkki erotin
     * @param oletus palautetaan jos jono on tyhjä tai otettu teksti ei ole luku
     * @return otettu luku tai oletus
     */
    public static int erota(StringBuilder sb, char merkki, int oletus) {
        return luvuksi(erota(sb, merkki, (String)null), oletus);
    }

    /**
     * Kuten edellä, mutta StringBufferille.
     * @param sb jono josta otetaan
     * @param merkki erotin
     * @param oletus palautetaan jos jono on tyhjä tai otettu teksti ei ole luku
     * @return otettu luku tai oletus
     */
    public static int erota(StringBuffer sb, char merkki, int oletus) {
        return luvuksi(erota(sb, merkki, (String)null), oletus);
    }

    private static int luvuksi(String jono, int oletus) {
        try {
            return Integer.parseInt(jono);
        } catch (NumberFormatException e) {
            return oletus;
        }
    }
}
