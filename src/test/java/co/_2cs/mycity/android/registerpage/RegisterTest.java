/*
 * Reaches the registration screen the way a user does: by clicking register on a fresh log-in
 * screen from LoginTest.open(), which resets the stub backend for each test. register() fills the
 * three fields and submits. A successful registration shows a confirmation dialog, and after its
 * positive button the screen finishes with RESULT_OK. The log-in screen still behind it is then
 * used to prove that the new account works.
 */
package co._2cs.mycity.android.registerpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import co._2cs.host.Host;
import co._2cs.mycity.android.data.Injection;
import co._2cs.mycity.android.loginpage.LoginActivity;
import co._2cs.mycity.android.loginpage.LoginTest;
import co.pelmelio.base.mycity.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register from the log-in screen, the form's checks and the backend's refusal of a known e-mail. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private LoginActivity login;
    private RegisterActivity register;

    @Before
    public void openFromLogin() {
        login = LoginTest.open();
        login.findViewById(R.id.register_button).performClick();
        // Host.follow yields the activity that the click started; it must be a RegisterActivity,
        // or the cast throws.
        register = (RegisterActivity) Host.follow(login);
    }

    private void register(String name, String email, String password) {
        ((EditText) register.findViewById(R.id.registration_fullName)).setText(name);
        ((EditText) register.findViewById(R.id.edit_email)).setText(email);
        ((EditText) register.findViewById(R.id.edit_password)).setText(password);
        register.findViewById(R.id.register_button).performClick();
    }

    @Test
    public void registeredUserCanLogIn() {
        register("Iva Kos", "iva@example.com", "iva1234");
        // The confirmation dialog is awaited through Host.settle before its positive button is
        // clicked.
        assertTrue(Host.settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.settle(register::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());

        LoginTest.logIn(login, "iva@example.com", "iva1234");
        assertTrue(Host.settle(login::isFinishing));
        assertTrue(Injection.provideUserStateDataSource(login).getLogged("Zagreb"));
    }

    @Test
    public void formChecksAndTakenEmail() {
        // A name of only spaces counts as missing, so the name is trimmed before the check. "iva@"
        // lacks a domain, and "iva" has three characters, under the length limit. The last attempt
        // reuses a stub user's e-mail; it must be refused with the backend's literal text while
        // the screen stays open.
        register("  ", "iva@example.com", "iva1234");
        assertEquals(register.getString(R.string.name_is_required), ShadowToast.getTextOfLatestToast());
        register("Iva Kos", "iva@", "iva1234");
        assertEquals(register.getString(R.string.enter_valid_email_address), ShadowToast.getTextOfLatestToast());
        register("Iva Kos", "iva@example.com", "iva");
        assertEquals(register.getString(R.string.password_has_to_be_longer_than_4_letters), ShadowToast.getTextOfLatestToast());
        register("Ana", "ana@example.com", "ana12345");
        assertTrue(Host.settle(() -> "A user with this e-mail address already exists.".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(register.isFinishing());
    }
}
