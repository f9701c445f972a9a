/*
 * Helpers shared by the profile tests: they start the app and reach the profile tab or a settings
 * screen through MainStart, add users straight into the backend store, query follow rows, press
 * FancyDialog buttons and poll for view text through Backend.waitFor. The class holds no state of
 * its own and cannot be instantiated.
 */
package com.peltania.gui.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brasator.fancydialogs.FancyDialog;
import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.gui.screen.MainScreen;
import com.peltania.gui.screen.main.MainStart;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** Helpers of the profile tests: the profile tab reached from the start, another stored user, waiting for a view's text. */
final class Users {

    private Users() {
    }

    static JsonObject add(Backend backend, String nickname, String first, String last, String confidentiality) {
        JsonObject user = new JsonObject();
        user.addProperty("email", nickname + "@example.com");
        user.addProperty("nickname", nickname);
        user.addProperty("first_name", first);
        user.addProperty("last_name", last);
        user.addProperty("profile_confidentiality", confidentiality);
        user.addProperty("password", backend.server.store.hashPassword("password1"));
        return backend.server.store.insert("users", user);
    }

    /**
     * True when at least one follows row has this follower and followed id; more than one matching
     * row still counts as following.
     */
    static boolean follows(Backend backend, int follower, int followed) {
        return !backend.server.store.where("follows", f -> f.get("follower").getAsInt() == follower
                && f.get("followed").getAsInt() == followed).isEmpty();
    }

    /** Starts the program (StartScreen, then MainScreen) and taps the profile tab, the bottom bar's fifth. */
    static MainScreen profileTab() {
        MainScreen main = MainStart.start();
        // The start-up calls and the checks' delays run out before the tab is tapped, so their
        // results land before the profile is opened.
        MainStart.afterDelays();
        MainStart.tapTab(main, R.id.navigation_5);
        return main;
    }

    /** Opens the profile tab, its settings, then the settings item given; returns the screen it opens. */
    static Activity openFromSettings(int settingsItem) {
        MainScreen main = MainStart.start();
        MainStart.afterDelays();
        Activity settings = MainStart.settings(main);
        settings.findViewById(settingsItem).performClick();
        // The settings item starts its screen by intent; the class is read from the intent's
        // component and the activity is built with that same intent, so its extras reach the
        // screen.
        Intent next = Shadows.shadowOf(settings).getNextStartedActivity();
        return Robolectric.buildActivity(classOf(next), next).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The button of the dialog the screen shows (FancyDialog). */
    static void clickDialogButton(FragmentActivity screen, boolean positive) {
        // Polls until a fragment is attached under FancyDialog's shared tag and its positive
        // button exists; the fragment is looked up again after the wait because it may not be
        // there when the call begins.
        Backend.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(FancyDialog.universalTag) != null
                && ((FancyDialog) screen.getSupportFragmentManager().findFragmentByTag(FancyDialog.universalTag)).getPositiveButton() != null);
        FancyDialog dialog = (FancyDialog) screen.getSupportFragmentManager().findFragmentByTag(FancyDialog.universalTag);
        (positive ? dialog.getPositiveButton() : dialog.getNegativeButton()).performClick();
    }

    /** The shown text view under root whose text contains the given text, or null. */
    static TextView findText(View root, String text) {
        // Depth-first, in child order: the first shown TextView whose text contains the string
        // wins; views inside a hidden parent never match, since isShown also checks the ancestors.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Passes only when the view with that id is a TextView, is shown, and its text equals the
     * given string exactly, not just contains it.
     */
    static void waitForText(Activity activity, int id, String text) {
        Backend.waitFor(() -> {
            View view = activity.findViewById(id);
            return view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText());
        });
    }
}
