/*
 * Confirms an image deletion from a dialog. It finds the posting screen's list, tells its adapter
 * to remove the item at the stored position, then closes the dialog.
 */
package com.brasanix.question_answer.activity

import android.content.DialogInterface
import android.support.v7.widget.RecyclerView

import com.brasanix.question_answer.R
import com.brasanix.question_answer.adapter.PostQuestionsAdapter

class DeleteImageClickListener(private val listener: PostImageActionListener, private val position: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        listener.activity.findViewById<RecyclerView>(R.id.recyclerView).also {
            (it.adapter as PostQuestionsAdapter).removeItem(position)
            dialog.dismiss()
        }
    }

}
