/*
 * Drives the log-in screen against the stub backend's known users. open() and logIn() are public
 * static so other screen tests can reach a fresh log-in screen and type credentials the same way;
 * open() resets the stub before building each screen. Field checks are asserted at once from the
 * latest toast. Outcomes that need the backend (finishing, the cannot-login toast, the reset
 * replies) are asserted through Host.settle. A successful log-in shows both as the activity
 * finishing and as the user state marking the city logged in.
 */
package co._2cs.mycity.android.loginpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import co._2cs.host.Host;
import co._2cs.mycity.android.data.Injection;
import co._2cs.mycity.android.data.MyCitySharedPreferences;
import co._2cs.mycity.android.data.retrofitservices.WebviewCookieHandler;
import co._2cs.stub.StubBackend;
import co.pelmelio.base.mycity.android.R;

import okhttp3.HttpUrl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in against the stub's users, the field checks, a wrong password, and resetting the password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private LoginActivity login;

    /** Saves the city as picking it would, and opens the log-in screen. */
    public static LoginActivity open() {
        StubBackend.reset();
        MyCitySharedPreferences preferences = Injection.provideMyCitySharedPreferences(RuntimeEnvironment.getApplication());
        preferences.SetCity("Zagreb");
        preferences.setMyCityUrl("http://localhost:18080/mycity/");
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Types the e-mail and password and taps log in. */
    public static void logIn(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.edit_email)).setText(email);
        ((EditText) login.findViewById(R.id.edit_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
    }

    /**
     * Compares only against the text of the most recent toast, so an older toast with the same
     * text does not satisfy it. The check is handed to Host.settle because reply toasts come from
     * the backend's answer.
     */
    static boolean toastSays(String text) {
        return Host.settle(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Before
    public void setUp() {
        login = open();
    }

    @Test
    public void knownUserIsLoggedInForTheCity() {
        logIn(login, "ana@example.com", "ana12345");
        assertTrue(Host.settle(login::isFinishing));
        assertTrue(Injection.provideUserStateDataSource(login).getLogged("Zagreb"));
    }

    /** Logging in again, as another user, replaces the session cookie that the app sends. */
    @Test
    public void loggingInAgainKeepsOneSessionCookie() {
        Host.newProcess(); // the data source with this test's cookie store
        login = open();
        logIn(login, "ana@example.com", "ana12345");
        assertTrue(Host.settle(login::isFinishing));
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(again, "marko@example.com", "marko123");
        assertTrue(Host.settle(again::isFinishing));
        // After two successful log-ins by different users, the cookie handler must return exactly
        // one cookie for the backend root; a leftover cookie from the first session would make the
        // size 2.
        assertEquals(1, new WebviewCookieHandler(again).loadForRequest(HttpUrl.get("http://localhost:18080/mycity/")).size());
    }

    @Test
    public void fieldChecksAndWrongPassword() {
        // The checks run in order on one screen: an empty e-mail, then one without @. Next comes "
        // abc  ", which is seven characters long yet fails the length check, so the password is
        // trimmed to "abc" before being measured. The last attempt has a wrong password, and the
        // screen must stay open with the city logged out.
        logIn(login, "", "ana12345");
        assertEquals(login.getString(R.string.email_is_required), ShadowToast.getTextOfLatestToast());
        logIn(login, "ana.example.com", "ana12345");
        assertEquals(login.getString(R.string.enter_valid_email_address), ShadowToast.getTextOfLatestToast());
        logIn(login, "ana@example.com", "  abc  ");
        assertEquals(login.getString(R.string.password_has_to_be_longer_than_4_letters), ShadowToast.getTextOfLatestToast());
        logIn(login, "ana@example.com", "ana99999");
        assertTrue(toastSays(login.getString(R.string.cannot_login)));
        assertFalse(login.isFinishing());
        assertFalse(Injection.provideUserStateDataSource(login).getLogged("Zagreb"));
    }

    /**
     * Opens the forgot-password dialog and types into the first child of the AlertDialog's custom
     * view frame, where the e-mail field is expected; the positive button submits it.
     */
    private void resetPassword(String email) {
        login.findViewById(R.id.login_fragment_forgot_password).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup custom = dialog.findViewById(androidx.appcompat.R.id.custom);
        ((EditText) custom.getChildAt(0)).setText(email);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void resetPasswordFromTheDialog() {
        // "ana" fails the e-mail format check and gets a string resource, while the unknown
        // address gets a literal refusal text. A stub user's address gets the success message.
        resetPassword("ana");
        assertTrue(toastSays(login.getString(R.string.enter_valid_email_address)));
        resetPassword("nobody@example.com");
        assertTrue(toastSays("No user has this e-mail address."));
        resetPassword("ana@example.com");
        assertTrue(toastSays(login.getString(R.string.login_reset_password_succeeded_message)));
    }
}
