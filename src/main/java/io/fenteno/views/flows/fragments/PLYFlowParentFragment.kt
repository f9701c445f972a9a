/*
 * Runs a multi-step flow inside one fragment whose view is a generated FragmentContainerView,
 * adding each step as a child fragment picked by transition type. The first presentation comes
 * from the arguments and is shown in onViewCreated. Later steps arrive through PLYFlowListener
 * callbacks, which read and write shared state on PLYFlowManager. Back presses and close requests
 * pop the child back stack first, then this fragment, stopping the manager and finishing a
 * PLYFlowActivity host. Steps can only be added once the view exists, because showStep targets its
 * generated id through requireView().
 */
package io.fenteno.views.flows.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import io.fenteno.common.prefetchFlowNextSteps
import io.fenteno.ext.PLYPresentation
import io.fenteno.ext.PLYPresentationProperties
import io.fenteno.ext.Fenteno
import io.fenteno.models.Flow
import io.fenteno.views.flows.PLYFlowActivity
import io.fenteno.views.flows.PLYFlowListener
import io.fenteno.views.flows.PLYFlowManager
import io.fenteno.views.presentation.PLYPresentationView
import io.fenteno.views.presentation.models.Action
import io.fenteno.views.presentation.models.PLYTransition
import io.fenteno.views.presentation.models.PLYTransitionType
import io.fenteno.views.setTransitionAnimation
import kotlinx.coroutines.launch

class PLYFlowParentFragment: Fragment(), PLYFlowListener {

    /**
     * Null when newInstance got no presentation, in which case no first step is shown.
     */
    private val initialPresentation: PLYPresentation? by lazy {
        arguments?.getParcelable<PLYPresentation>("presentation")
    }
    private val initialTransitionType: PLYTransitionType by lazy {
        // Falls back to FULLSCREEN if the argument is missing.
        arguments?.getParcelable<PLYTransitionType>("transitionType") ?: PLYTransitionType.FULLSCREEN
    }

    override fun onResume() {
        super.onResume()
        // Re-sends the last queued presentation to the manager on each resume; does nothing when
        // the queue is empty.
        val lastPresentation = PLYFlowManager.queue.lastOrNull() ?: return
        PLYFlowManager.update(lastPresentation, false)
    }

    companion object {
        fun newInstance(
            presentation: PLYPresentation? = null,
            transitionType: PLYTransitionType = PLYTransitionType.FULLSCREEN
        ) = PLYFlowParentFragment().apply {
            // The presentation is only stored when non-null, so the lazy property above reads null
            // otherwise.
            arguments = bundleOf().apply {
                presentation?.let {
                    putParcelable("presentation", it)
                }
                putParcelable("transitionType", transitionType)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            handleBackPressed()
        }

        PLYFlowManager.flowDisplayed(initialPresentation?.flow)

        return FragmentContainerView(requireContext()).apply {
            // The generated id is what showStep passes to add() for every step.
            id = View.generateViewId()
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialPresentation?.let {
            // Inside PLYFlowActivity the first step stays off the back stack, so a back press on
            // it finds zero entries and finishes the activity. Elsewhere it is stacked, so back
            // pops it before removing this fragment.
            showStep(it, initialTransitionType, it.displayMode?.heightPercentage, addToBackStack = activity !is PLYFlowActivity)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        childFragmentManager.clearFragmentResultListener("flow_next_step")
        PLYFlowManager.flowRemoved(initialPresentation?.flow)
    }

    override fun onNextStepRequest(
        actionId: String,
        isConditional: Boolean,
        transition: PLYTransition?
    ) {
        // Records where the request came from, reading stepId before the next step replaces the
        // running flow.
        PLYFlowManager.fromActionId = actionId
        PLYFlowManager.fromStepId = PLYFlowManager.runningFlow?.stepId
        showStep(
            properties = PLYPresentationProperties(
                transitionBGColor = transition?.backgroundColors?.color(),
                flow = PLYFlowManager.runningFlow,
                actionId = actionId,
                isConditionalTrigger = isConditional
            ),
            transitionType = transition?.type,
            height = transition?.heightPercentage,
        )
    }

    override fun onCloseRequested(all: Boolean) {

        if(all) {
            // Queues one pop per child entry, for example three pops for three stacked steps,
            // before removing this fragment from its parent.
            repeat(childFragmentManager.backStackEntryCount) {
                childFragmentManager.popBackStack()
            }
            parentFragmentManager.popBackStack()
            PLYFlowManager.stop()
            if(activity is PLYFlowActivity){
                activity?.supportFinishAfterTransition()
            }
        } else {
            handleBackPressed()
        }
    }

    override suspend fun onPresentationRequest(context: Context, properties: PLYPresentationProperties?): PLYPresentationView {
        // A null properties argument is replaced by a default PLYPresentationProperties.
        return Fenteno.presentationView(
            context = context,
            properties = properties ?: PLYPresentationProperties()
        )
    }

    override fun onPresentationReady(presentation: PLYPresentation) {
        // Runs in lifecycleScope, so prefetching is cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            prefetchNextSteps(presentation.actions, presentation.flow)
        }
    }

    private fun showStep(
        presentation: PLYPresentation,
        transitionType: PLYTransitionType?,
        height: Float?,
        addToBackStack: Boolean = true
    ){
        PLYFlowManager.transitionType = transitionType?.name
        // MODAL and DRAWER give a modal fragment and POPIN a dialog fragment, both with height.
        // Null or any other type gives a basic fragment, which takes no height.
        val fragment = when(transitionType) {
            PLYTransitionType.MODAL, PLYTransitionType.DRAWER -> PLYFlowModalFragment.newInstance(presentation, height)
            PLYTransitionType.POPIN -> PLYFlowDialogFragment.newInstance(presentation, height)
            else -> PLYFlowBasicFragment.newInstance(presentation)
        }

        childFragmentManager.beginTransaction()
            .setTransitionAnimation(transitionType)
            .apply {
                if (addToBackStack) {
                    // The entry name uses the step id, such as "step_intro", or the current time
                    // in milliseconds when no step id exists.
                    addToBackStack("step_${presentation.flow?.stepId ?: System.currentTimeMillis()}")
                }
            }
            .add(requireView().id, fragment)
            .commit()

    }

    /**
     * Builds the step from properties instead of a loaded presentation, and always adds it to the
     * back stack.
     */
    private fun showStep(
        properties: PLYPresentationProperties,
        transitionType: PLYTransitionType?,
        height: Float?,
    ){
        PLYFlowManager.transitionType = transitionType?.name
        val fragment = when(transitionType) {
            PLYTransitionType.MODAL, PLYTransitionType.DRAWER -> PLYFlowModalFragment.newInstance(properties, height)
            PLYTransitionType.POPIN -> PLYFlowDialogFragment.newInstance(properties, height)
            else -> PLYFlowBasicFragment.newInstance(properties)
        }

        childFragmentManager.beginTransaction()
            .setTransitionAnimation(transitionType)
            .add(requireView().id, fragment)
            .addToBackStack("step_${properties.flow?.stepId ?: System.currentTimeMillis()}")
            .commit()

    }

    private suspend fun prefetchNextSteps(actions: List<Action>, flow: Flow?) {
        prefetchFlowNextSteps(actions, flow)
    }

    private fun handleBackPressed() {
        if (childFragmentManager.backStackEntryCount > 0) {
            // The manager is stopped when popLastStep returns false, but the child entry is still
            // popped.
            if (!PLYFlowManager.popLastStep()) {
                PLYFlowManager.stop()
            }
            childFragmentManager.popBackStack()
        } else {
            // With no child steps left, this fragment itself is removed and the flow ends.
            parentFragmentManager.popBackStack()
            PLYFlowManager.stop()
            if (activity is PLYFlowActivity) {
                requireActivity().supportFinishAfterTransition()
            }
        }
    }
}
