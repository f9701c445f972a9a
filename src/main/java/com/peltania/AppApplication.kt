/*
 * Sets up process-wide state when the app process starts and exposes it through static accessors.
 * onCreate stores the instance, builds the Room database, touches the DataManager singleton and
 * initialises the utility and third-party SDKs. It then registers a lifecycle listener whose
 * callback records the activity it is given, and writes user, app and device state to Crashlytics
 * as custom keys. The companion's helpers read this shared state, preferring the recorded activity
 * and falling back to the application, so they work only after onCreate has assigned instance.
 */
package com.peltania

import android.annotation.SuppressLint
import android.app.Application
import android.content.SharedPreferences
import android.content.res.Resources
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.room.Room
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.peltania.data.DataManager
import com.peltania.logic.database.AppDatabase
import com.peltania.logic.services.IntercomService
import com.peltania.logic.services.FentenoService
import com.peltania.logic.services.SentryService
import com.peltania.utils.actv.AppTopActivityStatus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.branch.referral.Branch
import java.util.Locale

open class AppApplication : Application() {

    /**
     * The callback keeps the activity it receives in the companion's topActivity, which
     * getActivity and getString read; it is registered in onCreate and unregistered in
     * onTerminate.
     */
    private val topActivityStatus = AppTopActivityStatus(object : AppTopActivityStatus.TopActivityCallback {
        override fun onTop(activity: AppCompatActivity) {
            topActivity = activity
            LogUtils.d("AppTopActivity", activity::class.java.simpleName)
        }
    })

    override fun onCreate() {
        super.onCreate()
        // Assigned before anything else so that code run by the later initialisers can reach the
        // companion; reading the lateinit instance earlier throws.
        instance = this

        database = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "FBDatabase").build()
        DataManager.getInstance()

        // Utils initialization
        Utils.init(this)

        // Sentry initialization
        SentryService.initialize(this)

        // Intercom initialization
        IntercomService.initialize(this)

        // Fenteno initialization
        FentenoService.initialize(this)

        // Branch initialization
        Branch.getAutoInstance(this)

        // Track the top activity
        registerActivityLifecycleCallbacks(topActivityStatus)

        // Set crashlytics data
        val user = DataManager.getInstance().getUser()
        // A null provider or email is sent as an empty string, and the user state key is always
        // written, as SIGN IN or GUEST.
        FirebaseCrashlytics.getInstance().apply {
            if (user != null) {
                setCustomKey("User id", user.id.toString())
                setCustomKey("User provider", user.provider ?: "")
                setCustomKey("User email", user.email ?: "")
                setCustomKey("User state", "SIGN IN")
            } else {
                setCustomKey("User state", "GUEST")
            }
            setCustomKey("App locale", Locale.getDefault().displayLanguage)
            setCustomKey("App notifications", NotificationManagerCompat.from(instance).areNotificationsEnabled())
            setCustomKey("App isAppForeground", AppUtils.isAppForeground())
            setCustomKey("App isFirstTimeInstall", AppUtils.isFirstTimeInstall())

            setCustomKey("Device isDeviceRooted", DeviceUtils.isDeviceRooted())
            setCustomKey("Device isDevelopmentSettingsEnabled", DeviceUtils.isDevelopmentSettingsEnabled())
            setCustomKey("Device isWifiConnected", NetworkUtils.isWifiConnected())
            setCustomKey("Device isMobileData", NetworkUtils.isMobileData())
            log("Application started")
        }
    }

    override fun onTerminate() {
        unregisterActivityLifecycleCallbacks(topActivityStatus)
        super.onTerminate()
    }

    companion object {
        /**
         * Holds an Activity in a static field, and the last one recorded stays referenced until
         * the callback replaces it.
         */
        @SuppressLint("StaticFieldLeak")
        private var topActivity: AppCompatActivity? = null

        lateinit var instance: AppApplication
            private set
        lateinit var database: AppDatabase

        /**
         * Falls back to the utility's top activity with an unchecked cast, so that activity must
         * be an AppCompatActivity.
         */
        fun getActivity(): AppCompatActivity {
            return topActivity ?: ActivityUtils.getTopActivity() as AppCompatActivity
        }

        /**
         * Resolves through the recorded activity's resources when one exists, otherwise through
         * the application's.
         */
        fun getString(resId: Int): String {
            return topActivity?.getString(resId) ?: instance.getString(resId)
        }

        fun getSharedPreferences(name: String, mode: Int): SharedPreferences {
            return instance.getSharedPreferences(name, mode)
        }

        fun getLayoutInflater(): LayoutInflater {
            return getActivity().layoutInflater
        }

        fun getPackageName(): String {
            return instance.packageName
        }

        fun getResources(): Resources {
            return instance.resources
        }
    }
}
