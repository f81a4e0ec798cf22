/*
 * Binds one live-stream card per LiveListData.ResultBean, using the item_live_layout row. The
 * nested ViewHolder looks up every child view once, and convert fills those views on each bind:
 * Glide thumbnails for the host and cover, a live or replay badge chosen by liveshowStatus, viewer
 * and goods counts, and up to two product images. Holders are recycled, so convert sets each
 * visibility on every bind. That keeps state from a previous item out of the row.
 */
package com.brasanix.shop.adapter

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.shop.R
import com.brasanix.shop.bean.LiveListData
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
class LiveListAdapter : BaseQuickAdapter<LiveListData.ResultBean, LiveListAdapter.ViewHolder>(R.layout.item_live_layout) {

    override fun convert(helper: ViewHolder, item: LiveListData.ResultBean) {
        // Both product slots start INVISIBLE on every bind, which keeps their layout space. The
        // loop below reveals only as many slots as there are images.
        helper.goodIcon1.visibility = View.INVISIBLE
        helper.goodIcon2.visibility = View.INVISIBLE

        // The avatar is requested as a 100dp square thumbnail and the cover as 600dp. Both show
        // the navbar line colour while loading and on error, and only the avatar request calls
        // dontAnimate.
        val headRequest: RequestBuilder<Drawable> = Glide.with(mContext)
                .load(ImageUrlUtils.getThumbnailUrl(item.compereHeadImgUrl, DensityUtils.dp2px(mContext, 100f), DensityUtils.dp2px(mContext, 100f)))
        headRequest.placeholder(R.color.color_line_navbar)
        headRequest.error(R.color.color_line_navbar)
        headRequest.centerCrop()
        headRequest.dontAnimate()
        headRequest.into(helper.liveHeadIcon)
        val coverRequest: RequestBuilder<Drawable> = Glide.with(mContext)
                .load(ImageUrlUtils.getThumbnailUrl(item.coverImgUrl, DensityUtils.dp2px(mContext, 600f), DensityUtils.dp2px(mContext, 600f)))
        coverRequest.placeholder(R.color.color_line_navbar)
        coverRequest.error(R.color.color_line_navbar)
        coverRequest.centerCrop()
        coverRequest.into(helper.liveCoverIcon)

        helper.liveNameText.setText(item.compereName)

        val str: String
        // Status "2" means live: an animated GIF badge, the "直播中" (live) label and a visible room
        // name. Any other value, null included, takes the replay branch with "回放". For example,
        // liveGoodsNum "3" gives "3件商品正在直播中" when live and "3件商品在售" otherwise.
        if ("2" == item.liveshowStatus) {
            str = item.liveGoodsNum + "件商品正在直播中"
            Glide.with(mContext).load(R.drawable.ic_live_effect).asGif().into(helper.liveTagIcon)
            helper.liveTagText.setBackgroundResource(R.drawable.live_list_bg)
            helper.liveTagText.text = "直播中"
            helper.roomNameText.visibility = View.VISIBLE
        } else {
            Glide.with(mContext).load(R.drawable.ic_live_replay).into(helper.liveTagIcon)
            helper.liveTagText.setBackgroundResource(R.drawable.live_list_back_bg)
            helper.liveTagText.text = "回放"
            str = item.liveGoodsNum+"件商品在售"
            helper.roomNameText.visibility = View.GONE
        }

        // The goods line and recommend button show only for a positive count: "4" shows them,
        // while empty text, "0" or a negative number hides them. Non-empty text must be integer
        // text, because toInt() throws otherwise.
        if (TextUtils.isEmpty(item.liveGoodsNum)) {
            helper.goodNumText.visibility= View.GONE
            helper.recommendListText.visibility=View.GONE
        } else if(item.liveGoodsNum.toInt()>0){
            helper.goodNumText.visibility= View.VISIBLE
            helper.recommendListText.visibility=View.VISIBLE
        }else {
            helper.goodNumText.visibility= View.GONE
            helper.recommendListText.visibility=View.GONE
        }

        // liveshowHot is appended unchanged, so "1200" becomes "1200观看" (views).
        helper.lookNumText.text = item.liveshowHot + "观看"
        helper.goodNumText.text = str
        helper.roomNameText.text = item.liveshowName
        val anchorGoodsImgs = item.anchorGoodsImgs
        val size: Int = anchorGoodsImgs.size
        // Only indices 0 and 1 are used, each loaded at 105dp into goodIcon1 or goodIcon2. Extra
        // entries are skipped, and a single image leaves goodIcon2 invisible.
        for (index in 0 until size) {
            if (index == 0) {
                helper.goodIcon1.visibility = View.VISIBLE
                val goodRequest: RequestBuilder<Drawable> = Glide.with(mContext)
                        .load(ImageUrlUtils.getThumbnailUrl((item.anchorGoodsImgs[0] as String), DensityUtils.dp2px(mContext, 105f), DensityUtils.dp2px(mContext, 105f)))
                goodRequest.placeholder(R.color.color_line_navbar)
                goodRequest.error(R.color.color_line_navbar)
                goodRequest.centerCrop()
                goodRequest.into(helper.goodIcon1)
            } else if (index == 1) {
                helper.goodIcon2.visibility = View.VISIBLE
                val goodRequest: RequestBuilder<Drawable> = Glide.with(mContext)
                        .load(ImageUrlUtils.getThumbnailUrl((item.anchorGoodsImgs[1] as String), DensityUtils.dp2px(mContext, 105f), DensityUtils.dp2px(mContext, 105f)))
                goodRequest.placeholder(R.color.color_line_navbar)
                goodRequest.error(R.color.color_line_navbar)
                goodRequest.centerCrop()
                goodRequest.into(helper.goodIcon2)
            }
        }
    }

    /**
     * Caches every child view in init so that convert needs no lookups. The setters are private,
     * so only init assigns these fields.
     */
    inner class ViewHolder(view: View) : BaseViewHolder(view) {
        lateinit var liveTagIcon: ImageView
            private set
        lateinit var liveHeadIcon: ImageView
            private set
        lateinit var liveNameText: TextView
            private set
        lateinit var roomNameText: TextView
            private set
        lateinit var goodNumText: TextView
            private set
        lateinit var recommendListText: TextView
            private set
        lateinit var liveTagText: TextView
            private set
        lateinit var liveCoverIcon: ImageView
            private set
        lateinit var lookNumText: TextView
            private set
        lateinit var goodIcon1: ImageView
            private set
        lateinit var goodIcon2: ImageView
            private set

        init {
            liveTagIcon = getView<View>(R.id.iv_live_tag) as ImageView
            liveHeadIcon = getView<View>(R.id.iv_live_head) as ImageView
            liveNameText=getView<View>(R.id.tv_live_name) as TextView
            roomNameText=getView<View>(R.id.tv_room_name) as TextView
            goodNumText=getView<View>(R.id.tv_good_num) as TextView
            recommendListText=getView<View>(R.id.tv_recommend_list) as TextView
            liveTagText = getView<View>(R.id.tv_live_tag) as TextView
            liveCoverIcon = getView<View>(R.id.iv_live_cover) as ImageView
            lookNumText=getView<View>(R.id.tv_look_num) as TextView
            goodIcon1 = getView<View>(R.id.iv_live_good_1) as ImageView
            goodIcon2 = getView<View>(R.id.iv_live_good_2) as ImageView
            // Sends taps on tv_recommend_list to the adapter's item-child click listener instead
            // of the row click.
            addOnClickListener(R.id.tv_recommend_list)
        }
    }
}
