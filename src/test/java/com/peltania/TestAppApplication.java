package com.peltania;

import androidx.core.content.FileProvider;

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
        // Robolectric starts the application again for each test, so the cache is cleared once per
        // test.
        forgetFileProviderPaths();
        // Installed before super.onCreate, so Firebase is initialised when the app's own start
        // code runs.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.peltania.firebaseinitprovider");
        super.onCreate();
    }

    /**
     * FileProvider keeps the roots it resolved in a static cache, but each test has its own data
     * folder: the cache of an earlier test would point the share screens at a folder that is gone.
     */
    private static void forgetFileProviderPaths() {
        try {
            // A private field of the library, read by name: if it is renamed, this throws and
            // every test fails at start.
            java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
