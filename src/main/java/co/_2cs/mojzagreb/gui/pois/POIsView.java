/*
 * Callbacks the presenter uses to fill the marker list and the toolbar title.
 */
package co._2cs.mojzagreb.gui.pois;

import co._2cs.mojzagreb.model.MapMarker;

import java.util.List;

public interface POIsView {

    void setPOIs(List<MapMarker> pois);
    void setTitle(String title);
}
