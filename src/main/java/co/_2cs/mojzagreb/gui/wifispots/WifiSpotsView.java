/*
 * Marker type tying Wi-Fi spot screens to the generic map view contract.
 */
package co._2cs.mojzagreb.gui.wifispots;

import co._2cs.mojzagreb.gui.mappage.MapView;

public interface WifiSpotsView extends MapView {
}
