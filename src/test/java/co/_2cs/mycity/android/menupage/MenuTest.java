/*
 * Saves a city, opens the menu and checks that the city name is shown. It then clicks four views
 * in turn and checks which activity each one started. The buttons and pages arrays are paired by
 * index. getNextStartedActivity removes each intent it returns, so every iteration sees only the
 * intent its own click produced.
 */
package co._2cs.mycity.android.menupage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import co._2cs.mycity.android.data.Injection;
import co._2cs.mycity.android.helppage.HelpActivity;
import co._2cs.mycity.android.obtainphotopage.ObtainPhotoActivity;
import co._2cs.mycity.android.reportmappage.ReportMapActivity;
import co._2cs.mycity.android.selectcitypage.SelectCityActivity;
import co.pelmelio.base.mycity.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The menu shows the saved city and each button opens its page. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Test
    public void showsCityAndOpensPages() {
        Injection.provideMyCitySharedPreferences(RuntimeEnvironment.getApplication()).SetCity("Zagreb");
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        TextView city = menu.findViewById(R.id.menu_fragment_city_name);
        assertEquals("Zagreb", city.getText().toString());

        // The city name view also acts as a button and opens city selection, so it appears both in
        // the text check and first in this list.
        int[] buttons = {R.id.menu_fragment_city_name, R.id.main_fragment_report_button,
                R.id.main_fragment_complaint_nearby_button, R.id.main_fragment_help_button};
        Class<?>[] pages = {SelectCityActivity.class, ObtainPhotoActivity.class, ReportMapActivity.class, HelpActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(pages[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
