/*
 * Receives the progress and outcome of uploading comment pictures for the comments list screen.
 * Progress shows a count against the size of the upload list. Failure shows a toast, makes send
 * clickable again and closes the loading dialog. Success stores the uploaded pictures on the
 * screen and submits the comment with them.
 */
package com.brasanix.circle.activity

import android.annotation.SuppressLint
import android.widget.TextView
import com.brasanix.circle.bean.ReleaseSubmitTopicBean
import com.brasanix.circle.other.UploadCallback
import com.brasanix.circle.R
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.ToastUtils

class CommentPicUploadCallback(private val activity: CommentsListActivity,
                               private val uploadList: java.util.ArrayList<*>) : UploadCallback {
    override fun onFailure() {
        ToastUtils.showToast("上传图片失败")
        // Re-enabling send lets the user try again after a failed upload.
        activity.findViewById<TextView>(R.id.send)?.isClickable = true
        activity.loadingDialog?.dismiss()
    }

    @SuppressLint("SetTextI18n")
    override fun onProgress(progress: Int) {
        // For example, progress 2 with five items in uploadList shows "正在上传 2/5".
        activity.loadingText?.text = "正在上传 $progress/${uploadList.size}"
    }

    override fun onSuccess(list: java.util.ArrayList<ReleaseSubmitTopicBean>?) {
        val result = activity.detailBean?.result
        activity.selectedPics = list
        // The pictures are stored before submitting; the ids come from the loaded detail bean, and
        // fixed "0", "" and "0" values fill the remaining arguments.
        activity.mPresenter?.submitComment(result?.appUserid!!,
                result.id.toString(),
                result.appUserid!!,
                AppPrefs.getString("userID"),
                activity.commentContent, "0", "", "0", list!!)
        activity.loadingText?.text = "正在提交"
    }
}
