package co._2cs.mojzagreb.utils;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import co._2cs.mojzagreb.gui.mainpage.tab.TabView;
import co.pelmelio.mojzagreb.R;

/**
 * Toolbar setup for MyCity pages shown in a tab. They extend the library's fragments, not
 * TabFragment, so they get TabFragment's back arrow from here.
 */
public class TabUtils {
    public static void setupCustomToolbar(final TabView tabView, Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page handles back first. Only when it declines is the container popped.
                if (!tabView.onBackPressedConsumed()) {
                    tabView.getContainerFragment().back();
                }
            }
        });
    }
}
