/*
 * Shows one presentation view inside a full-size FrameLayout built in code. A factory stores
 * either a presentation or only its properties in the arguments bundle, and onViewCreated reads
 * them back. A coroutine tied to the view's lifecycle then either builds the view from the
 * presentation or asks the parent fragment, if it is a PLYFlowListener, to supply one from the
 * properties. The resulting view gets that same listener and is added to the frame.
 */
package io.fenteno.views.flows.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import io.fenteno.ext.PLYPresentation
import io.fenteno.ext.PLYPresentationProperties
import io.fenteno.views.flows.PLYFlowListener
import io.fenteno.views.presentation.PLYPresentationView
import kotlinx.coroutines.launch

internal class PLYFlowBasicFragment : Fragment() {

    private var properties: PLYPresentationProperties? = null
    private var presentation: PLYPresentation? = null
    private var presentationView: PLYPresentationView? = null
    companion object {
        fun newInstance(presentation: PLYPresentation): PLYFlowBasicFragment {
            val fragment = PLYFlowBasicFragment()
            fragment.arguments = bundleOf("presentation" to presentation)
            return fragment
        }

        fun newInstance(properties: PLYPresentationProperties): PLYFlowBasicFragment {
            val fragment = PLYFlowBasicFragment()
            fragment.arguments = bundleOf("properties" to properties)
            return fragment
        }
    }

    override fun onStop() {
        super.onStop()
        // isRemoving is true only when the fragment is being taken out, so an ordinary stop such
        // as backgrounding keeps the view-model state.
        if (isRemoving) presentationView?.purgeViewModelState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FrameLayout(requireContext()).apply {
            id = View.generateViewId()
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // A clickable root consumes touches, so taps do not reach views beneath this fragment.
            isClickable = true
            isFocusable = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val flowListener = parentFragment as? PLYFlowListener

        properties = arguments?.getParcelable("properties")
        presentation = arguments?.getParcelable("presentation")

        viewLifecycleOwner.lifecycleScope.launch {
            // A stored presentation wins; with only properties and no listener parent,
            // presentationView stays null and nothing is added.
            presentationView = if (presentation == null) {
                flowListener?.onPresentationRequest(requireContext(), properties)
            } else {
                presentation?.buildView(requireContext(), presentation?.properties)
            }

            presentationView?.setFlowListener(flowListener)
            presentationView?.let { (view as? FrameLayout)?.addView(it) }
        }
    }
}
