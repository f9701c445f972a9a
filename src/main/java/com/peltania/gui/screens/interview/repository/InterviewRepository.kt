/*
 * Contract for interview data: looking up questions by id, recording answers, and loading, sending
 * or fetching missing interview details, with results handed to a UserInterfaceCallback instead of
 * returned.
 */
package com.peltania.gui.screens.interview.repository

import com.peltania.logic.models.InterviewMissingDetailResponse
import com.peltania.logic.models.InterviewUpdateResponseDTO
import com.peltania.logic.models.Question
import com.peltania.logic.models.local.Interview
import com.peltania.logic.observers.callback.UserInterfaceCallback

interface InterviewRepository {
    /**
     * The nullable result lets callers handle an id with no question.
     */
    fun getQuestion(questionId: Int): Question?
    val questionList: List<Question>
    fun sendInterview(callback: UserInterfaceCallback<InterviewUpdateResponseDTO>)
    fun getInterview(callback: UserInterfaceCallback<Interview>)
    fun answerQuestion(questionId: Int, answer: String)
    fun getMissingInterview(itwId: Int, callback: UserInterfaceCallback<InterviewMissingDetailResponse>)
}
