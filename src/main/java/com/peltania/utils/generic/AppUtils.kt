/*
 * Stateless helpers for styling parts of text with spans, rounding numbers, reading raw resources
 * and a few app-wide lookups. Helpers that need resources reach them through AppApplication, so
 * they must run after the application exists. The span builders fall back to unstyled text on any
 * exception.
 */
package com.peltania.utils.generic

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.peltania.AppApplication
import com.peltania.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.textview.MaterialTextView
import java.nio.charset.Charset
import java.util.UUID
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

object AppUtils {
    /**
     * Shrinks the text from the first afterChar to the end; for example, "12.99" with '.' and 0.5
     * draws ".99" at half size. If there is no match, the text stays unstyled.
     */
    @JvmStatic
    fun spannableStringBuilder(
        text: String,
        afterChar: Char,
        reduceBy: Float
    ): SpannableStringBuilder {
        val outputValue: SpannableStringBuilder
        try {
            val sizeSpan = RelativeSizeSpan(reduceBy)
            val spannableBuilder = SpannableStringBuilder(text)
            val index = text.indexOf(afterChar)
            if (index != -1) {
                spannableBuilder.setSpan(sizeSpan, index, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            outputValue = spannableBuilder
        } catch (e: Exception) {
            return SpannableStringBuilder(text)
        }
        return outputValue
    }

    /**
     * Styles the same tail range as the three-argument overload, adding textColor and either bold
     * or the default normal typeface.
     */
    @JvmStatic
    fun spannableStringBuilder(
        text: String,
        afterChar: Char,
        reduceBy: Float,
        textColor: Int,
        isBold: Boolean
    ): SpannableStringBuilder {
        val outputValue: SpannableStringBuilder
        try {
            val sizeSpan = RelativeSizeSpan(reduceBy)
            val colorSpan = ForegroundColorSpan(textColor)
            val spannableBuilder = SpannableStringBuilder(text)
            val index = text.indexOf(afterChar)
            if (index != -1) {
                spannableBuilder.setSpan(sizeSpan, index, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableBuilder.setSpan(colorSpan, index, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (isBold) {
                    val styleSpan = StyleSpan(android.graphics.Typeface.BOLD)
                    spannableBuilder.setSpan(styleSpan, index, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    val typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                    spannableBuilder.setSpan(CustomTypefaceSpan(typeface), index, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            outputValue = spannableBuilder
        } catch (e: Exception) {
            return SpannableStringBuilder(text)
        }
        return outputValue
    }

    /**
     * Sets the typeface for both measuring and drawing, so line width is computed with the same
     * font that is painted.
     */
    class CustomTypefaceSpan(private val typeface: Typeface) :
        MetricAffectingSpan() {
        override fun updateDrawState(tp: TextPaint) {
            apply(tp)
        }

        override fun updateMeasureState(p: TextPaint) {
            apply(p)
        }

        private fun apply(paint: TextPaint) {
            paint.typeface = typeface
        }
    }

    /**
     * Colors characters 0 to countChars-1 only when the text is at least that long: "ABCDE" with 3
     * colors "ABC", while "AB" stays plain. The inclusive flags let text inserted at either edge
     * take the color.
     */
    @JvmStatic
    fun getFirsCharsColored(value: String, color: Int, countChars: Int): SpannableStringBuilder {
        val outputValue: SpannableStringBuilder
        try {
            outputValue = SpannableStringBuilder(value)
            val verifiedColor = ForegroundColorSpan(color)
            if(value.length >= countChars) {
                outputValue.setSpan(
                    verifiedColor,
                    0,
                    countChars,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        } catch (e: Exception) {
            return SpannableStringBuilder(value)
        }
        return outputValue
    }

    @JvmStatic
    fun roundToNearestMultiple(num: Double, multipleOf: Int): Double {
        val down = floor(num * 1.0 / multipleOf) * multipleOf
        val up = ceil(num * 1.0 / multipleOf) * multipleOf
        // Ties go to the lower multiple: 7.5 with 5 gives 5, while 8 gives 10 because |8-10| <
        // |8-5|.
        return if (abs(down - num) <= abs(up - num)) {
            down
        } else {
            up
        }
    }

    // Hash of a random UUID string with the sign removed
    @JvmStatic
    fun generateUniqueId(): Int {
        val idOne = UUID.randomUUID()
        val uid = "${idOne.toString().hashCode()}"
        // Stripping the minus sign from the decimal hash string makes the result non-negative, so
        // "-123" parses to 123.
        var filterStr = uid.replace("-", "")
        return Integer.parseInt(filterStr)
    }

    @JvmStatic
    fun loadJSONFromAsset(file: Int): String? {
        val outputValue: String
        try {
            val stream = AppApplication.instance.resources.openRawResource(file)
            // The buffer is sized from available() and filled with one read, then decoded as
            // UTF-8. Any exception, such as an unknown resource id, gives null.
            val size = stream.available()
            val buffer = ByteArray(size)
            stream.read(buffer)
            stream.close()
            outputValue = String(buffer, Charset.forName("UTF-8"))
        } catch (e: Exception) {
            return null
        }
        return outputValue
    }

    @JvmStatic
    fun removeAppNameFromSkuTitle(skuTitle: String): String {
        // Removes only a parenthesised group at the very end. The atomic group stops the lazy .+?
        // from stretching across earlier parentheses, so "Gold (x) Pack (My App)" becomes "Gold
        // (x) Pack".
        val pattern = Pattern.compile("(?> \\(.+?\\))$", Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(skuTitle)
        return matcher.replaceAll("")
    }

    @JvmStatic
    fun txtGradientColor(textView: MaterialTextView?, startColor: Int, endColor: Int) {
        if (textView != null) {
            // The gradient runs from the origin to (text width, text size), with CLAMP holding the
            // end colors beyond that. The width comes from the current text, so text set later
            // keeps this width.
            val textWidth = textView.paint.measureText(textView.text.toString())
            val linearGradient = LinearGradient(
                0f,
                0f,
                textWidth,
                textView.textSize,
                intArrayOf(startColor, endColor),
                null,
                Shader.TileMode.CLAMP
            )
            textView.paint.shader = linearGradient
        }
    }

    @JvmStatic
    fun isGooglePlayServicesAvailable(): Boolean {
        // Any result other than SUCCESS, such as an update being required, counts as unavailable.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
            AppApplication.instance
        ) == ConnectionResult.SUCCESS
    }

    @JvmStatic
    fun getOrdinalSuffix(value: Int): String? {
        // The last digit picks the suffix, and the last two digits exclude 11, 12 and 13: 21 gives
        // st, while 11 and 112 give th. Kotlin's % keeps the sign, so negative values always get
        // th.
        val j = value % 10
        val k = value % 100
        if (j == 1 && k != 11) {
            return AppApplication.getString(R.string.txt_suffix_st)
        }
        if (j == 2 && k != 12) {
            return AppApplication.getString(R.string.txt_suffix_nd)
        }
        return if (j == 3 && k != 13) {
            AppApplication.getString(R.string.txt_suffix_rd)
        } else AppApplication.getString(R.string.txt_suffix_th)
    }
}
