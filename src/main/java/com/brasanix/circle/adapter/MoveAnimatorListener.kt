/*
 * Completes a drag move when the item view's animation ends, using the positions held by the
 * shared ItemTouchHelperCallback. It detaches itself from the view's animator, turns dragging back
 * on in the adapter, and moves the dragged bean within the adapter's list.
 */
package com.brasanix.circle.adapter

import android.animation.Animator
import android.support.v7.widget.RecyclerView
import com.brasanix.circle.bean.TopicReleaseBean

class MoveAnimatorListener internal constructor(private val helperCallback: TopicReleaseAdapter.ItemTouchHelperCallback) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator?) {

    }

    override fun onAnimationEnd(animation: Animator?) {
        helperCallback.holder?.itemView?.animate()?.setListener(null)
        helperCallback.adapter.dragEnabled = true
        // A toPosition of -1 means there is no drop target, so the list stays unchanged; equal
        // positions also skip the move.
        if (helperCallback.toPosition != -1) {
            if (helperCallback.fromPosition != helperCallback.toPosition) {
                // Remove then insert: moving from 1 to 3 in [a,b,c,d,e] gives [a,c,d,e] and then
                // [a,c,d,b,e].
                val fromBean: TopicReleaseBean = helperCallback.adapter.beans[helperCallback.fromPosition]
                helperCallback.adapter.beans.removeAt(helperCallback.fromPosition)
                helperCallback.adapter.beans.add(helperCallback.toPosition, fromBean)
            }
        }
    }

    override fun onAnimationCancel(animation: Animator?) {

    }

    override fun onAnimationRepeat(animation: Animator?) {

    }
}
