/*
 * Login callback for posting a comment. loginStart shows a loading dialog and stores it on the
 * activity, success uploads the images in replyList, and failure shows a toast, makes the send
 * button clickable again and dismisses that stored dialog.
 */
package com.brasanix.circle.activity

import android.widget.TextView
import com.fensato.www.listener.LoginCallback
import com.brasanix.circle.R
import com.brasanix.circle.bean.AnswerNewEntity
import com.brasanix.tools.util.ToastUtils
import kotlin.jvm.internal.Ref

class CommentsLoginCallback(
    private val activity: CommentsListActivity,
    private val replyList: ArrayList<String>
) : LoginCallback {

    override fun loginSuccess() {
        activity?.uploadImages(replyList)
    }

    override fun loginError() {
        ToastUtils.showToast("评论失败")
        val sendView = activity?.findViewById<TextView>(R.id.send)
        sendView?.isClickable = true
        activity?.loadingDialog?.dismiss()
    }

    override fun loginStart() {
        activity?.loadingDialog = activity?.showLoadingDialog()
    }
}
