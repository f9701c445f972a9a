/*
 * Turns encoded strings into display text: URL and HTML escapes become plain text, light markup
 * becomes styled spans, and a JWT yields its payload text. The functions share no state.
 */
package com.peltania.utils.decode

import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.util.Base64
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.LogUtils
import java.nio.charset.StandardCharsets

object AppEncode {
    /**
     * URL decoding runs first, so the later replacements catch what it yields; for example,
     * "%2520" becomes "%20" and then a space. On an exception, the value from the last finished
     * step is returned. Null or empty input gives an empty string.
     */
    @JvmStatic
    fun decode(inputValue: String?): String {
        var outputValue = ""
        if (!TextUtils.isEmpty(inputValue)) {
            try {
                outputValue = EncodeUtils.urlDecode(inputValue)
                outputValue = EncodeUtils.htmlDecode(outputValue).toString()
                outputValue = outputValue.replace("&quot;", "'")
                outputValue = outputValue.replace("%20", " ")
                outputValue = outputValue.replace("&#39;", "'")
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }
        return outputValue
    }

    @JvmStatic
    fun fromHtml(inputValue: String?): SpannableString {
        if (inputValue.isNullOrEmpty()) return SpannableString("")
        var inputValue = inputValue
        var outputValue: SpannableString
        // Escapes are rewritten into markup before parsing, so "a\nb" becomes "a<br/>b" and
        // renders on two lines, and U+2028 gives two breaks. Null, empty or unparseable input
        // gives empty text.
        inputValue = inputValue.replace("%20", " ")
        inputValue = inputValue.replace("&quot;", "'")
        inputValue = inputValue.replace("&#39;", "'")
        inputValue = inputValue.replace("\u2028", "<br/><br/>")
        inputValue = inputValue.replace("\n", "<br/>")
        inputValue = inputValue.replace("%0A", "<br/>")
        try {
            outputValue = SpannableString(
                Html.fromHtml(
                    inputValue,
                    Html.FROM_HTML_MODE_LEGACY
                )
            )
        } catch (e: Exception) {
            outputValue = SpannableString("")
        }
        return outputValue
    }

    // Returns the decoded payload (second segment) of a JWT
    @JvmStatic
    fun JWTBodyDecoded(value: String): String {
        var outputValue = ""
        if (!TextUtils.isEmpty(value)) {
            try {
                // A token with no dot leaves one segment, so index 1 throws and "" is returned.
                // For "a.b.c", the segment "b" is decoded with the URL-safe alphabet.
                val bodyData = value.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val body = Base64.decode(bodyData[1], Base64.URL_SAFE)
                outputValue = String(body, StandardCharsets.UTF_8)
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }
        return outputValue
    }
}
