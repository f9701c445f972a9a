/*
 * Wraps the default greenrobot EventBus in a lazily created singleton. Posting hops to the
 * application's main looper before reaching the bus. Registering and unregistering check the
 * listener's own flag, so repeat calls are skipped. Exceptions from the bus are passed to
 * AppExceptionManager instead of being thrown.
 */
package com.peltania.logic.bus;

import android.os.Handler;

import com.peltania.AppApplication;
import com.peltania.logic.manager.AppExceptionManager;

import org.greenrobot.eventbus.EventBus;

public class AppBusProvider {

    private static EventBus bus;

    public static AppBusProvider getInstance() {
        return Loader.INSTANCE;
    }

    private AppBusProvider() {
        bus = EventBus.getDefault();
    }

    public void postObject(Object object) {
        // Each post is queued on the main thread's message queue, so delivery follows the current
        // main-thread work in posting order; a null object is dropped inside the runnable instead
        // of reaching the bus.
        new Handler(AppApplication.getInstance().getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (object != null) {
                    bus.post(object);
                }
            }
        });
    }

    public void registerBus(AppBusListener listener) {

        try {
            // If EventBus.register throws, for example for a listener with no @Subscribe methods,
            // the flag stays false.
            if (listener != null && !listener.isRegistered()) {
                bus.register(listener);
                listener.setIsRegistered(true);
            }

        } catch (Exception e) {
            AppExceptionManager.getInstance().sendException(e);
        }

    }

    public void unregisterBus(AppBusListener listener) {

        try {
            if (listener != null && listener.isRegistered()) {
                bus.unregister(listener);
                listener.setIsRegistered(false);
            }

        } catch (Exception e) {
            AppExceptionManager.getInstance().sendException(e);
        }

    }

    private static class Loader {
        volatile static AppBusProvider INSTANCE = new AppBusProvider();
    }

}
