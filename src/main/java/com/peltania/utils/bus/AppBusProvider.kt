package com.peltania.utils.bus

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.peltania.logic.manager.AppExceptionManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.SubscriberMethod
import org.greenrobot.eventbus.meta.SubscriberInfo

/**
 * EventBus wrapper: objects are posted from the main thread, and a listener stays registered
 * while its owner lives.
 */
class AppBusProvider private constructor() {

    /**
     * Main-thread handler: every post, and a registration made off the main thread, runs on it.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Listeners are usually private inner classes, which EventBus cannot call by plain reflection:
    // this index hands it their @Subscribe methods made accessible.
    private val bus: EventBus = EventBus.builder()
        .addIndex { clazz ->
            if (clazz != AppBusListener::class.java && AppBusListener::class.java.isAssignableFrom(clazz))
                ListenerInfo(clazz) else null
        }
        .build()

    /**
     * A null object is dropped silently.
     */
    fun postObject(obj: Any?) {
        // Delivery happens later, on the main thread, in the order postObject was called;
        // subscribers have not run when this returns.
        handler.post { if (obj != null) bus.post(obj) }
    }

    /**
     * The listener is registered now and unregistered when the owner is destroyed; without an owner
     * it stays registered.
     */
    fun registerBusListener(owner: LifecycleOwner?, listener: AppBusListener?) {
        if (listener == null) return
        val add = Runnable {
            if (owner == null) {
                register(listener)
            } else if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                register(listener)
                owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        unregister(listener)
                        // The observer drops itself after unregistering, so the lifecycle keeps no
                        // reference to the listener.
                        owner.lifecycle.removeObserver(this)
                    }
                })
            }
        }
        // Lifecycle observers must be added on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) add.run() else handler.post(add)
    }

    /**
     * A second register of the same listener is skipped by the flag; an EventBus error is
     * reported, not thrown, and leaves the flag false.
     */
    private fun register(listener: AppBusListener) {
        try {
            if (!listener.isRegistered) {
                bus.register(listener)
                listener.isRegistered = true
            }
        } catch (e: Exception) {
            AppExceptionManager.getInstance().sendException(e)
        }
    }

    private fun unregister(listener: AppBusListener) {
        try {
            if (listener.isRegistered) {
                bus.unregister(listener)
                listener.isRegistered = false
            }
        } catch (e: Exception) {
            AppExceptionManager.getInstance().sendException(e)
        }
    }

    private class ListenerInfo(private val clazz: Class<*>) : SubscriberInfo {
        override fun getSubscriberClass(): Class<*> = clazz

        /**
         * Only methods declared on this class with one parameter; inherited ones are found as
         * EventBus walks up the superclasses, since shouldCheckSuperclass is true.
         */
        override fun getSubscriberMethods(): Array<SubscriberMethod> = clazz.declaredMethods
            .filter { it.isAnnotationPresent(Subscribe::class.java) && it.parameterTypes.size == 1 }
            .map {
                // Lets EventBus invoke non-public methods and methods of private classes.
                it.isAccessible = true
                // Non-null: the filter kept annotated methods only.
                val subscribe = it.getAnnotation(Subscribe::class.java)!!
                SubscriberMethod(it, it.parameterTypes[0], subscribe.threadMode, subscribe.priority, subscribe.sticky)
            }
            .toTypedArray()

        override fun getSuperSubscriberInfo(): SubscriberInfo? = null

        override fun shouldCheckSuperclass(): Boolean = true
    }

    companion object {
        @JvmStatic
        val instance: AppBusProvider by lazy { AppBusProvider() }
    }

}
