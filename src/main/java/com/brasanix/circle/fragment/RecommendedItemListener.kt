/*
 * Reacts to taps on the rows of a RecommendedAdapter in a PostMyDynamicFragment. What each handler
 * does is set by its body, not its name. The item tap opens the topic home, the comment tap opens
 * the user's personal page, and the praise tap opens the comment list. The content tap sends a
 * like through the fragment's presenter, the head tap opens a share dialog, and the menu tap opens
 * the circle's details. The share tap builds a one-entry menu dialog whose choice goes to a
 * MenuDeleteListener bound to this listener and the row position.
 */
package com.brasanix.circle.fragment

import android.support.v7.app.AppCompatActivity
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.activity.CircleDetailsActivity
import com.brasanix.circle.activity.CommentsListActivity
import com.brasanix.circle.activity.PersonalDetailsActivity
import com.brasanix.circle.activity.TopicHomeActivity
import com.brasanix.circle.adapter.RecommendedAdapter
import com.brasanix.circle.configuration.MenuConfig
import com.brasanix.circle.configuration.showMenuDialog
import com.brasanix.circle.dialog.ShareDialog

class RecommendedItemListener(val fragment: PostMyDynamicFragment) : RecommendedAdapter.ItemActionListener {

    override fun onItemClick(adapter: RecommendedAdapter, position: Int) {
        val bean = adapter.recommendedBeans?.get(position)
        (fragment.context as AppCompatActivity).createIntentBuilder(TopicHomeActivity::class.java)
            .putIntentExtra(TopicHomeActivity.topicIdKey, bean?.topicId)
            .putIntentExtra(TopicHomeActivity.topicNameKey, bean?.topicName)
            .start()
    }

    override fun onCommentClick(adapter: RecommendedAdapter, position: Int) {
        val bean = adapter.recommendedBeans?.get(position)
        (fragment.context as AppCompatActivity).createIntentBuilder(PersonalDetailsActivity::class.java)
            .putIntentExtra("user_id", bean?.appUserid!!)
            .start()
    }

    override fun onShareClick(adapter: RecommendedAdapter, position: Int) {
        val bean = adapter.recommendedBeans?.get(position)
        // Option set 4 is read as a pair: element 0 is cast to the menu label and element 1 to its
        // icon resource id. Each is wrapped in a one-item list, so the dialog shows exactly one
        // entry.
        val lists = MenuConfig.getMenuOptions(4)
        val arr_menu = arrayListOf(lists[0] as String)
        val arr_resid = arrayListOf(lists[1] as Int)

        // MenuDeleteListener gets this listener and the row position, so the chosen entry can be
        // traced back to the row.
        fragment.showMenuDialog(0, position, arr_menu, arr_resid, fragment.context!!, MenuDeleteListener(this, position))

    }

    override fun onPraiseClick(adapter: RecommendedAdapter, position: Int) {
        val bean = adapter.recommendedBeans?.get(position)
        // The page type follows the row's mediaType: "article" gives 22, "answer" gives 33, and
        // anything else gives 11, including a missing bean or mediaType.
        val skipType = when {
            bean?.mediaType == "article" -> 22
            bean?.mediaType == "answer" -> 33
            else -> 11
        }
        (fragment.context as AppCompatActivity).createIntentBuilder(CommentsListActivity::class.java)
            .putIntentExtra("post_id", bean?.id.toString())
            .putIntentExtra("is_comments", true)
            .putIntentExtra("skip_page_type", skipType)
            .start()
    }

    override fun onContentClick(adapter: RecommendedAdapter, position: Int) {
        val bean = adapter.recommendedBeans?.get(position)
        // The user id and post id are turned into text; the position is passed along with them to
        // likeDynamic.
        fragment.mPresenter?.likeDynamic(bean?.appUserid.toString(), position, bean?.id.toString())
    }

    override fun onHeadClick(adapter: RecommendedAdapter, position: Int) {
        val shareDialog = ShareDialog(fragment.context!!, position)
        // The dialog reports its choice to the fragment's resumeObserver rather than to this
        // listener.
        shareDialog.itemClickListener = fragment.resumeObserver
        shareDialog.show()
    }

    /**
     * The !! throws when the row or its communityId is missing, so the activity is only started
     * for rows that carry a circle id.
     */
    override fun onMenuClick(adapter: RecommendedAdapter, position: Int) {
        (fragment.context as AppCompatActivity).createIntentBuilder(CircleDetailsActivity::class.java)
            .putIntentExtra(CircleDetailsActivity.circleIdKey, adapter.recommendedBeans?.get(position)?.communityId!!)
            .start()
    }
}
