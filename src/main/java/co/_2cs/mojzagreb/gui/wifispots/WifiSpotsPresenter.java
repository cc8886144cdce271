/*
 * Presenter for the Wi-Fi spots map; its only role is to supply the marker fetch, requesting Wi-Fi
 * spots from the data source with the inherited retry limit.
 */
package co._2cs.mojzagreb.gui.wifispots;

import co._2cs.android.base.data.BackendCall;
import co._2cs.android.base.data.RetryingBackendCallback;
import co._2cs.android.base.mvp.Presenter;
import co._2cs.mojzagreb.data.MojZagrebDataSource;
import co._2cs.mojzagreb.gui.mappage.MapPresenter;
import co._2cs.mojzagreb.model.MapMarker;

import java.util.List;

public class WifiSpotsPresenter extends MapPresenter<WifiSpotsView> {

    MojZagrebDataSource dataSource;

    public WifiSpotsPresenter(MojZagrebDataSource dataSource, Presenter.Logger logger) {
        super(logger);
        this.dataSource = dataSource;
    }

    @Override
    protected BackendCall fetchMapMarkers(RetryingBackendCallback<List<MapMarker>> callback) {
        // Returns the BackendCall handle and passes the shared retry count, so failures are
        // retried through the retrying callback.
        return dataSource.wifiSpots(callback, GET_MARKER_MAX_RETRIES);
    }
}
