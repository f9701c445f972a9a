package com.peltania;

import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;

/**
 * Robolectric's host does not install the manifest's content providers before the application
 * starts, as Android does; this installs Firebase's, then starts the app as usual.
 */
public class TestAppApplication extends AppApplication {

    @Override
    public void onCreate() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.peltania.firebaseinitprovider");
        super.onCreate();
    }
}
