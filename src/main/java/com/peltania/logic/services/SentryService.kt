/*
 * Sets up Sentry error and message reporting and ties reports to the current user. initialize
 * configures the SDK with a logger that forwards Sentry's own diagnostics to LogUtils. logInUser
 * and logOutUser set or clear the user on both the global scope and the configured scope. The
 * capture overloads send a message or exception only when Sentry is enabled, and otherwise log a
 * note that it is off.
 */
package com.peltania.logic.services

import com.blankj.utilcode.util.LogUtils
import com.peltania.AppApplication
import com.peltania.logic.models.FootbarUser

import io.sentry.ILogger
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroid
import io.sentry.protocol.User

object SentryService {

    fun initialize(application: AppApplication) {
        SentryAndroid.init(application, SimpleLogger()) { options ->
            // Until a real DSN replaces the placeholder, an empty one leaves Sentry disabled.
            options.dsn =
                "YOUR_SENTRY_DSN".takeIf { it.contains("://") } ?: ""

            // A rate of 1.0 samples every transaction for performance tracing.
            options.tracesSampleRate = 1.0
        }
    }

    fun logInUser(user: FootbarUser?) {
        val oUser = User()
        // A null user still installs a User object, with a null id.
        oUser.id = user?.id?.toString()

        Sentry.setUser(oUser)
        Sentry.configureScope { scope ->
            scope.user = oUser
        }
    }

    fun logOutUser() {

        Sentry.setUser(null)
        Sentry.configureScope { scope -> scope.user = null }
    }

    fun capture(message: String?) {

        if (Sentry.isEnabled()) {
            // A null message is ignored without any log line; the throwable overload below handles
            // null the same way.
            message?.let { Sentry.captureMessage(message) }
        } else {
            LogUtils.i("Sentry is not enabled.")
        }
    }

    fun capture(throwable: Throwable?) {
        if (Sentry.isEnabled()) {
            throwable?.let { Sentry.captureException(throwable) }
        } else {
            LogUtils.i("Sentry is not enabled.")
        }
    }

    /**
     * Maps Sentry levels to LogUtils calls under the tag "Sentry", with FATAL and any other level
     * going to verbose. isEnabled returns true, so Sentry hands every level to this logger.
     */
    class SimpleLogger : ILogger {

        private val tag = "Sentry"

        override fun log(level: SentryLevel, message: String, vararg args: Any?) {

            // Formats only when args are present, so a message with a literal % and no args is
            // logged as-is instead of going through String.format.
            val mess = if (args.isNotEmpty()) {
                String.format(message, *args)
            } else {
                message
            }

            when (level) {
                SentryLevel.DEBUG -> LogUtils.d(tag, mess)
                SentryLevel.INFO -> LogUtils.i(tag, mess)
                SentryLevel.WARNING -> LogUtils.w(tag, mess)
                SentryLevel.ERROR -> LogUtils.e(tag, mess)
                else -> LogUtils.v(tag, mess)
            }
        }

        /**
         * Only the message is logged; the throwable is not passed on to LogUtils.
         */
        override fun log(level: SentryLevel, message: String, throwable: Throwable?) {

            when (level) {
                SentryLevel.DEBUG -> LogUtils.d(tag, message)
                SentryLevel.INFO -> LogUtils.i(tag, message)
                SentryLevel.WARNING -> LogUtils.w(tag, message)
                SentryLevel.ERROR -> LogUtils.e(tag, message)
                else -> LogUtils.v(tag, message)
            }
        }

        override fun log(
            level: SentryLevel,
            throwable: Throwable?,
            message: String,
            vararg args: Any?
        ) {

            val mess = if (args.isNotEmpty()) {
                String.format(message, *args)
            } else {
                message
            }

            when (level) {
                SentryLevel.DEBUG -> LogUtils.d(tag, mess)
                SentryLevel.INFO -> LogUtils.i(tag, mess)
                SentryLevel.WARNING -> LogUtils.w(tag, mess)
                SentryLevel.ERROR -> LogUtils.e(tag, mess)
                else -> LogUtils.v(tag, mess)
            }
        }

        override fun isEnabled(level: SentryLevel?): Boolean {
            return true
        }
    }
}
