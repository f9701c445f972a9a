/*
 * Gson-mapped reply to interview creation, carrying an id and a question tree.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class InterviewCreateResponseDTO(
    @SerializedName("id") val id: Int,
    @SerializedName("question") val question: Question
)
