/*
 * Binds topic cards in a quick-adapter list, using the same card layout as the banner pages. Each
 * convert call attaches the adapter's one shared click listener. It also stores the topic in the
 * item view's tag, so the listener can get the topic from the clicked view.
 */
package com.brasanix.circle.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.circle.R
import com.brasanix.circle.bean.TopicBean
import com.brasanix.customviews.RoundImageView

class TopicSquareRecommendItemAdapter(private val selected: Boolean = false)
    : BaseQuickAdapter<TopicBean, BaseViewHolder>(R.layout.adapter_topic_square_recommend_item) {
    private val clickListener = TopicSquareItemClickListener(this)

    fun isSelected(): Boolean {
        return selected
    }

    override fun convert(helper: BaseViewHolder?, item: TopicBean?) {
        // A null holder is skipped entirely. A null item still gets the listener and a null tag,
        // but its texts and image are left from the view's previous use.
        helper?.let { h ->
            h.itemView.setOnClickListener(clickListener)

            h.itemView.tag = item

            item?.let {
                h.setText(R.id.title, "#${it.topicName}#")
                        .setText(R.id.joinNum, "${it.joinNum}人参加")
                        .setText(R.id.viewCount, "${it.viewCount}人浏览")
                        .setText(R.id.content, it.content)

                val img = h.getView<RoundImageView>(R.id.img)
                Glide.with(mContext).load(it.coverImgUrl).into(img)
            }
        }

    }
}
