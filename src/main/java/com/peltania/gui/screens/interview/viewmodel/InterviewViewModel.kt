/*
 * Drives the interview screen: each call asks the shared repository to load the interview, fetch
 * its missing details or submit it. Each call maps the callback stages onto InterviewViewState
 * values in viewState. Both loads publish the repository's question list rather than the callback
 * payload. A submit stores the conclusion strings before signalling InterviewUpdated.
 */
package com.peltania.gui.screens.interview.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.peltania.gui.screens.interview.repository.InterviewRepository
import com.peltania.gui.screens.interview.repository.InterviewRepositoryImpl
import com.peltania.gui.screens.interview.viewmodel.InterviewViewState.InterviewLoaded
import com.peltania.gui.screens.interview.viewmodel.InterviewViewState.InterviewNotLoaded
import com.peltania.gui.screens.interview.viewmodel.InterviewViewState.InterviewNotUpdated
import com.peltania.gui.screens.interview.viewmodel.InterviewViewState.InterviewUpdated
import com.peltania.gui.screens.interview.viewmodel.InterviewViewState.Loading
import com.peltania.logic.models.InterviewMissingDetailResponse
import com.peltania.logic.models.InterviewUpdateResponseDTO
import com.peltania.logic.models.local.Interview
import com.peltania.logic.observers.callback.UserInterfaceCallback

class InterviewViewModel : ViewModel() {

    /**
     * Assigned an object rather than a new instance, so every view model using it reads and
     * changes the same questions and answers.
     */
    private val repository: InterviewRepository = InterviewRepositoryImpl
    /**
     * Written with setValue, so the repository callbacks must arrive on the main thread or
     * LiveData throws.
     */
    val viewState = MutableLiveData<InterviewViewState>(InterviewViewState.Init)

    fun loadInterview() {
        repository.getInterview(object : UserInterfaceCallback<Interview> {
            override fun onLoadStart() {
                viewState.value = Loading
            }

            override fun onSuccess(answers: Interview) {
                // The Interview argument is ignored; the screen gets the list the repository holds
                // once loading succeeds.
                viewState.value = InterviewLoaded(repository.questionList)
            }

            override fun onFailure(t: Throwable) {
                // A throwable without a message yields an empty string, never null.
                viewState.value = InterviewNotLoaded(t.message ?: "")
            }

            override fun onLoadDone() {
            }
        })
    }

    fun loadMissingInterview(itwId: Int) {
        repository.getMissingInterview(itwId, object : UserInterfaceCallback<InterviewMissingDetailResponse> {
            override fun onLoadStart() {
                viewState.value = Loading
            }

            override fun onSuccess(answers: InterviewMissingDetailResponse) {
                viewState.value = InterviewLoaded(repository.questionList)
            }

            override fun onFailure(t: Throwable) {
                viewState.value = InterviewNotLoaded(t.message ?: "")
            }

            override fun onLoadDone() {
            }
        })
    }

    /**
     * Set only in sendInterView's success path, just before InterviewUpdated; reading either one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var conclusionTitle: String
    lateinit var conclusionText: String

    fun sendInterView() {
        repository.sendInterview(object : UserInterfaceCallback<InterviewUpdateResponseDTO> {
            override fun onLoadStart() {
                viewState.value = Loading
            }

            override fun onSuccess(answers: InterviewUpdateResponseDTO) {
                conclusionTitle = answers.conclusionTitle
                conclusionText = answers.conclusionText

                viewState.value = InterviewUpdated
            }

            override fun onFailure(t: Throwable) {
                viewState.value = InterviewNotUpdated(t)
            }

            override fun onLoadDone() {
            }

        })
    }

    fun removeAnswer(questionId: Int) {
        // For an unknown id the lookup gives null, so nothing is cleared.
        repository.getQuestion(questionId)?.answer = null
    }

}
