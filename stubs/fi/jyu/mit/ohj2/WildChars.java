/*
 * Korvike (stand-in) kirjaston fi.jyu.mit.ohj2 luokalle WildChars, jota mikään rekisteri ei jaa.
 * Vain ohjelman kutsumat metodit.
 */
package fi.jyu.mit.ohj2;

import java.util.regex.Pattern;

/**
 * Jokerimerkkien vertailu.
 */
public class WildChars {

    /**
     * Vastaako koko jono maskia, jossa '*' on mikä tahansa jono ja '?' mikä tahansa yksi merkki.
     * @param jono tutkittava jono
     * @param maski maski
     * @return true jos vastaa
     */
    public static boolean onkoSamat(String jono, String maski) {
        StringBuilder lauseke = new StringBuilder();
        for (char c : maski.toCharArray())
            lauseke.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote("" + c));
        return Pattern.compile(lauseke.toString(), Pattern.DOTALL).matcher(jono).matches();
    }
}
