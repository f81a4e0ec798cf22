/*
 * Turns each RecommendedAdapter row action into navigation or a presenter call, always reading the
 * row's bean from adapter.recommendedBeans by position. Handlers that navigate cast the fragment
 * context to AppCompatActivity and start an activity through createIntentBuilder. Handler names do
 * not match what they do: comment click opens the author profile, share click joins the community,
 * praise click opens comments, content click likes, head click shows the share dialog and menu
 * click opens circle details.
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

class TopicHomeItemListener(private val fragment: PostTopicHomeFragment) : RecommendedAdapter.ItemActionListener{
    override fun onItemClick(adapter: RecommendedAdapter, position: Int) {
        //圈子话题
        val bean = adapter.recommendedBeans?.get(position)
        (fragment.context as AppCompatActivity).createIntentBuilder(TopicHomeActivity::class.java).apply {
            // With a null bean both extras are null.
            putIntentExtra(TopicHomeActivity.topicIdKey, bean?.topicId)
            putIntentExtra(TopicHomeActivity.topicNameKey, bean?.topicName)
            start()
        }
    }

    override fun onCommentClick(adapter: RecommendedAdapter, position: Int) {
        val bean = adapter.recommendedBeans?.get(position)

        (fragment.context as AppCompatActivity).createIntentBuilder(PersonalDetailsActivity::class.java).apply {
            // Throws if the bean or its appUserid is null.
            putIntentExtra("user_id", bean?.appUserid!!)
            start()
        }
    }

    override fun onShareClick(adapter: RecommendedAdapter, position: Int) {
        val bean = adapter.recommendedBeans?.get(position)
        val communityId = bean?.communityId
        // The position goes along with the id; a null bean or communityId throws here.
        fragment.mPresenter?.joinCommunity(communityId!!, position)
    }

    override fun onPraiseClick(adapter: RecommendedAdapter, position: Int) {
        val item = adapter.recommendedBeans?.get(position)
        // Page type code passed on by media type
        val pageType = when {
            // Example: "article" gives 22, "answer" gives 33, and any other value or a null bean
            // gives 11.
            item?.mediaType == "article" -> 22
            item?.mediaType == "answer" -> 33
            else -> 11
        }

        (fragment.context as AppCompatActivity).createIntentBuilder(CommentsListActivity::class.java).apply {
            // A null item gives the string "null", not a missing extra.
            putIntentExtra("post_id", item?.id.toString())
            putIntentExtra("is_comments", true)
            putIntentExtra("skip_page_type", pageType)
            start()
        }
    }

    override fun onContentClick(adapter: RecommendedAdapter, position: Int) {
        val item = adapter.recommendedBeans?.get(position)
        fragment.mPresenter?.likeDynamic(item?.appUserid.toString(), position, item?.id.toString())
    }

    override fun onHeadClick(adapter: RecommendedAdapter, position: Int) {
        // Throws if the fragment has no context; the dialog holds the position and the fragment's
        // recommendedListener takes the chosen option.
        val shareDialog = ShareDialog(fragment.context!!, position)
        shareDialog.itemClickListener = fragment.recommendedListener
        shareDialog.show()
    }

    override fun onMenuClick(adapter: RecommendedAdapter, position: Int) {
        (fragment.context as AppCompatActivity).createIntentBuilder(CircleDetailsActivity::class.java).apply {
            // Throws if the bean or its communityId is null.
            putIntentExtra(CircleDetailsActivity.circleIdKey, adapter.recommendedBeans?.get(position)?.communityId!!)
            start()
        }
    }
}
