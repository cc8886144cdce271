/*
 * Tests the committee contact page against the stub backend. Each test first waits until the main
 * page has stored the street contacts, opens the page in the home tab and waits for the street
 * field's suggestions. A test then types into the street and building autocomplete fields, taps a
 * suggestion and reads the texts the contact list shows. The expected lists come from the stub's
 * data: Ilica maps to Donji grad and Cvjetni trg, and building 10 of Praška ulica maps to
 * Zrinjevac.
 */
package co._2cs.mojzagreb.gui.committeecontacteservices;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import co._2cs.host.Host;
import co._2cs.mojzagreb.data.Injection;
import co._2cs.mojzagreb.gui.mainpage.MainPageActivity;
import co._2cs.mojzagreb.gui.mainpage.tab.TabContainerFragment;
import co._2cs.stub.StubBackend;
import co.pelmelio.mojzagreb.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The committee contacts fetched at start, looked up by street and narrowed by building. */
@RunWith(RobolectricTestRunner.class)
public class CommitteeContactTest {
    private AutoCompleteTextView street;
    private AutoCompleteTextView building;
    private RecyclerView contacts;

    @Before
    public void openPage() {
        StubBackend.start();
        MainPageActivity activity = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        // Host.settle waits up to ten seconds for the stored-contacts flag in shared preferences,
        // and the test fails if it never turns true.
        assertTrue(Host.settle(Injection.provideMojZagrebSharedPreferences(activity)::isStreetContactStorage));
        // As the contacts category's native e-service opens it in the home tab.
        TabContainerFragment home = (TabContainerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_page_frame)
                .getChildFragmentManager().findFragmentByTag("tab_0");
        home.replaceFragment(CommitteeContactEServiceFragment.newInstance(Injection.provideMojZagrebInternalStorage(activity), false));
        // Runs the pending fragment transaction, so the page's views exist for the findViewById
        // calls below.
        shadowOf(getMainLooper()).idle();
        street = activity.findViewById(R.id.street_name);
        building = activity.findViewById(R.id.building_number);
        contacts = activity.findViewById(R.id.contact_list_view);
        // The street suggestions arrive after the page opens, so picking before they are set would
        // find nothing offered.
        assertTrue(Host.settle(() -> street.getAdapter() != null));
    }

    /** Types the text, then taps it in the offered list. */
    private void pick(AutoCompleteTextView field, String text) {
        // Idling after setText lets the field filter its suggestions before they are searched.
        field.setText(text);
        shadowOf(getMainLooper()).idle();
        ListAdapter offered = field.getAdapter();
        for (int i = 0; i < offered.getCount(); i++) {
            if (offered.getItem(i).toString().equals(text)) {
                // The listener is called directly with a null parent and view, using the position
                // for both position and id, so it must rely on the position alone.
                field.getOnItemClickListener().onItemClick(null, null, i, i);
                return;
            }
        }
        throw new AssertionError(text + " not offered");
    }

    private List<String> shown(String committee) {
        // The list fills asynchronously: the test waits until the given committee name appears,
        // then reads the texts again to get the full list.
        assertTrue(Host.settle(() -> Host.texts(contacts).contains(committee)));
        return Host.texts(contacts);
    }

    @Test
    public void streetListsItsDistrictAndCommittee() {
        pick(street, "Ilica");
        // The district's name, contact person, phone and e-mail come first, then the committee's
        // in the same order.
        assertEquals(List.of("Donji grad", "Ivana Kovač", "+385 1 555 0201", "donjigrad@example.com",
                "Cvjetni trg", "Petar Marić", "+385 1 555 0211", "cvjetni@example.com"), shown("Cvjetni trg"));
    }

    @Test
    public void buildingNarrowsToItsCommitteeAndClearingItGoesBack() {
        pick(street, "Praška ulica");
        shown("Cvjetni trg");
        pick(building, "10");
        assertEquals(List.of("Donji grad", "Ivana Kovač", "+385 1 555 0201", "donjigrad@example.com",
                "Zrinjevac", "Maja Jurić", "+385 1 555 0212", "zrinjevac@example.com"), shown("Zrinjevac"));
        // Emptying the building brings back the street-level list; emptying the street as well
        // leaves no rows.
        building.setText("");
        shown("Cvjetni trg");
        street.setText("");
        assertTrue(Host.settle(() -> contacts.getChildCount() == 0));
    }
}
