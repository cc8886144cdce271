/*
 * Drives the irregularity reporting flow inside the main page's home tab, with ReportTabs opening
 * the news feed, logging in and checking which page is on top. The controller field main is set by
 * openNewsFeed, which every test here calls, and close ends that activity after each test. The
 * tests cover picking a photo from the gallery and filing a report that is then shown, registering
 * and then logging in on the page, the separate layout of a work-order report, and a resolving
 * comment added to a report.
 */
package co._2cs.mojzagreb.gui.irregularities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import co._2cs.host.Host;
import co._2cs.mojzagreb.gui.irregularities.createcommentpage.MojZagrebCreateCommentFragment;
import co._2cs.mojzagreb.gui.irregularities.createreportpage.MojZagrebCreateReportFragment;
import co._2cs.mojzagreb.gui.irregularities.loginpage.MojZagrebLoginFragment;
import co._2cs.mojzagreb.gui.irregularities.obtainphotopage.MojZagrebObtainPhotoFragment;
import co._2cs.mojzagreb.gui.irregularities.registerpage.MojZagrebRegisterFragment;
import co._2cs.mojzagreb.gui.irregularities.viewreportpage.MojZagrebViewReportFragment;
import co._2cs.mojzagreb.gui.mainpage.MainPageActivity;
import co._2cs.mojzagreb.gui.myreports.MyReportsFragment;
import co._2cs.mojzagreb.gui.newsfeed.ReportNewsFeedFragment;
import co._2cs.mojzagreb.gui.reportmenupage.ReportTabs;
import co._2cs.mycity.android.model.Comment;
import co.pelmelio.mojzagreb.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/** Reporting inside the home tab through the app's MojZagreb* pages: photo, create, view, comment, log in, register. */
@RunWith(RobolectricTestRunner.class)
public class InAppReportingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainPageActivity> main;
    private MainPageActivity activity;

    @After
    public void close() {
        // Pause, stop and destroy, in lifecycle order, end the activity started in openNewsFeed.
        main.pause().stop().destroy();
    }

    private ReportNewsFeedFragment openNewsFeed() {
        main = ReportTabs.open(true);
        activity = main.get();
        return ReportTabs.newsFeed(activity);
    }

    /** Opens the report in the given row of the news feed. */
    private MojZagrebViewReportFragment openRow(ReportNewsFeedFragment feed, int row) {
        RecyclerView list = feed.getView().findViewById(R.id.news_feed_recycler_view);
        // RecyclerView gives a view holder only for rows that are laid out, so the row is scrolled
        // to first and the click waits until its holder exists.
        list.scrollToPosition(row);
        assertTrue(Host.settle(() -> list.findViewHolderForAdapterPosition(row) != null));
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return ReportTabs.shows(activity, MojZagrebViewReportFragment.class);
    }

    private static void type(View page, int field, String text) {
        ((EditText) page.findViewById(field)).setText(text);
    }

    /**
     * Sends a down, one move and an up 50 ms apart, starting at (100, 100) in view coordinates, so
     * the view gets one straight drag; for dx -9 and dy 42 the finger ends at (91, 142).
     */
    private static void drag(View view, float dx, float dy) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
    }

    @Test
    public void reportIsCreatedInTheTabAndThenShown() throws IOException {
        ReportNewsFeedFragment feed = openNewsFeed();
        ReportTabs.logIn("ana@example.com", "ana12345");
        ReportTabs.menu(feed, 0);
        MojZagrebObtainPhotoFragment source = ReportTabs.shows(activity, MojZagrebObtainPhotoFragment.class);
        // The gallery result must be a content URI the app can open, so a 1200 by 900 JPEG is
        // written under external files and handed out through the app's FileProvider authority.
        File photo = new File(app.getExternalFilesDir(null), "picked.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Uri picked = FileProvider.getUriForFile(app, "co.pelmelio.mojzagreb.fileprovider", photo);
        source.getView().findViewById(R.id.photo_source_fragment_gallery).performClick();
        // The gallery click starts an activity for result; its intent is taken so the result can
        // be delivered against it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The result arrives while the activity is paused and stopped, and it is resumed
        // afterwards, as when another app's picker covers it.
        main.pause().stop();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        main.start().resume();

        MojZagrebCreateReportFragment form = ReportTabs.shows(activity, MojZagrebCreateReportFragment.class);
        View page = form.getView();
        TextView place = page.findViewById(R.id.location_text);
        shadowOf(Looper.getMainLooper()).idle(); // the map is ready and centred on the city
        // Dragging the map from the city centre to the north-north-east picks the place; the stub names its street.
        drag(page.findViewById(R.id.map_view), -9, 42);
        // The street appears only once the place lookup returns, hence waiting for non-empty text.
        assertTrue(Host.settle(() -> place.length() > 0));
        assertEquals("Ilica 10, 10000 Zagreb, Hrvatska", place.getText().toString());

        ((Spinner) page.findViewById(R.id.spinner_type)).setSelection(3);
        type(page, R.id.edit_title, "Razbijeno staklo");
        type(page, R.id.edit_address, "Ilica 10");
        type(page, R.id.edit_description, "Staklo na pločniku.");
        page.findViewById(R.id.report_button).performClick();
        // Success is recognised by the alert's title, and its positive button leads on to the
        // created report.
        assertTrue(Host.settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null && app.getString(R.string.create_report_successfully_title)
                .equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        MojZagrebViewReportFragment report = ReportTabs.shows(activity, MojZagrebViewReportFragment.class);
        assertTrue(Host.settle(() -> Host.texts(report.getView()).contains("Razbijeno staklo")));
        assertTrue(Host.texts(report.getView()).contains("Ilica 10, 10000 Zagreb, Hrvatska"));
        assertTrue(Host.texts(report.getView()).contains("Ana Horvat")); // not sent anonymously: the switch was left off
        // Back leads to the news feed: the photo source and form pages are gone.
        activity.onBackPressed();
        ReportTabs.shows(activity, ReportNewsFeedFragment.class);
    }

    @Test
    public void registerAndLogInInsideTheTab() {
        // Menu entry 2 of the news feed opens the log-in page here, and its register button leads
        // to the registration form.
        ReportTabs.menu(openNewsFeed(), 2);
        ReportTabs.shows(activity, MojZagrebLoginFragment.class).getView().findViewById(R.id.register_button).performClick();
        View register = ReportTabs.shows(activity, MojZagrebRegisterFragment.class).getView();
        type(register, R.id.registration_fullName, "Iva Kovač");
        type(register, R.id.edit_email, "iva@accounts.example");
        type(register, R.id.edit_password, "iva12345");
        register.findViewById(R.id.register_button).performClick();
        // Registration ends in an alert dialog, which is closed with its positive button before
        // logging in.
        assertTrue(Host.settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        ReportTabs.logInOnPage(activity, "iva@accounts.example", "iva12345");
        MyReportsFragment myReports = ReportTabs.shows(activity, MyReportsFragment.class);
        // The profile shows a NIAS account's e-mail without its domain.
        assertTrue(Host.settle(() -> Host.texts(myReports.getView()).containsAll(List.of("Iva Kovač", "iva"))));
    }

    /** A report from eRedar (source nalog) shows its work order in its own layout. */
    @Test
    public void eRedarReportHasItsOwnLayout() {
        // Row 3 of the feed is the work-order report; its layout has no report title view, so
        // findViewById returns null.
        View page = openRow(openNewsFeed(), 3).getView();
        assertTrue(Host.settle(() -> Host.texts(page).contains("N-2024-0117")));
        assertTrue(Host.texts(page).contains("Pločnik uz sjevernu stranu ulice"));
        assertNull(page.findViewById(R.id.report_detail_title));
    }

    @Test
    public void resolvedCommentShowsOnTheReport() {
        ReportNewsFeedFragment feed = openNewsFeed();
        ReportTabs.logIn("ana@example.com", "ana12345");
        View report = openRow(feed, 1).getView();
        // The create-comment button is clicked only after it appears in the loaded report.
        assertTrue(Host.settle(() -> report.findViewById(R.id.report_detail_create_comment) != null));
        report.findViewById(R.id.report_detail_create_comment).performClick();
        View comment = ReportTabs.shows(activity, MojZagrebCreateCommentFragment.class).getView();
        ((TextView) comment.findViewById(R.id.comment_fragment_switch_resolved)).performClick();
        type(comment, R.id.comment_fragment_description, "Ormar je odvezen.");
        comment.findViewById(R.id.comment_fragment_comment).performClick();
        View shown = ReportTabs.shows(activity, MojZagrebViewReportFragment.class).getView();
        ListView list = shown.findViewById(R.id.report_detail_list);
        // The posted comment is checked as the last item of the detail list, once the list holds
        // more than one entry.
        assertTrue(Host.settle(() -> list.getCount() > 1
                && "Resolved: Ormar je odvezen.".equals(((Comment) list.getItemAtPosition(list.getCount() - 1)).getContent())));
    }
}
