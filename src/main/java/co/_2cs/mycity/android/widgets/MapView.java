package co._2cs.mycity.android.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A map view for use inside a scrolling layout: while a finger is on the map, the parents may not
 * take the gesture, so the map pans instead of the page scrolling.
 */
public class MapView extends com.google.android.gms.maps.MapView {

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}
