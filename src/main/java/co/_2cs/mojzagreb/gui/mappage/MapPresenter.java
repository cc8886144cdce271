/*
 * Loads map markers for a map view and handles location fixes. Markers are fetched on attach when
 * the view's language differs from the last one seen, and again on each resume; every successful
 * result is pushed to the view. The camera is fitted around all markers only when the first
 * successful load is non-empty and arrives before any fix has been handled. The
 * firstLocationUpdate flag lets only the first fix after construction or resume centre the camera.
 * Subclasses supply the backend call and may react to loaded markers.
 */
package co._2cs.mojzagreb.gui.mappage;

import android.location.Location;

import co._2cs.android.base.callpresentation.BaseCallPresentingPresenter;
import co._2cs.android.base.data.BackendCall;
import co._2cs.android.base.data.RetryingBackendCallback;
import co._2cs.android.base.mvp.Presenter;
import co._2cs.mojzagreb.model.MapMarker;

import com.google.android.gms.location.LocationListener;

import java.util.List;

public abstract class MapPresenter<V extends MapView> extends BaseCallPresentingPresenter<V>
      implements LocationListener {

  public static final int GET_MARKER_MAX_RETRIES = 6;
  List<MapMarker> markers;
  Presenter.Logger log;
  BackendCall getMarkersBackendCall;
  boolean firstLocationUpdate;
  /**
   * Null at first, so the first attach fetches markers.
   */
  String language;

  public MapPresenter(Presenter.Logger log){
    this.log = log;
    this.firstLocationUpdate = true;
  }

  @Override
  public void attachView(V view) {
    super.attachView(view);

    String language = view.getLanguage();
    if (!language.equals(this.language)) {
      initializeMapMarkers();
      this.language = language;
    }
  }

  public void initializeMapMarkers(){
    this.fetchMapMarkers(fetchMapMarkersCallback());
  }

  private RetryingBackendCallback<List<MapMarker>> fetchMapMarkersCallback() {
    return new RetryingBackendCallback<List<MapMarker>>() {
      @Override
      public void onSuccess(List<MapMarker> result) {
        backendCalls.remove(getMarkersBackendCall);
        // After the call is dropped from the tracked list, results that reach no view or an
        // invisible one are discarded.
        if (view == null || viewState == Presenter.ViewState.INVISIBLE) {
          return;
        }

        view.setMapMarkers(result);
        // A first load that succeeds empty still sets markers, so no later load fits the camera.
        if (firstLocationUpdate && result.size() > 0 && markers == null) {
          view.moveMapCoveringAllMarker(result);
        }
        markers = result;

        onFetchMapMarkersSuccess(result);
      }

      @Override
      public void onError(int failureCode, String failureMessage) {
        log.e("markers error: Code = " + failureCode + ", Message = " + failureMessage);
        backendCalls.remove(getMarkersBackendCall);
        if (view == null || viewState == Presenter.ViewState.INVISIBLE) {
          return;
        }

        view.showBackendCallFailureMessage();
      }

      @Override
      public void onRetry(Throwable t, int retryCount, int nextSleepInterval) {

      }

      @Override
      public void onFailure(Throwable t) {
        log.e("markers failed", t);
        backendCalls.remove(getMarkersBackendCall);
        if (view == null || viewState == Presenter.ViewState.INVISIBLE) {
          return;
        }

        view.showBackendCallFailureMessage();
      }
    };
  }

  protected void onFetchMapMarkersSuccess(List<MapMarker> mapMarkers) {

  }

  @Override
  public void onLocationChanged(Location location) {

    initLocation(location);
    // Cleared whether or not the view acted on the fix, so later fixes leave the camera alone
    // until onResume sets the flag again.
    this.firstLocationUpdate = false;
  }

  public void initLocation(Location location) {
    if (firstLocationUpdate && view != null) {
      view.initLocation(location);
    }
  }

  protected abstract BackendCall fetchMapMarkers(RetryingBackendCallback<List<MapMarker>> callback);

}
