/*
 * Gson-mapped interview update reply carrying the conclusion title and text from snake_case keys.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

class InterviewUpdateResponseDTO(
    @SerializedName("conclusion_title") val conclusionTitle: String,
    @SerializedName("conclusion_text") val conclusionText: String
)
