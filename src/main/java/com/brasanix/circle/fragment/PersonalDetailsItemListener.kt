/*
 * Routes each kind of tap on a RecommendedAdapter row to an action for
 * PostPersonalDetailsFragment. The actions open the topic, comment-list or circle screen, show the
 * share or menu dialog, or ask the presenter to like the note. Each handler reads the bean at
 * position from adapter.recommendedBeans at tap time. The fragment's context is cast to
 * AppCompatActivity, so the fragment must be attached to one.
 */
package com.brasanix.circle.fragment

import android.support.v7.app.AppCompatActivity
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.activity.CircleDetailsActivity
import com.brasanix.circle.activity.CommentsListActivity
import com.brasanix.circle.activity.TopicHomeActivity
import com.brasanix.circle.adapter.RecommendedAdapter
import com.brasanix.circle.configuration.MenuConfig
import com.brasanix.circle.configuration.showMenuDialog
import com.brasanix.circle.dialog.ShareDialog

class PersonalDetailsItemListener(private val fragment: PostPersonalDetailsFragment) : RecommendedAdapter.ItemActionListener {
    override fun onItemClick(adapter: RecommendedAdapter, position: Int) {
        val bean = adapter.recommendedBeans?.get(position)
        val intentBuilder = (fragment.context as AppCompatActivity).createIntentBuilder(TopicHomeActivity::class.java)
        intentBuilder.putIntentExtra(TopicHomeActivity.topicIdKey, bean?.topicId)
        intentBuilder.putIntentExtra(TopicHomeActivity.topicNameKey, bean?.topicName)
        intentBuilder.start()
    }

    override fun onHeadClick(adapter: RecommendedAdapter, position: Int) {
        // The dialog receives the row position and reports the chosen option to the fragment's
        // refreshHelper.
        val shareDialog = ShareDialog(fragment.context!!, position)
        shareDialog.itemClickListener = fragment.refreshHelper
        shareDialog.show()
    }

    override fun onContentClick(adapter: RecommendedAdapter, position: Int) {
        val bean = adapter.recommendedBeans?.get(position)
        // Both ids go through safe calls and toString(), so a missing bean or field sends the text
        // "null" rather than skipping the request.
        fragment.mPresenter?.likeNote(bean?.appUserid.toString(), position, bean?.id.toString())
    }

    override fun onPraiseClick(adapter: RecommendedAdapter, position: Int) {
        val item = adapter.recommendedBeans?.get(position)
        // For example, an "article" gives 22 and an "answer" gives 33; any other media type,
        // including a null item, keeps 11.
        var which = 11
        if (item?.mediaType == "article") {
            which = 22
        } else if (item?.mediaType == "answer") {
            which = 33
        }
        val intentBuilder = (fragment.context as AppCompatActivity).createIntentBuilder(CommentsListActivity::class.java)
        intentBuilder.putIntentExtra("post_id", item?.id.toString())
        intentBuilder.putIntentExtra("is_comments", true)
        intentBuilder.putIntentExtra("skip_page_type", which)
        intentBuilder.start()
    }

    override fun onShareClick(adapter: RecommendedAdapter, position: Int) {
        // Each getMenuOptions result holds the label at index 0 and the icon id at index 1.
        // Options 1 and 3 become the dialog's two entries, and taps on them go to the fragment's
        // adapterListener.
        val l1 = MenuConfig.getMenuOptions(1)
        val l2 = MenuConfig.getMenuOptions(3)
        val itemName = arrayListOf(l1[0] as String, l2[0] as String)
        val itemIcon = arrayListOf(l1[1] as Int, l2[1] as Int)
        fragment.showMenuDialog(0, position, itemName, itemIcon, fragment.context!!, fragment.adapterListener)
    }

    override fun onMenuClick(adapter: RecommendedAdapter, position: Int) {
        val intentBuilder = (fragment.context as AppCompatActivity).createIntentBuilder(CircleDetailsActivity::class.java)
        // The row must have a non-null communityId.
        intentBuilder.putIntentExtra(CircleDetailsActivity.circleIdKey, adapter.recommendedBeans?.get(position)?.communityId!!)
        intentBuilder.start()
    }

    override fun onCommentClick(adapter: RecommendedAdapter, position: Int) {
    }
}
