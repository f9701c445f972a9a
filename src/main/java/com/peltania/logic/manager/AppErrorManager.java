/*
 * Routes app errors through the default ErrorHandler. The constructor binds three named matchers,
 * for refused connections, timeouts or unknown hosts, and HTTP failures, and each checks the
 * throwable or its direct cause. It then attaches a dialog action to each key plus a fallback.
 * errorManager hands a throwable to that handler and then reports it through AppExceptionManager.
 * For HTTP failures the error body is parsed into an ErrorResponse whose field messages, if any,
 * replace the general message, and the details are also recorded as a Sentry breadcrumb.
 */
package com.peltania.logic.manager;

import com.blankj.utilcode.util.LogUtils;
import com.peltania.config.app.AppConfig;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.logic.models.ErrorResponse;
import com.peltania.utils.gson.AppGson;
import com.workable.errorhandler.Action;
import com.workable.errorhandler.ErrorHandler;
import com.workable.errorhandler.Matcher;
import com.workable.errorhandler.MatcherFactory;

import io.sentry.Breadcrumb;
import io.sentry.Sentry;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class AppErrorManager {

    public static AppErrorManager getInstance() {
        return Loader.INSTANCE;
    }

    /**
     * Runs once, when the Loader holder creates the instance on the first getInstance call, so the
     * handler is configured before errorManager can be reached.
     */
    private AppErrorManager() {
        ErrorHandler.defaultErrorHandler()
                .bind("offline_error", new MatcherFactory<String>() {
                    @Override
                    public Matcher build(String payload) {
                        return new Matcher() {
                            @Override
                            public boolean matches(Throwable throwable) {
                                // Only one level of cause is checked, so a ConnectException
                                // wrapped twice is not matched by this key.
                                return throwable instanceof ConnectException ||
                                        throwable.getCause() != null && throwable.getCause() instanceof ConnectException;
                            }
                        };
                    }
                })
                .bind("socket_timeout_error", new MatcherFactory<String>() {
                    @Override
                    public Matcher build(String payload) {
                        return new Matcher() {
                            @Override
                            public boolean matches(Throwable throwable) {
                                // UnknownHostException is grouped with timeouts, so a failed host
                                // lookup shows the low-connection dialog, not the offline one.
                                return throwable instanceof SocketTimeoutException
                                        || throwable instanceof UnknownHostException
                                        || throwable.getCause() != null && throwable.getCause() instanceof SocketTimeoutException
                                        || throwable.getCause() != null && throwable.getCause() instanceof UnknownHostException;

                            }
                        };
                    }
                })
                .bind("http_error", new MatcherFactory<String>() {
                    @Override
                    public Matcher build(String payload) {
                        return new Matcher() {
                            @Override
                            public boolean matches(Throwable throwable) {
                                return throwable instanceof HttpException || throwable.getCause() != null && throwable.getCause() instanceof HttpException;
                            }
                        };
                    }
                });

        // The keys passed to on are the ones registered by bind just above.
        ErrorHandler.defaultErrorHandler().on("offline_error", new Action() {
            @Override
            public void execute(Throwable throwable, ErrorHandler errorHandler) {

                AppDialogs.getInstance().noConnection(false).show();

            }
        }).on("socket_timeout_error", new Action() {
            @Override
            public void execute(Throwable throwable, ErrorHandler errorHandler) {

                AppDialogs.getInstance().lowConnection().show();

            }
        }).on("http_error", new Action() {
            @Override
            public void execute(Throwable throwable, ErrorHandler errorHandler) {

                // The matcher accepts the throwable itself or its direct cause, so the
                // HttpException is taken from whichever of the two it is.
                HttpException httpException = (HttpException) (throwable instanceof HttpException ? throwable : throwable.getCause());
                ErrorResponse errorResponse = getHttpError(httpException);

                // Category and type are both http; the general message goes under the key response
                // and, below, each field message under its field name.
                Breadcrumb firebaseBreadcrumb = new Breadcrumb();
                firebaseBreadcrumb.setCategory("http");
                firebaseBreadcrumb.setType("http");
                firebaseBreadcrumb.setData("response", errorResponse.getMessage());

                String errorMessage = errorResponse.getMessage();

                // field errors replace the general message
                if (errorResponse.getErrors() != null) {
                    errorMessage = "";
                    for (com.peltania.logic.models.Error error : errorResponse.getErrors()) {
                        // Each field message is appended with a trailing newline, e.g. messages
                        // "taken" and "too short" give "taken\ntoo short\n".
                        errorMessage = String.format(AppConfig.FORMAT_LOCALE, "%s%s\n", errorMessage, error.getMessage());
                        firebaseBreadcrumb.setData(error.getField(), error.getMessage());
                    }
                }

                // The check looks for "Invalid token" anywhere in the final text, including inside
                // a joined field message, and then opens the session dialog instead of the error
                // dialog.
                if (errorMessage.contains("Invalid token")) {

                    AppDialogs.getInstance().session();

                } else {

                    AppDialogs.getInstance().error(errorMessage).show();

                }

                // add breadcrumb for Sentry
                Sentry.addBreadcrumb(firebaseBreadcrumb);

            }

        }).otherwise(new Action() {
            @Override
            public void execute(Throwable throwable, ErrorHandler errorHandler) {

                // Runs for throwables that none of the three keys match, showing the throwable's
                // own message.
                AppDialogs.getInstance().error(throwable.getMessage()).show();

            }

        });

    }

    public void errorManager(Throwable throwable) {

        // The handler runs first and shows any dialog; the throwable is reported afterwards
        // whether or not a key matched.
        ErrorHandler.defaultErrorHandler().handle(throwable);
        // report the exception
        AppExceptionManager.getInstance().sendException(throwable);

    }

    // error parsing
    private ErrorResponse getHttpError(HttpException httpException) {

        ErrorResponse errorResponse;

        try {
            // Reading and parsing share one try, so a missing response or body, an I/O error or
            // malformed JSON all end in the fallback below.
            String response = httpException.response().errorBody().string();
            errorResponse = AppGson.getInstance().getGson().fromJson(response, ErrorResponse.class);
            // Gson returns null for an empty body; throwing here sends that case to the same
            // fallback.
            if (errorResponse == null) throw new IllegalStateException("empty error body");

        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            errorResponse = new ErrorResponse();
            // The fallback has only the HttpException's message and no field errors, so the action
            // shows that message.
            errorResponse.setMessage(httpException.getMessage());

        }

        return errorResponse;

    }

    /**
     * Holder class: the single instance is built when getInstance first touches Loader.
     */
    private static class Loader {
        volatile static AppErrorManager INSTANCE = new AppErrorManager();
    }

}
