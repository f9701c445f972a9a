/*
 * Stores session and app state in one private SharedPreferences file, writing objects as Gson JSON
 * strings under the keys inherited from AppPrefBase. One lazily created instance is reached
 * through getInstance. Each call fetches the application context and a Gson instance, rebuilding
 * either one if its weak reference has been cleared. Every setter writes with apply, so a read
 * right after a write sees the in-memory value while the disk write may still be pending. Getters
 * handle a missing key in different ways: most return null, getTrackers returns an empty list and
 * getMetricSystem falls back to "km".
 */
package com.peltania.logic.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.peltania.AppApplication;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.Tracker;
import com.peltania.logic.models.UserAction;
import com.peltania.logic.models.Version;
import com.peltania.logic.models.local.FCMToken;
import com.peltania.logic.models.local.UserLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class AppPreferences extends AppPrefBase {
    /**
     * Weak, so this long-lived singleton does not pin the context; getContext refills it from
     * AppApplication whenever the referent is gone.
     */
    private WeakReference<Context> contextWeakReference;
    private WeakReference<Gson> gsonWeakReference;

    private AppPreferences() {
        contextWeakReference = new WeakReference<>(AppApplication.Companion.getInstance());
        gsonWeakReference = new WeakReference<>(new Gson());
    }

    /**
     * The instance is built when Loader is first initialised, so the first call here also runs the
     * private constructor.
     */
    public static synchronized AppPreferences getInstance() {
        return Loader.INSTANCE;
    }

    /**
     * Returns the cached context, re-reading the application instance if the reference is null or
     * its referent was collected.
     */
    private Context getContext() {
        if (contextWeakReference == null || contextWeakReference.get() == null) {
            contextWeakReference = new WeakReference<>(AppApplication.Companion.getInstance());
        }
        return contextWeakReference.get();
    }

    /**
     * A new Gson is made whenever the weak reference was cleared, so callers should not expect the
     * same Gson object across calls.
     */
    private Gson getGson() {
        if (gsonWeakReference == null || gsonWeakReference.get() == null) {
            gsonWeakReference = new WeakReference<>(new Gson());
        }
        return gsonWeakReference.get();
    }

    /**
     * SharedPreferences treats a null string value as removal of the key, so setToken(null) makes
     * getToken return null again.
     */
    public void setToken(String token) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(AppPrefBase.PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(AppPrefBase.TOKEN, token);
        editor.apply();
    }

    @Nullable
    public String getToken() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(AppPrefBase.PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
        return sharedPreferences.getString(AppPrefBase.TOKEN, null);
    }

    /**
     * Stored as a plain boolean under FIRST_RUN, not as JSON.
     */
    public void setFirstRun(boolean firstRun) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(AppPrefBase.PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(AppPrefBase.FIRST_RUN, firstRun);
        editor.apply();
    }

    /**
     * Gson turns a null user into the JSON text null, so setUser(null) stores that text rather
     * than removing the key.
     */
    public void setUser(FootbarUser user) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(AppPrefBase.PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
        String jsonUsersList = getGson().toJson(user);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(AppPrefBase.USER, jsonUsersList);
        editor.apply();
    }

    /**
     * Returns null both when the key is absent (Gson returns null for a null input string) and
     * when the stored text is the JSON null written by clear.
     */
    public FootbarUser getUser() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(AppPrefBase.PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
        String json = sharedPreferences.getString(AppPrefBase.USER, null);
        return getGson().fromJson(json, FootbarUser.class);
    }

    /**
     * Same JSON scheme as setUser; a null argument is stored as the text null.
     */
    public void setUserOptions(UserAction response) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(AppPrefBase.PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
        String jsonUsersList = getGson().toJson(response);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(AppPrefBase.USER_OPTIONS, jsonUsersList);
        editor.apply();
    }

    public UserAction getUserOptions() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(AppPrefBase.PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
        String json = sharedPreferences.getString(AppPrefBase.USER_OPTIONS, null);
        return getGson().fromJson(json, UserAction.class);
    }
    /**
     * Falls back to "km" whenever METRIC_SYSTEM has never been written.
     */
    public String getMetricSystem() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(AppPrefBase.PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
        return sharedPreferences.getString(AppPrefBase.METRIC_SYSTEM, "km");
    }

    public void setAppVersion(Version version) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(AppPrefBase.PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
        String jsonUsersList = getGson().toJson(version);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(AppPrefBase.APP_VERSION, jsonUsersList);
        editor.apply();
    }

    /**
     * The explicit null check means a missing key returns null without calling Gson.
     */
    public Version getAppVersion() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(AppPrefBase.PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
        String json = sharedPreferences.getString(AppPrefBase.APP_VERSION, null);
        if (json != null) {
            return getGson().fromJson(json, Version.class);
        }
        return null;
    }

    public void setFCMToken(FCMToken value) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(AppPrefBase.PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
        String jsonUsersList = getGson().toJson(value);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(AppPrefBase.FCM_TOKEN, jsonUsersList);
        editor.apply();
    }

    /**
     * TextUtils.isEmpty treats both a missing key and an empty stored string as no token,
     * returning null instead of parsing.
     */
    public FCMToken getFCMToken() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(AppPrefBase.PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
        String json = sharedPreferences.getString(AppPrefBase.FCM_TOKEN, null);
        if (!TextUtils.isEmpty(json)) {
            return getGson().fromJson(json, FCMToken.class);
        }
        return null;
    }

    public void setUserLocation(UserLocation userLocation) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(AppPrefBase.PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
        String jsonCoach = getGson().toJson(userLocation);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(AppPrefBase.USER_LOCATION, jsonCoach);
        editor.apply();
    }

    /**
     * Returns null for a missing or empty entry, the same way getFCMToken does.
     */
    public UserLocation getUserLocation() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(AppPrefBase.PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
        String json = sharedPreferences.getString(AppPrefBase.USER_LOCATION, null);
        if (!TextUtils.isEmpty(json)) {
            return getGson().fromJson(json, UserLocation.class);
        }
        return null;
    }

    /**
     * The whole list is written as one JSON array; a null list is stored as the text null.
     */
    public void setTrackers(List<Tracker> trackers) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(AppPrefBase.PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
        String jsonCoach = getGson().toJson(trackers);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(AppPrefBase.TRACKERS, jsonCoach);
        editor.apply();
    }

    public List<Tracker> getTrackers() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(AppPrefBase.PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
        String json = sharedPreferences.getString(AppPrefBase.TRACKERS, null);
        // The TypeToken keeps Tracker as the element type, which Gson needs to rebuild Tracker
        // objects rather than generic maps.
        Type listOfsSkillType = new TypeToken<ArrayList<Tracker>>() {
        }.getType();
        // A missing key gives an empty list, but a stored JSON null makes fromJson return null, so
        // callers can still receive null here.
        if (json != null) {
            return getGson().fromJson(json, listOfsSkillType);
        }
        return new ArrayList<>();
    }

    /**
     * Removes the token and overwrites the user and user options with the JSON text null, so all
     * three getters then return null; trackers, location, FCM token and app version are kept.
     */
    public void clear() {
        setToken(null);
        setUser(null);
        setUserOptions(null);
    }

    // Lazy, thread-safe holder for the singleton
    private static class Loader {
        /**
         * The JVM creates this when Loader is first initialised, which happens on the first
         * getInstance call.
         */
        final static AppPreferences INSTANCE = new AppPreferences();
    }
}
