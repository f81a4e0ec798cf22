/*
 * Ends a drag in the post-questions list once its animation finishes: clears this listener from
 * the held item, turns scrolling back on, then moves the dragged bean from fromPosition to
 * toPosition.
 */
package com.brasanix.question_answer.adapter

import android.animation.Animator
import com.brasanix.question_answer.adapter.PostQuestionsAdapter.ItemTouchHelperCallback

class HelperAnimatorListener constructor(private val helperCallback: ItemTouchHelperCallback): Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        val holder = helperCallback.getSelectedViewHolder()
        if (holder?.itemView != null) {
            holder.itemView.animate()?.setListener(null)
        }
        helperCallback.adapter.isScrollEnabled = true
        // A toPosition of -1 means no drop target, so the list stays unchanged.
        if(helperCallback.toPosition==-1)return

        // Move the dragged bean to the position where it was dropped
        if (helperCallback.fromPosition != helperCallback.toPosition) {
            val model = helperCallback.adapter.beans!!.get(helperCallback.fromPosition)
            // Removing before inserting makes toPosition an index in the shortened list; moving 0
            // to 2 in [a,b,c] gives [b,c,a].
            helperCallback.adapter.beans!!.removeAt(helperCallback.fromPosition)
            helperCallback.adapter.beans!!.add(helperCallback.toPosition,model)
        }
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
    }

}
