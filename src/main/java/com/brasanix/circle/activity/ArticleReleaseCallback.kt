/*
 * Handles the end of a single image upload for ArticlePreviewActivity. On success it submits the
 * article with the uploaded image URL. On failure it shows a toast, makes the release view
 * clickable again and closes the loading dialog.
 */
package com.brasanix.circle.activity

import android.widget.TextView
import com.brasanix.circle.R
import com.brasanix.circle.bean.ReleaseSubmitTopicBean
import com.brasanix.circle.other.SingleUploadListener
import com.brasanix.tools.util.ToastUtils

class ArticleReleaseCallback(private val activity: ArticlePreviewActivity) : SingleUploadListener {

    override fun onSuccess(releaseSubmitTopicBean: ReleaseSubmitTopicBean) {
        activity.loadingText?.let {
            it.text = "正在提交"
        }
        // articleBean must be non-null here, or the !! throws. The last argument is resultBean's
        // id as text, or an empty string when resultBean is null.
        activity.submitArticle(
                releaseSubmitTopicBean.imageUrl,
                activity.articleBean!!.content,
                activity.articleBean!!.title,
                if (activity.resultBean != null) {
                    activity.resultBean!!.id.toString()
                } else ""
        )
    }

    override fun onFailure() {
        ToastUtils.showToast("发布失败")
        activity.findViewById<TextView>(R.id.release)?.let {
            // Making release clickable again allows another submit attempt after the failure.
            it.isClickable = true
        }
        activity.loadingDialog?.dismiss()
    }
}
