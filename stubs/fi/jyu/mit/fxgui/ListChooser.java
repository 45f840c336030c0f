/*
 * Korvike (stand-in) kirjaston fi.jyu.mit.fxgui luokalle ListChooser, jota mikään rekisteri ei jaa.
 * Vain ohjelman kutsumat metodit.
 */
package fi.jyu.mit.fxgui;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javafx.scene.control.ListView;

/**
 * Lista, jonka jokaisella tekstillä on oma olionsa.
 * @param <T> olioiden tyyppi
 */
public class ListChooser<T> extends ListView<String> {

    private final List<T> oliot = new ArrayList<T>();

    /**
     * Tyhjentää listan.
     */
    public void clear() {
        oliot.clear();
        getItems().clear();
    }

    /**
     * Lisää listaan rivin.
     * @param teksti näytettävä teksti
     * @param olio rivin olio
     */
    public void add(String teksti, T olio) {
        oliot.add(olio);
        getItems().add(teksti);
    }

    /**
     * Lisää kuuntelijan, jota kutsutaan valitulla oliolla aina kun valinta muuttuu, myös koodista.
     * @param kuuntelija kuuntelija
     */
    public void addSelectionListener(Consumer<T> kuuntelija) {
        getSelectionModel().selectedIndexProperty().addListener((o, vanha, uusi) -> kuuntelija.accept(getSelectedObject()));
    }

    /**
     * @return valitun rivin olio tai null
     */
    public T getSelectedObject() {
        int i = getSelectionModel().getSelectedIndex();
        if (i < 0 || i >= oliot.size()) return null;
        return oliot.get(i);
    }

    /**
     * Valitsee rivin.
     * @param i rivin indeksi
     */
    public void setSelectedIndex(int i) {
        getSelectionModel().select(i);
    }
}
