// Stand-in for the unserved Fenteno paywall SDK: a subscription plan with its price in a currency.
package io.fenteno.models

import java.text.NumberFormat
import java.util.Currency

class PLYPlan(val vendorId: String?, val name: String?, private val amount: Double?, private val currencyCode: String?) {
    fun currencySymbol(): String? = currencyCode?.let { Currency.getInstance(it).symbol }

    fun localizedPrice(): String? {
        if (amount == null || currencyCode == null) return null
        return NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance(currencyCode) }.format(amount)
    }
}
