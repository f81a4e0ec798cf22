/*
 * Binds one topic card in the nested list: a cover fetched through a resized URL, the topic name
 * wrapped in '#' marks, and its join count. Spacer views at each end vary with position, giving
 * the first card a wider left margin and dropping the right spacer on the last card.
 */
package com.brasanix.circle.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melreza.editor.undo.ScreenUtils
import com.brasanix.circle.R
import com.brasanix.circle.bean.RecommendedTopicBean
import com.brasanix.tools.util.ImageUrlUtils

class PostHotItemAdapter : BaseQuickAdapter<RecommendedTopicBean.ResultBean.ImgTopicListBean, BaseViewHolder>(R.layout.adapter_post_hot_item) {

    override fun convert(helper: BaseViewHolder?, item: RecommendedTopicBean.ResultBean.ImgTopicListBean?) {
        if (helper == null||item==null){return}

        val bean = item

        var left = helper.getView<View>(R.id.left)
        // The first card gets 15 dp of left spacing and every other card 7 dp, so the row starts
        // with a wider margin than the gaps between cards.
        if (helper.adapterPosition == 0) {
            left.layoutParams.width = ScreenUtils.dpToPx(15f)
        } else {
            left.layoutParams.width = ScreenUtils.dpToPx(7f)
        }

        val img = helper.getView<ImageView>(R.id.ivBg)
        // The URL asks for the card's displayed size, 145 by 82.5 dp converted to pixels, before
        // Glide loads it.
        Glide.with(mContext).load(ImageUrlUtils.getResizedImageUrl(bean.coverImgUrl, ScreenUtils.dpToPx(145f), ScreenUtils.dpToPx(82.5f))).into(img)

        // Hidden only when this card's layout position equals itemCount minus one, for example
        // position 4 with 5 items.
        helper.setGone(R.id.right, helper.layoutPosition == itemCount - 1)
        helper.setText(R.id.tvTitle,"#${bean.topicName}#")
        helper.setText(R.id.tvCount,"${bean.joinNum}已参与")
    }
}
