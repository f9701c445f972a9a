/*
 * Tracks the most recent BaseScreen activity by listening to activity lifecycle callbacks, which
 * arrive only once this instance is registered on the Application. Created, started and resumed
 * each overwrite one weak reference, and getCurrentActivity reads it back.
 */
package com.peltania.logic.status;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.peltania.gui.base.BaseScreen;

import java.lang.ref.WeakReference;

/**
 *The class provide status of current activity screen during the running of the application
 */
public class AppCurrentActivityStatus implements Application.ActivityLifecycleCallbacks {
    /**
     * Held weakly so that a finished screen can be garbage collected; get() then returns null.
     */
    private WeakReference<Activity> activities;

    public static AppCurrentActivityStatus getInstance() {
        return Loader.INSTANCE;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (activity instanceof BaseScreen) {
            activities = new WeakReference<>(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity instanceof BaseScreen) {
            activities = new WeakReference<>(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof BaseScreen) {
            activities = new WeakReference<>(activity);
        }
    }

    /**
     * Pause, stop and destroy leave the reference alone, so it keeps pointing at the last screen
     * until another BaseScreen replaces it or the activity is collected.
     */
    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /*
     * Get current opened activity.
     */
    public AppCompatActivity getCurrentActivity() {
        //Simply gets weak reference of the current activity =>if still exist .
        return (AppCompatActivity) (activities != null ? activities.get() : null);
    }

    /**
     * The holder class is initialized on the first getInstance call, and class initialization
     * makes that single creation thread-safe.
     */
    private static class Loader {
        static volatile AppCurrentActivityStatus INSTANCE = new AppCurrentActivityStatus();
    }
}
