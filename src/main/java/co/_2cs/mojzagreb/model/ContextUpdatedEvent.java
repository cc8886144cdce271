/*
 * Event object that wraps the Android Context given at construction and returns it from
 * getContext.
 */
package co._2cs.mojzagreb.model;

import android.content.Context;

public class ContextUpdatedEvent {

    Context context;

    public ContextUpdatedEvent(Context context){
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
