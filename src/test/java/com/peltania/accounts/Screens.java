package com.peltania.accounts;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.brasator.fancydialogs.FancyDialog;
import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.data.DataManager;
import com.peltania.databinding.SignUpScreenBinding;
import com.peltania.gui.screen.MainScreen;
import com.peltania.gui.screen.main.MainStart;
import com.peltania.gui.screen.profile.ProfileSettingsScreen;
import com.peltania.gui.screen.signin.SignInScreen;
import com.peltania.gui.screen.signup.SignUpScreen;
import com.peltania.gui.screen.start.StartScreen;
import com.peltania.logic.prefs.AppPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Test helper: follows the screens the app opens, as a user would see them. */
final class Screens {

    private Screens() {
    }

    /** Forgets the signed-in session that the app's singletons keep between tests. */
    static void forgetSession() {
        // LiveData.setValue must run on the main thread, which under Robolectric is the test
        // thread.
        DataManager data = DataManager.getInstance();
        data.liveToken.setValue(null);
        data.liveUser.setValue(null);
        data.liveOptions.setValue(null);
        data.liveLastTracker.setValue(null);
    }

    /** Starts the launcher not signed in and opens the sign-in screen it leads to. */
    static SignInScreen signInFromStart() {
        // With no session, the launcher leads to sign-in.
        Robolectric.buildActivity(StartScreen.class).setup();
        return open(SignInScreen.class, next());
    }

    /**
     * Starts the program signed in, waits for its push registration, taps the profile tab's settings button, signs out there and confirms;
     * returns the relaunch intent. The relaunch clears the task, which Robolectric does not: the old screens
     * are ended here.
     */
    static Intent signOutFromSettings() {
        MainScreen main = MainStart.start();
        // the start registers the device for push; signing out before it has answered would race it
        Backend.waitFor(() -> AppPreferences.getInstance().getFCMToken() != null && AppPreferences.getInstance().getFCMToken().isLogged());
        ProfileSettingsScreen settings = MainStart.settings(main);
        settings.getBinding().profileSettingsLogOut.performClick();
        // The sign-out asks for confirmation in the app's dialog first.
        waitForDialog(settings, settings.getString(R.string.sign_out_msg)).getBinding().dialogPositiveButton.performClick();
        Intent relaunch = waitForNext();
        // Settings first, then the main screen beneath it.
        end(settings, main);
        return relaunch;
    }

    /** Ends the screens, so that their observers call no more in later tests. */
    static void end(Activity... screens) {
        for (Activity screen : screens) {
            ((ActivityController<?>) ReflectionHelpers.getField(Shadows.shadowOf(screen), "controller")).pause().stop().destroy();
        }
    }

    /** A registered user on the stand-in (the app is not signed in). */
    static JsonObject storeUser(Backend backend, String email, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("email", email);
        // The email must contain '@', or substring throws.
        user.addProperty("nickname", email.substring(0, email.indexOf('@')));
        user.addProperty("password", backend.server.store.hashPassword(password));
        return backend.server.store.insert("users", user);
    }

    /** Fills the sign-up form as a user would, with the consent box ticked. */
    static void fillSignUp(SignUpScreen signUp, String email, String password) {
        SignUpScreenBinding form = signUp.getBinding();
        form.itemInputUsername.setText("newbie");
        form.itemInputFirstName.setText("New");
        form.itemInputLastName.setText("Player");
        form.itemInputEmail.setText(email);
        form.itemInputPassword.setText(password);
        form.itemInputConfirmPassword.setText(password);
        // Typed straight into the field, in year-month-day form.
        form.itemDateOfBirth.setText("2000-01-01");
        form.itemGdpr.setChecked(true);
    }

    /** The next activity the app started (from any screen or the application), or null. */
    static Intent next() {
        // Each call takes the intent off the queue, so the next call returns the one after it.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits until the app starts another activity (calls to the stand-in run on other threads). */
    static Intent waitForNext() {
        Intent[] started = new Intent[1];
        // A one-slot array keeps the intent the lambda found, since a lambda cannot assign a
        // local.
        Backend.waitFor(() -> (started[0] = next()) != null);
        return started[0];
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails at once when the app went to another screen than the one expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The app's dialog shown over the screen, or null. */
    static FancyDialog dialog(AppCompatActivity screen) {
        return (FancyDialog) screen.getSupportFragmentManager().findFragmentByTag(FancyDialog.universalTag);
    }

    /** Waits until the app's dialog over the screen shows the message. */
    static FancyDialog waitForDialog(AppCompatActivity screen, String message) {
        // The message must match too, so an earlier dialog with other text does not end the wait.
        Backend.waitFor(() -> dialog(screen) != null && message.equals(dialog(screen).getDialogMessage()));
        return dialog(screen);
    }
}
