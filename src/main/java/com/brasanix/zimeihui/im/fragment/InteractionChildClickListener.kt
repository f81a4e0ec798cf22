/*
 * Opens the personal detail page for the sender when the head image in an interaction row is
 * tapped.
 */
package com.brasanix.zimeihui.im.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.android.live.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class InteractionChildClickListener(val fragment: InteractionMsgFragment) : BaseQuickAdapter.OnItemChildClickListener{
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View, position: Int) {
        if (view.id == R.id.iv_head) {
            // Assumes the adapter's rows match fragment.commentList index for index, so `position`
            // picks the sender.
            ARouter.getInstance().build("/circle/personal/detail")
                    .withString("user_id", fragment.commentList[position].sendFrom)
                    .navigation()
        }
    }
}
