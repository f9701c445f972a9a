/*
 * Runs each account job end to end through the real screens: sign-up, sign-in with push
 * registration, password reset, a restart with a stored token, and sign-out from settings. Each
 * test taps the views a user would, waits for the next started activity while requests answer on
 * other threads, and then checks both the app's session in DataManager and AppPreferences and the
 * rows the server's store now holds.
 */
package com.peltania.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.data.DataManager;
import com.peltania.gui.screen.MainScreen;
import com.peltania.gui.screen.reset.ResetPassDoneScreen;
import com.peltania.gui.screen.reset.ResetPassScreen;
import com.peltania.gui.screen.signin.SignInScreen;
import com.peltania.gui.screen.signup.SignUpScreen;
import com.peltania.gui.screen.start.StartScreen;
import com.peltania.logic.prefs.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The account jobs, each from the launcher (or the settings screen the profile tab opens), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDeviceToken.class)
public class AccountsJobsTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void setUp() {
        Screens.forgetSession();
    }

    @After
    public void tearDown() {
        Screens.forgetSession();
    }

    @Test
    public void signUpWithNewEmailOpensMainScreen() {
        SignInScreen signIn = Screens.signInFromStart();
        signIn.getBinding().itemCreateAccount.performClick();
        SignUpScreen signUp = Screens.open(SignUpScreen.class, Screens.next());
        Screens.fillSignUp(signUp, "new@example.org", "longsecret");
        signUp.getBinding().itemCreate.performClick();

        assertEquals(MainScreen.class.getName(), Screens.waitForNext().getComponent().getClassName());
        // Filtered by email, so exactly one row shows the sign-up wrote this user once.
        List<JsonObject> users = backend.server.store.where("users", u -> u.get("email").getAsString().equals("new@example.org"));
        assertEquals(1, users.size());
        // The nickname is the username fillSignUp typed, not the email's local part that storeUser
        // would have used.
        assertEquals("newbie", users.get(0).get("nickname").getAsString());
        // Only checks that the stored password differs from the plain one; no hash value is
        // compared.
        assertNotEquals("longsecret", users.get(0).get("password").getAsString());
        assertTrue(DataManager.getInstance().isLogged());
        assertEquals("new@example.org", DataManager.getInstance().getUser().getEmail());
    }

    @Test
    public void signInWithEmailOpensMainScreenWhichRegistersPush() {
        JsonObject user = Screens.storeUser(backend, "ana@example.org", "secret123");
        SignInScreen signIn = Screens.signInFromStart();
        signIn.getBinding().signInInputEmail.setText("ana@example.org");
        signIn.getBinding().signInInputPassword.setText("secret123");
        signIn.getBinding().signInValidate.performClick();

        // waitForNext rather than next, because the main screen is started only after the sign-in
        // answer arrives on another thread.
        MainScreen main = Screens.open(MainScreen.class, Screens.waitForNext());
        assertTrue(DataManager.getInstance().isLogged());
        assertEquals(user.get("id").getAsInt(), DataManager.getInstance().getUser().getId());
        // Registration comes after the main screen opens, so it needs its own wait; the row must
        // hold ShadowDeviceToken's token, be active and point to the signed-in user's id.
        Backend.waitFor(() -> !backend.server.store.where("fcm_devices", d -> true).isEmpty());
        JsonObject device = backend.server.store.where("fcm_devices", d -> true).get(0);
        assertEquals(ShadowDeviceToken.TOKEN, device.get("registration_id").getAsString());
        assertTrue(device.get("active").getAsBoolean());
        assertEquals(user.get("id"), device.get("user"));
        Screens.end(main);
    }

    @Test
    public void resetPasswordReachesDoneScreenThenSignIn() {
        JsonObject user = Screens.storeUser(backend, "ana@example.org", "secret123");
        SignInScreen signIn = Screens.signInFromStart();
        signIn.getBinding().signInLostPassword.performClick();
        ResetPassScreen reset = Screens.open(ResetPassScreen.class, Screens.next());
        reset.getBinding().itemInputEmail.setText("ana@example.org");
        reset.getBinding().itemValidate.performClick();

        // The done screen must echo the email, and the request must leave exactly one
        // password_resets row tied to the user's id.
        ResetPassDoneScreen done = Screens.open(ResetPassDoneScreen.class, Screens.waitForNext());
        assertTrue(done.getBinding().email.getText().toString().contains("ana@example.org"));
        List<JsonObject> resets = backend.server.store.where("password_resets", r -> true);
        assertEquals(1, resets.size());
        assertEquals(user.get("id"), resets.get(0).get("user"));

        done.getBinding().itemLogin.performClick();
        Intent back = Screens.next();
        assertEquals(SignInScreen.class.getName(), back.getComponent().getClassName());
        // The login button returns to sign-in with the email passed along as the EXTRA_EMAIL
        // string extra.
        assertEquals("ana@example.org", back.getStringExtra("EXTRA_EMAIL"));
    }

    @Test
    public void restartWithStoredTokenSkipsSignInAndRefreshesData() {
        JsonObject user = backend.signIn("ana@example.org", "secret123");
        // The first name changes only on the server's side after the app saved its copy, so
        // reading Renamed later proves the user was fetched again.
        user.addProperty("first_name", "Renamed");
        // Loads what the start fetches: one gender option, two accepted android versions (the
        // installed one and 9.0.0), a session for this user on tracker 123456789, and that
        // tracker's name.
        backend.server.store.load("{\"user_options\": [{\"field\": \"gender\", \"value\": \"f\", \"display_name\": \"Female\"}],"
                + " \"app_versions\": [{\"platform\": \"android\", \"version\": \"" + AppUtils.getAppVersionName() + "\", \"accepted\": true},"
                + " {\"platform\": \"android\", \"version\": \"9.0.0\", \"accepted\": true}],"
                + " \"sessions\": [{\"user_id\": " + user.get("id") + ", \"tracker\": 123456789}],"
                + " \"trackers\": [{\"mac\": 123456789, \"name\": \"Left boot\"}]}");

        Robolectric.buildActivity(StartScreen.class).setup();
        // No sign-in screen in between: with a token stored, the launcher goes straight to
        // MainScreen.
        assertEquals(MainScreen.class.getName(), Screens.next().getComponent().getClassName());
        // The wait ends once the last tracker is set, and the other refreshed values are checked
        // after it.
        Backend.waitFor(() -> DataManager.getInstance().getLastTracker() != null);
        assertEquals("Renamed", DataManager.getInstance().getUser().getFirstName());
        assertEquals("Female", DataManager.getInstance().getOptions().getGender().getChoices().get(0).getDisplayName());
        // Expected true with 9.0.0 listed beside the installed version name.
        assertTrue(AppPreferences.getInstance().getAppVersion().getShouldUpdate());
        assertEquals("Left boot", DataManager.getInstance().getLastTracker().getTrackerName());
    }

    @Test
    public void signOutUnregistersPushAndRelaunchesToSignIn() {
        JsonObject user = backend.signIn("ana@example.org", "secret123");
        // Sign-out marks the device row inactive instead of deleting it, so exactly one row
        // remains, still tied to the user.
        Intent relaunch = Screens.signOutFromSettings();
        assertEquals(StartScreen.class.getName(), relaunch.getComponent().getClassName());
        assertFalse(DataManager.getInstance().isLogged());
        assertNull(AppPreferences.getInstance().getToken());
        List<JsonObject> devices = backend.server.store.where("fcm_devices", d -> true);
        assertEquals(1, devices.size());
        assertFalse(devices.get(0).get("active").getAsBoolean());
        assertEquals(user.get("id"), devices.get(0).get("user"));

        // With no token stored any more, opening the relaunch intent now leads to the sign-in
        // screen.
        Screens.open(StartScreen.class, relaunch);
        assertEquals(SignInScreen.class.getName(), Screens.next().getComponent().getClassName());
    }
}
