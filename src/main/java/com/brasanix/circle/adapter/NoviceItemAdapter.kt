/*
 * Binds an article row for BaseQuickAdapter: title, like and share counts, creation date, cover
 * image and a liked or unliked thumb icon. Counts of 10000 or more are shown in units of 万. The
 * thumbs and share areas are registered as child click targets, while a tap on the whole row goes
 * to NoviceItemClickListener along with the row's position.
 */
package com.brasanix.circle.adapter

import kotlin.jvm.internal.Ref
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.circle.R
import com.brasanix.circle.bean.NoteEntityData
import com.brasanix.tools.ToolsDate
import com.brasanix.tools.util.ImageUrlUtils

class NoviceItemAdapter : BaseQuickAdapter<NoteEntityData.ResultBean, BaseViewHolder>(R.layout.item_novice) {

    override fun convert(helper: BaseViewHolder, item: NoteEntityData.ResultBean) {
        // Position is read at bind time and boxed in an IntRef for the row listener.
        val position = helper.adapterPosition
        val iv_article = helper.getView<ImageView>(R.id.iv_article)
        val iv_thumbs = helper.getView<ImageView>(R.id.iv_thumbs)
        val tv_article = helper.getView<TextView>(R.id.tv_article)
        val tv_thumbs_num = helper.getView<TextView>(R.id.tv_thumbs_num)
        val tv_share_num = helper.getView<TextView>(R.id.tv_share_num)
        val tv_time = helper.getView<TextView>(R.id.tv_time)

        //标题
        tv_article.text = item.articleTitle
        //点赞
        if (item.likeCount.toDouble() >= 10000) {
            val likeCount = ImageUrlUtils.formatNumber(java.lang.Double.parseDouble(item.likeCount.toString()).div(10000))
            tv_thumbs_num.text = likeCount + "万"
        } else {
            tv_thumbs_num.text = item.likeCount.toString()
        }
        //分享
        if (item.shareCount.toDouble() >= 10000) {
            val getShareCount = ImageUrlUtils.formatNumber(java.lang.Double.parseDouble(item.shareCount.toString()).div(10000))
            tv_share_num.text = getShareCount + "万"
        } else {
            tv_share_num.text = item.shareCount.toString()
        }
        //创建时间
        val time = ToolsDate.dateToStamp(item.createTime)
        val date = ToolsDate.formatDate(time, "yyyy.MM.dd")
        tv_time.text = date

        Glide.with(mContext).load(item.articleCoverImgUrl).apply {
            placeholder(R.color.color_line_navbar)
            error(R.color.color_line_navbar)
        }.into(iv_article)
        iv_thumbs.setImageResource(
            if (("1" == item.isLike)) R.drawable.praise_s
            else R.drawable.praise
        )

        helper.addOnClickListener(R.id.thumbs_layout)
        helper.addOnClickListener(R.id.share_layout)
        helper.itemView.setOnClickListener(NoviceItemClickListener(this, Ref.IntRef().apply { element = position }))
    }
}
