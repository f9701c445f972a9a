/*
 * Holds one interview in memory and loads it either by creating a new one on the server or by
 * fetching a missing one by id. Both loads flatten the question tree into questionList before
 * calling the caller back. Answers are written into that tree and the whole interview is saved to
 * AppPreferences, and sendInterview later builds an update request from the tree. The nested
 * observers pass the network call to BaseObserver and forward its start, done, success and failure
 * events to a UserInterfaceCallback. A load must succeed before answerQuestion or sendInterview is
 * called, because interview is lateinit.
 */
package com.peltania.gui.screens.interview.repository

import com.peltania.logic.models.InterviewCreateResponseDTO
import com.peltania.logic.models.InterviewMissingDetailResponse
import com.peltania.logic.models.InterviewUpdateResponseDTO
import com.peltania.logic.models.Question
import com.peltania.logic.models.local.Interview
import com.peltania.logic.models.post.InterviewUpdateRequest
import com.peltania.logic.observers.BaseObserver
import com.peltania.logic.observers.callback.UserInterfaceCallback
import com.peltania.logic.preferences.AppPreferences
import com.peltania.logic.server.NetworkManager

object InterviewRepositoryImpl : InterviewRepository {
    /**
     * Set only when a missing interview loads successfully, to the id that was requested;
     * getInterview leaves it unchanged.
     */
    var itwCorrectionId: Int? = null
    /**
     * Reading this before either load succeeds throws UninitializedPropertyAccessException.
     */
    private lateinit var interview: Interview
    /**
     * Holds the same Question objects as the interview tree, so an answer set through setAnswer
     * also shows here; it is rebuilt on each successful load.
     */
    override val questionList = mutableListOf<Question>()
    override fun getInterview(callback: UserInterfaceCallback<Interview>) {
        InterviewCreateObserver(object : UserInterfaceCallback<InterviewCreateResponseDTO> {
            override fun onLoadStart() {
                callback.onLoadStart()
            }

            override fun onLoadDone() {
                callback.onLoadDone()
            }

            override fun onSuccess(response: InterviewCreateResponseDTO) {
                val itw = Interview.fromInterviewCreateResponseDTO(response)
                // Shared state is replaced before callback.onSuccess, so the caller already sees
                // the new questions.
                interview = itw
                questionList.clear()
                questionList.addAll(getAllQuestionAsList(itw.question))
                callback.onSuccess(itw)
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }

        }).startObserver()
    }

    override fun getMissingInterview(
        itwId: Int,
        callback: UserInterfaceCallback<InterviewMissingDetailResponse>
    ) {
        InterviewMissingObserver(itwId,object : UserInterfaceCallback<InterviewMissingDetailResponse> {
            override fun onLoadStart() {
                callback.onLoadStart()
            }

            override fun onLoadDone() {
                callback.onLoadDone()
            }

            override fun onSuccess(response: InterviewMissingDetailResponse) {
                // Only the first result is used; an empty list throws here, and a null first
                // element fails at the !! below.
                val itw = response.results[0]
                // Converting to the create-response form lets both load paths build the Interview
                // through the same factory.
                val responseDTO = Interview.itwToInterviewCreateResponseDTO(itw!!)
                val interview1 = Interview.fromInterviewCreateResponseDTO(responseDTO)
                interview = interview1
                itwCorrectionId = itwId
                questionList.clear()
                questionList.addAll(getAllQuestionAsList(interview1.question))
                callback.onSuccess(response)
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }

        }).startObserver()
    }

    /**
     * Linear scan that returns the first question with a matching id, or null when no question has
     * that id.
     */
    override fun getQuestion(questionId: Int): Question? {
        for (question in questionList) {
            if (question.id == questionId)
                return question
        }
        return null
    }

    /**
     * Writes into the interview tree rather than into questionList, which shares the same objects.
     */
    override fun answerQuestion(questionId: Int, answer: String) {
        setAnswer(interview.question, questionId, answer)
    }

    override fun sendInterview(callback: UserInterfaceCallback<InterviewUpdateResponseDTO>) {
        // The request reflects the answers present at the moment of this call.
        val request = interview.toInterviewUpdateRequest()
        InterviewUpdateObserver(request, callback).startObserver()
    }

    // Flattens the question tree depth-first, each question before its children.
    private fun getAllQuestionAsList(question: Question): List<Question> {
        // For root A with children B (whose child is D) and C, this yields [A, B, D, C].
        var list = mutableListOf<Question>()
        for (child in question.children) {
            list.addAll(getAllQuestionAsList(child))
        }

        return arrayListOf(question, *list.toTypedArray())
    }

    private fun setAnswer(question: Question, questionId: Int, answer: String?) {
        // The walk continues past a match, so every question with this id gets the answer.
        if (question.id == questionId) {
           question.answer = answer
        }

        for (child in question.children) {
            setAnswer(child, questionId, answer)
        }

        // Runs once per visited node and the outermost call runs last, so the final save holds the
        // new answer.
        AppPreferences.getInstance().saveInterview(interview)
    }

    /**
     * The createInterview call is built when this observer is constructed; startObserver must be
     * called to run it.
     */
    class InterviewCreateObserver(private val listener: UserInterfaceCallback<InterviewCreateResponseDTO>) :
        BaseObserver<InterviewCreateResponseDTO>(NetworkManager.getInstance().networkOkocha.createInterview()) {
        override fun onObservableStart() {
            listener.onLoadStart()
        }

        override fun onObservableDone() {
            listener.onLoadDone()
        }

        override fun onObservableSuccess(response: InterviewCreateResponseDTO) {
            listener.onSuccess(response)
        }

        override fun onObservableFailed(response: Throwable) {
            listener.onFailure(response)
        }
    }

    /**
     * The request's own id selects which interview the server updates.
     */
    class InterviewUpdateObserver(
        interviewUpdateRequest: InterviewUpdateRequest,
        private val listener: UserInterfaceCallback<InterviewUpdateResponseDTO>
    ) :
        BaseObserver<InterviewUpdateResponseDTO>(
            NetworkManager.getInstance().networkOkocha.interviewUpdate(
                interviewUpdateRequest.id,
                interviewUpdateRequest
            )
        ) {
        override fun onObservableStart() {
            listener.onLoadStart()
        }

        override fun onObservableDone() {
            listener.onLoadDone()
        }

        override fun onObservableSuccess(response: InterviewUpdateResponseDTO) {
            listener.onSuccess(response)
        }

        override fun onObservableFailed(response: Throwable) {
            listener.onFailure(response)
        }
    }

    /**
     * Requests the missing-interview detail for id; the response is forwarded unchanged to the
     * listener.
     */
    class InterviewMissingObserver(val id:Int,private val listener: UserInterfaceCallback<InterviewMissingDetailResponse>) :
        BaseObserver<InterviewMissingDetailResponse>(
            NetworkManager.getInstance().networkOkocha.getMissingInterviewDetail(id)) {
        override fun onObservableStart() {
            listener.onLoadStart()
        }

        override fun onObservableDone() {
            listener.onLoadDone()
        }

        override fun onObservableSuccess(response: InterviewMissingDetailResponse) {
            listener.onSuccess(response)
        }

        override fun onObservableFailed(response: Throwable) {
            listener.onFailure(response)
        }
    }
}
