/*
 * Models a question tree that Gson builds from JSON, with children nested recursively and a
 * mutable answer serialized under "answer". Gson skips parentQuestionId because it is a transient
 * field. fromQuestion rebuilds the tree to set that id on every node.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class Question(
    @SerializedName("id") val id: Int,
    @SerializedName("i18n_text") val questionText: String,
    @SerializedName("type") val questionType: String,
    @SerializedName("i18n_choices") val choices: List<List<String>>,
    @SerializedName("options") val options: Option,
    @SerializedName("tree_answer_possibilities") val possibleAnswers: Map<String, Int>,
    @SerializedName("required") val required: Boolean,
    @SerializedName("children") val children: List<Question>,
    @Transient var parentQuestionId: Int? = null
) {
    /**
     * Declared in the body, so answer is left out of the data class equals, hashCode, copy and
     * toString.
     */
    @SerializedName("answer")
    var answer: String? = null

    data class Option(
        @SerializedName("min") val min: Int,
        @SerializedName("max") val max: Int,
        @SerializedName("max_answers") val maxAnswers: Int
    )

    companion object {
        // Copies the question tree, setting each child's parent id to its parent's id.
        fun fromQuestion(question: Question, parentId: Int? = null): Question {
            // Works depth first: each child subtree is rebuilt before this node, with this
            // question's id as its parent id.
            val childrenWithParent =
                question.children.map { child -> fromQuestion(child, question.id) }
            // Choices, options and possibleAnswers are passed by reference, and answer is not
            // copied, so the new node's answer starts null.
            return Question(
                question.id,
                question.questionText,
                question.questionType,
                question.choices,
                question.options,
                question.possibleAnswers,
                question.required,
                childrenWithParent,
                parentId
            )
        }
    }
}
