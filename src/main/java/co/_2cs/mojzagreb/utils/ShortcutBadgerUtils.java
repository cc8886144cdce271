package co._2cs.mojzagreb.utils;

import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadger;

public class ShortcutBadgerUtils {
    /**
     * A count of 0 or less removes the badge from the launcher icon.
     */
    public static void applyCount(Context context, int count) {
        if (count > 0) {
            ShortcutBadger.applyCount(context, count);
        } else {
            ShortcutBadger.removeCount(context);
        }
    }
}
