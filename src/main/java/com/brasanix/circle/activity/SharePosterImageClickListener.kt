/*
 * Selecting an image sets the poster's share URL to that image's URL and marks it selected. It
 * reads from the activity's imageAdapter, not the adapter passed in.
 */
package com.brasanix.circle.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.circle.bean.MediaBean

internal class SharePosterImageClickListener(
        private val activity: SharePosterActivity
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                             view: View?,
                             position: Int) {
        val bean = activity.imageAdapter.data[position] as MediaBean
        // Each tap replaces the URL, so the last image chosen is the one shared.
        activity.shareUrl = bean.imageUrl
        activity.imageAdapter.selectItem(position)
    }
}
