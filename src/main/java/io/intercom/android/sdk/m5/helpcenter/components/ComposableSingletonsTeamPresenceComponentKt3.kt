/*
 * Renders TeamPresenceComponent, the variant without a bubble, from mockTeamPresenceState.
 */
package io.intercom.android.sdk.m5.helpcenter.components

import androidx.compose.runtime.Composable

internal val teamPresenceLambda3: @Composable () -> Unit
        = {
    TeamPresenceComponent(state = mockTeamPresenceState)
}
