/*
 * Renders TeamPresenceComponentWithBubble from mockTeamPresenceState as a stored composable
 * lambda.
 */
package io.intercom.android.sdk.m5.helpcenter.components

import androidx.compose.runtime.Composable

internal val teamPresenceLambda1: @Composable () -> Unit
        = {
    TeamPresenceComponentWithBubble(state = mockTeamPresenceState)
}
