/*
 * Singleton store for session and user settings, all kept in one private SharedPreferences file
 * under fixed string keys. Scalar values are written directly. Model objects are serialized to
 * JSON with Gson on write and parsed again on every read, so each getter returns a fresh object.
 * Most setters use apply(), which updates memory at once and writes to disk in the background.
 * Several setters catch failures and report them through AppExceptionManager instead of throwing.
 * Storing the logged user also updates the user identity attached to Sentry reports.
 */
package com.peltania.logic.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.StringUtils;
import com.peltania.AppApplication;
import com.peltania.config.app.AppConfig;
import com.peltania.logic.manager.AppExceptionManager;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.LoginResponse;
import com.peltania.logic.models.UserAction;
import com.peltania.logic.models.UserPermissionsResponse;
import com.peltania.logic.models.local.Interview;
import com.peltania.logic.preferences.base.AppBasePreferences;
import com.peltania.utils.gson.AppGson;
import com.google.gson.Gson;

import io.sentry.Sentry;
import io.sentry.protocol.User;

import javax.annotation.Nullable;

import org.joda.time.DateTimeUtils;

public class AppPreferences extends AppBasePreferences {

    public static synchronized AppPreferences getInstance() {
        return Loader.INSTANCE;
    }

    public void setToken(final String token) {
        // Stored with apply(), so a getToken call right after sees the new value from memory even
        // before the disk write finishes.
        final SharedPreferences.Editor editor = AppApplication.getContext().getSharedPreferences("com.peltania.prod.prefs", Context.MODE_PRIVATE).edit();
        editor.putString("TOKEN", token);
        editor.apply();
    }

    @Nullable
    public String getToken() {
        final String token = AppApplication.getContext().getSharedPreferences("com.peltania.prod.prefs", Context.MODE_PRIVATE).getString("TOKEN", null);
        // The explicit TOKEN entry wins. When it is null or empty, the key of the stored login
        // response is used, and null is returned if neither exists.
        if (!StringUtils.isEmpty(token)) {
            return token;
        } else
            return getLoginResponse() != null ? getLoginResponse().getKey() : null;
    }

    public void setFirstRun(boolean token) {
        SharedPreferences.Editor editor = AppApplication.getContext().getSharedPreferences("com.peltania.prod.prefs", Context.MODE_PRIVATE).edit();
        editor.putBoolean("FIRST_RUN", token);
        editor.apply();
    }

    public boolean getFirstRun() {
        SharedPreferences preferences = AppApplication.getContext().getSharedPreferences("com.peltania.prod.prefs", Context.MODE_PRIVATE);
        // Defaults to true, so the app counts as on its first run until setFirstRun(false) is
        // stored.
        return preferences == null || preferences.getBoolean("FIRST_RUN", true);
    }

    public void setMetricSystem(String token) {
        try {
            SharedPreferences.Editor editor = AppApplication.getContext().getSharedPreferences("com.peltania.prod.prefs", Context.MODE_PRIVATE).edit();
            editor.putString("METRIC_SYSTEM", token);
            editor.apply();
        } catch (Exception ex) {
            AppExceptionManager.getInstance().sendException(ex);
        }
    }

    public String getMetricSystem() {
        SharedPreferences preferences = AppApplication.getContext().getSharedPreferences("com.peltania.prod.prefs", Context.MODE_PRIVATE);
        // Returns "km" until a value has been saved.
        final String metric = preferences.getString("METRIC_SYSTEM", "km");
        return metric;
    }

    /**
     * Login Response
     */

    public void setLoginResponse(final LoginResponse loginResponse) {
        try {
            SharedPreferences sharedPreferences = AppApplication.getContext().getSharedPreferences("com.peltania.prod.prefs", Context.MODE_PRIVATE);
            // Gson serializes a null response as the JSON text null, which reads back later as
            // null.
            String json = new Gson().toJson(loginResponse);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("LOGIN_RESPONSE", json);
            editor.apply();
        } catch (Exception ex) {
            AppExceptionManager.getInstance().sendException(ex);
        }
    }

    public LoginResponse getLoginResponse() {
        final SharedPreferences preferences = AppApplication.getContext().getSharedPreferences("com.peltania.prod.prefs", Context.MODE_PRIVATE);
        // With no stored entry, fromJson receives null and returns null, so callers must handle a
        // missing login.
        final LoginResponse loginResponse = new Gson().fromJson(preferences.getString("LOGIN_RESPONSE", null), LoginResponse.class);
        return loginResponse;
    }

    /**
     * Logged User
     */

    public void setLoggedUser(final FootbarUser footbarUser) {
        try {
            SharedPreferences sharedPreferences = AppApplication.getContext().getSharedPreferences("com.peltania.prod.prefs", Context.MODE_PRIVATE);
            String json = new Gson().toJson(footbarUser);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("LOGGED_USER", json);
            editor.apply();
            // Sentry's user follows the stored user. Storing null clears it from the scope;
            // otherwise only the numeric id is attached, as a string.
            if (footbarUser == null)
                Sentry.configureScope(scope -> scope.setUser(null));
            else {
                User user = new User();
                user.setId(String.valueOf(footbarUser.getId()));
                Sentry.setUser(user);
            }

        } catch (Exception ex) {
            AppExceptionManager.getInstance().sendException(ex);
        }
    }

    public FootbarUser getLoggedUser() {
        final SharedPreferences preferences = AppApplication.getContext().getSharedPreferences("com.peltania.prod.prefs", Context.MODE_PRIVATE);
        // Same null-on-missing behaviour as the login response, and each call parses a new copy.
        final FootbarUser user = new Gson().fromJson(preferences.getString("LOGGED_USER", null), FootbarUser.class);
        return user;
    }

    /**
     * User Options
     */

    public void setUserOptions(final UserAction userAction) {
        try {
            SharedPreferences sharedPreferences = AppApplication.getContext().getSharedPreferences("com.peltania.prod.prefs", Context.MODE_PRIVATE);
            String json = new Gson().toJson(userAction);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("USER_OPTIONS", json);
            editor.apply();
        } catch (Exception ex) {
            AppExceptionManager.getInstance().sendException(ex);
        }
    }

    public UserAction getUserOptions() {
        final SharedPreferences preferences = AppApplication.getContext().getSharedPreferences("com.peltania.prod.prefs", Context.MODE_PRIVATE);
        // Missing options fall back to the JSON of a default UserAction, so a default object is
        // returned rather than null.
        final UserAction userAction = new Gson().fromJson(preferences.getString("USER_OPTIONS", AppGson.getInstance().objectToJson(new UserAction())), UserAction.class);
        return userAction;
    }


    /**
     * User Permissions
     */

    public void setUserPermissions(final UserPermissionsResponse userPermissionsResponse) {
        try {
            SharedPreferences sharedPreferences = AppApplication.getContext().getSharedPreferences("com.peltania.prod.prefs", Context.MODE_PRIVATE);
            String json = new Gson().toJson(userPermissionsResponse);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("USER_PERMISSIONS", json);
            editor.apply();
        } catch (Exception ex) {
            AppExceptionManager.getInstance().sendException(ex);
        }
    }

    public UserPermissionsResponse getUserPermissions() {
        final SharedPreferences preferences = AppApplication.getContext().getSharedPreferences("com.peltania.prod.prefs", Context.MODE_PRIVATE);
        final UserPermissionsResponse userPermissionsResponse = new Gson().fromJson(preferences.getString("USER_PERMISSIONS", AppGson.getInstance().objectToJson(new UserAction())), UserPermissionsResponse.class);
        return userPermissionsResponse;
    }


    /**
     * Session Filter
     */

    public void setSessionsFilter(long poolId) {
        try {
            SharedPreferences.Editor editor = AppApplication.getContext().getSharedPreferences("com.peltania.prod.prefs", Context.MODE_PRIVATE).edit();
            editor.putLong("SESSIONS_FILTER", poolId);
            editor.apply();
        } catch (Exception ex) {
            AppExceptionManager.getInstance().sendException(ex);
        }
    }

    public Long getSessionsFilter() {
        SharedPreferences preferences = AppApplication.getContext().getSharedPreferences("com.peltania.prod.prefs", Context.MODE_PRIVATE);
        // -1 means no filter is stored. The primitive is boxed on return, so the result is never
        // null here.
        final Long poolId = preferences.getLong("SESSIONS_FILTER", -1);
        return poolId;
    }

    /**
     * Interviews
     */

    @Nullable
    public Interview getInterview(final int id) {
        final SharedPreferences preferences = AppApplication.getContext().getSharedPreferences("com.peltania.prod.prefs", Context.MODE_PRIVATE);
        // Each interview has its own key built from its id; for example, id 7 gives INTERVIEW_7.
        // An unknown id yields null.
        final Interview interview = new Gson().fromJson(preferences.getString(String.format(AppConfig.FORMAT_LOCALE, "INTERVIEW_%d", id), null), Interview.class);
        return interview;
    }

    /**
     * Stores the JSON and the save time under paired keys in one edit, so isInterviewSavedRecently
     * can measure from the last save. A null interview throws at getId because nothing is caught
     * here.
     */
    public void saveInterview(final Interview interview) {
        final SharedPreferences preferences = AppApplication.getContext().getSharedPreferences("com.peltania.prod.prefs", Context.MODE_PRIVATE);
        final String json = new Gson().toJson(interview);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(String.format(AppConfig.FORMAT_LOCALE, "INTERVIEW_%d", interview.getId()), json);
        editor.putLong(String.format(AppConfig.FORMAT_LOCALE, "INTERVIEW_TIMESTAMP_%d", interview.getId()), DateTimeUtils.currentTimeMillis());
        editor.apply();
    }

    /**
     * mills is a window length in milliseconds, measured back from the current time.
     */
    public Boolean isInterviewSavedRecently(final int id, final long mills) {
        final SharedPreferences preferences = AppApplication.getContext().getSharedPreferences("com.peltania.prod.prefs", Context.MODE_PRIVATE);
        // With no timestamp stored the value is 0, so the difference is the whole current time and
        // the result is false for any realistic window.
        final long timestamp = preferences.getLong(String.format(AppConfig.FORMAT_LOCALE, "INTERVIEW_TIMESTAMP_%d", id), 0);
        // Example: saved at 1,000,000 ms, now 1,060,000 and mills 120,000 gives 60,000 < 120,000,
        // so true.
        return DateTimeUtils.currentTimeMillis() - timestamp < mills;
    }

    /**
     * Holder class: the JVM creates INSTANCE only when Loader is first touched, which happens in
     * getInstance, so construction is lazy and happens once.
     */
    private static class Loader {
        static volatile AppPreferences INSTANCE = new AppPreferences();
    }
}
