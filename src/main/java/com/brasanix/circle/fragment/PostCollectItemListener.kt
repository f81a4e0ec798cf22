/*
 * Connects the item actions of a RecommendedAdapter in PostMyCollectFragment to screens and
 * requests. Each handler takes the bean at the clicked position from adapter.recommendedBeans and
 * uses its fields. The code behind each handler is: head opens a ShareDialog wired to
 * fragment.helper, praise opens comments, comment opens the author's profile, share shows a menu
 * handled by ReportMenuListener2, menu opens circle details, content sends a like through the
 * presenter, and item opens the topic home.
 */
package com.brasanix.circle.fragment

import android.support.v7.app.AppCompatActivity
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.activity.CircleDetailsActivity
import com.brasanix.circle.activity.CommentsListActivity
import com.brasanix.circle.activity.PersonalDetailsActivity
import com.brasanix.circle.activity.TopicHomeActivity
import com.brasanix.circle.adapter.RecommendedAdapter
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.configuration.MenuConfig
import com.brasanix.circle.configuration.showMenuDialog
import com.brasanix.circle.dialog.ShareDialog
import kotlin.jvm.internal.Ref

class PostCollectItemListener(internal val fragment: PostMyCollectFragment) : RecommendedAdapter.ItemActionListener{
    override fun onHeadClick(adapter: RecommendedAdapter, position: Int) {
        // context!! throws if the fragment has no context. The dialog gets the position, and its
        // item clicks go to fragment.helper.
        with(ShareDialog(fragment.context!!, position)) {
            itemClickListener = fragment.helper
            show()
        }
    }

    override fun onPraiseClick(adapter: RecommendedAdapter, position: Int) {
        val bean = adapter.recommendedBeans?.get(position)
        // Page type sent to the comments screen: 22 for article, 33 for answer, and 11 for any
        // other or missing media type.
        var pageType = 11
        if (bean?.mediaType == "article") {
            pageType = 22
        } else if (bean?.mediaType == "answer") {
            pageType = 33
        }
        with((fragment.context as AppCompatActivity).createIntentBuilder(CommentsListActivity::class.java)) {
            // A null bean sends the text "null" as the post id.
            putIntentExtra("post_id", "${bean?.id}")
            putIntentExtra("is_comments", true)
            putIntentExtra("skip_page_type", pageType)
            start()
        }
    }

    override fun onCommentClick(adapter: RecommendedAdapter, position: Int) {
        val bean = adapter.recommendedBeans?.get(position)
        with((fragment.context as AppCompatActivity).createIntentBuilder(PersonalDetailsActivity::class.java)) {
            // appUserid!! throws when the bean or its user id is null.
            putIntentExtra("user_id", bean?.appUserid!!)
            start()
        }
    }

    override fun onShareClick(adapter: RecommendedAdapter, position: Int) {
        // The bean is wrapped in a Ref.ObjectRef, which is the form ReportMenuListener2 takes.
        val bean = Ref.ObjectRef<RecommendedBean.ResultBean?>()
        bean.element = adapter.recommendedBeans?.get(position)
        val arrOne = MenuConfig.getMenuOptions(2)
        val arrTwo = MenuConfig.getMenuOptions(3)
        // Each option array is read as name at index 0 and id at index 1, so both lists hold
        // option 2 followed by option 3.
        val listName = arrayListOf(arrOne[0] as String, arrTwo[0] as String)
        val listId = arrayListOf(arrOne[1] as Int, arrTwo[1] as Int)

        fragment.showMenuDialog(0, position, listName, listId, fragment.context!!, ReportMenuListener2(this, bean))
    }

    override fun onMenuClick(adapter: RecommendedAdapter, position: Int) {
        with((fragment.context as AppCompatActivity).createIntentBuilder(CircleDetailsActivity::class.java)) {
            // communityId!! throws when the bean or its community id is null.
            putIntentExtra(CircleDetailsActivity.circleIdKey, adapter.recommendedBeans?.get(position)?.communityId!!)
            start()
        }
    }

    override fun onContentClick(adapter: RecommendedAdapter, position: Int) {
        val bean = adapter.recommendedBeans?.get(position)
        // If the bean is null, both ids are sent as the text "null", because toString on a null
        // reference gives "null".
        fragment.mPresenter?.likeNote(bean?.appUserid.toString(), position, bean?.id.toString())
    }

    override fun onItemClick(adapter: RecommendedAdapter, position: Int) {
        val bean = adapter.recommendedBeans?.get(position)
        with((fragment.context as AppCompatActivity).createIntentBuilder(TopicHomeActivity::class.java)) {
            // The topic id and name are passed on even when they are null.
            putIntentExtra(TopicHomeActivity.topicIdKey, bean?.topicId)
            putIntentExtra(TopicHomeActivity.topicNameKey, bean?.topicName)
            start()
        }
    }
}
