/*
 * Shows one interview question as a dropdown and records the chosen answer in the activity-scoped
 * QuestionViewModel, which other fragments can share. On view creation it writes its QUESTION_ID
 * argument into currentQuestionId, then observes currentQuestion and ignores emissions for any
 * other id. Each matching emission sets the question text, rebuilds the adapter, installs a
 * selection listener that answers through the view model, and restores any stored answer.
 */
package com.peltania.gui.fragments.interview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.peltania.R
import com.peltania.databinding.InterviewSpinnerFragmentBinding
import com.peltania.gui.screens.interview.viewmodel.QuestionViewModel

class InterviewSpinnerFragment : Fragment() {

    private var _binding: InterviewSpinnerFragmentBinding? = null
    private val viewModel: QuestionViewModel by activityViewModels()
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = InterviewSpinnerFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bundle.getInt gives 0 when the key is absent; with no arguments at all the id becomes
        // null.
        viewModel.currentQuestionId.value = arguments?.getInt("QUESTION_ID")
        viewModel.currentQuestion.observe(viewLifecycleOwner) { question ->

//            only handle the question this fragment was created for
            question?.takeIf { it.id == arguments?.getInt("QUESTION_ID") }?.let { q ->
//                set text
                binding.interviewSpinnerQuestion.text = q.questionText

                // Each choice is indexed: element 1 is the label shown, element 0 is the value
                // stored as the answer, so adapter positions match choice indices.
                val choices = q.choices.map { it[1] }

//                set spinner adapter
                binding.interviewSpinner.adapter = ArrayAdapter(
                    requireContext(),
                    R.layout.general_simple_spinner_item,
                    choices
                )

//                set listener
                binding.interviewSpinner.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {

//                            make selection visual
                            binding.interviewSpinner.setSelection(position)
//                            answer in viewmodel
                            viewModel.answerQuestion(q.id, q.choices.map { it[0] }[position])
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {
                        }
                    }

//                making answer visual
                q.answer?.let {
                    // Finds the position whose value equals the stored answer, e.g. choices
                    // [["a","Yes"],["b","No"]] with answer "b" selects index 1.
                    val selectedChoiceIndex = q.choices.map { v -> v[0] }.indexOf(it)
                    binding.interviewSpinner.setSelection(selectedChoiceIndex)
                }

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive.
        _binding = null
    }
}
