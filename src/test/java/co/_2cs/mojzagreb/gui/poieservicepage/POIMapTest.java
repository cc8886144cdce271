package co._2cs.mojzagreb.gui.poieservicepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co._2cs.host.Host;
import co._2cs.mojzagreb.gui.eservicemenupage.EServiceMenuFragment;
import co._2cs.mojzagreb.gui.homepage.HomePageFragment;
import co._2cs.mojzagreb.gui.mainpage.MainPageActivity;
import co._2cs.mojzagreb.gui.pois.POIsFragment;
import co._2cs.stub.StubBackend;
import co.pelmelio.mojzagreb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class POIMapTest {
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void explore() {
        StubBackend.start();
        MainPageActivity activity = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        Host.settle(() -> find(fm, HomePageFragment.class) != null);
        find(fm, HomePageFragment.class).navigateToEServiceMenuPage(UUID.fromString("3166269b-3459-4b60-a9bc-d6a9617b51f5"));
        Host.settle(() -> find(fm, EServiceMenuFragment.class) != null);
        ListView list = find(fm, EServiceMenuFragment.class).getView().findViewById(R.id.service_fragment_list);
        System.out.println(Host.texts(list));
        int pos = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((co._2cs.mojzagreb.model.BaseEServiceConfig) list.getAdapter().getItem(i)).getName().equals("EV chargers")) pos = i;
        }
        shadowOf(list).performItemClick(pos);
        System.out.println(Host.settle(() -> find(fm, POIFragment.class) != null));
        View page = find(fm, POIFragment.class).getView();
        ViewGroup markers = (ViewGroup) ((ViewGroup) page.findViewById(R.id.map_fragment)).getChildAt(0);
        System.out.println(Host.settle(() -> markers.getChildCount() > 0));
        System.out.println(Host.texts(page));
        ImageView m0 = (ImageView) markers.getChildAt(0);
        Host.settle(() -> { android.graphics.Bitmap b = ((BitmapDrawable) m0.getDrawable()).getBitmap(); return b.getWidth() == 32 && b.getHeight() == 32; });
        android.graphics.Bitmap b = ((BitmapDrawable) m0.getDrawable()).getBitmap();
        System.out.println(m0.getContentDescription() + " bmp " + b.getWidth() + "x" + b.getHeight() + " px " + Integer.toHexString(b.getPixel(5, 5)) + " exp " + Integer.toHexString(0xFF303030 | ("charger.png".hashCode() & 0xcfcfcf)));
        m0.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println(dialog + " " + Host.texts(dialog.getWindow().getDecorView()));
        List<TextView> tvs = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), tvs);
        for (TextView tv : tvs) {
            if (tv.getText() instanceof Spanned) for (URLSpan s : ((Spanned) tv.getText()).getSpans(0, tv.length(), URLSpan.class)) System.out.println("span " + tv.getText() + " -> " + s.getURL());
        }
        dialog.dismiss();
        page.findViewById(R.id.pois_icon).performClick();
        System.out.println(Host.settle(() -> find(fm, POIsFragment.class) != null));
        Host.settle(() -> false);
        System.out.println(Host.texts(find(fm, POIsFragment.class).getView()));
    }

    static void collect(View v, List<TextView> out) {
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
