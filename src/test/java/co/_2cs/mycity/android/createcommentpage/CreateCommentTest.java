/*
 * Opens the comment screen from the pothole report's detail list and drives the comment form's
 * send button. The tall screen lets all rows be laid out. Logged out, the button reads as log-in
 * and sending opens the log-in screen. After logging in, the comment is sent, the screen closes
 * with a success toast, and the report, once paused and resumed, shows a fourth row with author
 * and text. A second test checks the empty and over-length messages, and shows that a device-side
 * log-in with no backend session ends on the log-in screen.
 */
package co._2cs.mycity.android.createcommentpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import co._2cs.host.Host;
import co._2cs.mycity.android.data.Injection;
import co._2cs.mycity.android.loginpage.LoginActivity;
import co._2cs.mycity.android.loginpage.LoginTest;
import co._2cs.mycity.android.viewreportpage.ViewReportActivity;
import co._2cs.mycity.android.viewreportpage.ViewReportTest;
import co.pelmelio.base.mycity.android.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Comment from a report's page; log in first when logged out; the checks; a lost session. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // the report and its comments fit on the screen
public class CreateCommentTest {
    private ActivityController<ViewReportActivity> report;
    private ListView list;
    private CreateCommentActivity comment;

    @Before
    public void openFromReport() {
        report = ViewReportTest.open(ViewReportTest.POTHOLE);
        list = report.get().findViewById(R.id.report_detail_list);
        // Once loaded the list holds three rows, and the first row carries the create-comment
        // button.
        assertTrue(Host.settle(() -> list.getChildCount() == 3));
        list.getChildAt(0).findViewById(R.id.report_detail_create_comment).performClick();
        comment = (CreateCommentActivity) Host.follow(report.get());
    }

    private void send(String text) {
        ((EditText) comment.findViewById(R.id.comment_fragment_description)).setText(text);
        comment.findViewById(R.id.comment_fragment_comment).performClick();
    }

    @Test
    public void logsInFirstThenTheCommentShowsOnTheReport() {
        Button button = comment.findViewById(R.id.comment_fragment_comment);
        assertEquals(comment.getString(R.string.login), button.getText().toString());
        // Logged out, sending opens log-in instead of posting.
        send("Rupa je popravljena napola.");
        LoginActivity login = (LoginActivity) Host.follow(comment);
        LoginTest.logIn(login, "ana@example.com", "ana12345");
        assertTrue(Host.settle(login::isFinishing));

        // The comment screen stayed open under the log-in screen, so the same text is sent again,
        // this time as the logged-in user.
        send("Rupa je popravljena napola.");
        assertTrue(Host.settle(comment::isFinishing));
        assertEquals(comment.getString(R.string.post_comment_successfully), ShadowToast.getTextOfLatestToast());
        // Pausing and resuming the report page reloads its list, and the new comment becomes the
        // fourth row.
        report.pause().resume();
        assertTrue(Host.settle(() -> list.getChildCount() == 4));
        assertTrue(Host.texts(list.getChildAt(3)).containsAll(List.of("Ana Horvat", "Rupa je popravljena napola.")));
    }

    @Test
    public void checksAndLostSession() {
        send("");
        assertEquals(comment.getString(R.string.create_comment_description_is_required), ShadowToast.getTextOfLatestToast());
        // 301 characters is one over the limit; the 300 sent below passes the check.
        send("x".repeat(301));
        assertEquals(comment.getString(R.string.comment_description_cannot_have_more_than_300_characters), ShadowToast.getTextOfLatestToast());
        // Logged in on the device, but the backend knows no session: it answers 401 and the log-in page opens.
        Injection.provideUserStateDataSource(comment).setLogged("Zagreb", true);
        // 300 is the longest allowed, so this reaches the backend, which answers 401 because it
        // knows no session.
        send("x".repeat(300));
        assertTrue(Host.settle(() -> shadowOf(comment).peekNextStartedActivity() != null));
        assertEquals(LoginActivity.class.getName(), shadowOf(comment).getNextStartedActivity().getComponent().getClassName());
    }
}
