/*
 * Map fragment that draws Wi-Fi spots by turning each MapMarker into a map marker with the Wi-Fi
 * icon.
 */
package co._2cs.mojzagreb.gui.wifispots;

import co._2cs.mojzagreb.gui.mappage.MapFragment;
import co._2cs.mojzagreb.model.MapMarker;
import co.pelmelio.mojzagreb.R;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

public class WifiSpotsFragment extends MapFragment implements WifiSpotsView {

    @Override
    public void setMapMarkers(List<MapMarker> mapMarkers) {
        // Clearing first replaces all earlier markers, so repeated calls never stack duplicates;
        // an empty list leaves an empty map.
        googleMap.clear();
        for (final MapMarker marker : mapMarkers) {
            // Name becomes the info-window title and description the snippet.
            googleMap.addMarker(new MarkerOptions()
                    .title(marker.getName())
                    .snippet(marker.getDescription())
                    .position(new LatLng(marker.getLatitude(), marker.getLongitude()))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.wifi)));

        }
    }
}
