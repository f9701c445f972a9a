/*
 * Wraps the GIF-only button row from lambda-3 in a Material 3 Surface.
 */
package io.intercom.android.sdk.m5.conversation.ui.components.composer

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal val `lambda-4`: @Composable () -> Unit = @Composable {
    Surface(content = `lambda-3`)
}
