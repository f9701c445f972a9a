package com.peltania.gui.screen.main;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.peltania.R;
import com.peltania.gui.screen.MainScreen;
import com.peltania.gui.screen.start.StartScreen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Starts the program at StartScreen and follows it to MainScreen, with the device clock set automatically. */
final class MainStart {
    /**
     * Crashlytics' uncaught-exception handler ends the JVM (System.exit) when no default handler was
     * set before it; a Firebase background task failing between two tests would end the run.
     */
    static void keepJvmOnUncaught() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
                System.err.println("Uncaught in " + thread.getName() + ":");
                error.printStackTrace();
            });
        }
    }

    static MainScreen start() {
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);
        Activity start = Robolectric.buildActivity(StartScreen.class).setup().get();
        Intent next = Shadows.shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(MainScreen.class, next).setup().get();
    }

    /** Lets the start-up checks' 2 s delays pass. */
    static void afterDelays() {
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
    }

    static NavController nav(MainScreen main) {
        return Navigation.findNavController(main, R.id.nav_host);
    }

    static void tapTab(MainScreen main, int id) {
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }
}
