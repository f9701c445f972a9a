/*
 * Lays out a Stack component's children top to bottom in a vertical PLYStackLayout, wrapping each
 * child view in its own FrameLayout. setup applies the size limits and the gravity, then posts a
 * rebuild of the children, but only while the stack is still empty. Layout parameters are filled
 * in by several posted passes that run in queue order. The first pass sets each container's
 * height, weight and vertical margins. Container posts then set the inner view's size, gravity and
 * horizontal margins, and a final stack pass sets height and weight again.
 * applyDimensionsConstraints later applies proportion and min/max sizes, measured against the
 * window's visible frame.
 */
package io.fenteno.views.presentation.containers

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import io.fenteno.common.getDeviceType
import io.fenteno.views.computeHeight
import io.fenteno.views.computeWidth
import io.fenteno.views.getComponentView
import io.fenteno.views.getProperDimensions
import io.fenteno.views.isRightToLeft
import io.fenteno.views.px
import io.fenteno.views.presentation.models.Component
import io.fenteno.views.presentation.models.Image
import io.fenteno.views.presentation.models.Stack
import io.fenteno.views.presentation.views.PLYStackLayout
import io.fenteno.views.presentation.views.FentenoView
import kotlin.math.abs
import kotlin.math.roundToInt

class VStackView(
    override val context: Context,
    override val component: Stack
) : ContainerView<Stack>(context, component) {

    override val view = PLYStackLayout(context)

    override fun setup(parent: ViewGroup) {
        super.setup(parent)

        view.setParams(
            componentMinWidth,
            componentMaxWidth,
            componentMinHeight,
            componentMaxHeight
        )
        view.orientation = LinearLayout.VERTICAL
        view.tag = "vstack"

        // An unknown or missing hAlign maps to center, so a horizontal gravity is always set.
        val horizontalAlignment = when (component.style().getHAlign()) {
            "leading" -> Gravity.START
            "trailing" -> Gravity.END
            else -> Gravity.CENTER_HORIZONTAL
        }
        // Unlike the horizontal case, a missing or unknown vAlign yields null, which lets the
        // fallback below tell "unspecified" apart from an explicit value.
        val verticalGravity = when (component.style().getVAlign()) {
            "top" -> Gravity.TOP
            "bottom" -> Gravity.BOTTOM
            "center" -> Gravity.CENTER_VERTICAL
            "middle" -> Gravity.CENTER_VERTICAL
            else -> null
        }
        // Without a vertical alignment, fall back to the horizontal one (or START when centered)
        val gravity = if (verticalGravity != null) {
            verticalGravity
        } else {
            if (horizontalAlignment != Gravity.CENTER_HORIZONTAL) {
                horizontalAlignment
            } else {
                Gravity.START
            }
        }

        // Horizontal and vertical gravity constants use separate bits, so xor combines them like
        // or; for example, START with TOP gives START|TOP. The two setters that follow then apply
        // each axis separately.
        view.gravity = horizontalAlignment.xor(gravity)
        view.setHorizontalGravity(horizontalAlignment)
        view.setVerticalGravity(gravity)

        // Children views already exist, no need to generate them again
        if (view.childCount > 0) return

        // Posting defers the rebuild until the current message finishes. Clearing the stack first
        // means each posted run starts empty, so the stack never holds leftover children.
        view.post {
            view.removeAllViews()
            if (isRightToLeft()) {
                view.layoutDirection = View.LAYOUT_DIRECTION_RTL
            }
            displayChildren(component)
        }
    }

    /**
     * A child whose getComponentView returns null is skipped entirely. It then appears neither in
     * the stack nor in shownComponents, which keeps the later index-based pass aligned with the
     * stack's children.
     */
    private fun displayChildren(component: Stack) {
        val shownComponents = mutableListOf<Component>()
        component.components()
            .forEachIndexed { index, childComponent ->
                val container = FrameLayout(context).apply { id = View.generateViewId() }
                val childView = getComponentView(container, childComponent)
                if (childView != null) {

                    // A view with no id gets a generated one, so every attached child view has a
                    // usable id.
                    if (childView.componentView.id == View.NO_ID) childView.componentView.id = View.generateViewId()

                    // On TV, let children draw outside the container, except images
                    if (getDeviceType(context) == "TV" && childComponent !is Image) {
                        container.setClipChildren(false)
                    }

                    // The child receives the stack's state before it is attached and registered.
                    childView.updateState(component.state)
                    container.addView(childView.componentView)
                    this.addChild(childView, container)
                    shownComponents.add(childComponent)

                    // This count covers every declared component, including those that produced no
                    // view.
                    val childrenWithoutHeight = component.components().filterNot { it.hasHeight() }
                    adjustLayoutParams(childComponent, childView, container, childrenWithoutHeight.size)
                }
            }

        // Runs after the first pass and overwrites its height and weight. Only components that
        // produced a view are visited, so the indices match the stack's children and the `children` list.
        view.post {
            shownComponents.forEachIndexed { index, childComponent ->
                val container = view.getChildAt(index) as FrameLayout
                val childView = children[index] as FentenoView<*>

                val params = container.layoutParams as LinearLayout.LayoutParams

                val childrenWithoutHeight = component.components().filterNot { it.hasHeight() }

                // Example: a child with expandToFill true and no height gets weight 1 and height
                // 0. With two such children, they split the height left after the fixed-height
                // siblings equally.
                if (shouldTakeRemainingSpaceVertically(childView, childComponent, childrenWithoutHeight.size)) {
                    params.weight = 1f
                    params.height = 0
                } else {
                    params.height = container.computeHeight(childComponent.style().getHeight())
                    params.weight = 0f
                }
                container.layoutParams = params
            }
        }
    }

    /**
     * Vertical margins are set on the container's LinearLayout params. Horizontal margins are set
     * later on the inner view's FrameLayout params, so the two margin pairs live on different
     * views.
     */
    private fun adjustLayoutParams(
        childComponent: Component,
        child: FentenoView<*>,
        container: FrameLayout,
        numberOfChildWithoutHeight: Int
    ) {
        val (height, weight) = if (shouldTakeRemainingSpaceVertically(child, childComponent, numberOfChildWithoutHeight)) {
            0 to 1f
        } else {
            container.computeHeight(childComponent.style().getHeight()) to 0f
        }

        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, weight)
        params.topMargin = childComponent.style().getMarginTop()?.px()?.roundToInt() ?: 0
        params.bottomMargin = childComponent.style().getMarginBottom()?.px()?.roundToInt() ?: 0

        params.gravity = getGravityOfComponent(childComponent)
        container.layoutParams = params

        // This runs on a later loop pass, after the container has been added to the stack. An
        // expanding child gets MATCH_PARENT height so it fills its weighted container. Width
        // follows one rule: an explicit width is computed with a fallback; with no width, an
        // hAlign gives WRAP_CONTENT so gravity can position the view, and otherwise the view spans
        // the container.
        container.post {
            val childHeight = if (shouldTakeRemainingSpaceVertically(child, childComponent, numberOfChildWithoutHeight)) ViewGroup.LayoutParams.MATCH_PARENT else child.componentView.computeHeight(childComponent.style().getHeight())
            val childWidth = if (childComponent.style().getWidth() != null) {
                container.computeWidth(
                    childComponent.style().getWidth(),
                    if (childComponent.style().getHAlign() != null) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
                )
            } else if (childComponent.style().getHAlign() != null) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else ViewGroup.LayoutParams.MATCH_PARENT

            // Gravity is attached only when the style sets an alignment. Otherwise the
            // FrameLayout's default placement is used.
            val childParams = if (childComponent.style().getHAlign() != null ||
                childComponent.style().getVAlign() != null) {
                FrameLayout.LayoutParams(childWidth, childHeight, getGravityOfComponent(childComponent))
            } else {
                FrameLayout.LayoutParams(childWidth, childHeight)
            }
            child.componentView.layoutParams = childParams
        }

        // Posted after the block above on the same queue, so it runs later and finds
        // FrameLayout.LayoutParams already set. The cast depends on that order.
        container.post {
            val params = child.componentView.layoutParams as FrameLayout.LayoutParams
            params.marginStart = childComponent.style().getMarginLeft()?.px()?.roundToInt() ?: 0
            params.marginEnd = childComponent.style().getMarginRight()?.px()?.roundToInt() ?: 0
            child.componentView.layoutParams = params
        }
    }

    /**
     * Each axis defaults to center when its alignment is missing; for example, "leading" with
     * "bottom" gives START|BOTTOM, and no alignment at all gives CENTER.
     */
    private fun getGravityOfComponent(component: Component): Int {
        val horizontalAlignment = when (component.style().getHAlign()) {
            "leading" -> Gravity.START
            "trailing" -> Gravity.END
            else -> Gravity.CENTER_HORIZONTAL
        }
        val verticalAlignment = when (component.style().getVAlign()) {
            "top" -> Gravity.TOP
            "bottom" -> Gravity.BOTTOM
            else -> Gravity.CENTER_VERTICAL
        }

        return horizontalAlignment.xor(verticalAlignment)
    }

    /**
     * The parent size comes from the window's visible display frame. If an axis of that frame is
     * zero, the stack's own measured size is used instead.
     */
    override fun applyDimensionsConstraints() {
        super.applyDimensionsConstraints()
        val displayRectangle = Rect()
        view.getWindowVisibleDisplayFrame(displayRectangle)
        val possibleHeight = abs(displayRectangle.bottom - displayRectangle.top)
        val possibleWidth = abs(displayRectangle.right - displayRectangle.left)

        val parentHeight = if (possibleHeight == 0) view.measuredHeight else possibleHeight
        val parentWidth = if (possibleWidth == 0) view.measuredWidth else possibleWidth

        component.components().forEachIndexed { index, childComponent ->
            val child = view.getChildAt(index) as FrameLayout?

            if (child != null) {
                val childView = children[index] as FentenoView<*>
                // Proportion
                val ratio = childComponent.style().getProportion() ?: 0.0
                // Proportion is read as width divided by height. For example, a measuredWidth of
                // 1080 with a ratio of 1.5 gives a height of 720. The weight is cleared so that
                // this fixed height is not overridden by leftover-space sharing.
                if (ratio > 0.0) {
                    val newHeight = (view.measuredWidth / ratio).roundToInt()
                    val params = child.layoutParams as LinearLayout.LayoutParams
                    params.height = newHeight
                    params.weight = 0f
                    child.layoutParams = params
                }

                // Minimum / maximum dimensions
                val maxWidth = child.getProperDimensions(childComponent.style().getMaxWidth(), parentWidth)
                val minWidth = child.getProperDimensions(childComponent.style().getMinWidth(), parentWidth)
                val maxHeight = child.getProperDimensions(childComponent.style().getMaxHeight(), parentHeight)
                val minHeight = child.getProperDimensions(childComponent.style().getMinHeight(), parentHeight)

                // Caps are applied only when a positive limit exists and the measured size exceeds
                // it. A weight is cleared only along the stack's orientation axis.
                if (maxWidth > 0 && child.measuredWidth > maxWidth) {
                    val params = child.layoutParams as LinearLayout.LayoutParams
                    params.width = maxWidth
                    if (view.orientation == LinearLayout.HORIZONTAL) params.weight = 0f
                    child.layoutParams = params
                }

                if (maxHeight > 0 && child.measuredHeight > maxHeight) {
                    val params = child.layoutParams as LinearLayout.LayoutParams
                    params.height = maxHeight
                    if (view.orientation == LinearLayout.VERTICAL) params.weight = 0f
                    child.layoutParams = params
                }
                child.minimumHeight = minHeight
                child.minimumWidth = minWidth
            }
        }
    }

    /**
     * Returns true only when expandToFill is explicitly true and the style gives no height; a null
     * expandToFill counts as false.
     */
    private fun shouldTakeRemainingSpaceVertically(childView: FentenoView<out Component>, child: Component, numberOfChildWithoutHeight: Int): Boolean {
        return (child.getExpandToFill() == true && child.hasHeight().not())
    }
}
