/*
 * Binds a grid of share images, each with a marker that mirrors item.isSelect. Taps on the marker
 * and on the image both go to the adapter's child click callback, so the host decides what each
 * tap does and this adapter only reflects isSelect when rebound.
 */
package com.zallalin.shop.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.utils.ViewUtils
import com.zallalin.shop.R
import com.brasanix.shop.bean.ShareImage

class ShareGoodAdapter : BaseQuickAdapter<ShareImage, BaseViewHolder>(R.layout.item_share_good) {

    override fun convert(helper: BaseViewHolder, item: ShareImage) {
        val ivGoods = helper.getView<ImageView>(R.id.ivGoods);
        val iv_select = helper.getView<ImageView>(R.id.iv_select);
        //加载图片
        Glide.with(mContext).load(ViewUtils.ensureHttpPrefix(item.imageUrl))
            .into(ivGoods)
        if (item.isSelect) {
            iv_select.setImageResource(R.drawable.ic_share_select)
        } else {
            iv_select.setImageResource(R.drawable.ic_share_unselect)
        }

        helper.addOnClickListener(R.id.iv_select)
        helper.addOnClickListener(R.id.ivGoods)
    }
}
