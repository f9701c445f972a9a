/*
 * Holds the options for showing a presentation: which flow, placement, presentation, product, plan
 * and content to use, whether a close button shows, colors, load and close callbacks, and internal
 * tracking fields. The secondary constructors cover common argument sets and forward to the
 * primary constructor. writeToParcel writes the fields in a fixed order and Creator reads them
 * back in that same order. The two callbacks, cachedPresentationId and resultHandler are not
 * written, so a copy rebuilt from a Parcel has no callbacks and null in both vars.
 */
package io.fenteno.ext

import android.os.Parcel
import android.os.Parcelable
import io.fenteno.models.Flow
import io.fenteno.models.PLYPlan

/**
 * [PLYPresentationProperties.placementId] must match your selected placement.
 * [PLYPresentationProperties.presentationId] must match your selected plans presentation.
 */
data class PLYPresentationProperties(
    val flowId: String? = null,
    val placementId: String? = null,
    val presentationId: String? = null,
    val productId: String? = null,
    val planId: String? = null,
    val contentId: String? = null,
    val displayCloseButton: Boolean = true,
    val onLoaded: ((Boolean) -> Unit)? = null,
    val onClose: (() -> Unit)? = null,
    val backgroundColor: String? = null,
    val progressColor: String? = null,
    internal val requestId: String? = null,
    internal val campaignIds: List<String> = emptyList(),
    internal val eventId: String? = null,
    internal val flow: Flow? = null,
    internal val flowActionId: String? = null,
    internal val isConditionalFlowAction: Boolean = false,
): Parcelable {
    /**
     * Declared in the body rather than the primary constructor, so it is left out of equals,
     * hashCode, toString and copy, and is not parceled.
     */
    internal var cachedPresentationId: String? = null
    /**
     * Like cachedPresentationId, this sits outside the data-class fields and the parcel, so it is
     * lost across a Parcel round trip.
     */
    internal var resultHandler: ((PLYProductViewResult, PLYPlan) -> Unit)? = null
    constructor(onClose: () -> Unit): this(
        flowId = null,
        displayCloseButton = true,
        onClose = onClose
    )
    /**
     * For example, PLYPresentationProperties(false, {...}, {...}) hides the close button and keeps
     * both callbacks.
     */
    constructor( displayCloseButton: Boolean = true, onLoaded: (Boolean) -> Unit, onClose: () -> Unit): this(
        flowId = null,
        displayCloseButton = displayCloseButton,
        onLoaded = onLoaded,
        onClose = onClose
    )
    constructor( onLoaded: (Boolean) -> Unit, onClose: () -> Unit): this(
        displayCloseButton = true,
        onLoaded = onLoaded,
        onClose = onClose
    )

    /**
     * presentationId is required here, while placementId and contentId default to null.
     */
    constructor ( placementId: String? = null, presentationId: String, contentId: String? = null): this(
        flowId = null,
        placementId = placementId,
        presentationId = presentationId,
        contentId = contentId,
        displayCloseButton = true
    )

    constructor( presentationId: String): this(
        flowId = null,
        presentationId = presentationId,
        displayCloseButton = true
    )

    constructor( placementId: String?, presentationId: String): this(
        flowId = null,
        placementId = placementId,
        presentationId = presentationId,
        displayCloseButton = true
    )

    /* PARCELABLE IMPLEMENTATION */
    companion object {
        // @JvmField exposes CREATOR as a static field, which is where Android looks for a
        // Parcelable's creator.
        @JvmField
        val CREATOR: Parcelable.Creator<PLYPresentationProperties> = Creator()
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.flowId)
        dest.writeString(this.placementId)
        dest.writeString(this.presentationId)
        dest.writeString(this.productId)
        dest.writeString(this.planId)
        dest.writeString(this.contentId)
        // The Boolean is stored as an int, 1 for true and 0 for false, and Creator reads any
        // nonzero value back as true.
        dest.writeInt(
            when (this.displayCloseButton) {
                true -> 1
                false -> 0
            }
        )
        dest.writeString(this.backgroundColor)
        dest.writeString(this.progressColor)
        dest.writeString(requestId)
        dest.writeStringList(campaignIds)
        dest.writeString(eventId)
        // Presence flag: 0 alone means no flow, while 1 is followed by the Flow's own fields, so
        // the reader knows whether to call Flow.CREATOR.
        if (flow == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            flow.writeToParcel(dest, flags)
        }
        dest.writeString(this.flowActionId)
        dest.writeInt(
            when (this.isConditionalFlowAction) {
                true -> 1
                false -> 0
            }
        )
    }

    class Creator : Parcelable.Creator<PLYPresentationProperties> {
        /**
         * Reads in exactly the order writeToParcel writes, so reordering or adding a field on one
         * side only shifts every later read. Callbacks come back as null.
         */
        override fun createFromParcel(parcel: Parcel) = PLYPresentationProperties(
            flowId = parcel.readString(),
            placementId = parcel.readString(),
            presentationId = parcel.readString(),
            productId = parcel.readString(),
            planId = parcel.readString(),
            contentId = parcel.readString(),
            displayCloseButton = parcel.readInt() != 0,
            onLoaded = null,
            onClose = null,
            backgroundColor = parcel.readString(),
            progressColor = parcel.readString(),
            requestId = parcel.readString(),
            campaignIds = parcel.createStringArrayList(),
            eventId = parcel.readString(),
            flow = if (parcel.readInt() == 0) {
                null
            } else {
                Flow.CREATOR.createFromParcel(parcel)
            },
            flowActionId = parcel.readString(),
            isConditionalFlowAction = parcel.readInt() != 0,
        )

        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<out PLYPresentationProperties?> = arrayOfNulls(size)
    }
}
