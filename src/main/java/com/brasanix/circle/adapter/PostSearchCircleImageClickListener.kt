package com.brasanix.circle.adapter

import android.widget.ImageView
import com.brasanix.circle.activity.PostTagActivity
import com.brasanix.customviews.CirclePicView

class PostSearchCircleImageClickListener(private val adapter: PostSearchCircleAdapter) : CirclePicView.CirclePicItemListener{
    override fun onCirclePicItemClick(circlePicView: CirclePicView?, view: ImageView?, position: Int, circlePicBean: CirclePicView.CirclePicBean?) {

        // The row index is read from circlePicView.currentPosition. A null view or bean makes the !!
        // throw, and a null item opens nothing.
        val data=adapter.items?.get(circlePicView!!.currentPosition)//获取数据源
        if (data != null) {
            PostTagActivity.openTagsOrPreview(circlePicView!!, circlePicBean!!, data.nickName, data.headImgUrl, data.id.toString(), data.linkGoods)
        }
    }

}
