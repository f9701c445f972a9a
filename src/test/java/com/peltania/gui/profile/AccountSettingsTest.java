/*
 * Robolectric tests of the account settings screens, run against a local Backend rule: changing
 * the password, deleting the account, and how the delete screen behaves when the request fails,
 * gets an empty answer or is rebuilt. Each test signs in as the same user in setUp and opens a
 * screen from the settings list through Users. It then types into the screen's fields or clicks
 * its buttons. Backend.waitFor then polls until the backend store or DataManager's token shows the
 * outcome.
 */
package com.peltania.gui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brasator.fancydialogs.FancyDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.accounts.ShadowDeviceToken;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.screen.main.MainStart;
import com.peltania.gui.screen.profile.ProfileDeleteScreen;
import com.peltania.gui.screen.profile.ProfilePasswordScreen;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.annotation.Config;

import android.app.Activity;
import android.widget.EditText;

@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    @Rule
    public Backend backend = new Backend();

    @Rule
    public AppState state = new AppState();

    private JsonObject me;

    @Before
    public void setUp() {
        // The returned row is kept so that passwordIs can read its "password" value and the delete
        // test can look the user up by "id".
        me = backend.signIn("ana@example.com", "secret123");
    }

    /**
     * Sets all three fields and then presses validate, so each call is one complete attempt; the
     * screen sees the values only on that click.
     */
    private static void fill(ProfilePasswordScreen screen, String old, String password, String confirm) {
        ((EditText) screen.findViewById(R.id.input_old_password)).setText(old);
        ((EditText) screen.findViewById(R.id.input_password)).setText(password);
        ((EditText) screen.findViewById(R.id.input_confirm_password)).setText(confirm);
        screen.findViewById(R.id.button_validate).performClick();
    }

    private boolean passwordIs(String password) {
        // Matches a candidate against the "password" value of the signed-in user's row, using the
        // store's own check rather than comparing strings here.
        return backend.server.store.checkPassword(me.get("password").getAsString(), password);
    }

    @Test
    public void changePasswordWorksWithTheRightOldPasswordOnly() {
        ProfilePasswordScreen screen = (ProfilePasswordScreen) Users.openFromSettings(R.id.profile_password);
        // A wrong old password must leave the stored password unchanged and keep the screen open.
        fill(screen, "wrong-old", "newsecret1", "newsecret1");
        Users.clickDialogButton(screen, true);
        assertTrue(passwordIs("secret123"));
        assertFalse(screen.isFinishing());

        // The same screen is reused for a second attempt; the screen finishing is the sign that
        // the change went through.
        fill(screen, "secret123", "newsecret1", "newsecret1");
        Backend.waitFor(screen::isFinishing);
        assertTrue(passwordIs("newsecret1"));
    }

    @Test
    public void passwordScreenChecksItsFieldsBeforeSending() {
        ProfilePasswordScreen screen = (ProfilePasswordScreen) Users.openFromSettings(R.id.profile_password);
        // Each attempt breaks one rule: an empty old password, then a new password that is too
        // short, then a confirmation that differs. Each must switch on the error of that field's
        // own layout.
        fill(screen, "", "newsecret1", "newsecret1");
        assertTrue(((TextInputLayout) screen.findViewById(R.id.input_old_password_layout)).isErrorEnabled());
        fill(screen, "secret123", "short", "short");
        assertTrue(((TextInputLayout) screen.findViewById(R.id.input_password_layout)).isErrorEnabled());
        fill(screen, "secret123", "newsecret1", "newsecret2");
        assertTrue(((TextInputLayout) screen.findViewById(R.id.input_confirm_password_layout)).isErrorEnabled());
        // None of the three attempts may change anything, so the password is still the one set up
        // in setUp.
        assertTrue(passwordIs("secret123"));
    }

    @Test
    public void deleteAccountRemovesItAndEndsTheSession() {
        // The token is read before the delete so that it can still be looked up afterwards.
        String token = com.peltania.data.DataManager.getInstance().getToken();
        ProfileDeleteScreen screen = (ProfileDeleteScreen) Users.openFromSettings(R.id.profile_delete);
        screen.findViewById(R.id.button_delete).performClick();
        Users.clickDialogButton(screen, true);
        // The user's row leaving the store is the signal that the delete was handled.
        Backend.waitFor(() -> backend.server.store.get("users", me.get("id").getAsInt()) == null);
        // The old token, looked up with the "Token " prefix, must no longer lead to any user.
        assertNull(backend.server.store.userOfToken("Token " + token));
        // The lookup is by email rather than id, so no row for that address may be left at all.
        assertEquals(0, backend.server.store.where("users", u -> "ana@example.com".equals(u.get("email").getAsString())).size());
    }

    @Test
    @Config(shadows = ShadowDeviceToken.class)
    public void aDeletionAnsweredWithNoBodySignsTheAppOut() {
        ProfileDeleteScreen screen = (ProfileDeleteScreen) Users.openFromSettings(R.id.profile_delete);
        screen.findViewById(R.id.button_delete).performClick();
        // The stand-in answers the delete with 204 and no body.
        Users.clickDialogButton(screen, true);
        // DataManager's token becoming null shows that the app signed out even though the answer
        // had no body.
        Backend.waitFor(() -> com.peltania.data.DataManager.getInstance().getToken() == null);
    }

    @Test
    public void aDeletionThatFailsIsReportedAndKeepsTheSession() {
        String token = com.peltania.data.DataManager.getInstance().getToken();
        ProfileDeleteScreen screen = (ProfileDeleteScreen) Users.openFromSettings(R.id.profile_delete);
        screen.findViewById(R.id.button_delete).performClick();
        // The backend can't be reached, so the delete request fails.
        backend.server.stop();
        Users.clickDialogButton(screen, true);
        Backend.waitFor(() -> AppDialogs.getInstance().getDialog() != null
                && screen.getString(R.string.conn_down_title).equals(AppDialogs.getInstance().getDialog().getDialogTitle()));
        // The token is unchanged and the screen is still open, so the session survived the
        // failure.
        assertEquals(token, com.peltania.data.DataManager.getInstance().getToken());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aTurnedDeleteScreenDropsTheConfirmationItCannotRebuild() {
        // The test goes through the main screen and settings so that ProfileDeleteScreen is built
        // from the intent that settings really starts.
        com.peltania.gui.screen.MainScreen main = MainStart.start();
        MainStart.afterDelays();
        Activity settings = MainStart.settings(main);
        settings.findViewById(R.id.profile_delete).performClick();
        ActivityController<ProfileDeleteScreen> controller = Robolectric.buildActivity(ProfileDeleteScreen.class,
                Shadows.shadowOf(settings).getNextStartedActivity()).setup();
        controller.get().findViewById(R.id.button_delete).performClick();
        // Waits until the confirmation dialog is attached under FancyDialog's shared tag, so that
        // the recreate happens while it is showing.
        Backend.waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag(FancyDialog.universalTag) != null);
        // The screen is made again from its saved state, as on a rotation.
        controller.recreate();
        // Runs the main looper so that any fragment work queued by the recreated screen finishes
        // before the check.
        ShadowLooper.idleMainLooper();
        // The rebuilt screen must hold no dialog under that tag.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(FancyDialog.universalTag));
    }
}
