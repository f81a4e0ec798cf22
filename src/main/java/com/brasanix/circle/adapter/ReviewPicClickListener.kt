package com.brasanix.circle.adapter

import android.widget.ImageView
import com.brasanix.circle.activity.PostTagActivity
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.customviews.CirclePicView

class ReviewPicClickListener(private val adapter: GoodsReviewItemAdapterBack) : CirclePicView.CirclePicItemListener {
    override fun onCirclePicItemClick(circlePicView: CirclePicView, iv: ImageView?, position: Int, pb: CirclePicView.CirclePicBean) {
        // The item is looked up by circlePicView.currentPosition, not by position. The cast throws if
        // that item is not a RecommendedBean.ResultBean.
        val itemBean = adapter.items?.get(circlePicView.currentPosition) as RecommendedBean.ResultBean
        PostTagActivity.openTagsOrPreview(circlePicView, pb, itemBean.getAppUserName(), itemBean.getAppUserHeadImg(), itemBean.getId().toString(), itemBean.getLinkGoods())
    }
}
