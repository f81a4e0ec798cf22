/*
 * Opens the tag or preview screen for an image tapped in a PostRecommendedItemAdapter post, using
 * the entry at the pic view's currentPosition rather than the tapped image's position.
 */
package com.brasanix.circle.adapter

import android.widget.ImageView
import com.brasanix.circle.activity.PostTagActivity
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.customviews.CirclePicView

internal class PostRecommendedPicClickListener(private val adapter: PostRecommendedItemAdapter) : CirclePicView.CirclePicItemListener {
    override fun onCirclePicItemClick(circlePicView: CirclePicView?, view: ImageView?, position: Int, circlePicBean: CirclePicView.CirclePicBean?) {
        val resultBean = adapter.items?.get(circlePicView!!.currentPosition)
        PostTagActivity.openTagsOrPreview(
                circlePicView!!,
                circlePicBean!!,
                (resultBean as RecommendedBean.ResultBean).appUserName,
                resultBean.appUserHeadImg,
                "${resultBean.id}",
                resultBean.linkGoods
                )
    }
}
