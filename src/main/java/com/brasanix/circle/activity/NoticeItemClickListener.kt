/*
 * Opens the comment list for a circle notice when it is clicked, picks the page type from the
 * notice's media type, and then records an analytics click.
 */
package com.brasanix.circle.activity

import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R
import com.brasanix.circle.bean.DynamicCommunityNoticeBean
import com.brasanix.tools.ClickHelper

/**
 * 圈子公告点击
 */
class NoticeItemClickListener(val activity: CircleDetailsActivity,
                              private val items: ArrayList<DynamicCommunityNoticeBean.ResultBean>) : ClickHelper.SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        // The clicked view's tag must hold the notice's Int id, or this cast fails.
        val postId = v?.tag as Int
        var pageType = 11
        // Example: if the item with this id has mediaType "article", pageType becomes 22;
        // otherwise it stays 11.
        items.forEach {
            if(it.id == postId && it.mediaType == "article"){
                pageType = 22
            }
        }
        val intentBuilder = activity.createIntentBuilder(CommentsListActivity::class.java)
        intentBuilder.putIntentExtra("post_id", postId.toString())
        intentBuilder.putIntentExtra("skip_page_type", pageType)
        intentBuilder.start()
        //神策Track
        Tracker.trackClick(activity.getString(R.string.GroupItemPage_view_group_bulletin))
    }
}
