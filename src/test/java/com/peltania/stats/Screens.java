package com.peltania.stats;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.peltania.Backend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Follows the app from screen to screen in Robolectric. */
final class Screens {

    private Screens() {
    }

    /** Waits for the next screen the app starts (from the activity or the application) and returns its intent. */
    static Intent next(Activity from) {
        Intent[] found = new Intent[1];
        Backend.waitFor(() -> (found[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null
                || (found[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return found[0];
    }

    /** Like Backend.waitFor, but also moves the main looper's clock on, for the screens' delayed posts. */
    static void waitFor(java.util.function.BooleanSupplier condition) {
        Backend.waitFor(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " but " + intent.getComponent().getClassName() + " opened");
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }
}
