/*
 * Formats distances given in metres and speeds given in metres per second as strings with one
 * decimal place, in kilometres or miles. The unit comes from the metric system stored in
 * AppPreferences. Each public method reads that setting again on every call, so a change shows on
 * the next call. Any stored value other than the KM or MILES value falls back to kilometres. Unit
 * labels come from string resources through AppApplication. Numbers use the default locale, so the
 * decimal separator may be a comma.
 */
package com.peltania.utils.metric

import com.peltania.AppApplication
import com.peltania.R
import com.peltania.config.AppMetricType
import com.peltania.logic.prefs.AppPreferences
import java.util.Locale

object AppMetricUtils {

    /**
     * The input is in metres. With KM, 2500.0 gives "2.5" followed by the km label. With MILES,
     * 2500 / 1609.34 ≈ 1.553, which gives "1.6" followed by the miles label.
     */
    @JvmStatic
    fun getConvertedDistanceWithUnit(value: Double): String {
        val metricType = AppPreferences.getInstance().metricSystem
        return when {
            metricType == AppMetricType.KM.value -> {
                String.format(Locale.getDefault(),
                    "%.1f",
                    convertMToKm(value)) + " " + AppApplication.getString(R.string.unit_km)
            }
            metricType == AppMetricType.MILES.value -> {
                String.format(Locale.getDefault(),
                    "%.1f",
                    convertMToMile(value)) + " " + AppApplication.getString(R.string.unit_miles)
            }
            else -> {
                String.format(Locale.getDefault(),
                    "%.1f",
                    convertMToKm(value)) + " " + AppApplication.getString(R.string.unit_km)
            }
        }
    }

    /**
     * This returns the same number as getConvertedDistanceWithUnit, but without the space and
     * label, for screens that show the unit separately.
     */
    @JvmStatic
    fun getConvertedDistanceWithoutUnit(value: Double): String {
        val metricType = AppPreferences.getInstance().metricSystem
        return when {
            metricType == AppMetricType.KM.value -> {
                String.format(Locale.getDefault(), "%.1f", convertMToKm(value))
            }
            metricType == AppMetricType.MILES.value -> {
                String.format(Locale.getDefault(), "%.1f", convertMToMile(value))
            }
            else -> {
                String.format(Locale.getDefault(), "%.1f", convertMToKm(value))
            }
        }
    }

    /**
     * The input is in metres per second. With KM, 10.0 gives 36.0, shown as "36.0" followed by the
     * km/h label. With MILES, 10 × 3600 / 1609.34 ≈ 22.37, shown as "22.4".
     */
    @JvmStatic
    fun getConvertedSpeedWithUnit(value: Double): String {
        val metricType = AppPreferences.getInstance().metricSystem
        return when {
            metricType == AppMetricType.KM.value -> {
                String.format(Locale.getDefault(),
                    "%.1f",
                    convertMsToKmH(value)) + " " + AppApplication.getString(R.string.unit_km_hour)
            }
            metricType == AppMetricType.MILES.value -> {
                String.format(Locale.getDefault(),
                    "%.1f",
                    convertMsToMileH(value)) + " " + AppApplication.getString(R.string.unit_miles_hour)
            }
            else -> {
                String.format(Locale.getDefault(),
                    "%.1f",
                    convertMsToKmH(value)) + " " + AppApplication.getString(R.string.unit_km_hour)
            }
        }
    }

    /**
     * This returns the same number as getConvertedSpeedWithUnit, but without the space and label.
     */
    @JvmStatic
    fun getConvertedSpeedWithoutUnit(value: Double): String {
        val metricType = AppPreferences.getInstance().metricSystem
        return when {
            metricType == AppMetricType.KM.value -> {
                String.format(Locale.getDefault(), "%.1f", convertMsToKmH(value))
            }
            metricType == AppMetricType.MILES.value -> {
                String.format(Locale.getDefault(), "%.1f", convertMsToMileH(value))
            }
            else -> {
                String.format(Locale.getDefault(), "%.1f", convertMsToKmH(value))
            }
        }
    }

    /**
     * The label is chosen with the same branches as getConvertedDistanceWithoutUnit. Put together,
     * the two give the same text as getConvertedDistanceWithUnit, apart from the space between
     * them.
     */
    @JvmStatic
    fun getConvertedDistanceUnit(): String {
        val metricType = AppPreferences.getInstance().metricSystem
        return when {
            metricType == AppMetricType.KM.value -> {
                AppApplication.getString(R.string.unit_km)
            }
            metricType == AppMetricType.MILES.value -> {
                AppApplication.getString(R.string.unit_miles)
            }
            else -> {
                AppApplication.getString(R.string.unit_km)
            }
        }
    }

    /**
     * The label is chosen with the same branches as getConvertedSpeedWithoutUnit, so the label
     * matches the number shown next to it.
     */
    @JvmStatic
    fun getConvertedSpeedUnit(): String {
        val metricType = AppPreferences.getInstance().metricSystem
        return when {
            metricType == AppMetricType.KM.value -> {
                AppApplication.getString(R.string.unit_km_hour)
            }
            metricType == AppMetricType.MILES.value -> {
                AppApplication.getString(R.string.unit_miles_hour)
            }
            else -> {
                AppApplication.getString(R.string.unit_km_hour)
            }
        }
    }

    private fun convertMToKm(input: Double): Double {
        // For example, 1500 m gives 1.5 km.
        return input / 1000
    }

    // 1609.34 metres per mile
    private fun convertMToMile(input: Double): Double {
        return input / 1609.34
    }

    private fun convertMsToKmH(input: Double): Double {
        // This multiplies by 3600 seconds per hour, then divides by 1000 metres per kilometre,
        // which is an overall factor of 3.6.
        return (input * 3600) / 1000
    }

    private fun convertMsToMileH(input: Double): Double {
        // The factor is 3600 / 1609.34 ≈ 2.237 miles per hour for each metre per second.
        return (input * 3600) / 1609.34
    }
}
