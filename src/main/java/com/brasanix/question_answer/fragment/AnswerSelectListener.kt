/*
 * Handles a tap on the dialog's delete option. It looks up the answer at the captured position in
 * the fragment's list adapter, asks the presenter to delete it by id, and then dismisses the
 * dialog.
 */
package com.brasanix.question_answer.fragment

import android.support.v7.widget.RecyclerView
import android.view.View
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.question_answer.R
import com.brasanix.question_answer.adapter.MyAskAnswerAdapter
import com.brasanix.tools.SafeClickListener
import kotlin.jvm.internal.Ref

/**
 * 根据提示框条目点击事件
 */
class AnswerSelectListener(private val owner: MyAskAnswerFragment,
                           private val position: Int,
                           private val dialogRef:Ref.ObjectRef<TDialog?>):SafeClickListener(){
    override fun onClick(v: View?) {
        super.onClick(v)
        val mRecyclerView = owner.view!!.findViewById<RecyclerView>(R.id.recyclerView)
        val data = (mRecyclerView.adapter as MyAskAnswerAdapter).items?.get(position)
        // If the item or its answer is absent, toString on null gives the text "null", and that
        // text is still passed to deleteAnswer.
        val answerId = data?.answerRes?.id.toString()
        owner.presenter?.deleteAnswer(answerId, position)
        dialogRef.element?.dismiss()
    }
}
