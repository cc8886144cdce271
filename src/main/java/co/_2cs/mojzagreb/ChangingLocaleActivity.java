/*
 * Contract for reacting to a locale change, given the activity and new language string.
 */
package co._2cs.mojzagreb;

import android.app.Activity;

public interface ChangingLocaleActivity {
    void onLocalChanged(Activity activity, String language);
}
