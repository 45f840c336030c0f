/*
 * Korvike (stand-in) kirjaston fi.jyu.mit.fxgui luokalle ComboBoxChooser, jota mikään rekisteri ei jaa.
 * Vain ohjelman kutsumat metodit.
 */
package fi.jyu.mit.fxgui;

import javafx.scene.control.ComboBox;

/**
 * Valintalaatikko, jonka riveille voi antaa olion.
 * @param <T> olioiden tyyppi
 */
public class ComboBoxChooser<T> extends ComboBox<String> {

    /**
     * Tyhjentää valinnat.
     */
    public void clear() {
        getItems().clear();
    }

    /**
     * Lisää valinnan.
     * @param teksti näytettävä teksti
     * @param olio valinnan olio; ohjelma ei lue olioita takaisin, joten korvike ei säilytä niitä
     */
    public void add(String teksti, T olio) {
        getItems().add(teksti);
    }
}
