/*
 * Opens tags or a preview for a tapped picture in a recommendation row. The row is found through
 * circlePicView.currentPosition, not through the position argument. Its author name, avatar, post
 * id and linked goods go to PostTagActivity.openTagsOrPreview together with the tapped picture's
 * bean, and nothing happens when recommendedBeans is null or holds null at that row.
 */
package com.brasanix.circle.adapter

import android.widget.ImageView
import com.brasanix.circle.activity.PostTagActivity
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.customviews.CirclePicView

/**
 * 圈子推荐列表 图片点击
 */
internal class RecommendedPicClickListener3(private val adapter: RecommendedAdapter) : CirclePicView.CirclePicItemListener{

    override fun onCirclePicItemClick(circlePicView: CirclePicView?, imageView: ImageView?, position: Int, circlePicBean: CirclePicView.CirclePicBean?) {
        val bean: RecommendedBean.ResultBean? = adapter.recommendedBeans?.get(circlePicView!!.currentPosition)
        bean?.let {
            PostTagActivity.openTagsOrPreview(circlePicView!!, circlePicBean!! , it.appUserName, it.appUserHeadImg, it.id.toString(), it.linkGoods)
        }
    }

}
