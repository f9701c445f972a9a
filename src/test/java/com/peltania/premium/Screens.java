package com.peltania.premium;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brasator.fancydialogs.FancyDialog;
import com.peltania.Backend;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.screen.MainScreen;
import com.peltania.gui.screen.main.MainStart;
import com.peltania.gui.screen.profile.ProfileSettingsScreen;
import com.peltania.gui.screen.start.StartScreen;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Helpers of the premium and settings tests: the way from StartScreen, started intents and the dialog on screen. */
final class Screens {

    private Screens() {
    }

    /** Starts the launcher (with a deep link when given) and returns the intents it started, in order. */
    static java.util.List<Intent> start(Uri deepLink) {
        Intent launch = new Intent(Intent.ACTION_VIEW, deepLink);
        // With no deep link the launcher is built without an intent, as the app icon would start
        // it.
        StartScreen start = Robolectric.buildActivity(StartScreen.class, deepLink == null ? null : launch).setup().get();
        java.util.List<Intent> started = new java.util.ArrayList<>();
        // getNextStartedActivity returns the most recent start first. Inserting at the front
        // restores the start order.
        for (Intent next; (next = Shadows.shadowOf(start).getNextStartedActivity()) != null; ) started.add(0, next);
        return started;
    }

    /** Starts the program, opens the profile tab and taps its settings button: the settings hub it starts. */
    static ProfileSettingsScreen settings() {
        MainScreen main = MainStart.start();
        assertEquals(MainScreen.class.getName(), main.getIntent().getComponent().getClassName());
        return MainStart.settings(main);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent next(Activity from) {
        // Runs posted work first, so that starts made from a handler are recorded.
        ShadowLooper.idleMainLooper();
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    static FancyDialog dialog() {
        ShadowLooper.idleMainLooper();
        // AppDialogs holds the dialog now shown. It may be null, or the previous one, until the
        // looper has run.
        return AppDialogs.getInstance().getDialog();
    }

    /** Like Backend.waitFor, and moves the main looper's clock on, for work the screens post with a delay. */
    static void waitFor(java.util.function.BooleanSupplier condition) {
        Backend.waitFor(() -> {
            // Each poll moves the clock on by 50 ms, so delayed posts come due; without this they
            // would never run.
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** Lays the list out and returns the row at the position, or null when the list has none there. */
    static View row(RecyclerView list, int position) {
        // A list with no window has no size and binds no rows. An exact 1080 by 1920 layout makes
        // it bind what fits, and positions beyond that give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
