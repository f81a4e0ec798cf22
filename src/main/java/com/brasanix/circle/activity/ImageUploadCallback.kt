/*
 * Receives the image upload results for a topic and writes the returned URLs into the activity's
 * image fields before submitting. Progress shows the current index against the size of uploadList.
 * Failure, or a null result, shows a toast and closes the loading dialog. After all results are
 * applied, it calls submitCreate when the intent type is create and submitUpdate otherwise.
 */
package com.brasanix.circle.activity

import com.brasanix.circle.bean.ReleaseSubmitTopicBean
import com.brasanix.circle.other.UploadCallback
import com.brasanix.tools.util.ToastUtils
import kotlin.jvm.internal.Ref

class ImageUploadCallback constructor(val activity:CreateAndUpdateTopicActivity,val uploadList: ArrayList<*>): UploadCallback {
    override fun onFailure() {
        ToastUtils.showToast("上传图片失败")
        activity.loadingDialog?.dismiss()
    }

    override fun onProgress(index: Int) {
        activity.loadingText?.text = "正在上传 $index/${uploadList.size}"
    }

    override fun onSuccess(realUrls: ArrayList<ReleaseSubmitTopicBean>?) {
        if (realUrls != null) {
            realUrls.forEach {
                // Tag 1 marks the main image and tag 0 the cover image; any other tag is skipped.
                when (it.tag) {
                    "1" -> {
                        activity.mainImgPath = it.imageUrl
                    }
                    "0" -> {
                        // A single result tagged 0, arriving while the cover is already an http
                        // URL, is used as the main image. The existing cover URL and its size stay
                        // unchanged.
                        if (realUrls.size == 1 && activity.coverImgPath.startsWith("http")) {
                            activity.mainImgPath = it.imageUrl
                        } else {
                            activity.coverImgPath = it.imageUrl
                            activity.coverImgHeight = it.height
                            activity.coverImgWidth = it.width
                        }
                    }
                    else -> {
                    }
                }
            }
            activity.loadingText?.text = "正在提交"
            // If the type extra is missing, null.equals("create") is false, so the update path
            // runs.
            if (activity.intent.getStringExtra("type").equals("create")) {
                activity.submitCreate()
            } else {
                activity.submitUpdate()
            }
        } else {
            ToastUtils.showToast("上传图片失败")
            activity.loadingDialog?.dismiss()
        }
    }
}
