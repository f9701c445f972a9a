/*
 * Shows one interview question as a slider bounded by the question's min and max options, and
 * stores the answer in the activity-scoped QuestionViewModel. It publishes its QUESTION_ID
 * argument as currentQuestionId and configures the views only for the question with that id. Any
 * saved answer is restored into the slider, and later changes are written back through
 * answerQuestion as an integer string.
 */
package com.peltania.gui.fragments.interview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.peltania.databinding.InterviewSliderFragmentBinding
import com.peltania.gui.screens.interview.viewmodel.QuestionViewModel

class InterviewSliderFragment : Fragment() {

	private var _binding: InterviewSliderFragmentBinding? = null
	private val binding get() = _binding!!
	private val viewModel: QuestionViewModel by activityViewModels()

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?): View? {

		_binding = InterviewSliderFragmentBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		viewModel.currentQuestionId.value = arguments?.getInt("QUESTION_ID")
		viewModel.currentQuestion
			.observe(viewLifecycleOwner) { question ->
				if (question != null) {
					if (question.id == arguments?.getInt("QUESTION_ID")) {
						binding.interviewGaugeQuestion.text = question.questionText
						binding.interviewSlider.let { gauge ->
							gauge.valueFrom = question.options.min.toFloat()
							binding.interviewSliderMin.text = question.options.min.toString()
							gauge.valueTo = question.options.max.toFloat()
							binding.interviewSliderMax.text = question.options.max.toString()
							// An answer such as "4" becomes 4.0f; a missing or non-numeric answer
							// leaves the slider where it is.
							question.answer?.toFloatOrNull()?.let { answer -> gauge.value = answer }
							// Fractional values are truncated, so 3.7 is stored as "3". The
							// listener is attached after the restore, so the restore itself is not
							// reported to it.
							gauge.addOnChangeListener { _, value, _ -> viewModel.answerQuestion(question.id, value.toInt().toString()) }
						}
					}
				}
			}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Dropping the binding stops this fragment from holding the destroyed view.
		_binding = null
	}
}
