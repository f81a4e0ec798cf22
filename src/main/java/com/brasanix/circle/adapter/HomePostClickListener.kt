/*
 * Routes clicks inside a home post item to a screen chosen by the clicked view's id. The header
 * opens a personal details page, the source layout opens the post's circle, and any other id opens
 * the post's comments list. Every target reads the adapter's single bean and uses the adapter's
 * context, which must be an AppCompatActivity.
 */
package com.brasanix.circle.adapter

import android.support.v7.app.AppCompatActivity
import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.activity.CircleDetailsActivity
import com.brasanix.circle.activity.CommentsListActivity
import com.brasanix.circle.activity.PersonalDetailsActivity
import com.brasanix.tools.ClickHelper
import com.brasanix.tools.prefs.AppPrefs

class HomePostClickListener(private val adapter: HomeIssuePostAdapter): ClickHelper.SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        // the clicked view id is recorded by the base listener
        when (id) {
            R.id.head -> {
                val intentBuilder = (adapter.context as AppCompatActivity).createIntentBuilder(PersonalDetailsActivity::class.java)
                // The user id comes from the stored "userID" preference, not from the post bean.
                intentBuilder.putIntentExtra("user_id", AppPrefs.getString("userID"))
                intentBuilder.start()
            }
            R.id.fromLayout -> {
                val intentBuilder = (adapter.context as AppCompatActivity).createIntentBuilder(CircleDetailsActivity::class.java)
                // Throws if the bean has no community id.
                intentBuilder.putIntentExtra(CircleDetailsActivity.circleIdKey, adapter.beans.communityId!!)
                intentBuilder.start()
            }
            else -> {
                val skipPageType : Int
                // A null or any non-"article" media type falls through to 11.
                skipPageType = if (adapter.beans.mediaType.equals("article")) {
                    22
                } else {
                    11
                }
                val intentBuilder = (adapter.context as AppCompatActivity).createIntentBuilder(CommentsListActivity::class.java)
                intentBuilder.putIntentExtra("post_id", adapter.beans.id.toString())
                intentBuilder.putIntentExtra("is_comments", false)
                intentBuilder.putIntentExtra("is_skip_circle", true)
                intentBuilder.putIntentExtra("skip_page_type", skipPageType)
                intentBuilder.start()
            }
        }
    }
}
