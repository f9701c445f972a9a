/*
 * Works out whether the whole app is in the foreground or the background from activity resume and
 * pause events, and reports each change to an optional listener. Every resume or pause cancels the
 * pending check and schedules a new one 300 ms later on the main thread. Because of this, moving
 * from one activity to another (a pause followed by a resume) settles on foreground without
 * reporting background. Only changes of state are reported, and repeats of the current state are
 * ignored.
 */
package com.peltania.utils.actv

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.LogUtils

class AppForegroundStatus(private val iAppForegroundStatus: IAppForegroundStatus?) : Application.ActivityLifecycleCallbacks {

    enum class AppStatus { FOREGROUND, BACKGROUND }

    /**
     * This stays null until the first check runs, so the first settled state is always reported.
     */
    private var currentStatus: AppStatus? = null
    private val handler = Handler(Looper.getMainLooper())
    private var runnable: Runnable? = null


    override fun onActivityResumed(activity: Activity) {
        getCurrentStatus(true)
    }

    override fun onActivityPaused(activity: Activity) {
        getCurrentStatus(false)
    }

    private fun getCurrentStatus(isInForeground: Boolean) {
        runnable?.let { handler.removeCallbacks(it) }
        // For example, a pause at t=0 followed by a resume at t=100 ms removes the pause check
        // that was due at 300, so only the resume check runs, at 400.
        handler.postDelayed(getRunnable(isInForeground), 300)
    }

    private fun getRunnable(isInForeground: Boolean) : Runnable {
        runnable = Runnable {
            if (isInForeground) {
                if (currentStatus != AppStatus.FOREGROUND) {
                    LogUtils.i("App is in foreground.")
                    iAppForegroundStatus?.onForeground()
                    currentStatus = AppStatus.FOREGROUND
                }
            } else {
                if (currentStatus != AppStatus.BACKGROUND) {
                    LogUtils.i("App is in background.")
                    iAppForegroundStatus?.onBackground()
                    currentStatus = AppStatus.BACKGROUND
                }
            }
        }
        return runnable as Runnable
    }

    interface IAppForegroundStatus {
        fun onForeground()
        fun onBackground()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}


}
