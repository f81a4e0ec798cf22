/*
 * Binds each live-show row in a BaseQuickAdapter list: it loads the host avatar, cover and up to
 * two product thumbnails with Glide, then sets the status badge, viewer count and goods-count text
 * from one LiveListData.ResultBean. convert first resets the two thumbnail views and then turns
 * them back on only for the images present, because holders are recycled between rows. The nested
 * ViewHolder looks up every child view once, when the holder is built, and registers the
 * recommend-list label as a child click, so convert only assigns values. Visibility of the
 * goods-count and recommend views depends on liveGoodsNum parsing to a positive integer.
 */
package com.zallalin.shop.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
import com.zallalin.shop.R
import com.zallalin.shop.bean.LiveListData

class LiveListAdapter : BaseQuickAdapter<LiveListData.ResultBean, LiveListAdapter.ViewHolder>(R.layout.item_live_layout) {

    override fun convert(helper: ViewHolder, item: LiveListData.ResultBean) {
        // Recycled holders may still show thumbnails from a previous row, so both start INVISIBLE
        // (space kept) and the loop below re-shows only the slots this item fills.
        helper.ivLiveGood1.visibility = View.INVISIBLE
        helper.ivLiveGood2.visibility = View.INVISIBLE
        // Requests are sized through ImageUrlUtils.buildSizedUrl in pixels: 100dp square for the
        // avatar, 600dp for the cover, 105dp for each thumbnail; the colour resource serves as
        // both placeholder and error image.
        Glide.with(mContext).
                load(ImageUrlUtils.buildSizedUrl(item.compereHeadImgUrl, DensityUtils.dp2px(mContext, 100f), DensityUtils.dp2px(mContext, 100f)))
                .placeholder(R.color.color_line_navbar)
                .error(R.color.color_line_navbar)
                .centerCrop()
                .dontAnimate()
                .into(helper.ivLiveHead)
        Glide.with(mContext).load(ImageUrlUtils.buildSizedUrl(item.coverImgUrl, DensityUtils.dp2px(mContext, 600f), DensityUtils.dp2px(mContext, 600f)))
                .placeholder(R.color.color_line_navbar)
                .error(R.color.color_line_navbar)
                .centerCrop()
                .into(helper.ivLiveCover)
        helper.tvLiveName.text = item.compereName
        // Built in either branch and written to tvGoodNum later; with liveGoodsNum "3" and status
        // "2" it becomes "3件商品正在直播中".
        var broadText = ""
        // status "2": the show is live right now, otherwise it is a replay
        if ("2" == item.liveshowStatus) {
            broadText = item.liveGoodsNum + "件商品正在直播中"
            Glide.with(mContext).asGif().load(R.drawable.ic_live_effect).into(helper.ivLiveTag)
            helper.tvLiveTag.setBackgroundResource(R.drawable.live_list_bg)
            helper.tvLiveTag.text = "直播中"
            helper.tvRoomName.visibility = View.VISIBLE
        } else {
            Glide.with(mContext).load(R.drawable.ic_live_replay).into(helper.ivLiveTag)
            helper.tvLiveTag.setBackgroundResource(R.drawable.live_list_back_bg)
            helper.tvLiveTag.text = "回放"
            broadText = item.liveGoodsNum + "件商品在售"
            helper.tvRoomName.visibility = View.GONE
        }

        // The count view and recommend link show only for a positive count: "0" or an empty value
        // hides both. A non-numeric value makes parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(item.liveGoodsNum)){
            if (java.lang.Integer.parseInt(item.liveGoodsNum) > 0){
                helper.tvGoodNum.visibility = View.VISIBLE
                helper.tvRecommendList.visibility = View.VISIBLE
            }else{
                helper.tvGoodNum.visibility = View.GONE
                helper.tvRecommendList.visibility = View.GONE
            }
        } else{
            helper.tvGoodNum.visibility = View.GONE
            helper.tvRecommendList.visibility = View.GONE
        }
        helper.tvLookNum.text = "${item.liveshowHot}观看"
        helper.tvGoodNum.text = broadText
        helper.tvRoomName.text = item.liveshowName
        // Only indices 0 and 1 do anything, so at most two thumbnails are shown; a list of one
        // leaves ivLiveGood2 INVISIBLE from the reset above.
        for (i in 0 until item.anchorGoodsImgs.size) {
            if (i == 0) {
                helper.ivLiveGood1.visibility = View.VISIBLE
                    Glide.with(mContext).load(ImageUrlUtils.buildSizedUrl(item.anchorGoodsImgs[0],  DensityUtils.dp2px(mContext, 105f), DensityUtils.dp2px(mContext,105f)))
                            .placeholder(R.color.color_line_navbar)
                            .error(R.color.color_line_navbar)
                            .centerCrop()
                            .into(helper.ivLiveGood1)
            }
            if (i == 1) {
                helper.ivLiveGood2.visibility = View.VISIBLE
                Glide.with(mContext).load(ImageUrlUtils.buildSizedUrl(item.anchorGoodsImgs[1], DensityUtils.dp2px(mContext, 105f), DensityUtils.dp2px(mContext,105f)))
                        .placeholder(R.color.color_line_navbar)
                        .error(R.color.color_line_navbar)
                        .centerCrop()
                        .into(helper.ivLiveGood2)
            }
        }
    }
    /**
     * Caches each child view of item_live_layout once per holder, so convert can set values
     * without repeated lookups.
     */
    inner class ViewHolder(view: View) : BaseViewHolder(view) {
        val ivLiveTag: ImageView = getView(R.id.iv_live_tag)
        val ivLiveHead: ImageView = getView(R.id.iv_live_head)
        val tvLiveName: TextView = getView(R.id.tv_live_name)
        val tvRoomName: TextView = getView(R.id.tv_room_name)
        val tvGoodNum: TextView = getView(R.id.tv_good_num)
        val tvRecommendList: TextView = getView(R.id.tv_recommend_list)
        val tvLiveTag: TextView = getView(R.id.tv_live_tag)
        val ivLiveCover: ImageView = getView(R.id.iv_live_cover)
        val tvLookNum: TextView = getView(R.id.tv_look_num)
        val ivLiveGood1: ImageView = getView(R.id.iv_live_good_1)
        val ivLiveGood2: ImageView = getView(R.id.iv_live_good_2)

        init {
            // Registers the recommend label with BaseQuickAdapter's child-click mechanism, so taps
            // reach the adapter's item-child click listener, not the row click.
            addOnClickListener(R.id.tv_recommend_list)
        }
    }
}
