/*
 * Holds a composable that renders the bottom bar button row with only the media insert button
 * listed.
 */
package io.intercom.android.sdk.m5.conversation.ui.components.composer

import androidx.compose.runtime.Composable
import io.intercom.android.sdk.m5.conversation.states.BottomBarUiState.BottomBarButton

@Suppress("ktlint")
internal val `lambda-5`: @Composable () -> Unit = @Composable {
    BottomBarButtonComponent(buttons = listOf(BottomBarButton.MediaInsert))
}
