/*
 * Binds conversations into item_sharehi rows for sharing: each row shows the title, a
 * ConversationIconView with a placeholder background, and a marker that tells group chats from
 * one-to-one chats. The icon URL is handed over as a one-element list because setIconUrls takes a
 * list.
 */
package com.tencent.qcloud.tim.uikit.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.qcloud.tim.uikit.R
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationIconView
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import java.util.ArrayList

class HiShareAdapter : BaseQuickAdapter<ConversationInfo, BaseViewHolder>(R.layout.item_sharehi) {
    override fun convert(helper: BaseViewHolder?, item: ConversationInfo?) {
        // Rows with a null holder or item are skipped, leaving their views as they were.
        if (helper == null || item == null) {
            return
        }
        helper.setText(R.id.tvName, item.title)
        val img = helper.getView<ConversationIconView>(R.id.ivAvatar)
        img.setDefaultImageResId(R.drawable.bg_dedede_r5)
        val isGroupView = helper.getView<View>(R.id.vIsGroup)
        val ivIsGroup = helper.getView<ImageView>(R.id.ivIsGroup)
        val isTop = helper.getView<View>(R.id.vIsTop)
        // With an empty iconUrl no URL list is set, so the default image resource applies.
        if (!TextUtils.isEmpty(item.iconUrl)) {
            val urllist = ArrayList<String>()
            urllist.add(item.iconUrl)
            img.setIconUrls(urllist)
            urllist.clear()
        }

        // Exactly one marker shows per row: group chats show vIsGroup and ivIsGroup and hide
        // vIsTop, while one-to-one chats do the reverse.
        if (item.isGroup) {
            isTop.visibility = View.GONE
            isGroupView.visibility = View.VISIBLE
            ivIsGroup.visibility = View.VISIBLE
        } else {
            isGroupView.visibility = View.GONE
            ivIsGroup.visibility = View.GONE
            isTop.visibility = View.VISIBLE
        }
    }
}
