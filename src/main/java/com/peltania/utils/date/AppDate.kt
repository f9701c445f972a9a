package com.peltania.utils.date

import com.peltania.logic.manager.AppExceptionManager
import org.joda.time.format.DateTimeFormat
import java.util.Locale

/**
 * Formats UNIX times (seconds or milliseconds) and date strings with a pattern, in the default
 * locale and time zone; each word starts with a capital. Errors give "".
 */
enum class AppDate {
    DATE,
    TIME;

    /**
     * DATE and TIME behave the same; the pattern alone decides the output.
     */
    fun fromMilliseconds(unixTime: Long, targetFormat: String): String = try {
        capitalEachWord(DateTimeFormat.forPattern(targetFormat).withLocale(Locale.getDefault()).print(getCorrectDate(unixTime)))
    } catch (error: Exception) {
        AppExceptionManager.getInstance().logException(error)
        ""
    }

    companion object {
        fun formatDateFromString(fromFormat: String, toFormat: String, date: String?): String {
            // Null or empty input gives "" without logging anything.
            if (date.isNullOrEmpty()) return ""
            return try {
                val parsed = DateTimeFormat.forPattern(fromFormat).withLocale(Locale.getDefault()).parseLocalDateTime(date)
                capitalEachWord(DateTimeFormat.forPattern(toFormat).withLocale(Locale.getDefault()).print(parsed))
            } catch (error: Exception) {
                AppExceptionManager.getInstance().logException(error)
                ""
            }
        }

        // Values with fewer than 13 digits are taken as seconds.
        private fun getCorrectDate(date: Long): Long = if (date.toString().length < 13) date * 1000 else date

        /**
         * Splits on spaces only and drops empty pieces, so runs of spaces collapse: "  a  b c "
         * becomes "A B C".
         */
        private fun capitalEachWord(text: String): String =
            text.trim().split(" ").filter { it.isNotBlank() }.joinToString(" ") { it.trim().replaceFirstChar(Char::uppercaseChar) }
    }
}
