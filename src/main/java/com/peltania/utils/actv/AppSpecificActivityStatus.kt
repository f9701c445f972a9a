/*
 * Narrows activity lifecycle events down to a single activity class and passes each matching event
 * to a callback object, dropping all others. Each override repeats the same class check before
 * calling the callback method of the same name. The callback methods take no arguments, so neither
 * the activity nor its Bundle is passed on.
 */
package com.peltania.utils.actv

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Forwards lifecycle events only for activities of exactly the class activityClass. A null
 * activityClass or callback makes every event a no-op.
 */
class AppSpecificActivityStatus<T>(
    private val activityClass: Class<T>?,
    private val callback: SpecificActivityCallback?
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Compares class names as strings, so an instance of a subclass of activityClass does not
        // match.
        if (activityClass != null && activity::class.java.toString() == activityClass.toString()) {
            callback?.onActivityCreated()
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (activityClass != null && activity::class.java.toString() == activityClass.toString()) {
            callback?.onActivityStarted()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activityClass != null && activity::class.java.toString() == activityClass.toString()) {
            callback?.onActivityResumed()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (activityClass != null && activity::class.java.toString() == activityClass.toString()) {
            callback?.onActivityPaused()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (activityClass != null && activity::class.java.toString() == activityClass.toString()) {
            callback?.onActivityStopped()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (activityClass != null && activity::class.java.toString() == activityClass.toString()) {
            callback?.onActivitySaveInstanceState()
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activityClass != null && activity::class.java.toString() == activityClass.toString()) {
            callback?.onActivityDestroyed()
        }
    }

    /**
     * Every method does nothing by default, so a subclass only needs to override the events it
     * cares about.
     */
    open class SpecificActivityCallback {
        open fun onActivityCreated() {}
        /**
         * This method is final, as are the others up to onActivitySaveInstanceState, so a subclass
         * cannot override it. As a result, started, resumed, paused, stopped and save-state events
         * reach only these empty bodies; only onActivityCreated and onActivityDestroyed can carry
         * code.
         */
        fun onActivityStarted() {}
        fun onActivityResumed() {}
        fun onActivityPaused() {}
        fun onActivityStopped() {}
        fun onActivitySaveInstanceState() {}
        open fun onActivityDestroyed() {}
    }

}
