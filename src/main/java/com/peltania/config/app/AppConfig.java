/*
 * Holds app-wide constants: two size coefficients, an OS code, the default locale, and two folders
 * under the app's internal files directory. Static initialisation builds the share path and
 * creates that folder and its parent through FileUtils.createOrExistsDir when the class first
 * loads. AppApplication's context and instance must therefore be usable before any field here is
 * read.
 */
package com.peltania.config.app;

import com.blankj.utilcode.util.FileUtils;
import com.peltania.AppApplication;

import java.io.File;
import java.util.Locale;

public class AppConfig {
    public static final float SMALL_COEFFICIENT = 0.7f;
    public static final float EXTRA_SMALL_COEFFICIENT = 0.5f;

    public static final String OS = "a";
    public static final File SESSIONS_FILES_DIRECTORY = new File(AppApplication.getContext().getFilesDir() + "/session_logs/");
    public static final Locale FORMAT_LOCALE = Locale.getDefault();
    /**
     * Set in declaration order after the fields above. The folders are made only this once,
     * because getTempShareLocation is called nowhere else.
     */
    public static final String STORAGE_TEMP_SHARE_FILE = getTempShareLocation();

    private static String getTempShareLocation() {
        String path = getFileDir() + File.separator + "share";
        FileUtils.createOrExistsDir(path);
        return path;
    }

    private static String getFileDir() {
        String path = AppApplication.getInstance().getFilesDir().getAbsolutePath();
        FileUtils.createOrExistsDir(path);
        return path;
    }
}
