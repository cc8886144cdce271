// Stand-in for play-services-maps' Marker: maps need the Google Play services app, which this machine lacks.
package com.google.android.gms.maps.model;

import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * A marker is an image view on the MapView (its content description is the title); the MapView
 * places it at its position, and a click on it is a marker click.
 */
public final class Marker {
    private final ImageView view;
    private final String title;
    private final String snippet;
    private LatLng position;
    private Object tag;

    /** Made by GoogleMap.addMarker. */
    public Marker(ImageView view, MarkerOptions options) {
        this.view = view;
        this.title = options.title;
        this.snippet = options.snippet;
        this.position = options.position;
        view.setTag(this);
        view.setContentDescription(title);
        setIcon(options.icon);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        view.requestLayout();
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setIcon(BitmapDescriptor icon) {
        (icon != null ? icon : BitmapDescriptorFactory.defaultMarker()).applyTo(view);
    }

    public void remove() {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
