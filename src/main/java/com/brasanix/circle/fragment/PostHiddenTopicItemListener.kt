/*
 * Handles taps on rows of the hidden-topic list; each handler reads the RecommendedBean at the
 * position from the adapter. The actions do not match the handler names: item opens the topic
 * home, comment opens the user's personal details, share loads the community info, praise opens
 * the comments list, content likes the note, head shows a share dialog and menu opens the circle
 * details. Navigation casts fragment.context to AppCompatActivity, so it requires an attached
 * fragment hosted in one.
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

// 隐藏话题列表条目的点击回调
class PostHiddenTopicItemListener(private val fragment: PostHiddenTopicFragment):
    RecommendedAdapter.ItemActionListener {
    override fun onItemClick(adapter: RecommendedAdapter, position: Int) {
        val data = adapter.recommendedBeans?.get(position)
        (fragment.context as AppCompatActivity).createIntentBuilder(TopicHomeActivity::class.java)
            .putIntentExtra(TopicHomeActivity.topicIdKey, data?.topicId)
            .putIntentExtra(TopicHomeActivity.topicNameKey, data?.topicName)
            .start()
    }

    override fun onCommentClick(adapter: RecommendedAdapter, position: Int) {
        // appUserid!! throws if the row or its user id is missing, before any navigation starts.
        val data = adapter.recommendedBeans?.get(position)
        (fragment.context as AppCompatActivity).createIntentBuilder(PersonalDetailsActivity::class.java)
            .putIntentExtra("user_id", data?.appUserid!!)
            .start()
    }

    override fun onShareClick(adapter: RecommendedAdapter, position: Int) {
        val result = adapter.recommendedBeans?.get(position)
        val groupId = result?.communityId
        val gc = fragment.mPresenter
        // The row position is passed with the community id; groupId!! throws when the row has no
        // community.
        gc?.loadCommunityInfo(groupId!!,position)
    }

    override fun onPraiseClick(adapter: RecommendedAdapter, position: Int) {
        val result = adapter.recommendedBeans?.get(position)
        // The page type defaults to 11 and is replaced only for the "article" (22) and "answer"
        // (33) media types; a null row or any other type keeps 11.
        var skipPageType = 11
        when (result?.mediaType) {
            "article" -> skipPageType = 22
            "answer" -> skipPageType = 33
        }
        (fragment.context as AppCompatActivity).createIntentBuilder(CommentsListActivity::class.java)
            .putIntentExtra("post_id", result?.id.toString())
            .putIntentExtra("is_comments", true)
            .putIntentExtra("skip_page_type", skipPageType)
            .start()
    }

    override fun onContentClick(adapter: RecommendedAdapter, position: Int) {
        val result = adapter.recommendedBeans?.get(position)
        // When the row is missing, toString turns the null user id and note id into the text
        // "null" instead of failing.
        fragment.mPresenter?.likeNote(
            result?.appUserid.toString(),
            position,
            result?.id.toString()
        )
    }

    override fun onHeadClick(adapter: RecommendedAdapter, position: Int) {
        // The dialog is given the row position, and its item clicks are delivered to
        // fragment.observer.
        ShareDialog(fragment.context!!,position).let {
            it.itemClickListener=fragment.observer
            it.show()
        }
    }

    override fun onMenuClick(adapter: RecommendedAdapter, position: Int) {
        (fragment.context as AppCompatActivity).createIntentBuilder(CircleDetailsActivity::class.java)
            .putIntentExtra(
                CircleDetailsActivity.circleIdKey,
                adapter.recommendedBeans?.get(position)?.communityId!!
            ).start()
    }

}
