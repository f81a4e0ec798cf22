/*
 * Upload callback for a video post. On success with results, it sets the loading text to the
 * submitting state and passes the URLs to submitVideoPost. On failure, or a null result, it shows
 * a toast, makes the release button clickable again and closes the loading dialog.
 */
package com.brasanix.circle.activity

import android.widget.TextView
import com.brasanix.circle.R
import com.brasanix.circle.bean.ReleaseSubmitTopicBean
import com.brasanix.circle.other.UploadCallback
import com.brasanix.tools.util.ToastUtils

class VideoUploadCallback(private val activity: PostReleaseActivity): UploadCallback {
    override fun onFailure() {
        ToastUtils.showToast("上传视频失败")
        activity.findViewById<TextView>(R.id.release)?.isClickable = true
        activity.loadingDialog?.dismiss()
    }

    /**
     * Video uploads show no progress updates.
     */
    override fun onProgress(index: Int) {}

    override fun onSuccess(realUrls: ArrayList<ReleaseSubmitTopicBean>?) {
        if (realUrls != null) {
            activity.loadingText?.text = "正在提交"
            activity.submitVideoPost(realUrls)
        } else {
            ToastUtils.showToast("上传视频失败")
            activity.findViewById<TextView>(R.id.release)?.isClickable = true
            activity.loadingDialog?.dismiss()
        }
    }

}
