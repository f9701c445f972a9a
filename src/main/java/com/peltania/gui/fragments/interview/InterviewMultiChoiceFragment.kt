/*
 * Shows one multiple-choice interview question and keeps its answer in the activity-scoped
 * QuestionViewModel. On view creation it publishes its QUESTION_ID argument as currentQuestionId.
 * It then observes currentQuestion and rebuilds the list adapter whenever the matching question
 * arrives. Each tap toggles a choice and writes the whole selection back through answerQuestion,
 * either as a quoted list string or as null when nothing is selected.
 */
package com.peltania.gui.fragments.interview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltania.databinding.InterviewMultichoiceFragmentBinding
import com.peltania.gui.screens.interview.viewmodel.QuestionViewModel

class InterviewMultiChoiceFragment : Fragment() {

	private var _binding: InterviewMultichoiceFragmentBinding? = null
	/**
	 * The binding is valid only between onCreateView and onDestroyView; reading it outside that
	 * window throws.
	 */
	private val binding get() = _binding!!
	private val viewModel: QuestionViewModel by activityViewModels()

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?): View? {

		_binding = InterviewMultichoiceFragmentBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		viewModel.currentQuestionId.value = arguments?.getInt("QUESTION_ID")
		viewModel.currentQuestion
			.observe(viewLifecycleOwner) { question ->
				if (question != null) {
					// The interview fragments share this view model, so the fragment ignores
					// emissions for any other question id.
					if (question.id == arguments?.getInt("QUESTION_ID")) {
						binding.interviewSpinnerQuestion.text = question.questionText
						binding.interviewMulitichoiceList.let { list ->
							// Answers are stored as a list literal of quoted items, e.g. ['a', 'b']
							list.adapter = InterviewMultiChoiceAdapter(
								question.choices,
								question.answer?.drop(1)?.dropLast(1)?.replace("'","")?.split(",")?.map {  it.trim() }?.toMutableSet() ?: mutableSetOf(),
								question.options.maxAnswers ?: null
							).also {
								// The write-back mirrors the parsing above: the selection a, b
								// becomes "['a', 'b']". Dropping the brackets and quotes and then
								// splitting on commas turns that string back into {a, b}.
								it.onPositionClicked = { position: Int ->
									it.toggle(position)
									viewModel.answerQuestion(
										question.id,
										if (it.selected.size == 0) null
										else it.selected.toList().map { str -> "'$str'"}.toString()
									)
								}
							}
							list.layoutManager = LinearLayoutManager(context)
						}
					}
				}
			}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}
}
