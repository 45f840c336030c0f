/*
 * Korvike (stand-in) kirjaston fi.jyu.mit.fxgui luokalle StringGrid, jota mikään rekisteri ei jaa.
 * Vain ohjelman kutsumat metodit.
 */
package fi.jyu.mit.fxgui;

import javafx.beans.property.SimpleStringProperty;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TablePosition;
import javafx.scene.control.TableView;

/**
 * Taulukko, jonka jokaisella rivillä on tekstisolut ja oma olionsa.
 * @param <T> rivien olioiden tyyppi
 */
public class StringGrid<T> extends TableView<StringGrid.Rivi<T>> {

    /**
     * Taulukon rivi: olio ja sen solujen tekstit.
     * @param <T> olion tyyppi
     */
    public static class Rivi<T> {
        private final T olio;
        private final String[] solut;

        Rivi(T olio, String[] solut) {
            this.olio = olio;
            this.solut = solut;
        }
    }

    /**
     * Luo sarakkeet otsikoiden mukaan; solut valitaan yksitellen.
     * @param otsikot sarakkeiden otsikot
     */
    public void initTable(String[] otsikot) {
        getColumns().clear();
        for (int i = 0; i < otsikot.length; i++) {
            final int sarake = i;
            TableColumn<Rivi<T>, String> col = new TableColumn<>(otsikot[i]);
            col.setCellValueFactory(c -> new SimpleStringProperty(c.getValue().solut[sarake]));
            getColumns().add(col);
        }
        getSelectionModel().setCellSelectionEnabled(true);
    }

    /**
     * Lisää rivin.
     * @param olio rivin olio
     * @param solut rivin tekstit
     */
    public void add(T olio, String... solut) {
        getItems().add(new Rivi<T>(olio, solut));
    }

    /**
     * Tyhjentää rivit.
     */
    public void clear() {
        getItems().clear();
    }

    /**
     * @return valitun rivin olio tai null
     */
    public T getObject() {
        Rivi<T> rivi = getSelectionModel().getSelectedItem();
        return rivi == null ? null : rivi.olio;
    }

    /**
     * @return valitun rivin indeksi, -1 jos ei valittua
     */
    public int getRowNr() {
        return getSelectionModel().getSelectedIndex();
    }

    /**
     * @return valitun solun sarakkeen indeksi, -1 jos ei valittua
     */
    public int getColumnNr() {
        if (getSelectionModel().getSelectedCells().isEmpty()) return -1;
        TablePosition<?, ?> pos = getSelectionModel().getSelectedCells().get(0);
        return pos.getColumn();
    }

    /**
     * Valitsee rivin ensimmäisen solun; liian suuri indeksi valitsee viimeisen rivin.
     * @param rivi rivin indeksi
     */
    public void selectRow(int rivi) {
        int r = Math.min(rivi, getItems().size() - 1);
        if (r < 0) return;
        getSelectionModel().select(r, getColumns().get(0));
    }

    /**
     * Asettaa sarakkeen lajittelemaan arvonsa lukuina; muu kuin luku lajitellaan tekstinä.
     * @param sarake sarakkeen indeksi
     */
    @SuppressWarnings("unchecked")
    public void setColumnSortOrderNumber(int sarake) {
        ((TableColumn<Rivi<T>, String>) getColumns().get(sarake)).setComparator((a, b) -> {
            try {
                return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
            } catch (NumberFormatException e) {
                return a.compareTo(b);
            }
        });
    }
}
