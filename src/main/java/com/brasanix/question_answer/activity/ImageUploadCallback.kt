/*
 * Handles a batch image upload for PostQuestionsActivity. Progress shows the index against the
 * size of the list held in the shared reference. Failure makes release clickable again and closes
 * the loading dialog. Success stores the results, copies tags onto them and calls doRelease.
 */
package com.brasanix.question_answer.activity

import android.widget.TextView
import com.brasanix.question_answer.R
import com.brasanix.question_answer.bean.PostQuestionsBean
import com.brasanix.question_answer.bean.ReleaseSubmitTopicBean
import com.brasanix.question_answer.other.ListUploadListener
import com.brasanix.tools.util.ToastUtils
import kotlin.jvm.internal.Ref

internal class ImageUploadCallback(
        private val activity: PostQuestionsActivity,
        private val dialogRef: Ref.ObjectRef<*>
) : ListUploadListener {

    override fun onUploadFailed() {
        ToastUtils.showToast("上传图片失败")
        activity.findViewById<TextView>(R.id.release)?.isClickable = true
        activity.loadingDialog?.dismiss()
    }

    override fun onProgress(index: Int) {
        activity.loadingText?.text = "正在上传 $index/${(dialogRef.element as ArrayList<*>).size}"
    }

    override fun onUploadSuccess(resultBeans: ArrayList<ReleaseSubmitTopicBean>?) {
        activity.uploadResult = resultBeans
        // Result i takes the tags of selectList entry i+1, so results and list entries are paired
        // with a one-place offset.
        for (i in 0 until activity.uploadResult?.size!!) {
            (activity.uploadResult?.get(i) as ReleaseSubmitTopicBean).tagList = (activity.selectList?.get(i + 1) as PostQuestionsBean?)?.tagList
        }
        activity.loadingText?.text = "正在提交"
        activity.doRelease()
    }
}
