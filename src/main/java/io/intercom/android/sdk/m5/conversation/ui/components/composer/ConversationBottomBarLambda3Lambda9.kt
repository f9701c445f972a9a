/*
 * A no-op string callback that discards its argument and returns Unit.
 */
package io.intercom.android.sdk.m5.conversation.ui.components.composer

@Suppress("ktlint")
internal val conversationBottomBarLambda3Lambda9: (String) -> Unit = {}
