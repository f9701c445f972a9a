/*
 * Drives the sign-in and sign-up screens with inputs that must fail and checks each refusal: the
 * dialog or field error shown, that no further activity was started and that no session was
 * stored. Each test clears DataManager's session both before and after it, and the Backend rule
 * gives it a fresh server. Two tests cover branches that still succeed: a pending activation code
 * that is refused while sign-in goes on, and a signed-in start with an already registered push
 * token.
 */
package com.peltania.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.peltania.Backend;
import com.peltania.R;
import com.peltania.data.ActivationKeyManager;
import com.peltania.data.DataManager;
import com.peltania.gui.screen.MainScreen;
import com.peltania.gui.screen.main.MainStart;
import com.peltania.gui.screen.signin.SignInScreen;
import com.peltania.gui.screen.signup.SignUpScreen;
import com.peltania.logic.models.local.FCMToken;
import com.peltania.logic.prefs.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The error paths and branches the account jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDeviceToken.class)
public class AccountsErrorsTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void setUp() {
        // Cleared before each test as well as after, because DataManager's values live through the
        // whole run and an earlier class may have left a session behind.
        Screens.forgetSession();
    }

    @After
    public void tearDown() {
        Screens.forgetSession();
    }

    @Test
    public void wrongPasswordShowsTheRefusalAndStaysSignedOut() {
        Screens.storeUser(backend, "ana@example.org", "secret123");
        SignInScreen signIn = Screens.signInFromStart();
        signIn.getBinding().signInInputEmail.setText("ana@example.org");
        signIn.getBinding().signInInputPassword.setText("wrong-one");
        signIn.getBinding().signInValidate.performClick();

        // The wait is needed because the sign-in call answers on another thread; the dialog must
        // carry exactly this text.
        Screens.waitForDialog(signIn, "Unable to log in with provided credentials.");
        // A null here means no activity was started, so the app stayed on the sign-in screen.
        assertNull(Screens.next());
        assertFalse(DataManager.getInstance().isLogged());
    }

    @Test
    public void emptyEmailIsMarkedOnItsField() {
        SignInScreen signIn = Screens.signInFromStart();
        signIn.getBinding().signInInputPassword.setText("secret123");
        signIn.getBinding().signInValidate.performClick();

        // The expected error is the general empty-field pattern filled with the email label, so
        // this check follows any change to either string resource.
        String expected = String.format(signIn.getString(R.string.general_empty_field_error), signIn.getString(R.string.sign_in_email));
        assertEquals(expected, String.valueOf(signIn.getBinding().signInInputEmailLayout.getError()));
        // The empty field is caught on the screen itself: neither a dialog nor a new screen
        // appears.
        assertNull(Screens.dialog(signIn));
        assertNull(Screens.next());
    }

    @Test
    public void emailAlreadyTakenRefusesSignUp() {
        Screens.storeUser(backend, "ana@example.org", "secret123");
        SignInScreen signIn = Screens.signInFromStart();
        signIn.getBinding().itemCreateAccount.performClick();
        SignUpScreen signUp = Screens.open(SignUpScreen.class, Screens.next());
        Screens.fillSignUp(signUp, "ana@example.org", "longsecret");
        signUp.getBinding().itemCreate.performClick();

        Screens.waitForDialog(signUp, "A user is already registered with this e-mail address.");
        assertNull(Screens.next());
        // Still exactly one user row, so the refused sign-up added no second row with the same
        // email.
        assertEquals(1, backend.server.store.where("users", u -> true).size());
        assertFalse(DataManager.getInstance().isLogged());
    }

    @Test
    public void pendingActivationCodeIsRefusedAndSignInGoesOn() {
        Screens.storeUser(backend, "ana@example.org", "secret123");
        SignInScreen signIn = Screens.signInFromStart();
        // A code is stored as pending before sign-in, so that the sign-in has a code to try.
        ActivationKeyManager.getInstance(signIn).storePendingActivationKey("GOLD-1234");
        signIn.getBinding().signInInputEmail.setText("ana@example.org");
        signIn.getBinding().signInInputPassword.setText("secret123");
        signIn.getBinding().signInValidate.performClick();

        assertEquals(MainScreen.class.getName(), Screens.waitForNext().getComponent().getClassName());
        // The refusal surfaces as a toast with the subscription error, the pending code is removed
        // anyway and the user does not become premium.
        assertEquals(signIn.getString(R.string.error_with_subscription), ShadowToast.getTextOfLatestToast());
        assertNull(ActivationKeyManager.getInstance(signIn).getPendingActivationKey());
        assertFalse(DataManager.getInstance().isPremiumUser());
    }

    @Test
    public void aStartOnADeviceAlreadyRegisteredSignedInSendsNoRegistration() {
        // The stored token equals the one ShadowDeviceToken supplies and carries the flag set to
        // true, so an empty fcm_devices table afterwards shows the start sent no registration.
        AppPreferences.getInstance().setFCMToken(new FCMToken(ShadowDeviceToken.TOKEN, true));
        backend.signIn("ana@example.org", "secret123");
        MainScreen main = MainStart.start();
        MainStart.afterDelays();
        assertTrue(backend.server.store.where("fcm_devices", d -> true).isEmpty());
        Screens.end(main);
    }
}
