/*
 * Handles the post-questions screen's buttons by view id: cancel asks for confirmation, the class
 * picker opens a sort dialog, and release starts submission.
 */
package com.brasanix.question_answer.activity

import android.view.View
import android.widget.TextView
import com.brasanix.question_answer.R
import com.brasanix.question_answer.dialog.SortBottomDialog
import com.brasanix.tools.SafeClickListener

class PostQuestionsClickListener(val activity: PostQuestionsActivity) :
        SafeClickListener() {

    override fun onClick(v: View?) {
        super.onClick(v)
        when (id) {
            R.id.cancel -> {
                activity.showConfirmDialog("关闭将丢失已经输入的文字，确认继续关闭吗？")
            }
            R.id.selectClass -> {
                SortBottomDialog(
                    activity.mContext, activity.sortList, SortSelectedListener(this))
            }
            R.id.release -> {
                // Release is made unclickable before submit so repeated taps cannot start a second
                // upload; ImageUploadCallback makes it clickable again when the upload fails.
                activity.findViewById<TextView>(R.id.release).isClickable = false
                activity.submit()
                activity.loadingDialog = activity.createLoadingDialog()
            }
        }
    }
}
