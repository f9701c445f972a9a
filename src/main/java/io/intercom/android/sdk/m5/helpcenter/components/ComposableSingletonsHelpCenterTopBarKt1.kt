package io.intercom.android.sdk.m5.helpcenter.components

import androidx.compose.runtime.Composable

// Preview content of the help center top bar with no-op actions
internal val helpCenterTopBarPreview: @Composable () -> Unit
        = {
    HelpCenterTopBar(
        action = {},
        secondaryAction = {}
    )
}
