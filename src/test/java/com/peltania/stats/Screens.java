package com.peltania.stats;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.gui.fragments.nav.profile.ProfileFragment;
import com.peltania.gui.screen.MainScreen;
import com.peltania.gui.screen.main.MainStart;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Follows the app from screen to screen in Robolectric. */
final class Screens {

    private Screens() {
    }

    /** Waits for the next screen the app starts (from the activity or the application) and returns its intent. */
    static Intent next(Activity from) {
        // A one-element array lets the lambda hand the intent out.
        Intent[] found = new Intent[1];
        // Each call removes the intent it returns from the shadow's queue. The activity is checked
        // first. Activities started through the application context are queued on the
        // application's shadow instead.
        Backend.waitFor(() -> (found[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null
                || (found[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return found[0];
    }

    /** Like Backend.waitFor, but also moves the main looper's clock on, for the screens' delayed posts. */
    static void waitFor(java.util.function.BooleanSupplier condition) {
        Backend.waitFor(() -> {
            // Each poll moves the clock on by 50 ms, so postDelayed work becomes due.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails with both class names when a different screen opened, before building the wrong
        // activity.
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " but " + intent.getComponent().getClassName() + " opened");
        }
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the program and taps the main screen's bottom-navigation tab; returns the main screen. */
    static MainScreen tab(int id) {
        MainScreen main = MainStart.start();
        MainStart.tapTab(main, id);
        return main;
    }

    /** The fragment of the main screen's current tab. */
    static Fragment shown(MainScreen main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Starts the program, opens the profile tab and taps its sub-tab of that title; returns the sub-tab's page. */
    static Fragment profileTab(int title) {
        // navigation_5 is the bottom-navigation tab that hosts ProfileFragment; the cast fails
        // otherwise.
        ProfileFragment profile = (ProfileFragment) shown(tab(R.id.navigation_5));
        TabLayout tabs = profile.getBinding().tabLayout;
        Backend.waitFor(() -> tabs.getTabCount() > 0);
        int position = 0;
        while (!profile.getString(title).contentEquals(tabs.getTabAt(position).getText())) position++;
        tabs.getTabAt(position).view.performClick();
        Fragment[] page = new Fragment[1];
        // FragmentStateAdapter tags its pages "f" plus the item id, which by default is the
        // position.
        String tag = "f" + position;
        // Waits until the page is resumed, not just attached, so its view and observers are live.
        waitFor(() -> (page[0] = profile.getChildFragmentManager().findFragmentByTag(tag)) != null && page[0].isResumed());
        return page[0];
    }

    static void layout(View view) {
        // A fixed 1080 × 4000 px size lets lists bind and lay out many rows in one pass.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }
}
