/*
 * Tracks the most recent StartScreen or BaseScreen activity and hands it to a callback each time
 * one is created, started or resumed. Activities of any other type are ignored and leave the
 * tracked one unchanged. The activity is held by weak reference, so this tracker does not keep it
 * alive, and the reference is cleared when that same activity is destroyed.
 */
package com.peltania.utils.actv

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.peltania.gui.base.screen.BaseScreen
import com.peltania.gui.screen.start.StartScreen
import java.lang.ref.WeakReference

class AppTopActivityStatus(private val callBack: TopActivityCallback?) : Application.ActivityLifecycleCallbacks {

    private var topActivity : WeakReference<Activity>? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is StartScreen
            || activity is BaseScreen<*, *>) {
            topActivity = WeakReference(activity)
            // The reference is read back right after it is set, so it still holds the activity.
            // The cast throws if a matching screen is not an AppCompatActivity.
            callBack?.onTop(topActivity?.get() as AppCompatActivity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is StartScreen
            || activity is BaseScreen<*, *>) {
            topActivity = WeakReference(activity)
            callBack?.onTop(topActivity?.get() as AppCompatActivity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is StartScreen
            || activity is BaseScreen<*, *>) {
            topActivity = WeakReference(activity)
            callBack?.onTop(topActivity?.get() as AppCompatActivity)
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Only destroying the tracked activity clears the field; destroying any other activity
        // leaves it as it is.
        if (topActivity?.get() == activity) {
            topActivity = null
        }
    }

    interface TopActivityCallback {
        fun onTop(activity: AppCompatActivity)
    }

}
