// Stand-in for the unserved Fenteno paywall SDK: a plain paywall view naming its placement, with a close button; it never reports a purchase (testResult is for tests only).
package io.fenteno.views.presentation

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import io.fenteno.ext.PLYProductViewResult
import io.fenteno.models.PLYPlan

class PLYPresentationView(
    context: Context,
    placementId: String?,
    private val onClose: (() -> Unit)?,
    private val callback: ((PLYProductViewResult, PLYPlan?) -> Unit)?
) : LinearLayout(context) {
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(Color.WHITE)
        val pad = (24 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        addView(TextView(context).apply {
            text = "Premium: ${placementId ?: "default"}"
            textSize = 20f
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
        })
        addView(Button(context).apply {
            text = "Close"
            setOnClickListener {
                onClose?.invoke()
                callback?.invoke(PLYProductViewResult.CANCELLED, null)
            }
        })
    }

    fun testResult(result: PLYProductViewResult, plan: PLYPlan?) {
        callback?.invoke(result, plan)
    }
}
