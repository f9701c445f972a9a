/*
 * Sends throwables to crash reporting. sendException records to Firebase Crashlytics and then
 * calls logException, which captures to Sentry and logs the message with the top stack frame. Both
 * ignore null.
 */
package com.peltania.logic.manager;

import com.blankj.utilcode.util.LogUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.sentry.Sentry;

public class AppExceptionManager {

    public static AppExceptionManager getInstance() {
        return Loader.INSTANCE;
    }

    public void sendException(Throwable throwable) {
        if (throwable != null) {
            FirebaseCrashlytics.getInstance().recordException(throwable);
            logException(throwable);
        }
    }

    public void logException(Throwable throwable) {
        if (throwable != null) {

            throwable.getStackTrace();
            String stackTrace = "";

            // Only the top frame is summarised, e.g. "Class: a.B\nMethod: run\nLine: 42\n"; an
            // empty stack leaves just the message.
            if (throwable.getStackTrace().length > 0) {
                StackTraceElement e = throwable.getStackTrace()[0];
                stackTrace += "Class: " + e.getClassName() + "\n";
                stackTrace += "Method: " + e.getMethodName() + "\n";
                stackTrace += "Line: " + e.getLineNumber() + "\n";
            }

            Sentry.captureException(throwable);

            LogUtils.e(throwable.getMessage() + "\n" + stackTrace);

        }
    }

    private static class Loader {
        volatile static AppExceptionManager INSTANCE = new AppExceptionManager();
    }

}
