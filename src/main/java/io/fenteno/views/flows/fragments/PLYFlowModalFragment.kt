/*
 * Shows a presentation as a modal bottom sheet over a fading scrim. The arguments carry either a
 * ready presentation or properties for requesting one, plus an optional height ratio.
 * onViewCreated builds the view in the view lifecycle scope, sizes the sheet to a share of the
 * screen height, and hooks drag and hide callbacks that fade the scrim and dispatch a back press.
 * The flow listener comes from the parent fragment or the activity; it supplies views on request
 * and receives flow events.
 */
package io.fenteno.views.flows.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.fenteno.R
import io.fenteno.ext.PLYPresentation
import io.fenteno.ext.PLYPresentationProperties
import io.fenteno.views.flows.PLYFlowListener
import io.fenteno.views.presentation.PLYPresentationView
import kotlinx.coroutines.launch
import kotlin.math.abs

internal class PLYFlowModalFragment : Fragment() {

    private val presentation: PLYPresentation? by lazy {
        arguments?.getParcelable(ARG_PRESENTATION)
    }

    private val properties: PLYPresentationProperties? by lazy {
        arguments?.getParcelable(ARG_PROPERTIES)
    }

    // Positive ratios are clamped to [0, 1]; a missing or non-positive ratio falls back to 0.98
    private val heightRatio: Float by lazy {
        // A null heightRatio passed to newInstance is stored as null and reads back as 0 here, so
        // it takes the 0.98 default.
        if ((arguments?.getFloat(ARG_HEIGHT) ?: 0f) > 0f) {
            (arguments?.getFloat(ARG_HEIGHT) ?: 0f).coerceIn(0f, 1f)
        } else {
            0.98f
        }
    }

    private var presentationView: PLYPresentationView? = null
    var scrimView: View? = null

    override fun onStop() {
        super.onStop()
        // Purging only on real removal keeps the view model state when the fragment is just
        // stopped, for example when the app goes to the background.
        if (isRemoving) {
            presentationView?.purgeViewModelState()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.ply_flow_modal_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val listener = findFlowListener()
        val sheetContainer = view.findViewById<FrameLayout>(R.id.ply_bottom_sheet_container)

        scrimView = view.findViewById(R.id.ply_bottom_sheet_scrim)
        scrimView?.apply {
            visibility = View.VISIBLE
            animate().alpha(1f).setDuration(200).setStartDelay(300).start()
        }

        // Tied to the view lifecycle, so building is cancelled if the view is destroyed first. A
        // stored presentation takes precedence; otherwise the listener builds one from the
        // properties. If neither gives a view, the sheet stays empty.
        viewLifecycleOwner.lifecycleScope.launch {
            presentationView = if (presentation != null) {
                presentation?.buildView(requireContext(), presentation?.properties)
            } else {
                listener?.onPresentationRequest(requireContext(), properties)
            }

            presentationView?.setFlowListener(listener)
            presentationView?.let { sheetContainer.addView(it) }
        }

        // Expanded state with isSkipCollapsed set means a downward drag hides the sheet instead of
        // stopping at a collapsed height.
        val bottomSheetBehavior = BottomSheetBehavior.from(sheetContainer)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.isSkipCollapsed = true
        bottomSheetBehavior.isHideable = true
        (sheetContainer.layoutParams as CoordinatorLayout.LayoutParams).behavior = bottomSheetBehavior


        // For example, a 2000 px tall screen with ratio 0.98 gives 1960 px; toInt truncates any
        // fraction.
        val height: Int = (resources.displayMetrics.heightPixels * heightRatio).toInt()
        sheetContainer.layoutParams.height = height

        // Clipping to the background outline makes the presentation follow the shape of the
        // container's background.
        sheetContainer.outlineProvider = ViewOutlineProvider.BACKGROUND
        sheetContainer.clipToOutline = true
        sheetContainer.requestLayout()

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // A back press lets the host dismiss the modal once the user has dragged it
                    // fully away.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    scrimView?.visibility = View.GONE
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Offsets below zero run toward hidden, for example -0.25 gives alpha 0.75.
                // Positive offsets leave the scrim alpha unchanged.
                if (slideOffset < 0f) {
                    scrimView?.alpha = 1f - abs(slideOffset)
                }
            }
        })

    }

    // The parent fragment wins; otherwise the first flow parent fragment of the activity is used
    private fun findFlowListener(): PLYFlowListener? {
        parentFragment?.let { parent ->
            if (parent is PLYFlowListener) return parent
        }

        activity?.supportFragmentManager?.fragments?.let { fragments ->
            return fragments.filterIsInstance<PLYFlowParentFragment>().firstOrNull()
        }

        return null
    }

    companion object {
        private const val ARG_PRESENTATION = "presentation"
        private const val ARG_PROPERTIES = "properties"
        private const val ARG_HEIGHT = "height"

        fun newInstance(presentation: PLYPresentation, heightRatio: Float?): PLYFlowModalFragment {
            return PLYFlowModalFragment().apply {
                arguments = bundleOf(
                    ARG_PRESENTATION to presentation,
                    ARG_HEIGHT to heightRatio
                )
            }
        }

        /**
         * Unlike the presentation variant, the height ratio may be omitted here and then uses the
         * default.
         */
        fun newInstance(properties: PLYPresentationProperties, heightRatio: Float? = null): PLYFlowModalFragment {
            return PLYFlowModalFragment().apply {
                arguments = bundleOf(
                    ARG_PROPERTIES to properties,
                    ARG_HEIGHT to heightRatio
                )
            }
        }
    }
}
