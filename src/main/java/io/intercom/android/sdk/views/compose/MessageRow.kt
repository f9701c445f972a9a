/*
 * Renders one conversation part as a chat message row in Compose. MessageRow reads the Part to
 * choose padding, avatar, form enabled state and copy text, then passes its blocks, plus one
 * synthetic attachment-list block, to MessageBubbleRow. MessageBubbleRow draws the bubble on the
 * admin or user side and hands a contrasting text color back to the block content. Tapping toggles
 * a local showMeta state that, together with isLastPart, reveals MessageMeta under the bubble,
 * while a long press copies text built by getCopyText. MessageMeta samples the conversation
 * background bitmap at its own window position to pick a readable color, and the Part extensions
 * decide padding, attribution and quick-reply visibility.
 */
package io.intercom.android.sdk.views.compose

import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Button
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.core.text.HtmlCompat
import io.intercom.android.sdk.R
import io.intercom.android.sdk.blocks.lib.BlockType
import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.blocks.lib.models.BlockAttachment
import io.intercom.android.sdk.blocks.lib.models.TicketType
import io.intercom.android.sdk.m5.conversation.ui.components.ReplyOptions
import io.intercom.android.sdk.m5.components.avatar.AvatarIcon
import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.m5.conversation.states.PendingMessage
import io.intercom.android.sdk.m5.conversation.utils.LocalConversationBackground
import io.intercom.android.sdk.m5.isConversationalMessengerEnabled
import io.intercom.android.sdk.m5.showNewQuickReplies
import io.intercom.android.sdk.models.AiMood
import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.models.ReplyOption
import io.intercom.android.sdk.models.Ticket
import io.intercom.android.sdk.survey.block.BlockRenderData
import io.intercom.android.sdk.survey.block.BlockView
import io.intercom.android.sdk.ui.IntercomPreviews
import io.intercom.android.sdk.ui.common.isPdf
import io.intercom.android.sdk.ui.common.isVideo
import io.intercom.android.sdk.ui.theme.IntercomTheme
import io.intercom.android.sdk.utilities.Phrase
import io.intercom.android.sdk.utilities.generateContrastTextColor

/**
 * Blocks of these types count as text, which gives the bubble inner padding and makes the part
 * copyable as text.
 */
private val textBlockTypes = listOf(BlockType.PARAGRAPH, BlockType.HEADING, BlockType.SUBHEADING)
/**
 * A part whose only block has one of these types can show a provider attribution under the bubble.
 */
private val imageBlockTypes = listOf(BlockType.IMAGE, BlockType.LOCALIMAGE)

/**
 * Sample blocks built with fixed text for previews; the preview at the end of the file renders
 * paragraphBlock.
 */
internal val paragraphBlock = Block.Builder().withText("Hey").withType(BlockType.PARAGRAPH.serializedName)
internal val longParagraphBlock = Block.Builder().withText("Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.").withType(BlockType.PARAGRAPH.serializedName)
internal val createTicketBlock = Block.Builder()
    .withTitle("Create ticket")
    .withTicketType(TicketType(-1, "Bug", "", emptyList(), false))
    .withType(BlockType.CREATETICKETCARD.serializedName)
/**
 * Builds the whole row: the bubble with the avatar or its spacer, every block and attachment
 * rendered through BlockView, an optional image-retry overlay, and the meta line. Admin parts
 * (isAdminOrAltParticipant) sit on the start side with an avatar slot, and user parts sit on the
 * end side with a border.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
internal fun MessageRow(
    modifier: Modifier = Modifier,
    conversationPart: Part,
    isLastPart: Boolean = false,
    isFinFaded: Boolean = false,
    onReplyClicked: (ReplyOption) -> Unit = {},
    metaString: String = "",
    isAdminOrAltParticipant: Boolean = conversationPart.isAdmin,
    legacyBlocks: List<ViewGroup>? = null,
    bubbleShape: Shape = MaterialTheme.shapes.medium,
    showAvatarIfAvailable: Boolean = true,
    isFailed: Boolean = false,
    onRetryMessageClicked: () -> Unit = {},
    onRetryImageClicked: (PendingMessage.FailedImageUploadData) -> Unit = {},
    failedImageUploadData: PendingMessage.FailedImageUploadData? = null,
    onSubmitAttribute: (AttributeData) -> Unit = {},
    failedAttributeIdentifier: String = "",
    onCreateTicket: (TicketType) -> Unit = {}
) {
    // The meta line starts visible for any part not in the NORMAL message state and is then
    // flipped by each tap on the bubble or a block.
    var showMeta by remember {
        mutableStateOf(
            conversationPart.messageState != Part.MessageState.NORMAL
        )
    }
    // A create-ticket card stays enabled only while the conversation has no ticket yet
    val formEnabled = !conversationPart.blocks.any {
        it.type == BlockType.CREATETICKETCARD && conversationPart.parentConversation.ticket != Ticket.NULL
    }
    // Text blocks, or attachments with no video or PDF among them, get 16dp by 12dp inner padding;
    // anything else, such as a lone image block, sits against the bubble edges with zero padding.
    val paddingValues = when {
        conversationPart.hasTextBlock() || conversationPart.hasNonPaddingAttachment() -> PaddingValues(horizontal = 16.dp, vertical = 12.dp)
        else -> PaddingValues(0.dp)
    }

    val clipboardManager = LocalClipboardManager.current

    // Remembered so the same toggle lambda is reused across recompositions and given to both the
    // bubble row and each BlockView.
    val onClick = remember { { showMeta = !showMeta } }

    // A long press replaces the clipboard contents with the part's plain text, or with its summary
    // when no block yields text.
    val onLongClick = {
        clipboardManager.setText(getCopyText(conversationPart))
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MessageBubbleRow(
            isAdminOrAltParticipant = isAdminOrAltParticipant,
            bubbleShape = bubbleShape,
            bubbleContentPadding = paddingValues,
            onClick = onClick,
            onLongClick = onLongClick,
            isFailed = isFailed,
            onRetryClicked = onRetryMessageClicked,
            avatarContent = if (isAdminOrAltParticipant) {
                {
                    // With the avatar shown the slot is 36dp plus an 8dp spacer, which is 44dp;
                    // without it a single 44dp spacer keeps the bubble at the same horizontal
                    // offset.
                    if (showAvatarIfAvailable) {
                        val avatarWrapper = AvatarWrapper(
                            avatar = conversationPart.participant.avatar,
                            isBot = conversationPart.participant.isBot,
                            aiMood = conversationPart.aiMood ?: AiMood.DEFAULT,
                            shouldFade = isFinFaded
                        )
                        AvatarIcon(
                            modifier = Modifier.size(36.dp),
                            avatarWrapper = avatarWrapper
                        )
                    }
                    Spacer(modifier = Modifier.width(if (showAvatarIfAvailable) 8.dp else 44.dp))
                }
            } else {
                // User messages get no avatar slot at all, so their bubble is placed only by the
                // row's padding and end arrangement.
                null
            },
            bubbleContent = { textColor ->
                if (conversationPart.messageStyle == "attribute_collector") {
                    // Attribute-collector parts draw the form card first and then still render
                    // their blocks below it in the same bubble.
                    AttributeCollectorCard(
                        modifier = Modifier.fillMaxWidth(),
                        attributes = conversationPart.form.attributes,
                        failedAttributeIdentifier = failedAttributeIdentifier,
                        conversationPartId = conversationPart.id,
                        isLocked = conversationPart.form.isLocked,
                        isDisabled = conversationPart.form.isDisabled,
                        onSubmitAttribute = onSubmitAttribute
                    )
                }
                val attachmentBlocks = if (conversationPart.attachments.isNotEmpty()) {
                    // All part-level attachments are wrapped into one extra block typed
                    // ATTACHMENTLIST, so a part with three files adds exactly one block after its
                    // own blocks.
                    listOf(
                        Block.Builder()
                            .withType("ATTACHMENTLIST")
                            .withAttachments(
                                conversationPart.attachments.map { attachment ->
                                    BlockAttachment.Builder()
                                        .withName(attachment.name)
                                        .withUrl(attachment.url)
                                        .withContentType(attachment.contentType)
                                        .withHumanFileSize(attachment.humanFileSize)
                                        .build()
                                }.toList()
                            )
                            .build()
                    )
                } else {
                    // Without attachments nothing is appended, so the index of each block equals
                    // its index in conversationPart.blocks.
                    emptyList()
                }
                val blocksWithAttachments = conversationPart.blocks + attachmentBlocks
                blocksWithAttachments.forEachIndexed { index, block ->
                    Box {
                        // legacyBlocks is matched by index; the attachment block sits at index
                        // blocks.size, and getOrNull yields null there or wherever the list is
                        // shorter.
                        BlockView(
                            blockRenderData = BlockRenderData(
                                block,
                                textColor
                            ),
                            isAdminOrAltParticipant = isAdminOrAltParticipant,
                            enabled = formEnabled,
                            conversationId = conversationPart.parentConversation.id,
                            view = legacyBlocks?.getOrNull(index),
                            onClick = onClick,
                            onLongClick = onLongClick,
                            onCreateTicket = onCreateTicket,
                            modifier = Modifier.clip(bubbleShape),
                        )

                        // The retry button is drawn inside the Box of each block, centered over
                        // it, whenever failed upload data is present.
                        if (failedImageUploadData != null) {
                            Button(
                                onClick = { onRetryImageClicked(failedImageUploadData) },
                                modifier = Modifier
                                    .width(80.dp)
                                    .align(Alignment.Center)
                            ) {
                                Icon(
                                    painter = painterResource(id = R.drawable.intercom_message_error),
                                    contentDescription = null,
                                    tint = Color.Red
                                )
                            }
                        }
                    }
                }
            }
        )
        // The last part always shows its meta line; other parts show it only while showMeta is
        // true.
        if (showMeta || isLastPart) {
            Spacer(modifier = Modifier.height(4.dp))

            // Insets mirror the bubble: admin bubbles start at 16dp plus the 44dp avatar slot,
            // which is 60dp, and user bubbles end 16dp from the edge, matching their 80dp start.
            Modifier.padding(
                start = when {
                    isAdminOrAltParticipant -> 60.dp
                    else -> 80.dp
                },
                end = when {
                    !isAdminOrAltParticipant -> 16.dp
                    else -> 60.dp
                }
            ).align(
                when {
                    isAdminOrAltParticipant -> Alignment.Start
                    else -> Alignment.End
                }
            ).run {
                MessageMeta(
                    modifier = this,
                    metaString = metaString,
                    attributeString = if (conversationPart.shouldShowAttribution()) {
                        // shouldShowAttribution already guarantees a single image block with a
                        // non-empty attribution, and its text fills the providername key of the
                        // attribution string.
                        val context = LocalContext.current
                        val phrase = Phrase.from(context, R.string.intercom_gif_attribution)
                        val result = phrase.put("providername", conversationPart.blocks.firstOrNull()?.attribution ?: "")
                        result.format().toString()
                    } else {
                        ""
                    },
                    isAdminOrAltParticipant = isAdminOrAltParticipant
                )
            }
        }
    }
}

/**
 * Shows the part's reply options with a slide-and-fade entrance, using the same 80dp start and
 * 16dp end insets as user bubbles.
 */
@Composable
internal fun AnimatedQuickReplies(
    conversationPart: Part,
    onReplyClicked: (ReplyOption) -> Unit
) {
    val startPadding = 80.dp
    val endPadding = 16.dp
    // Starting the state at false with a target of true makes the enter animation run on first
    // composition, and remembering it keeps recompositions from replaying it.
    val expandedState = remember {
        MutableTransitionState(false).apply {
            targetState = true
        }
    }
    Spacer(modifier = Modifier.height(16.dp))
    AnimatedVisibility(
        visibleState = expandedState,
        enter = slideInVertically(
            initialOffsetY = { animatedQuickRepliesOffset }
        ) + fadeIn(),
        exit = fadeOut()
    ) {
        // Chooses between the two reply-option layouts from these two flags; both receive the same
        // options, insets and click callback.
        if (isConversationalMessengerEnabled() && showNewQuickReplies) {

            ReplyOptions(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = startPadding, end = endPadding),
                replyOptions = conversationPart.replyOptions,
                onReplyClicked = onReplyClicked
            )
        } else {

            ReplyOptionsLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = startPadding, end = endPadding),
                replyOptions = conversationPart.replyOptions,
                onReplyClicked = onReplyClicked
            )
        }
    }
}

/**
 * True when any block is a paragraph, heading or subheading; blocks of other types do not count.
 */
internal fun Part.hasTextBlock() = blocks.any { it.type in textBlockTypes }

/**
 * All four conditions must hold: exactly one block, of image type, with a non-empty attribution,
 * in the NORMAL message state, so a sending or failed image gets no attribution.
 */
internal fun Part.shouldShowAttribution() = blocks.run {
    size == 1 && blocks.first().type in imageBlockTypes && blocks.first().attribution.length > 0 && messageState == Part.MessageState.NORMAL
}

/**
 * Decides whether attachments should get inner bubble padding: true when either attachment list is
 * non-empty and holds no video or PDF.
 */
private fun Part.hasNonPaddingAttachment(): Boolean {
    val blockAttachments = blocks.fold(emptyList<BlockAttachment>()) { acc, block ->
        acc + block.attachments
    }
    // Part-level attachments are checked first, so one image returns true here, while an image
    // beside a PDF falls through to the block-level check.
    if (attachments.isNotEmpty()) {
        if (attachments.none { it.contentType.isVideo() || it.contentType.isPdf() }) {
            return true
        }
    }
    // Block-level attachments are checked alone; a part with only a video in blocks and no
    // part-level attachments returns false and keeps zero padding.
    if (blockAttachments.isNotEmpty()) {
        if (blockAttachments.none { it.contentType.isVideo() || it.contentType.isPdf() }) {
            return true
        }
    }
    return false
}

/**
 * Quick replies appear only on the last part, only when it has reply options, and only for admin
 * or alternate-participant messages.
 */
fun Part.shouldShowQuickReplies(isLastPart: Boolean, isAdminOrAltParticipant: Boolean): Boolean =
    isLastPart &&
        replyOptions.isNotEmpty() &&
        isAdminOrAltParticipant

/**
 * Lays out one bubble row: an optional failure icon, an optional avatar slot, then the bubble
 * column, aligned to the start for admins and to the end for users.
 */
@Composable
internal fun MessageBubbleRow(
    isAdminOrAltParticipant: Boolean,
    bubbleShape: Shape,
    modifier: Modifier = Modifier,
    bubbleContentPadding: PaddingValues = PaddingValues(0.dp),
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    isFailed: Boolean = false,
    onRetryClicked: () -> Unit = {},
    avatarContent: @Composable (() -> Unit)? = null,
    bubbleContent: @Composable ColumnScope.(textColor: Color) -> Unit,
) {
    // Start and end padding swap with the side: admins get 16dp start and 60dp end, users 80dp
    // start and 16dp end, which leaves the opposite side empty.
    val startPadding = if (isAdminOrAltParticipant) {
        16.dp
    } else {
        80.dp
    }
    val endPadding = if (isAdminOrAltParticipant) {
        60.dp
    } else {
        16.dp
    }
    val bubbleColor = when {
        isAdminOrAltParticipant -> IntercomTheme.colors.bubbleBackground
        else -> MaterialTheme.colors.primary
    }
    // Tap and long-press detection cover the whole row, padding included, and null callbacks are
    // simply ignored.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .pointerInput(Unit) {
                detectTapGestures(
                    onLongPress = { onLongClick?.invoke() },
                    onTap = { onClick?.invoke() }
                )
            }
            .padding(start = startPadding, end = endPadding),
        horizontalArrangement = when {
            isAdminOrAltParticipant -> Arrangement.Start
            else -> Arrangement.End
        },
        verticalAlignment = Alignment.Bottom
    ) {
        // The failure icon sits before the avatar and the bubble, centered vertically, and tapping
        // it calls onRetryClicked.
        if (isFailed) {
            Icon(
                painter = painterResource(id = R.drawable.intercom_message_error),
                contentDescription = null,
                modifier = modifier
                    .padding(4.dp)
                    .size(16.dp)
                    .align(Alignment.CenterVertically)
                    .clickable(onClick = onRetryClicked),
                tint = Color.Red
            )
            Spacer(Modifier.width(4.dp))
        }

        avatarContent?.invoke()

        // Background is applied before the border and inner padding, so the padding falls inside
        // the colored shape; the border is drawn only for user messages.
        Column(
            modifier = Modifier
                .background(
                    color = bubbleColor,
                    shape = bubbleShape
                )
                .messageBorder(
                    isUserMessage = !isAdminOrAltParticipant,
                    color = Color(0xFFE1E1E1),
                    bubbleShape
                )
                .padding(bubbleContentPadding),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // contentColorFor picks the theme's matching content color for the bubble color, so
            // blocks draw text that contrasts with their bubble.
            val textColor = contentColorFor(bubbleColor)
            bubbleContent(textColor)
        }
    }
}

/**
 * Shows the meta string, with the attribution text on the side away from the bubble edge: before
 * the meta for users, after it for admins.
 */
@Composable
private fun MessageMeta(
    modifier: Modifier = Modifier,
    metaString: String,
    attributeString: String,
    isAdminOrAltParticipant: Boolean,

) {
    // The conversation background bitmap is read here so the meta color can follow whatever image
    // sits behind the text.
    val bitmap = LocalConversationBackground.current.asAndroidBitmap()
    // The color starts transparent, so the meta text stays invisible until the first layout pass
    // has sampled the background.
    var textColor by remember { mutableStateOf(Color.Transparent) }
    val defaultTextColor = IntercomTheme.colors.descriptionText

    Row(
        modifier = modifier
            .onGloballyPositioned {
                val rect = it.boundsInWindow()

                // Samples at the row's horizontal center and top edge, capped inside the bitmap;
                // with left 100 and width 200, x is 200 as long as half the bitmap width is at
                // least 200.
                val x = (rect.left.toInt() + (rect.width / 2).toInt()).coerceAtMost(bitmap.width / 2)
                val y = rect.top.toInt().coerceAtMost(bitmap.height - 1)

                val pixel = bitmap.getPixel(x, y)
                // A non-white pixel gets a generated contrast color at full alpha, and pure white
                // falls back to the theme's description color; only the meta string uses this
                // color.
                textColor =
                    if (Color(pixel) != Color.White) {
                        Color(pixel).generateContrastTextColor(alpha = 1.0f)
                    } else {
                        defaultTextColor
                    }
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        if (!isAdminOrAltParticipant) {
            Text(
                text = attributeString,
                modifier = Modifier.padding(end = 8.dp),
                style = IntercomTheme.typography.type05
            )
        }
        Text(
            text = metaString,
            style = IntercomTheme.typography.type05
                .copy(color = textColor),

        )
        if (isAdminOrAltParticipant) {
            Text(
                text = attributeString,
                modifier = Modifier.padding(start = 8.dp),
                style = IntercomTheme.typography.type05
            )
        }
    }
}

/**
 * Adds a 1dp border in the given shape for user messages and leaves other modifiers unchanged.
 */
internal fun Modifier.messageBorder(isUserMessage: Boolean, color: Color, shape: Shape): Modifier {
    return if (isUserMessage) {
        border(1.dp, color, shape)
    } else {
        this
    }
}

/**
 * Collects plain text from the part's blocks in order, stripping HTML from text and code blocks,
 * taking URLs from links and appending list items one after another.
 */
private fun getCopyText(conversationPart: Part): AnnotatedString {
    val copyString = buildAnnotatedString {
        conversationPart.blocks.forEach { block ->
            when (block.type) {
                BlockType.PARAGRAPH -> append(HtmlCompat.fromHtml(block.text, 0).toString())
                BlockType.HEADING -> append(HtmlCompat.fromHtml(block.text, 0).toString())
                BlockType.SUBHEADING -> append(HtmlCompat.fromHtml(block.text, 0).toString())
                BlockType.LINK -> append(block.url)
                BlockType.ORDEREDLIST -> block.items.forEach { append(it) }
                BlockType.UNORDEREDLIST -> block.items.forEach { append(it) }
                BlockType.CODE -> append(HtmlCompat.fromHtml(block.text, 0).toString())
                else -> {}
            }
        }
    }
    // A part whose blocks give no text, such as an image-only part, copies its summary instead.
    return when {
        copyString.isEmpty() -> {
            AnnotatedString(conversationPart.summary)
        }

        else -> {
            copyString
        }
    }
}

/**
 * Maps the enabled flag to the Material high or disabled content alpha.
 */
@Composable
fun contentAlpha(enabled: Boolean): Float {
    return when {
        enabled -> ContentAlpha.high
        else -> ContentAlpha.disabled
    }
}

/**
 * Previews a row for a part holding only the sample paragraph block, with every other argument
 * left at its default.
 */
@IntercomPreviews
@Composable
fun MessagesPreview() {
    IntercomTheme {
        MessageRow(
            conversationPart = Part.Builder().withBlocks(listOf(paragraphBlock)).build()
        )
    }
}
