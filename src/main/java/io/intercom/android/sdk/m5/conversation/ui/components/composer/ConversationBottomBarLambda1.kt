/*
 * Holds a composable that draws ConversationBottomBar from one fixed state. That state is a text
 * composer holding a set message with the reply-to-conversation string resource, an admin typing
 * indicator with an avatar, and the default input type. Every callback ignores its input, and
 * isOtherAppChosen always answers false.
 */
package io.intercom.android.sdk.m5.conversation.ui.components.composer

import androidx.compose.runtime.Composable
import io.intercom.android.sdk.R
import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper
import io.intercom.android.sdk.m5.conversation.states.BottomBarUiState
import io.intercom.android.sdk.m5.conversation.states.ComposerState
import io.intercom.android.sdk.m5.conversation.states.CurrentlyTypingState
import io.intercom.android.sdk.m5.conversation.states.InputTypeState
import io.intercom.android.sdk.m5.conversation.states.TypingIndicatorType
import io.intercom.android.sdk.models.Avatar
import io.intercom.android.sdk.ui.common.StringProvider

@Suppress("ktlint")
internal val conversationBottomBarLambda1: @Composable () -> Unit = @Composable {
    // BottomBarUiState is built positionally from composer state, currently typing state, then
    // input type. onTextAction reuses the shared no-op conversationBottomBarLambda1Lambda9 rather
    // than an inline lambda.
    ConversationBottomBar(
        bottomBarUiState = BottomBarUiState(
            ComposerState.TextInput("Wubba Lubba Dub Dub!", StringProvider.StringRes(R.string.intercom_reply_to_conversation)),
            CurrentlyTypingState(
                AvatarWrapper(
                    Avatar.create("", "PR"),
                ),
                typingIndicatorType = TypingIndicatorType.ADMIN,
            ),
            InputTypeState.DEFAULT,
        ),
        onTextChanged = { _, _ -> },
        onBodyChanged = { },
        onAttachmentsChanged = { },
        sendMessageClicked = { },
        isOtherAppChosen = { false },
        onImageClick = { },
        onGifClick = { },
        onButtonClick = { },
        onTextAction = conversationBottomBarLambda1Lambda9,
    )
}
