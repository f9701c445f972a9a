/*
 * Wraps the fixed-state bottom bar from conversationBottomBarLambda1 in a Material 3 Surface,
 * passing the empty Modifier explicitly.
 */
package io.intercom.android.sdk.m5.conversation.ui.components.composer

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("ktlint")
internal val conversationBottomBarLambda2: @Composable () -> Unit = @Composable {
    Surface(Modifier, content = conversationBottomBarLambda1)
}
