/*
 * A MapView that also takes the marker icon URL and opens the POI list page for POIPresenter.
 */
package co._2cs.mojzagreb.gui.poieservicepage;

import co._2cs.mojzagreb.gui.mappage.MapView;
import co._2cs.mojzagreb.model.MapMarker;

import java.util.List;

public interface POIView extends MapView {
    void setIconUrl(String iconUrl);
    void navigateToPOIsPage(List<MapMarker> pois, String title);
}
