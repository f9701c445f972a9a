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
        // Crashlytics ends the JVM on a background thread's uncaught error when no default handler
        // is set before it (a Firebase task still running as a test ends); this prints it instead.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.peltania.firebaseinitprovider");
        super.onCreate();
    }
}
