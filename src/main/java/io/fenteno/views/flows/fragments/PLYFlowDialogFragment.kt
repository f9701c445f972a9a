package io.fenteno.views.flows.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.animation.ArgbEvaluator
import androidx.core.animation.ValueAnimator
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import io.fenteno.R
import io.fenteno.ext.PLYPresentation
import io.fenteno.ext.PLYPresentationProperties
import io.fenteno.views.flows.PLYFlowListener
import io.fenteno.views.presentation.PLYPresentationView
import kotlinx.coroutines.launch

/**
 * Shows a presentation in a bottom-style panel over a dimmed background, sized as a fraction of
 * the screen height.
 */
internal class PLYFlowDialogFragment : Fragment() {

    companion object {
        /**
         * Creates a new instance of PLYFlowDialogFragment with the provided presentation.
         * @param presentation The PLYPresentation to be displayed in the dialog.
         * @param heightRatio The height ratio for the dialog relative to the screen height (0.0 to 1.0).
         * @example PLYFlowDialogFragment.newInstance(presentation, 0.8f) creates a dialog that occupies 80% of the screen height.
         * @return A new instance of PLYFlowDialogFragment.
         */
        fun newInstance(
            presentation: PLYPresentation,
            heightRatio: Float? = null
        ): PLYFlowDialogFragment {
            return PLYFlowDialogFragment().apply {
                arguments = bundleOf(
                    "presentation" to presentation,
                    "height" to heightRatio
                )
            }
        }

        /**
         * Creates a new instance of PLYFlowDialogFragment with the provided properties.
         * @param properties The PLYPresentationProperties to be used for building the presentation view.
         * @param heightRatio The height ratio for the dialog relative to the screen height (0.0 to 1.0).
         * @example PLYFlowDialogFragment.newInstance(properties, 0.8f) creates a dialog that occupies 80% of the screen height.
         * @return A new instance of PLYFlowDialogFragment.
         */
        fun newInstance(
            properties: PLYPresentationProperties,
            heightRatio: Float? = null
        ): PLYFlowDialogFragment {
            return PLYFlowDialogFragment().apply {
                arguments = bundleOf(
                    "properties" to properties,
                    "height" to heightRatio
                )
            }
        }
    }

    private var presentationView: PLYPresentationView? = null
    private val presentation by lazy { arguments?.getParcelable<PLYPresentation>("presentation") }
    private val properties by lazy { arguments?.getParcelable<PLYPresentationProperties>("properties") }
    /**
     * A missing, zero or negative ratio falls back to 0.5; values above 1 are clamped to 1. For
     * example, 1.4 gives full height and -0.2 gives half.
     */
    private val heightRatio by lazy {
        arguments?.getFloat("height")?.takeIf { it > 0f }?.coerceIn(0f, 1f) ?: 0.5f
    }

    private var colorAnimation: ValueAnimator? = null

    override fun onStop() {
        super.onStop()
        // Purges view model state only on removal, so state survives a plain stop.
        if (isRemoving) presentationView?.purgeViewModelState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled with the view, so the update listener stops touching a background view that is
        // no longer shown.
        colorAnimation?.cancel()
        colorAnimation = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.ply_flow_dialog_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val flowListener = findFlowListener()
        val presentationContainer = view.findViewById<FrameLayout>(R.id.ply_dialog_container)
        val backgroundContainer = view.findViewById<LinearLayout>(R.id.ply_dialog_background)

        viewLifecycleOwner.lifecycleScope.launch {
            // The factories set exactly one of presentation or properties; properties are handed
            // to the parent flow only when no presentation was given.
            presentationView = if (presentation != null) {
                presentation?.buildView(requireContext(), presentation?.properties)
            } else {
                flowListener?.onPresentationRequest(requireContext(), properties)
            }

            presentationView?.setFlowListener(flowListener)

            presentationContainer.run {
                presentationView?.let { addView(it) }
            }
        }

        backgroundContainer.run {
            // An empty listener makes the dimmed area consume taps, so nothing behind it reacts
            // and the dialog is not dismissed.
            setOnClickListener { }
        }

        presentationContainer.run {
            // On a 2000 px tall display with ratio 0.8, the container is 1600 px high.
            layoutParams.height = (resources.displayMetrics.heightPixels * heightRatio).toInt()
            // Clipping to the background outline makes the presentation follow the container
            // background's shape, such as rounded corners.
            outlineProvider = ViewOutlineProvider.BACKGROUND
            clipToOutline = true
            requestLayout()
        }

        // Startup animation
        animateBackground(backgroundContainer)
    }

    /**
     * Animates the background color of the dialog from transparent to semi-transparent black.
     * @param background The LinearLayout that contains the background.
     */
    private fun animateBackground(background: LinearLayout) {
        // Alpha B3 is about 70% opacity black.
        val endColor = Color.parseColor("#B3000000")
        colorAnimation = ValueAnimator.ofObject(
            ArgbEvaluator.getInstance(),
            Color.TRANSPARENT,
            endColor
        ).apply {
            duration = 400
            addUpdateListener { animator ->
                ((animator as? ValueAnimator)?.animatedValue as? Int)?.let {
                    background.setBackgroundColor(it)
                }
            }
            // The dim begins 200 ms after the view is created and lasts 400 ms.
            startDelay = 200
            start()
        }
    }

    /**
     * Finds the PLYFlowListener from the parent fragment or the current activity's fragment manager.
     * @return The PLYFlowListener if found, otherwise null.
     */
    private fun findFlowListener(): PLYFlowListener? {
        // A parent fragment that implements the listener wins; otherwise the first
        // PLYFlowParentFragment in the activity's fragment manager is used.
        return parentFragment as? PLYFlowListener
            ?: activity?.supportFragmentManager
                ?.fragments
                ?.filterIsInstance<PLYFlowParentFragment>()
                ?.firstOrNull()
    }
}
