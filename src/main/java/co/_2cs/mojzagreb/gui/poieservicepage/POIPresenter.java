/*
 * Presenter for the POI map of one e-service. On attach it records the view's language, then sends
 * the icon URL and the title to the view. fetchMapMarkers supplies the backend call that asks the
 * data source for this service's markers in that language. A successful result is kept, so the
 * list page can show the same points.
 */
package co._2cs.mojzagreb.gui.poieservicepage;

import co._2cs.android.base.data.BackendCall;
import co._2cs.android.base.data.RetryingBackendCallback;
import co._2cs.android.base.mvp.Presenter;
import co._2cs.mojzagreb.data.MojZagrebDataSource;
import co._2cs.mojzagreb.gui.mappage.MapPresenter;
import co._2cs.mojzagreb.model.MapMarker;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class POIPresenter extends MapPresenter<POIView> {

    UUID eServiceId;
    MojZagrebDataSource dataSource;
    List<MapMarker> pois;
    String markerIconUrl;
    String language;
    String title;

    public POIPresenter(UUID eServiceId, String markerIconUrl, String title, MojZagrebDataSource dataSource, Presenter.Logger log) {
        super(log);
        this.eServiceId = eServiceId;
        this.markerIconUrl = markerIconUrl;
        this.title = title;
        this.dataSource = dataSource;
    }

    @Override
    public void attachView(POIView view) {
        // Read before super.attachView, so the language is already set if the parent starts
        // fetching markers during the attach.
        language = view.getLanguage();
        super.attachView(view);
        view.setIconUrl(markerIconUrl);
        view.setTitle(title);
    }

    @Override
    protected BackendCall fetchMapMarkers(RetryingBackendCallback<List<MapMarker>> callback) {
        // The UUID is sent in its string form, and retries are capped by the parent's
        // GET_MARKER_MAX_RETRIES.
        return dataSource.getPOIMapMarkers(String.valueOf(eServiceId), language, callback, GET_MARKER_MAX_RETRIES);
    }

    @Override
    protected void onFetchMapMarkersSuccess(List<MapMarker> mapMarkers) {
        super.onFetchMapMarkersSuccess(mapMarkers);
        pois = mapMarkers;
    }

    public void onPOIsNavigationClicked() {
        // Before the first successful fetch, the list page opens with an empty list rather than
        // null.
        if (pois == null) {
            view.navigateToPOIsPage(new ArrayList<>(), title);
        } else {
            view.navigateToPOIsPage(pois, title);
        }
    }
}
