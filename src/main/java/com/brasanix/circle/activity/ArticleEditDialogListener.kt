/*
 * Handles clicks inside an article-editor dialog. The first two items become messages for the
 * activity's handler, and the second item also finishes the activity. The dialog is dismissed
 * after every click, including the third item and any other view.
 */
package com.brasanix.circle.activity

import android.os.Message
import android.view.View
import com.brasanix.circle.R
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.customviews.dialog.listener.DialogViewClickListener
import com.brasanix.customviews.dialog.base.BindViewHolder

/**
 * 对话框视图点击监听
 */
internal class ArticleEditDialogListener constructor(private val activity: ArticleEditActivity): DialogViewClickListener {
    override fun onViewClick(viewHolder: BindViewHolder?, view: View?, tDialog: TDialog?) {
        val id = view?.id

        when {
            id == R.id.itemOne -> {
                // Each branch builds a new Message, and nothing is sent when mHandler is null.
                val msg = Message()
                msg.what = activity.msgSelectLink
                activity.mHandler?.sendMessage(msg)
            }
            id == R.id.itemTwo -> {
                //不保存了
                val msg = Message()
                msg.what = activity.msgClose
                activity.mHandler?.sendMessage(msg)
                // The activity finishes even when mHandler is null and no close message went out.
                activity.finish()
            }
            id == R.id.itemThree -> {
                //取消按钮
            }
        }
        tDialog?.dismiss()
    }

}
