package com.peltania.stats;

import com.peltania.data.DataManager;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

/** DataManager is a JVM-wide singleton: signs the app out after the test so the next test starts signed out. */
public class SignedOut extends ExternalResource {

    @Override
    protected void after() {
        DataManager.getInstance().setToken(null);
        DataManager.getInstance().setUser(null);
        ShadowLooper.idleMainLooper();
    }
}
