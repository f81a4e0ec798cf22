/*
 * Fills each collage row from a content entry with its title, a learner count built from the click
 * count plus a fixed suffix, and a cover image.
 */
package com.brasanix.circle.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.circle.R
import com.brasanix.circle.bean.CollageNoteData

class CollageItemAdapter : BaseQuickAdapter<CollageNoteData.ResultBean.ContentListBean, BaseViewHolder>(R.layout.item_zmh_collage) {

    override fun convert(helper: BaseViewHolder, item: CollageNoteData.ResultBean.ContentListBean) {
        val iv_article = helper.getView<ImageView>(R.id.iv_article)
        val tv_title = helper.getView<TextView>(R.id.tv_title)
        val tv_numbs = helper.getView<TextView>(R.id.tv_numbs)

        tv_title.text = item.title
        // The click count is shown unchanged, followed by the suffix, so 12 becomes "12人已学习".
        tv_numbs.text = item.clickCount.toString() + "人已学习"
        // The navbar line color serves both as the loading placeholder and as the error image, so
        // a failed cover still shows a solid block.
        Glide.with(mContext).load(item.coverImgUrl).placeholder(com.brasanix.circle.R.color.color_line_navbar).error(com.brasanix.circle.R.color.color_line_navbar).into(iv_article)

    }
}
