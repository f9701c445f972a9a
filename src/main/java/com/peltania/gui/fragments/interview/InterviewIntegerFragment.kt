/*
 * Shows an integer question as an editable number with decrement and increment buttons, saving
 * every change through the activity-shared QuestionViewModel. It sets currentQuestionId from the
 * "QUESTION_ID" argument, then observes currentQuestion and reacts only when the emitted id
 * matches that argument. A local observable delegate holds the number; text edits and button
 * clicks assign to it, and each assignment updates the text and saves the answer.
 */
package com.peltania.gui.fragments.interview

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.peltania.databinding.InterviewIntegerFragmentBinding
import com.peltania.gui.screens.interview.viewmodel.QuestionViewModel
import com.peltania.logic.models.Question
import kotlin.properties.Delegates

class InterviewIntegerFragment : Fragment() {
	/**
	 * Throws whenever used outside the span from onCreateView to onDestroyView, since _binding is
	 * null then.
	 */
	private val binding get() = _binding!!
	private var _binding: InterviewIntegerFragmentBinding? = null

	private val viewModel: QuestionViewModel by activityViewModels()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		_binding = InterviewIntegerFragmentBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		viewModel.currentQuestionId.value = arguments?.getInt("QUESTION_ID")

		// Observe the ViewModel and only handle the Question this fragment was created for.
		viewModel.currentQuestion.observe(viewLifecycleOwner) { currentQuestion ->
			if(currentQuestion?.id == arguments?.getInt("QUESTION_ID")) {
				val currentQuestion = currentQuestion ?: return@observe
				binding.interviewRadiogroupQuestion.text = currentQuestion.questionText
				// A question with no stored answer records "0", so a new question counts as
				// answered with 0.
				if(currentQuestion.answer == null) viewModel.answerQuestion(currentQuestion.id, "0")// set default

				// Starts from the stored answer, for example "3" gives 3, or from 0 when there is
				// none.
				var interviewIntegerValue by Delegates.observable(currentQuestion.answer?.toInt() ?: 0) { _, _, new ->
					binding.interviewIntegerValue.text = new.toString()
					viewModel.answerQuestion(currentQuestion.id, new.toString())
				}
				binding.interviewIntegerValue.text = interviewIntegerValue.toString()
				binding.interviewIntegerValue.addTextChangedListener(object : TextWatcher {
					override fun afterTextChanged(s: Editable?) {
						s?.let {
							s.toString().toIntOrNull()?.takeIf {
								// Setting the text from the delegate fires afterTextChanged again
								// with the same number, so this check ends that loop; text that
								// does not parse as an integer is ignored.
								it != interviewIntegerValue
							}?.let {
								interviewIntegerValue = it
							}
						}
					}

					override fun beforeTextChanged(s: CharSequence?, startIndex: Int, count: Int, after: Int) {
					}

					override fun onTextChanged(s: CharSequence?, startIndex: Int, before: Int, count: Int) {
					}
				})
				binding.interviewIntegerDecrement.setOnClickListener {
					// Decrementing stops at 0, while incrementing has no upper bound.
					if(interviewIntegerValue > 0) {
						interviewIntegerValue--
					}
				}
				binding.interviewIntegerIncrement.setOnClickListener {
					interviewIntegerValue++
				}
			}
		}

	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Drops the binding so views of a destroyed view hierarchy are not held.
		_binding = null
	}
}
