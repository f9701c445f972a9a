/*
 * Sends screen views and a few named events to Firebase Analytics. Screen views go out for any
 * non-null activity or attached fragment. Every other event goes out only while DataManager
 * reports a logged-in user, and carries that user's id as the user_id text parameter. All calls
 * share one lazily created instance and get the Firebase client from the application object, so
 * callers need no context of their own.
 */
package com.peltania.logic.services.analitycs;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.peltania.AppApplication;
import com.peltania.data.DataManager;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsTracker {

    private static AnalyticsTracker instance;

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized AnalyticsTracker getInstance() {
        if (instance == null)
            instance = new AnalyticsTracker();
        return instance;
    }

    public void screen(AppCompatActivity activity) {
        if (activity == null)
            return;

        final Bundle params = new Bundle();
        // SCREEN_NAME gets the simple class name and SCREEN_CLASS the fully qualified one; a class
        // Foo in package a.b gives Foo and a.b.Foo.
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, activity.getClass().getSimpleName());
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.getClass().getName());
        FirebaseAnalytics.getInstance(AppApplication.Companion.getInstance()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    public void screen(Fragment fragment) {
        // A fragment that is not attached to an activity is skipped, like a null one, so no view
        // is logged for it.
        if (fragment == null || fragment.getActivity() == null)
            return;

        final Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, fragment.getClass().getSimpleName());
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, fragment.getClass().getName());
        FirebaseAnalytics.getInstance(AppApplication.Companion.getInstance()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    public void logDumpAttemptedEvent() {
        // When no user is logged in, nothing is sent. Otherwise the id is turned into text with
        // String.valueOf before it is added.
        if (DataManager.getInstance().isLogged()) {
            Bundle bundle = new Bundle();
            bundle.putString("user_id", String.valueOf(DataManager.getInstance().getUser().getId()));
            FirebaseAnalytics.getInstance(AppApplication.Companion.getInstance()).logEvent("DUMP_ATTEMPTED", bundle);
        }
    }

    public void logDumpReceivedEvent() {
        if (DataManager.getInstance().isLogged()) {
            Bundle bundle = new Bundle();
            bundle.putString("user_id", String.valueOf(DataManager.getInstance().getUser().getId()));
            FirebaseAnalytics.getInstance(AppApplication.Companion.getInstance()).logEvent("DUMP_RECEIVED", bundle);
        }
    }

    public void logImageShareEvent() {
        if (DataManager.getInstance().isLogged()) {
            Bundle bundle = new Bundle();
            bundle.putString("user_id", String.valueOf(DataManager.getInstance().getUser().getId()));
            FirebaseAnalytics.getInstance(AppApplication.Companion.getInstance()).logEvent("IMAGE_SHARED", bundle);
        }
    }

    public void logFAQ() {
        if (DataManager.getInstance().isLogged()) {
            Bundle bundle = new Bundle();
            bundle.putString("user_id", String.valueOf(DataManager.getInstance().getUser().getId()));
            FirebaseAnalytics.getInstance(AppApplication.Companion.getInstance()).logEvent("FAQ", bundle);
        }
    }

    /**
     * The event name is "Sync_process_" followed by code, so code "ok" logs Sync_process_ok and a
     * null code logs Sync_process_null.
     */
    public void logSyncProcess(String code) {
        if (DataManager.getInstance().isLogged()) {
            Bundle bundle = new Bundle();
            bundle.putString("user_id", String.valueOf(DataManager.getInstance().getUser().getId()));
            FirebaseAnalytics.getInstance(AppApplication.Companion.getInstance()).logEvent("Sync_process_" + code, bundle);
        }
    }

    /**
     * Here code is the whole event name with no prefix, so callers choose the logged name
     * directly.
     */
    public void logFavClubModification(String code) {
        if (DataManager.getInstance().isLogged()) {
            Bundle bundle = new Bundle();
            bundle.putString("user_id", String.valueOf(DataManager.getInstance().getUser().getId()));
            FirebaseAnalytics.getInstance(AppApplication.Companion.getInstance()).logEvent(code, bundle);
        }
    }
}
