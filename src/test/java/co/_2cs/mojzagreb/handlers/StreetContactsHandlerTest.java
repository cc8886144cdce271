/*
 * Checks that the street-contacts handler stores what the stub backend's street-contact service
 * answers, and what it does on a 304. A first update fills storage and sets the stored flag in
 * preferences. A second update, and a direct data-source call that comes back 304 with cached
 * data, leave the building ids for Ilica unchanged. With the flag cleared, the next update writes
 * the contacts again and the ids read back differ from the first ones.
 */
package co._2cs.mojzagreb.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import co._2cs.host.Host;
import co._2cs.mojzagreb.data.HandlingNotModifiedBackendCallback;
import co._2cs.mojzagreb.data.Injection;
import co._2cs.mojzagreb.data.MojZagrebDataSource;
import co._2cs.mojzagreb.data.MojZagrebInternalStorage;
import co._2cs.mojzagreb.data.MojZagrebSharedPreferences;
import co._2cs.mojzagreb.model.contact.Building;
import co._2cs.mojzagreb.model.contact.CityDistrictDTO;
import co._2cs.stub.StubBackend;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The contacts come from services/street-contact; a 304 keeps what is stored, or fills an empty store from the cached answer. */
@RunWith(RobolectricTestRunner.class)
public class StreetContactsHandlerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final MojZagrebInternalStorage storage = Injection.provideMojZagrebInternalStorage(context);

    /**
     * Storage answers through a callback, so this waits until at least one id for the street has
     * arrived before returning the list.
     */
    private List<Integer> buildingIds(String street) {
        List<Integer> ids = new ArrayList<>();
        storage.getBuildings(street, buildings -> buildings.forEach(building -> ids.add(building.id)));
        assertTrue(Host.settle(() -> !ids.isEmpty()));
        return ids;
    }

    @Test
    public void notModifiedKeepsStoredContacts() {
        StubBackend.start();
        MojZagrebSharedPreferences preferences = Injection.provideMojZagrebSharedPreferences(context);
        MojZagrebDataSource source = Injection.provideMojZagrebDataSource(context, "http://localhost:18080/eservices/");
        StreetContactsHandler handler = new StreetContactsHandler(context, preferences, storage, source);
        handler.updateStreetContacts();
        assertTrue(Host.settle(preferences::isStreetContactStorage));
        List<Integer> stored = buildingIds("Ilica");

        handler.updateStreetContacts();
        int[] answer = {0};
        // Each outcome maps to a code: 200 for success, the HTTP code for an error, -2 for a
        // failure, and for a 304 the code only when the cached data is non-empty, otherwise -1.
        source.getStreetContacts(new HandlingNotModifiedBackendCallback<List<CityDistrictDTO>>() {
            public void onNotModified(List<CityDistrictDTO> data, int code) { answer[0] = data.isEmpty() ? -1 : code; }
            public void onSuccess(List<CityDistrictDTO> data) { answer[0] = 200; }
            public void onError(int code, String response) { answer[0] = code; }
            public void onFailure(Throwable t) { answer[0] = -2; }
        });
        assertTrue(Host.settle(() -> answer[0] != 0));
        // 304 with data: the source answered from its cached copy instead of sending new contacts.
        assertEquals(304, answer[0]);
        assertEquals(stored, buildingIds("Ilica"));

        // Clearing the flag makes the next update write the contacts again, and the ids read for
        // Ilica then differ from the stored ones.
        preferences.setStreetContactStorage(false);
        handler.updateStreetContacts();
        assertTrue(Host.settle(preferences::isStreetContactStorage));
        assertNotEquals(stored, buildingIds("Ilica"));
    }
}
