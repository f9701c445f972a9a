/*
 * A shared no-op text action that ignores the string it receives.
 */
package io.intercom.android.sdk.m5.conversation.ui.components.composer

@Suppress("ktlint")
internal val conversationBottomBarLambda1Lambda9: (String) -> Unit = {}
