/*
 * Lists the states the interview screen can show, starting from Init. Load results carry the
 * question list or an error message, while a failed update carries the whole throwable.
 */
package com.peltania.gui.screens.interview.viewmodel

import com.peltania.logic.models.Question

sealed class InterviewViewState {
    object Init : InterviewViewState()
    object Loading : InterviewViewState()
    class InterviewLoaded(val questionList: List<Question>) : InterviewViewState()
    class InterviewNotLoaded(val message: String) : InterviewViewState()
    object InterviewUpdated : InterviewViewState()
    class InterviewNotUpdated(val throwable: Throwable) : InterviewViewState()
}
