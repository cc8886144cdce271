/*
 * Holds a fixed marker list and title given at construction and pushes both into every view as it
 * attaches; finish does nothing.
 */
package co._2cs.mojzagreb.gui.pois;

import co._2cs.android.base.mvp.BasePresenter;
import co._2cs.mojzagreb.model.MapMarker;

import java.util.List;

public class POIsPresenter extends BasePresenter<POIsView> {

    List<MapMarker> pois;
    String title;

    public POIsPresenter(List<MapMarker> pois, String title) {
        this.pois = pois;
        this.title = title;
    }

    @Override
    public void attachView(POIsView view) {
        super.attachView(view);
        view.setPOIs(pois);
        view.setTitle(title);
    }

    @Override
    public void finish() {

    }
}
