/*
 * Shows a grid of share images, each with a select icon that reflects item.isSelect. Taps on the
 * image and on the icon both go to the adapter's child-click listener. The adapter never changes
 * isSelect itself, so the icon only changes after the caller updates the item and rebinds it.
 */
package com.brasanix.shop.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.utils.IntentHelper
import com.brasanix.shop.R
import com.brasanix.shop.bean.ShareImage

class ShareGoodAdapter:BaseQuickAdapter<ShareImage, BaseViewHolder>(R.layout.item_share_good) {
    override fun convert(helper: BaseViewHolder, item: ShareImage) {
        val iv = helper.getView<ImageView>(R.id.ivGoods)
        val ivSelect = helper.getView<ImageView>(R.id.iv_select)
        Glide.with(mContext)
            .load(IntentHelper.formatImageUrl(item.imageUrl))
            .into(iv)
        if(item.isSelect){
            ivSelect.setImageResource(R.drawable.ic_share_select)
        }else{
            ivSelect.setImageResource(R.drawable.ic_share_unselect)
        }
        helper.addOnClickListener(R.id.iv_select)
        helper.addOnClickListener(R.id.ivGoods)
    }
}
