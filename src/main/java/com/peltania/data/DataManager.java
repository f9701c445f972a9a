/*
 * Keeps the signed-in session in one process-wide object: token, user and user options live in
 * LiveData seeded from AppPreferences, and a last tracker lives only in memory. Every setter posts
 * its work to the main looper, because LiveData.setValue must run there, and writes the value to
 * both the LiveData and AppPreferences under the same lock the getters use. Getters fall back to
 * AppPreferences when a live value is null. signOut re-initialises FireBaseFCM with false; on
 * success it logs out of the outside services, wipes preferences and the database, then relaunches
 * the app, and on failure it wipes all app user data.
 */
package com.peltania.data;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.AppUtils;
import com.peltania.AppApplication;
import com.peltania.config.ConfidentialityType;
import com.peltania.gui.dialogs.AppLoader;
import com.peltania.logic.models.FCMRegistrationResponse;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.LastTracker;
import com.peltania.logic.models.ProfileDetails;
import com.peltania.logic.models.UserAction;
import com.peltania.logic.models.Version;
import com.peltania.logic.prefs.AppPreferences;
import com.peltania.logic.services.IntercomService;
import com.peltania.logic.services.FentenoService;
import com.peltania.logic.services.SentryService;
import com.peltania.logic.services.notifications.FireBaseFCM;
import com.peltania.utils.BooleanUtils;
import com.peltania.utils.retry.RetryWithDelay;

import io.branch.referral.Branch;
import io.intercom.android.sdk.UserAttributes;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

/**
 * A single instance is shared by all callers through getInstance; the private constructor prevents
 * any other construction path.
 */
public class DataManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile DataManager instance;

    /**
     * Field initialisers already hold the stored token, user and options before the constructor
     * body runs, so observers see them at once.
     */
    public final MutableLiveData<String> liveToken = new MutableLiveData<>(AppPreferences.getInstance().getToken());
    public final MutableLiveData<FootbarUser> liveUser = new MutableLiveData<>(AppPreferences.getInstance().getUser());
    public final MutableLiveData<UserAction> liveOptions = new MutableLiveData<>(AppPreferences.getInstance().getUserOptions());
    /**
     * Starts empty and is never read from or written to AppPreferences, so it stays null after a
     * restart until setLastTracker runs.
     */
    public final MutableLiveData<LastTracker> liveLastTracker = new MutableLiveData<>();

    /**
     * A second construction while an instance exists throws AssertionError. On the main thread the
     * stored values are set at once; on any other thread postValue is needed, because setValue
     * throws off the main thread, and those values arrive later.
     */
    private DataManager() {
        if (instance != null) {
            throw new AssertionError();
        } else {
            synchronized (DataManager.class) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    liveToken.setValue(AppPreferences.getInstance().getToken());
                    liveUser.setValue(AppPreferences.getInstance().getUser());
                    liveOptions.setValue(AppPreferences.getInstance().getUserOptions());
                } else {
                    liveToken.postValue(AppPreferences.getInstance().getToken());
                    liveUser.postValue(AppPreferences.getInstance().getUser());
                    liveOptions.postValue(AppPreferences.getInstance().getUserOptions());
                }
            }
        }
    }

    /**
     * Double-checked locking: the unlocked null test skips the lock once the instance exists, and
     * the inner test stops two threads that both saw null from building two instances.
     */
    public static DataManager getInstance() {
        if (instance == null) {
            synchronized (DataManager.class) {
                if (instance == null) {
                    instance = new DataManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null live value falls back to the stored token, so this can return non-null while
     * isLogged, which reads only LiveData, returns false.
     */
    public synchronized String getToken() {
        return liveToken.getValue() == null ? AppPreferences.getInstance().getToken() : liveToken.getValue();
    }

    public synchronized FootbarUser getUser() {
        return liveUser.getValue() == null ? AppPreferences.getInstance().getUser() : liveUser.getValue();
    }

    public synchronized UserAction getOptions() {
        return liveOptions.getValue() == null ? AppPreferences.getInstance().getUserOptions() : liveOptions.getValue();
    }

    /**
     * No fallback here, because the last tracker is never persisted.
     */
    public synchronized LastTracker getLastTracker() {
        return liveLastTracker.getValue();
    }

    /**
     * Returns before the new value is applied. A getToken call right after may still see the old
     * token until the posted runnable runs on the main looper.
     */
    public synchronized void setToken(String value) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (DataManager.this) {
                liveToken.setValue(value);
                AppPreferences.getInstance().setToken(value);
            }
        });
    }

    /**
     * Intercom is updated only for a non-null user. is_premium is sent as true when either the
     * premium flag or the premium tester flag reads true.
     */
    public synchronized void setUser(FootbarUser value) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (DataManager.this) {
                liveUser.setValue(value);
                AppPreferences.getInstance().setUser(value);
                if (value != null) {
                    IntercomService.INSTANCE.updateUser(new UserAttributes.Builder()
                            .withName(value.getFirstName())
                            .withCustomAttribute("is_premium", BooleanUtils.read(value.isPremium()) || BooleanUtils.read(value.isPremiumTester()))
                            .withCustomAttribute("date_of_birth", value.getDob())
                            .withCustomAttribute("nationality", value.getCountry())
                            .withCustomAttribute("position", value.getFavPosition())
                            .withCustomAttribute("category", value.getAgeCategory())
                            .withCustomAttribute("favorite_club", value.getFavClub())
                            .build());
                }
            }
        });
    }

    public synchronized void setOptions(UserAction value) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (DataManager.this) {
                liveOptions.setValue(value);
                AppPreferences.getInstance().setUserOptions(value);
            }
        });
    }

    /**
     * Only persisted; no LiveData holds the app version.
     */
    public synchronized void setAppVersion(Version value) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (DataManager.this) {
                AppPreferences.getInstance().setAppVersion(value);
            }
        });
    }

    public synchronized void setLastTracker(LastTracker value) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (DataManager.this) {
                liveLastTracker.setValue(value);
            }
        });
    }

    /**
     * Reads only the in-memory LiveData, with no preference fallback and no lock; both token and
     * user must be present.
     */
    public boolean isLogged() {
        return liveUser.getValue() != null && liveToken.getValue() != null;
    }

    public boolean isCurrentUserProfile(ProfileDetails profile) {
        if (profile == null || getUser() == null) return false;
        // Matching is by email through Objects.equals, so two null emails also count as the same
        // user.
        return Objects.equals(getUser().getEmail(), profile.getEmail());
    }

    /**
     * Own profile is always public. Otherwise the PUB key makes it public, and the PRI key does so
     * only when the profile is followed. Any other value, including null, gives false.
     */
    public boolean isPublicProfile(ProfileDetails profile) {
        if (getInstance().isCurrentUserProfile(profile)) return true;
        if (profile == null) return false;
        String confidentiality = profile.getProfileConfidentiality();
        boolean isPublic = ConfidentialityType.PUB.getKey().equals(confidentiality);
        boolean isPrivate = ConfidentialityType.PRI.getKey().equals(confidentiality) && BooleanUtils.read(profile.isFollowed());
        return isPublic || isPrivate;
    }

    public boolean isPremiumUser() {
        return getUser() != null && (BooleanUtils.read(getUser().isPremium()) || BooleanUtils.read(getUser().isPremiumTester()));
    }

    public boolean hasMultiDumpAccess() {
        return getUser() != null && BooleanUtils.read(getUser().getHasMultiDumpAccess());
    }

    /**
     * Returns the empty string instead of null when there is no user or no picture URL.
     */
    public String getProfileImage() {
        return getUser() == null || getUser().getProfilePicUrl() == null ? "" : getUser().getProfilePicUrl();
    }

    public String getNickName() {
        // Falls back to "User" both when there is no user and when the nickname is null, since map
        // yields an empty Optional for a null result.
        return Optional.ofNullable(getUser()).map(FootbarUser::getNickname).orElse("User");
    }

    public synchronized void signOut() {
        FireBaseFCM.getInstance().initialize(false, new FireBaseFCM.InitCallback<FCMRegistrationResponse>() {

            // The loader is fetched when signOut builds this callback, not when onStart fires.
            final AppLoader loader = AppLoader.getInstance().getLoader();

            @Override
            public void onStart() {
                loader.show();
            }

            @Override
            public void onDone() {
                loader.close();
            }

            @Override
            public void onSuccess(FCMRegistrationResponse value) {
                // setValue on the LiveData here requires this callback to run on the main thread.
                // The outside services are logged out before local state is cleared.
                SentryService.INSTANCE.logOutUser();
                IntercomService.INSTANCE.logOutUser();
                FentenoService.INSTANCE.logOutUser();
                Branch.getInstance().logout();
                liveUser.setValue(null);
                liveToken.setValue(null);
                AppPreferences.getInstance().clear();

                // Table clearing runs on the io scheduler and is retried through RetryWithDelay
                // with arguments 3 and 2 seconds. Both completion and final error relaunch the
                // app, so sign-out always ends in a restart.
                Completable.fromAction(() -> AppApplication.database.clearAllTables())
                        .subscribeOn(Schedulers.io())
                        .retryWhen(new RetryWithDelay(3, 2L, TimeUnit.SECONDS))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                () -> AppUtils.relaunchApp(),
                                throwable -> AppUtils.relaunchApp()
                        );
            }

            // If FCM re-initialisation fails, all app user data is erased through ActivityManager,
            // which also stops the app process.
            @Override
            public void onFailure(Throwable value) {
                ((ActivityManager) AppApplication.Companion.getInstance().getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
            }
        });
    }
}
