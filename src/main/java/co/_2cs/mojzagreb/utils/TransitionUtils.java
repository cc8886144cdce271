/*
 * Builds shared-element transition names for a category's container, name and icon views. Each
 * name comes from formatting the category id into a per-view string resource, so both screens of a
 * transition derive matching names from the same id.
 */
package co._2cs.mojzagreb.utils;

import android.content.Context;

import co.pelmelio.mojzagreb.R;

import java.util.UUID;

public class TransitionUtils {
    public static final int CATEGORY_VIEW_TYPE_CONTAINER = 0;
    public static final int CATEGORY_VIEW_TYPE_NAME = 1;
    public static final int CATEGORY_VIEW_TYPE_ICON = 2;

    public static String getCategoryTransitionName(Context context, UUID categoryId, int viewType) {
        switch (viewType) {
            case CATEGORY_VIEW_TYPE_CONTAINER:
                return context.getString(R.string.category_container_transition_name, categoryId);
            case CATEGORY_VIEW_TYPE_NAME:
                return context.getString(R.string.category_name_transition_name, categoryId);
            case CATEGORY_VIEW_TYPE_ICON:
                return context.getString(R.string.category_icon_transition_name, categoryId);
            // Any view type other than the three constants yields null.
            default:
                return null;
        }
    }
}
