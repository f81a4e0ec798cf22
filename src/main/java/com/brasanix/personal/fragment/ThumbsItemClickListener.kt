/*
 * Opens the comment list of the post behind a tapped thumbs row, then marks the row read.
 */
package com.brasanix.personal.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.personal.entry.ThumbsData

internal class ThumbsItemClickListener(private val thumbsFragment: ThumbsFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // skip_page_type is 22 when mediaType is "article" and 11 otherwise, so a null or "video"
        // mediaType gives 11.
        ARouter.getInstance()
                .build("/circle/comment/list")
                .withString("post_id", (thumbsFragment.results[position] as ThumbsData.ResultBean).themeId.toString())
                .withInt("skip_page_type", if ((thumbsFragment.results[position] as ThumbsData.ResultBean).mediaType == "article") 22 else 11).navigation()
        // isRead is a string, and any value but "1", null included, counts as unread. Setting "1"
        // afterwards limits consumeUnreadFrom(1) to once per row before the row is rebound.
        if ((thumbsFragment.results[position] as ThumbsData.ResultBean).isRead != "1") {
            thumbsFragment.consumeUnreadFrom(1)
            (thumbsFragment.results[position] as ThumbsData.ResultBean).isRead = "1"
            adapter.notifyItemChanged(position)
        }
    }


}
