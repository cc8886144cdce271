// Stand-in for play-services-maps' BitmapDescriptor: maps need the Google Play services app, which this machine lacks.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

/** A marker image: a bitmap, a drawable resource, or (neither) the default pin, drawn as a red dot. */
public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    void applyTo(ImageView view) {
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else if (resourceId != 0) {
            view.setImageResource(resourceId);
        } else {
            GradientDrawable pin = new GradientDrawable();
            pin.setShape(GradientDrawable.OVAL);
            pin.setColor(Color.RED);
            int size = Math.round(24 * view.getResources().getDisplayMetrics().density);
            pin.setSize(size, size);
            view.setImageDrawable(pin);
        }
    }
}
