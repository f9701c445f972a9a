/*
 * Backs a list of answer choices in which each answer is a list of strings whose first element is
 * its value. The selected set holds chosen values, drives each row's checked state on bind, and is
 * changed by toggle, which then rebinds that row.
 */
package com.peltania.gui.fragments.interview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltania.databinding.InterviewMultichoiceItemBinding

class InterviewMultiChoiceAdapter(
	private val answers: List<List<String>>,
	val selected: MutableSet<String> = mutableSetOf(),
	private val limit: Int?
) : RecyclerView.Adapter<InterViewMultiChoiceViewHolder>() {
	var onPositionClicked: ((position: Int) -> Unit)? = null

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterViewMultiChoiceViewHolder {
		return InterViewMultiChoiceViewHolder(
			InterviewMultichoiceItemBinding.inflate(
				LayoutInflater.from(parent.context), parent, false
			)
		)
	}

	override fun onBindViewHolder(holder: InterViewMultiChoiceViewHolder, position: Int) {
		val item = answers[position]
		// A row shows as checked when its first string is in selected.
		holder.bind(item, selected.contains(item[0]), onPositionClicked = onPositionClicked)
	}

	override fun getItemCount(): Int {
		return answers.size
	}

	fun toggle(position: Int) {
		val value = answers[position][0]
		// A null or 0 limit becomes 2; with the limit reached, unselected values are not added,
		// but selected ones can still be removed.
		val multiChoiceLimit = limit?.takeIf { it != 0 } ?: 2
		val contains = selected.contains(value)
		if(contains) {
			selected.remove(value)
		} else if(!contains && selected.size < multiChoiceLimit){
			selected.add(value)
		}
		notifyItemChanged(position)
	}
}
