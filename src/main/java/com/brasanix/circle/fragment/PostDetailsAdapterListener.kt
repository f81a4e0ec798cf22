/*
 * Turns each row action in the recommended list into either a screen launch or a presenter call,
 * always reading the row's bean from the adapter by position. Launches build an intent from the
 * fragment's context cast to AppCompatActivity and pass bean fields as extras. Presenter calls
 * pass the position along with the ids. One handler opens a share dialog whose clicks go to the
 * fragment's callback.
 */
package com.brasanix.circle.fragment

import android.support.v7.app.AppCompatActivity
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.activity.CircleDetailsActivity
import com.brasanix.circle.activity.CommentsListActivity
import com.brasanix.circle.activity.PersonalDetailsActivity
import com.brasanix.circle.activity.TopicHomeActivity
import com.brasanix.circle.adapter.RecommendedAdapter
import com.brasanix.circle.dialog.ShareDialog

class PostDetailsAdapterListener(
    private val fragment: PostCircleDetailsFragment
) : RecommendedAdapter.ItemActionListener {

    /**
     * Opens the topic home screen for the row's topic.
     */
    override fun onItemClick(adapter: RecommendedAdapter, position: Int) {
        // With a null list the item is null and both topic extras are null.
        val item = adapter.recommendedBeans?.get(position)
        val intent = (fragment.context as AppCompatActivity).createIntentBuilder(TopicHomeActivity::class.java)
        intent.putIntentExtra(TopicHomeActivity.topicIdKey, item?.topicId)
        intent.putIntentExtra(TopicHomeActivity.topicNameKey, item?.topicName)
        intent.start()
    }

    override fun onCommentClick(adapter: RecommendedAdapter, position: Int) {
        val item = adapter.recommendedBeans?.get(position)
        val intent = (fragment.context as AppCompatActivity).createIntentBuilder(PersonalDetailsActivity::class.java)
        // The !! throws if the list or the row's appUserid is null.
        intent.putIntentExtra("user_id", item?.appUserid!!)
        intent.start()
    }

    override fun onShareClick(adapter: RecommendedAdapter, position: Int) {
        val item = adapter.recommendedBeans?.get(position)
        val id = item?.communityId
        // Throws when the row has no communityId.
        fragment.mPresenter?.loadCommunityNotes(id!!, position)
    }

    override fun onPraiseClick(adapter: RecommendedAdapter, position: Int) {
        val item = adapter.recommendedBeans?.get(position)
        // Picks the comments screen page type: "article" gives 22, "answer" 33, and any other
        // value, or a null item, 11.
        val type = when (item?.mediaType) {
            "article" -> 22
            "answer" -> 33
            else -> 11
        }
        val intent = (fragment.context as AppCompatActivity).createIntentBuilder(CommentsListActivity::class.java)
        // A null item sends the text "null" as post_id.
        intent.putIntentExtra("post_id", item?.id.toString())
        intent.putIntentExtra("is_comments", true)
        intent.putIntentExtra("skip_page_type", type)
        intent.start()
    }

    override fun onContentClick(adapter: RecommendedAdapter, position: Int) {
        val item = adapter.recommendedBeans?.get(position)
        // Both ids are sent as text, so null values become "null".
        fragment.mPresenter?.likeTopic(item?.appUserid.toString(), position, item?.id.toString())
    }

    override fun onHeadClick(adapter: RecommendedAdapter, position: Int) {
        // Throws if the fragment is detached, since context is null then.
        val dialog = ShareDialog(fragment.context!!, position)
        dialog.itemClickListener = fragment.callback
        dialog.show()
    }

    override fun onMenuClick(adapter: RecommendedAdapter, position: Int) {
        val intent = (fragment.context as AppCompatActivity).createIntentBuilder(CircleDetailsActivity::class.java)
        val item = adapter.recommendedBeans?.get(position)
        val id = item?.communityId
        // Throws when the row has no communityId.
        intent.putIntentExtra(CircleDetailsActivity.circleIdKey, id!!)
        intent.start()
    }
}
