/*
 * Tracks image uploads during circle creation. Progress is shown as "index/total" in the loading
 * text. On success, each returned image URL is stored on the activity according to its tag, and
 * then submitCircle is called. On failure or a null result, the user sees a toast, releaseCircle
 * becomes clickable again and the loading dialog is dismissed.
 */
package com.brasanix.circle.activity

import android.widget.TextView
import com.brasanix.circle.R
import com.brasanix.circle.bean.ReleaseSubmitTopicBean
import com.brasanix.circle.other.UploadCallback
import com.brasanix.tools.util.ToastUtils
import kotlin.jvm.internal.Ref

/**
 * The size of uploadedImages is the total shown in the progress text.
 */
internal class CreateCircleUploadListener(
    private val activity: CreateCircleActivity,
    private val uploadedImages: ArrayList<String>
) :
    UploadCallback {
    override fun onFailure() {
        ToastUtils.showToast("上传图片失败")
        activity.findViewById<TextView>(R.id.releaseCircle)?.isClickable = true
        activity.loadingDialog?.dismiss()
    }

    override fun onProgress(index: Int) {
        activity.loadingText?.text = "正在上传 $index/${uploadedImages.size}"
    }

    override fun onSuccess(result: ArrayList<ReleaseSubmitTopicBean>?) {
        if (result != null) {
            for (data in result) {
                val type = data.tag
                if (type != null) {
                    // Tag "0" is the cover image. If it is the only result and coverImgUrl already
                    // starts with "http", the returned URL goes to mainImgUrl instead. Otherwise
                    // it replaces coverImgUrl, and height and width are copied into extraImgUrl
                    // and extraImgPath. Other tags are ignored.
                    when (type) {
                        "0" ->
                            if (result.size == 1)
                                if (activity.coverImgUrl.startsWith("http"))
                                    activity.mainImgUrl = data.imageUrl
                                else {
                                    //照片直接由服务器返回
                                    activity.coverImgUrl = data.imageUrl
                                    activity.extraImgUrl = data.height
                                    activity.extraImgPath = data.width
                                }
                            else {
                                activity.coverImgUrl = data.imageUrl
                                activity.extraImgUrl = data.height
                                activity.extraImgPath = data.width
                            }

                        "1" -> activity.mainImgUrl = data.imageUrl
                    }
                }
            }
            // Submission starts only after every result has been applied to the activity's fields.
            activity.loadingText?.text = "正在提交"
            activity.submitCircle()
        } else {
            ToastUtils.showToast("上传图片失败")
            activity.findViewById<TextView>(R.id.releaseCircle)?.isClickable = true
            activity.loadingDialog?.dismiss()
        }
    }
}
