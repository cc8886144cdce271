/*
 * Contract each taxi result fragment implements to render a taxi.
 */
package co._2cs.mojzagreb.gui.taxipage.taxiresultpage;

import co._2cs.mojzagreb.model.Taxi;

import java.text.ParseException;

public interface TaxiResultView {
    void setTaxiInfo(Taxi info) throws ParseException;
}
