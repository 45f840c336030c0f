/*
 * Korvike (stand-in) kirjaston fi.jyu.mit.fxgui rajapinnalle, jota mikään rekisteri ei jaa.
 * Vain ohjelman kutsumat metodit.
 */
package fi.jyu.mit.fxgui;

/**
 * Modaalisen dialogin ohjain, jota ModalController käyttää.
 * @param <T> dialogin tuloksen tyyppi
 */
public interface ModalControllerInterface<T> {

    /**
     * @return dialogin tulos
     */
    T getResult();

    /**
     * @param oletus dialogille annettava oletus
     */
    void setDefault(T oletus);

    /**
     * Kutsutaan kun dialogi on näytetty.
     */
    void handleShown();
}
