/*
 * Converts epoch times to display strings, and strings back to epoch milliseconds, in the default
 * locale. Each constant, DATE, TIME and DATE_TIME, picks a style for the one-argument
 * fromMilliseconds. Every formatting path first passes the value through getCorrectDate so that
 * seconds are accepted, then capitalizes the text with capitalEachWord. Failures inside the try
 * blocks are logged through AppExceptionManager and replaced by an empty string, 0L or false.
 */
package com.peltania.utils.date;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.peltania.logic.manager.AppExceptionManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * The class help to convert from UNIX_TIME(long) To date time
 * Convert date time to UNIX_TIME(long)
 */
public enum AppDateUtils {
    DATE {
        @Override
        public String fromMilliseconds(long unixTime) {
            try {
                // Uses the MEDIUM date style, whose exact text depends on the default locale; the
                // result is then capitalized word by word.
                return capitalEachWord(DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(new Date(getCorrectDate(unixTime))));
            } catch (Exception error) {
                AppExceptionManager.getInstance().logException(error);
                return "";
            }
        }

        @Override
        public long fromStringToMilliseconds(String dateTimeStamp, String sourceFormat) {
            try {
                Date date = new SimpleDateFormat(sourceFormat, Locale.getDefault()).parse(dateTimeStamp);
                // requireNonNull turns a null parse result into an exception that the catch below
                // maps to 0L, the same value that epoch zero would give.
                return Objects.requireNonNull(date).getTime(); // UnixTimestamp (milliseconds)
            } catch (Exception error) {
                AppExceptionManager.getInstance().logException(error);
                return 0L;
            }
        }

        @Override
        public String fromMilliseconds(long unixTime, String targetFormat) {
            try {
                // targetFormat is a SimpleDateFormat pattern; an invalid one throws inside the try
                // and yields an empty string.
                return capitalEachWord(new SimpleDateFormat(targetFormat, Locale.getDefault()).format(new Date(getCorrectDate(unixTime))));
            } catch (Exception error) {
                AppExceptionManager.getInstance().logException(error);
                return "";
            }
        }
    },

    TIME {
        @Override
        public String fromMilliseconds(long unixTime) {
            try {
                // Uses the SHORT time style in the default locale.
                return capitalEachWord(DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(new Date(getCorrectDate(unixTime))));
            } catch (Exception error) {
                AppExceptionManager.getInstance().logException(error);
                return "";
            }
        }

        @Override
        public long fromStringToMilliseconds(String dateTimeStamp, String sourceFormat) {
            try {
                return new SimpleDateFormat(sourceFormat, Locale.getDefault()).parse(dateTimeStamp).getTime();
            } catch (Exception error) {
                AppExceptionManager.getInstance().logException(error);
                return 0L;
            }
        }

        @Override
        public String fromMilliseconds(long unixTime, String targetFormat) {
            try {
                return capitalEachWord(new SimpleDateFormat(targetFormat, Locale.getDefault()).format(new Date(getCorrectDate(unixTime))));
            } catch (Exception error) {
                AppExceptionManager.getInstance().logException(error);
                return "";
            }
        }
    },

    DATE_TIME {
        @Override
        public String fromMilliseconds(long unixTime) {
            try {
                // Gives a MEDIUM date followed by a SHORT time, joined the way the locale
                // dictates.
                return capitalEachWord(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.getDefault()).format(new Date(getCorrectDate(unixTime))));
            } catch (Exception error) {
                AppExceptionManager.getInstance().logException(error);
                return "";
            }
        }

        @Override
        public long fromStringToMilliseconds(String dateTimeStamp, String sourceFormat) {
            try {
                Date date = new SimpleDateFormat(sourceFormat, Locale.getDefault()).parse(dateTimeStamp);
                return Objects.requireNonNull(date).getTime(); // UnixTimestamp (milliseconds)
            } catch (Exception error) {
                AppExceptionManager.getInstance().logException(error);
                return 0L;
            }
        }

        @Override
        public String fromMilliseconds(long unixTime, String targetFormat) {
            try {
                return capitalEachWord(new SimpleDateFormat(targetFormat, Locale.getDefault()).format(new Date(getCorrectDate(unixTime))));
            } catch (Exception error) {
                AppExceptionManager.getInstance().logException(error);
                return "";
            }
        }
    };

    /**
     * Each constant supplies all three methods; they differ mainly in the style used by this
     * one-argument form.
     */
    public abstract String fromMilliseconds(long unixTime);

    public abstract long fromStringToMilliseconds(String dateTimeStamp, String sourceFormat);

    public abstract String fromMilliseconds(long unixTime, String targetFormat);

 //Indicate if two dates have the same date
    public static boolean hasSameDate(long milisDate1, long milisDate2) {
        try {
            DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
            // DateFormat.format accepts a Long as milliseconds. No getCorrectDate step is applied
            // here, so both values must already be in milliseconds. Two times on the same calendar
            // day in the default time zone compare equal.
            return dateFormat.format(milisDate1).equals(dateFormat.format(milisDate2));
        } catch (Exception error) {
            AppExceptionManager.getInstance().logException(error);
            return false;
        }
    }

    public static boolean isExpectedDateFormatValid(String date, String dateFormat) {
        boolean legalDateFormat = date != null && dateFormat != null;
        if (legalDateFormat) {
            SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.getDefault());
            // Non-lenient parsing rejects out-of-range fields, such as a month of 13, instead of
            // rolling them into the next year; a null date or pattern returns false without
            // parsing.
            format.setLenient(false);
            try {
                format.parse(date);
            } catch (Exception error) {
                legalDateFormat = false;
            }
        }
        return legalDateFormat;
    }

    public static long dateStringToMilliseconds(String dateStr, String format) {
        long milliSeconds = 0L;
        // The pattern is compiled outside the try, so a null or invalid pattern throws to the
        // caller; a failed parse leaves the result at 0.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        try {
            Date date = simpleDateFormat.parse(dateStr);
            if (date != null)
                milliSeconds = date.getTime();
        } catch (Exception error) {
            AppExceptionManager.getInstance().logException(error);
        }
        return milliSeconds;
    }

    public static String formatDateFromString(String fromFormat, String toFormat, String date) {
        // Null or empty input returns an empty string without parsing, and any exception from the
        // conversion also ends in an empty string.
        if (!TextUtils.isEmpty(date)) {
            try {
                Date inputDate = TimeUtils.string2Date(date, fromFormat);
                return TimeUtils.date2String(inputDate, toFormat);
            } catch (Exception error) {
                AppExceptionManager.getInstance().logException(error);
            }
        }
        return "";
    }

    public static String formatDateFromString(String inputFormat, String outputFormat, String inputDate, Locale locale) {
        String outputDate = "";
        if (!TextUtils.isEmpty(inputDate)) {
            try {
                Date inputDateParsed = TimeUtils.string2Date(inputDate, inputFormat);
                outputDate = TimeUtils.date2String(inputDateParsed, outputFormat);
                // The TimeUtils result is replaced by this formatting in the given locale; if this
                // step throws, outputDate keeps the value the earlier step assigned.
                SimpleDateFormat sdf = new SimpleDateFormat(outputFormat, locale);
                outputDate = sdf.format(inputDateParsed);
            } catch (Exception error) {
                AppExceptionManager.getInstance().logException(error);
            }
        }
        return outputDate;
    }

 //If the parameter "date" is not in milliseconds then convert it to milliseconds
    public static long getCorrectDate(long date) {
        // Values with fewer than 13 characters are taken as seconds: 1700000000 has 10 digits and
        // becomes 1700000000000, while 13-digit values pass unchanged. A minus sign counts as a
        // character, and 0 stays 0.
        if (String.valueOf(date).length() < 13)
            date = date * 1000;
        return date;
    }

    private static String capitalEachWord(String text) {
        String after;
        // Splitting on single spaces leaves empty pieces where spaces repeat; those are skipped,
        // so runs of spaces collapse to one, and "ab  cd" becomes "Ab Cd". Only the first
        // character of each word is raised; the rest keep their case.
        String[] sentences = text.trim().split(" ");
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < sentences.length; i++) {
            int len = sentences[i].trim().length();

            if (len > 0) {
                after = Character.toUpperCase(sentences[i].trim().charAt(0)) + sentences[i].trim().substring(1);
                stringBuilder.append(after);

                if (i < (sentences.length - 1)) {
                    stringBuilder.append(' ');
                }
            }
        }

        return stringBuilder.toString();
    }
}
