package co._2cs.mojzagreb.gui.myreports;

import co._2cs.android.base.data.BackendCallback;
import co._2cs.host.Host;
import co._2cs.mojzagreb.gui.reportmenupage.ReportTabs;
import co._2cs.mojzagreb.model.UserProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ZProbeTest {
    void probe() {
        ReportTabs.open(true);
        ReportTabs.logIn("ana@example.com", "ana12345");
        AtomicReference<String> r = new AtomicReference<>();
        co._2cs.mojzagreb.data.Injection.provideMojZagrebDataSource(RuntimeEnvironment.getApplication(), "http://localhost:18080/eservices/").getUserProfile(new BackendCallback<UserProfile>() {
            public void onSuccess(UserProfile p) { r.set("ok " + p.getUserName()); }
            public void onError(int c, String m) { r.set("err " + c + " " + m); }
            public void onFailure(Throwable t) { r.set("fail " + t); t.printStackTrace(); }
        });
        Host.settle(() -> r.get() != null);
        System.out.println("PROBE " + r.get() + " " + RuntimeEnvironment.getApplication().getSharedPreferences("cookies", 0).getAll());
    }
    @Test public void a() { probe(); }
    @Test public void b() { probe(); }
}
