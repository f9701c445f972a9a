package com.peltania.gui.screen.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.peltania.Backend;
import com.peltania.R;
import com.peltania.data.DataManager;
import com.peltania.logic.prefs.AppPreferences;
import com.peltania.gui.screen.MainScreen;
import com.peltania.gui.screen.profile.ProfileSettingsScreen;
import com.peltania.gui.screen.start.StartScreen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/** Starts the program at StartScreen and follows it to MainScreen, with the device clock set automatically. */
public final class MainStart {
    /** Leaves no signed-in user or stored app version to the next test (the app's singletons outlive a test). */
    public static void forget() {
        // Cleared in this order, then posted main-thread work runs, so nothing left over reaches
        // the next test.
        DataManager.getInstance().setToken(null);
        DataManager.getInstance().setUser(null);
        AppPreferences.getInstance().setAppVersion(null);
        ShadowLooper.idleMainLooper();
    }

    public static MainScreen start() {
        // Turns automatic time on; restart() leaves the setting alone, so a test can change it and
        // start again.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);
        return restart();
    }

    /** Starts the program again (the clock setting stays as it is). */
    public static MainScreen restart() {
        Activity start = Robolectric.buildActivity(StartScreen.class).setup().get();
        // MainScreen is built from the intent StartScreen started, so it gets the same extras.
        return Robolectric.buildActivity(MainScreen.class, Shadows.shadowOf(start).getNextStartedActivity()).setup().get();
    }

    /**
     * Lets the answers to the calls made at start arrive (a failed one shows an error dialog, which
     * a later dialog replaces), then the start-up checks' 2 s delays pass.
     */
    public static void afterDelays() {
        // One second of real time lets answers handled off the main thread arrive.
        long end = System.currentTimeMillis() + 1000;
        Backend.waitFor(() -> System.currentTimeMillis() > end);
        // Then 2.1 s of main-looper time runs the 2 s start-up delays, with 100 ms to spare.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
    }

    /** The root view of a dialog MainScreen shows that holds the view id, or null. */
    public static View dialogWith(MainScreen main, int id) {
        return dialogWhere(main, view -> view.findViewById(id) != null);
    }

    /** The root view of a dialog MainScreen shows that holds the text, or null. */
    public static View dialogWith(MainScreen main, String text) {
        return dialogWhere(main, view -> showsText(view, text));
    }

    private static View dialogWhere(MainScreen main, Predicate<View> holds) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                Dialog dialog = ((DialogFragment) fragment).getDialog();
                // Only dialogs showing now count; the decor view is returned so callers can search
                // the whole dialog.
                if (dialog != null && dialog.isShowing() && holds.test(dialog.getWindow().getDecorView())) return dialog.getWindow().getDecorView();
            }
        }
        return null;
    }

    public static boolean showsText(View view, String text) {
        // Exact match on any text view, shown or not, unlike Users.findText.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    public static NavController nav(MainScreen main) {
        return Navigation.findNavController(main, R.id.nav_host);
    }

    public static void tapTab(MainScreen main, int id) {
        main.findViewById(id).performClick();
        // Runs the navigation the tap posts, so the destination has changed on return.
        ShadowLooper.idleMainLooper();
    }

    /** Taps the profile tab, then its settings button; returns the settings hub that starts. */
    public static ProfileSettingsScreen settings(MainScreen main) {
        tapTab(main, R.id.navigation_5);
        main.findViewById(R.id.item_settings).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        // Fails at once if the settings button starts any other screen.
        assertEquals(ProfileSettingsScreen.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ProfileSettingsScreen.class, next).setup().get();
    }
}
