/*
 * Keeps one shared StravaService and can check whether a package is installed on the device.
 */
package com.peltania.logic.services.strava;

import android.content.pm.PackageManager;
import android.text.TextUtils;

public class StravaService {
    public static StravaService getInstance() {
        return Loader.INSTANCE;
    }

    private static class Loader {
        static volatile StravaService INSTANCE = new StravaService();
    }

    /**
     * An empty or null name, or a null manager, yields false; getPackageInfo throws when the
     * package is missing, and that is caught as false.
     */
    private boolean isPackageInstalled(final String packageName, final PackageManager packageManager) {
        if (TextUtils.isEmpty(packageName) || packageManager == null) {
            return false;
        }

        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
