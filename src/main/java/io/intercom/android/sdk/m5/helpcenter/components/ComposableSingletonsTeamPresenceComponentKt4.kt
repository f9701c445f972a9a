/*
 * Wraps teamPresenceLambda3 in a Material Surface, giving it the theme's surface background.
 */
package io.intercom.android.sdk.m5.helpcenter.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal val teamPresenceLambda4: @Composable () -> Unit
        = {
    Surface {
        teamPresenceLambda3()
    }
}
