package com.peltania.premium;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;

import com.google.firebase.sessions.SessionLifecycleService;
import com.peltania.TestAppApplication;

import org.robolectric.Shadows;

/**
 * The test application of this part's tests: gives Firebase Sessions' lifecycle service a binder before
 * the app starts. Robolectric connects a bound service with a null binder by default, and the NPE that
 * follows on a Firebase thread reaches Crashlytics' handler, which ends the test JVM.
 */
public class PremiumTestApp extends TestAppApplication {

    @Override
    public void onCreate() {
        Shadows.shadowOf(this).setComponentNameAndServiceForBindService(
                new ComponentName(this, SessionLifecycleService.class),
                new Messenger(new Handler(Looper.getMainLooper())).getBinder());
        super.onCreate();
    }
}
