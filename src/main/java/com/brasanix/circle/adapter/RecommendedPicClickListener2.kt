/*
 * Handles a picture tap inside a CirclePicView. It finds the adapter item for that view's
 * currentPosition and opens PostTagActivity with the picture data plus the author's name, head
 * image, post id and linked goods.
 */
package com.brasanix.circle.adapter

import android.widget.ImageView
import com.brasanix.circle.activity.PostTagActivity
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.customviews.CirclePicView

/**
 * 推荐图点击监听器
 */
internal class RecommendedPicClickListener2(private val adapter: GoodsReviewItemAdapter) : CirclePicView.CirclePicItemListener {

    /**
     * 图片点击事件
     * @param view 父布局
     * @param v 图片布局
     * @param position 图片布局位置
     * @param circlePicBean 启动参数实体类
     */
    override fun onCirclePicItemClick(view: CirclePicView, v: ImageView, position: Int, circlePicBean: CirclePicView.CirclePicBean) {
        // The row comes from the view's currentPosition; the position parameter only indexes the
        // picture within that view.
        val item = adapter.dataList?.get(view.currentPosition) as RecommendedBean.ResultBean
        PostTagActivity.openTagsOrPreview(view, circlePicBean, item.appUserName, item.appUserHeadImg, item.id.toString(), item.linkGoods)
    }
}
