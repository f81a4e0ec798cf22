/*
 * Drives the post release screen through its media upload. Progress rewrites the loading text with
 * a count, and failure re-enables the release button and closes the loading dialog. Success stores
 * the uploaded media, rebuilds the linked goods from each item's tags and submits the post.
 */
package com.brasanix.circle.activity

import android.widget.TextView
import com.brasanix.circle.R
import com.brasanix.circle.bean.LinkGoods
import com.brasanix.circle.bean.ReleaseSubmitTopicBean
import com.brasanix.circle.other.UploadCallback
import com.brasanix.tools.util.ToastUtils
import kotlin.jvm.internal.Ref

class PostReleaseUploadCallback(private val activity: PostReleaseActivity, private val dataRef: ArrayList<*>):UploadCallback{
    override fun onFailure() {
        ToastUtils.showToast("上传图片失败")
        activity.findViewById<TextView>(R.id.release)?.apply {
            // The release button is made clickable again so the user can retry after a failed
            // upload.
            isClickable = true
        }
        activity.loadingDialog?.dismiss()
    }

    override fun onProgress(index: Int) {
        activity.loadingText?.apply {
            // Shows the index over the number of entries in dataRef, for example index 2 with 5
            // entries reads 2/5.
            text = "正在上传 ${index}/${dataRef.size}"
        }
    }

    override fun onSuccess(list: ArrayList<ReleaseSubmitTopicBean>?) {
        activity.releaseMedia = list
        // The list is cleared first so that goods from an earlier attempt are not carried into
        // this submission.
        activity.linkGoods.clear()
        // Tags are matched by position: the upload result at index i takes the tag list of the
        // adapter bean at the same index.
        for (index in 0 until activity.releaseMedia!!.size) {
            (activity.releaseMedia?.get(index) as ReleaseSubmitTopicBean).tagList =
                activity.topicAdapter?.beans?.get(index)?.tagList

            val tagList = (activity.releaseMedia?.get(index) as ReleaseSubmitTopicBean).tagList
            if (tagList != null && tagList.size > 0) {
                for (tag in tagList) {
                    val linkBean = LinkGoods()
                    linkBean.code = tag.goodsId
                    linkBean.imgUrl = tag.goodImg
                    linkBean.name = tag.goodsName
                    linkBean.price = tag.price
                    linkBean.marketPrice = tag.marketPrice
                    linkBean.type = tag.type
                    linkBean.tkRate = tag.tkRate
                    linkBean.tbkRelationId = tag.tbkRelationId
                    linkBean.couponAmount = tag.couponAmount
                    linkBean.couponStartTime = tag.couponStartTime
                    linkBean.couponEndTime = tag.couponEndTime
                    linkBean.couponShareUrl = tag.couponShareUrl
                    activity.linkGoods.add(linkBean)
                }
            }
        }
        activity.loadingText?.apply {
            text = "正在提交"
        }
        // Submission starts only after the media and the linked goods are both in place.
        activity.submitPost()
    }
}
