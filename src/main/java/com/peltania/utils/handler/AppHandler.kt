/*
 * Runs runnables on the main thread only while a lifecycle owner allows it: the runnable is posted
 * when the owner reports onCreate and is cancelled when it reports onDestroy, after which the
 * observer removes itself. Observers have to be added on the main thread, so calls from other
 * threads first post the registration itself to the main looper. Both posting methods and
 * removeCallbacks share one Handler. A null runnable or owner makes every method do nothing.
 */
package com.peltania.utils.handler

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils

class AppHandler {

    /**
     * Bound to the main looper, so every runnable runs on the UI thread whichever thread called.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    fun postDelayed(runnable: Runnable?, delayMillis: Long, lifecycleOwner: LifecycleOwner?) {
        if (runnable != null && lifecycleOwner != null) {
            // If the caller is already on the main thread, the observer is added at once;
            // otherwise the registration is posted below.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    // A new observer is replayed the events it missed, so an owner already in
                    // RESUMED still gets onCreate right after registration and the runnable is
                    // posted then. An owner that is already DESTROYED gets no onCreate, and the
                    // runnable is never posted.
                    override fun onCreate(owner: LifecycleOwner) {
                        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                            handler.postDelayed(runnable, delayMillis)
                            LogUtils.i("Handler: CREATED")

                        } else {
                            handler.removeCallbacks(runnable)
                            LogUtils.i("Handler: REMOVED")
                        }
                    }

                    // Cancels the runnable if its delay has not yet elapsed, so it cannot run
                    // after the owner is destroyed, and detaches the observer.
                    override fun onDestroy(owner: LifecycleOwner) {
                        handler.removeCallbacks(runnable)
                        owner.lifecycle.removeObserver(this)
                        LogUtils.i("Handler: REMOVED")
                    }
                })
            } else {
                // The owner is used later on the main thread; if it is destroyed before then, the
                // runnable is never posted.
                handler.post {
                    lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onCreate(owner: LifecycleOwner) {
                            if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                                handler.postDelayed(runnable, delayMillis)
                                LogUtils.i("Handler: CREATED")

                            } else {
                                handler.removeCallbacks(runnable)
                                LogUtils.i("Handler: REMOVED")
                            }
                        }

                        override fun onDestroy(owner: LifecycleOwner) {
                            handler.removeCallbacks(runnable)
                            owner.lifecycle.removeObserver(this)
                            LogUtils.i("Handler: REMOVED")
                        }
                    })
                }
            }
        }
    }

    /**
     * Same scheme as postDelayed with no delay. The runnable still waits in the queue after
     * onCreate and is dropped by onDestroy if it has not run yet.
     */
    fun post(runnable: Runnable?, lifecycleOwner: LifecycleOwner?) {
        if (runnable != null && lifecycleOwner != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onCreate(owner: LifecycleOwner) {
                        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                            handler.post(runnable)
                            LogUtils.i("Handler: CREATED")

                        } else {
                            handler.removeCallbacks(runnable)
                            LogUtils.i("Handler: REMOVED")
                        }
                    }

                    override fun onDestroy(owner: LifecycleOwner) {
                        handler.removeCallbacks(runnable)
                        owner.lifecycle.removeObserver(this)
                        LogUtils.i("Handler: REMOVED")
                    }
                })
            } else {
                handler.post {
                    lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onCreate(owner: LifecycleOwner) {
                            if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                                handler.post(runnable)
                                LogUtils.i("Handler: CREATED")

                            } else {
                                handler.removeCallbacks(runnable)
                                LogUtils.i("Handler: REMOVED")
                            }
                        }

                        override fun onDestroy(owner: LifecycleOwner) {
                            handler.removeCallbacks(runnable)
                            owner.lifecycle.removeObserver(this)
                            LogUtils.i("Handler: REMOVED")
                        }
                    })
                }
            }
        }
    }

    /**
     * Cancels pending posts of this same Runnable instance only; any observer stays registered
     * until its owner is destroyed.
     */
    fun removeCallbacks(runnable: Runnable?) {
        if (runnable != null) {
            handler.removeCallbacks(runnable)
        }
    }

}
