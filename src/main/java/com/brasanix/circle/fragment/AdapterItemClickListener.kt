/*
 * Turns taps on a post row of PostRecommendedItemAdapter into actions. Each handler reads the
 * RecommendedBean.ResultBean at the tapped position, then starts an activity through
 * createIntentBuilder, calls the fragment's presenter, or opens a dialog. The fragment supplies
 * the context, presenter and share callback. The comment handler passes the adapter to a
 * MenuItemSelectListener, which acts on the picked menu entry.
 */
package com.brasanix.circle.fragment

import android.app.Activity
import android.support.v7.app.AppCompatActivity
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.activity.CircleDetailsActivity
import com.brasanix.circle.activity.CommentsListActivity
import com.brasanix.circle.activity.PersonalDetailsActivity
import com.brasanix.circle.activity.TopicHomeActivity
import com.brasanix.circle.adapter.PostRecommendedItemAdapter
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.configuration.MenuConfig
import com.brasanix.circle.configuration.showMenuDialog
import com.brasanix.circle.dialog.ShareDialog

class AdapterItemClickListener(val fragment: PostRecommendedItemFragment):PostRecommendedItemAdapter.ItemActionListener{
    override fun onItemLongClick(adapter: PostRecommendedItemAdapter, position: Int) {
        // A null items list, or an item of another type, makes this cast throw. The topic id and
        // name go to TopicHomeActivity under its own keys.
        val data = adapter.items?.get(position) as RecommendedBean.ResultBean
        val builder = (fragment.context as AppCompatActivity).createIntentBuilder(TopicHomeActivity::class.java)
        builder.putIntentExtra(TopicHomeActivity.topicIdKey,data.topicId)
        builder.putIntentExtra(TopicHomeActivity.topicNameKey,data.topicName)
        builder.start()
    }

    override fun onItemPraiseClick(adapter: PostRecommendedItemAdapter, position: Int) {
        val data = adapter.items?.get(position) as RecommendedBean.ResultBean
        // A community note ("1") opens the circle by communityId. Any other value opens the
        // author's profile, and a null appUserid throws at the !! check.
        if (data.isCommunityNote == "1") {
            val builder = (fragment.context as Activity).createIntentBuilder(CircleDetailsActivity::class.java)
            builder.putIntentExtra(CircleDetailsActivity.circleIdKey,data.communityId)
            builder.start()
        } else {
            val builder = (fragment.context as AppCompatActivity).createIntentBuilder(PersonalDetailsActivity::class.java)
            builder.putIntentExtra("user_id", data.appUserid!!)
            builder.start()
        }
    }

    override fun onItemCommentClick(adapter: PostRecommendedItemAdapter, position: Int) {
        // Option sets 1 and 3 each give a label at index 0 and a drawable id at index 1, and the
        // two pairs become a two-entry menu.
        val arrOne = MenuConfig.getMenuOptions(1)
        val arrTwo = MenuConfig.getMenuOptions(3)
        val items = arrayListOf(arrOne[0] as String, arrTwo[0] as String)
        val drawables = arrayListOf(arrOne[1] as Int, arrTwo[1] as Int)
        // The listener gets the adapter so it can find the item again by position when an entry is
        // picked.
        fragment.showMenuDialog(0, position, items, drawables, fragment.context!!, MenuItemSelectListener(this, adapter = adapter))
    }

    override fun onItemAvatarClick(adapter: PostRecommendedItemAdapter, position: Int) {
        val data = adapter.items?.get(position) as RecommendedBean.ResultBean
        // mediaType sets the page type: "article" gives 22, "answer" gives 33, and anything else,
        // null included, keeps 11.
        var skipType = 11
        if (data.mediaType == "article")
            skipType = 22
        else if (data.mediaType == "answer")
            skipType = 33
        val builder = (fragment.context as AppCompatActivity).createIntentBuilder(CommentsListActivity::class.java)
        builder.putIntentExtra("post_id", data.id.toString())
        builder.putIntentExtra("is_comments",true)
        builder.putIntentExtra("skip_page_type", skipType)
        builder.start()
    }

    override fun onItemClick(adapter: PostRecommendedItemAdapter, position: Int) {
        val data = adapter.items?.get(position) as RecommendedBean.ResultBean
        fragment.mPresenter?.like(data.appUserid.toString(),position,data.id.toString())
    }

    override fun onItemShareClick(adapter: PostRecommendedItemAdapter, position: Int) {
        val dialog = ShareDialog(fragment.context!!, position)
        dialog.itemClickListener = fragment.focusCallback
        dialog.show()
    }

    override fun onItemMenuClick(adapter: PostRecommendedItemAdapter, position: Int) {
        val builder = (fragment.context as AppCompatActivity).createIntentBuilder(CircleDetailsActivity::class.java)
        builder.putIntentExtra(CircleDetailsActivity.circleIdKey,(adapter.items?.get(position) as RecommendedBean.ResultBean).communityId!!)
        builder.start()
    }
}
