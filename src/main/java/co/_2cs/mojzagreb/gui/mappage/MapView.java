/*
 * Contract the map presenter uses to show markers, the title, the first fix and a camera fit
 * around all markers, and to read the view's language.
 */
package co._2cs.mojzagreb.gui.mappage;

import android.location.Location;

import co._2cs.android.base.callpresentation.CallPresentingView;
import co._2cs.mojzagreb.model.MapMarker;

import java.util.List;

public interface MapView extends CallPresentingView {

  void setMapMarkers(List<MapMarker> mapMarkers);

  void setTitle(String title);

  void initLocation(Location location);

  void moveMapCoveringAllMarker(List<MapMarker> markers);

  String getLanguage();
}
