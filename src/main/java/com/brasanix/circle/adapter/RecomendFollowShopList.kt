/*
 * Renders followed-goods rows through BaseQuickAdapter. Each row shows the goods name with an
 * inline icon before it, a 60dp thumbnail, and a divider. The icon is chosen from the entry's type
 * by getIconForType. The divider is hidden on the last row.
 */
package com.brasanix.circle.adapter

import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.circle.R
import com.brasanix.circle.bean.FollowShopBean
import com.brasanix.customviews.utils.TagImageSpan
import com.brasanix.tools.util.ImageUrlUtils
import com.melreza.editor.undo.ScreenUtils

class RecomendFollowShopList : BaseQuickAdapter<FollowShopBean.ResultBean, BaseViewHolder>(R.layout.adapter_recommend_follow_shop) {

    override fun convert(helper: BaseViewHolder?, item: FollowShopBean.ResultBean?) {
        item?.let { bean ->
            helper?.let {
                val tvContent = it.getView<TextView>(R.id.tvContent)
                val v = it.getView<View>(R.id.vLine)
                // adapterPosition equals itemCount - 1 only for the final row, so only that row
                // hides its divider.
                v.visibility = if (it.adapterPosition == itemCount - 1){View.GONE}else{View.VISIBLE}
                // The two leading spaces make room for the span: the icon covers the first
                // character (0 to 1), and the second space separates it from the name.
                val stringBuilder = SpannableString("  " + bean.goodsName)
                stringBuilder.setSpan(TagImageSpan(mContext, getIconForType(bean.type)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                tvContent.text = stringBuilder
                val imageView = it.getView<ImageView>(R.id.ivContent)
                // The thumbnail URL asks for a 60dp by 60dp square in pixels.
                Glide.with(mContext).load(ImageUrlUtils.getImageUrl(bean.imgUrl, ScreenUtils.dp2px(60f), ScreenUtils.dp2px(60f))).into(imageView)
            }
        }
    }

//    类型：
//    cartGoods: 购物车商品
//    recentlyGoods: 最近访问商品
//    killGoods: 秒杀购物车商品

    fun getIconForType(type: String):Int{
        // Maps the type string to a drawable; any type not listed falls back to cornors_0000000.
        return when(type){
            "killGoods" -> R.drawable.ic_follow__seckill
            "cartGoods" -> R.drawable.ic_follow_shop
            "recentlyGoods" -> R.drawable.ic_follow_oftenlook
            else -> R.drawable.cornors_0000000
        }
    }
}
