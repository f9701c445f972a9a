/*
 * Steps through interview questions: setting currentQuestionId updates currentQuestion, which in
 * turn updates isNextButtonEnabled. The next id comes from the current answer's mapping or,
 * failing that, the first child question.
 */
package com.peltania.gui.screens.interview.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils
import com.peltania.gui.screens.interview.repository.InterviewRepository
import com.peltania.gui.screens.interview.repository.InterviewRepositoryImpl
import com.peltania.logic.models.Question

class QuestionViewModel : ViewModel() {

    private val repository: InterviewRepository = InterviewRepositoryImpl

    val currentQuestionId = MutableLiveData<Int?>(null)
    val currentQuestion: MediatorLiveData<Question>
    val isNextButtonEnabled: MediatorLiveData<Boolean>

    init {
        currentQuestion = MediatorLiveData()
        currentQuestion.addSource(currentQuestionId) {
            currentQuestion.value = it?.let { getQuestionById(it) }
        }

        isNextButtonEnabled = MediatorLiveData()
        isNextButtonEnabled.addSource(currentQuestion) {
            // A null question gives a null button value; otherwise Next is allowed when the
            // question is optional or its answer is neither null nor empty.
            isNextButtonEnabled.value = it?.let { !it.required || (it.required && !TextUtils.isEmpty(it.answer)) }
        }
    }

    fun answerQuestion(questionId: Int, answerText: String) {
        repository.answerQuestion(questionId, answerText)
        // The held question object is not replaced, so the mediator does not fire; the button
        // state is recomputed here and applied later by postValue.
        currentQuestion.value?.let {
            isNextButtonEnabled.postValue(!it.required || (it.required && !TextUtils.isEmpty(it.answer)))
        }
    }

    fun loadNextQuestion() {
        if (null == currentQuestionId.value) {
            // An empty list leaves the id null.
            currentQuestionId.value = repository.questionList.firstOrNull()?.id
        } else {

            // Maps the current answer to the next question id, e.g. answer "yes" with
            // possibleAnswers {"yes" to 7} moves to question 7.
            val nextButtonEnabled = repository.questionList
                .firstOrNull { it.id == currentQuestionId.value }?.let {
                    it.possibleAnswers[it.answer]
                }

            // Without a question mapped to the given answer, fall back to the first child question
            if (nextButtonEnabled == null) {
                currentQuestion.value?.children?.firstOrNull()?.let {
                    currentQuestionId.value = it.id
                } ?: run { LogUtils.e("no next Questions") }
            } else {
                // An id with no matching question sets the id to null, so the next call restarts
                // from the first question.
                currentQuestionId.value = getQuestionById(nextButtonEnabled)?.id
            }
        }
    }

    internal fun getQuestionById(questionId: Int): Question? {
        return repository.getQuestion(questionId)
    }
}
