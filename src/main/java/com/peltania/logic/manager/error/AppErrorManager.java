/*
 * Turns a failed call into a user-facing dialog and, for most failures, into a crash report.
 * errorManager first splits on whether the throwable is a Retrofit HttpException; for HTTP errors
 * the shown text is the first error message parsed by getHttpError from the JSON error body, or a
 * general string resource when none is found. A message containing "Invalid token" opens the
 * session dialog instead of the error dialog. The cached-only 504 and common connection exceptions
 * open the connection dialog, and only the other cases are sent to both Crashlytics and Sentry.
 */
package com.peltania.logic.manager.error;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.screen.start.StartScreen;
import com.peltania.logic.models.ErrorResponse;
import com.peltania.logic.services.SentryService;
import com.peltania.utils.gson.AppGson;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Objects;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

public class AppErrorManager {
    /**
     * Holder class: INSTANCE is created once, when Loader is first touched by getInstance, relying
     * on JVM class initialisation for thread safety.
     */
    private static class Loader {
        static volatile AppErrorManager INSTANCE = new AppErrorManager();
    }

    public static AppErrorManager getInstance() {
        return Loader.INSTANCE;
    }

    public void errorManager(Throwable throwable) {
        // Starts empty and is filled only in the HTTP branch, so the non-HTTP branch always falls
        // back to the general message.
        String error = "";
        if (throwable instanceof HttpException) {
            // OkHttp reports this 504 when a request is limited to the cache and no cached
            // response exists, so it is handled as being offline.
            if (throwable.getMessage() != null && throwable.getMessage().contains("HTTP 504 Unsatisfiable Request (only-if-cached)"))
            {
                FirebaseCrashlytics.getInstance().recordException(throwable);
                AppDialogs.getInstance().connection(ActivityUtils.getTopActivity() instanceof StartScreen)
                        .show();
            } else {
                ErrorResponse errorResponse = getHttpError((HttpException) throwable);
                // Gson can return null for an empty body, hence the null check; only the first
                // entry of the errors list is used, and the message set by getHttpError's fallback
                // is not read here.
                if (errorResponse != null && errorResponse.getErrors() != null && (!errorResponse.getErrors().isEmpty())) {
                    error = errorResponse.getErrors().get(0).getMessage();
                }

                if (TextUtils.isEmpty(error)) {
                    error = AppApplication.Companion.getString(R.string.general_error_message);
                }

                // Case-sensitive substring match on the shown text, which may come from the
                // server.
                if (!error.contains("Invalid token")) {
                    AppDialogs.getInstance().error(error)
                            .show();
                } else {
                    AppDialogs.getInstance().session().show();
                }

                // A new Throwable is built, so the reported stack trace points here; the cause,
                // original message and shown text are joined with newlines to keep that context.
                FirebaseCrashlytics.getInstance().recordException(
                        new Throwable(throwable.getCause()+"\n"+throwable.getMessage()+"\n"+error)
                );
                SentryService.INSTANCE.capture(
                        new Throwable(throwable.getCause()+"\n"+throwable.getMessage()+"\n"+error)
                );
            }
        } else { // Connection errors
            // Only the throwable itself and its immediate cause are checked; a connection
            // exception nested deeper falls through to the general error path.
            if ((throwable.getMessage() != null && throwable.getMessage().contains("HTTP 504 Unsatisfiable Request (only-if-cached)"))
                    || (throwable instanceof UnknownHostException
                    || throwable instanceof SocketTimeoutException
                    || throwable instanceof ConnectException
                    || throwable instanceof SSLException)
                    || throwable.getCause() instanceof UnknownHostException
                    || throwable.getCause() instanceof SocketTimeoutException
                    || throwable.getCause() instanceof ConnectException
                    || throwable.getCause() instanceof SSLException
            ) {
                AppDialogs.getInstance().connection(ActivityUtils.getTopActivity() instanceof StartScreen)
                        .show();
            } else { // Other errors
                if (TextUtils.isEmpty(error)) {
                    error = AppApplication.Companion.getString(R.string.general_error_message);
                }

                if (!error.contains("Invalid token")) {
                    AppDialogs.getInstance().error(error)
                            .show();
                } else {
                    AppDialogs.getInstance().session().show();
                }

                FirebaseCrashlytics.getInstance().recordException(
                        new Throwable(throwable.getCause()+"\n"+throwable.getMessage()+"\n"+error)
                );
                SentryService.INSTANCE.capture(
                        new Throwable(throwable.getCause()+"\n"+throwable.getMessage()+"\n"+error)
                );
            }
        }
    }

    /**
     * A null response or error body raises a NullPointerException from requireNonNull, caught
     * below along with parse errors. Reading errorBody().string() consumes the body, so it can be
     * read only once.
     */
    private ErrorResponse getHttpError(HttpException httpException) {
        try {
            return AppGson.getGson().fromJson(Objects.requireNonNull(Objects.requireNonNull(httpException.response()).errorBody()).string(), ErrorResponse.class);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

        // Fallback when the body cannot be read or parsed; it carries only the HttpException
        // message, with no errors list.
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setMessage(httpException.getMessage());
        return errorResponse;
    }
}
