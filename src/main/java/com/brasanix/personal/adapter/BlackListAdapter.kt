/*
 * Binds blacklist users to rows. Each avatar goes into a RoundImageView through an ImageUrlUtils
 * URL sized 50 dp by 50 dp in pixels, and the nickname is shown. Taps on btnStatus and ivAvatar
 * are registered as item child clicks.
 */
package com.brasanix.personal.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.utils.dp2px
import com.fensato.www.utils.ViewUtils.loadUrl
import com.brasanix.customviews.RoundImageView
import com.brasanix.personal.R
import com.brasanix.personal.entry.BlackListData
import com.brasanix.tools.util.ImageUrlUtils
class BlackListAdapter : BaseQuickAdapter<BlackListData.ResultBean, BaseViewHolder>(R.layout.item_blacklist){

    override fun convert(helper: BaseViewHolder?, item: BlackListData.ResultBean?) {
        // A null item leaves the row unbound, so a reused row keeps what it showed before.
        item?.run {
            helper?.getView<RoundImageView>(R.id.ivAvatar)?.apply {
                loadUrl(this, context, ImageUrlUtils.getImageUrl(headImgUrl, context.dp2px(50), context.dp2px(50)))
            }
            helper?.setText(R.id.tvName, nickName)
            helper?.addOnClickListener(R.id.btnStatus)
            helper?.addOnClickListener(R.id.ivAvatar)
        }
    }
}
