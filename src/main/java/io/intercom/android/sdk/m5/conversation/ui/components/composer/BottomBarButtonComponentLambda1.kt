/*
 * Holds a composable that renders the bottom bar button row with both the GIF and media insert
 * buttons.
 */
package io.intercom.android.sdk.m5.conversation.ui.components.composer

import androidx.compose.runtime.Composable
import io.intercom.android.sdk.m5.conversation.states.BottomBarUiState.BottomBarButton

@Suppress("ktlint")
internal val `lambda-1`: @Composable () -> Unit = @Composable {
    BottomBarButtonComponent(buttons = listOf(BottomBarButton.GifInsert, BottomBarButton.MediaInsert))
}
