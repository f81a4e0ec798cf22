/*
 * Binds PointsRankData.ResultBean rows, showing a rank number, avatar, name and points. Each bind
 * stores the current item on the avatar view under R.id.tag_one. Every RankViewHolder attaches the
 * adapter's single clickListener to its avatar, so one listener instance receives the clicks from
 * all rows.
 */
package com.brasanix.personal.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.utils.ViewUtils
import com.brasanix.personal.R
import com.brasanix.personal.entry.PointsRankData

class PointRankAdapter(data:List<PointsRankData.ResultBean>):BaseQuickAdapter<PointsRankData.ResultBean,PointRankAdapter.RankViewHolder>(R.layout.item_point_rank,data) {
    /**
     * There is one listener per adapter, shared by all holders. RankViewHolder reaches it because
     * it is an inner class.
     */
    private var clickListener = PointRankClickListener()
    override fun convert(helper: RankViewHolder?, item: PointsRankData.ResultBean?) {
        // The shown rank is adapter position plus 4, so the first row (position 0) shows "4" and
        // the third shows "6". The `!!` throws if helper is null.
        helper?.numberText?.text = (helper!!.adapterPosition+4).toString()
        helper?.headImage?.let {
            ViewUtils.loadUrlWithPlaceholder(it,item?.headImgUrl,R.drawable.icon_default_head)
        }
        helper?.nameText?.text = item?.nickName
        helper?.pointsText?.text = item?.points.toString()
        // The tag is rewritten on every bind, so a recycled avatar always carries the item
        // currently displayed in its row.
        helper?.headImage?.setTag(R.id.tag_one,item)
    }
    inner class RankViewHolder(view: View):BaseViewHolder(view){
        var numberText : TextView?=null
        var headImage:ImageView? = null
        var nameText : TextView? = null
        var pointsText: TextView? = null
        init {
            initViews(view)
        }
        private fun initViews(view: View) {
            numberText = getView(R.id.tv_point_numb)
            headImage = getView(R.id.iv_head)
            nameText = getView(R.id.tv_name)
            pointsText = getView(R.id.tv_point)
            headImage?.setOnClickListener(clickListener)
        }
    }
}
