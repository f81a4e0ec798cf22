/*
 * Routes taps on rows of a recommended-post list shown in a ClassificationFragment to screens,
 * presenter calls or menu dialogs. Each handler reads the row's ResultBean from the adapter's
 * items at the given position and casts it, so the items must be loaded and must hold ResultBean
 * values. Navigation casts the fragment's context to AppCompatActivity and uses an intent builder,
 * the like goes to the fragment's presenter, and the comment and share handlers pass parallel name
 * and id lists to showMenuDialog with a listener that acts on the chosen entry.
 */
package com.brasanix.circle.fragment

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
import kotlin.jvm.internal.Ref

class RecommendedItemActionListener internal constructor(val fragment: ClassificationFragment) : PostRecommendedItemAdapter.ItemActionListener {

    override fun onItemLongClick(adapter: PostRecommendedItemAdapter, position: Int) {
        val recommendedBean = adapter.items?.get(position) as RecommendedBean.ResultBean
        (fragment.context as AppCompatActivity).createIntentBuilder(TopicHomeActivity::class.java).apply {
            // Opens the topic home screen for the row's topic, passing both the id and the name
            // under the keys that activity defines.
            putIntentExtra(TopicHomeActivity.topicIdKey, recommendedBean.topicId)
            putIntentExtra(TopicHomeActivity.topicNameKey, recommendedBean.topicName)
            start()
        }
    }

    override fun onItemPraiseClick(adapter: PostRecommendedItemAdapter, position: Int) {
        val recommendedBean = adapter.items?.get(position) as RecommendedBean.ResultBean
        (fragment.context as AppCompatActivity).createIntentBuilder(PersonalDetailsActivity::class.java).apply {
            // The author id is required, so a null appUserid throws before the screen starts.
            putIntentExtra("user_id", recommendedBean.appUserid!!)
            start()
        }
    }

    override fun onItemCommentClick(adapter: PostRecommendedItemAdapter, position: Int) {
        // The bean sits in a mutable holder that is handed to ReportMenuListener, which reads it
        // when a menu entry is picked.
        val recommendedBean = Ref.ObjectRef<RecommendedBean.ResultBean?>()
        recommendedBean.element = adapter.items?.get(position) as RecommendedBean.ResultBean?
        val optionsOne = MenuConfig.getMenuOptions(1)
        val optionsThree = MenuConfig.getMenuOptions(3)
        // Each options entry holds a display name at index 0 and an id at index 1. The two lists
        // stay parallel, so entry k in the names matches entry k in the ids.
        val refreshName = arrayListOf(optionsOne[0] as String, optionsThree[0] as String)
        val refreshId = arrayListOf(optionsOne[1] as Int, optionsThree[1] as Int)
        fragment.showMenuDialog(0, position, refreshName, refreshId, fragment.context!!, ReportMenuListener(this, recommendedBean))
    }

    override fun onItemAvatarClick(adapter: PostRecommendedItemAdapter, position: Int) {
        val recommendedBean = adapter.items?.get(position) as RecommendedBean.ResultBean
        val skipPageType: Int
        // Maps the media type to a page-type code for the comments screen: "article" gives 22,
        // "answer" gives 33, and anything else, null included, gives 11.
        when (recommendedBean.mediaType) {
            "article" -> skipPageType = 22
            "answer" -> skipPageType = 33
            else -> skipPageType = 11
        }
        (fragment.context as AppCompatActivity).createIntentBuilder(CommentsListActivity::class.java).apply {
            putIntentExtra("post_id", recommendedBean.id.toString())
            putIntentExtra("is_comments", true)
            putIntentExtra("skip_page_type", skipPageType)
            start()
        }
    }

    override fun onItemClick(adapter: PostRecommendedItemAdapter, position: Int) {
        val recommendedBean = adapter.items?.get(position) as RecommendedBean.ResultBean
        // Passes the author id, the row position and the post id to the presenter. If the
        // presenter is null, nothing happens.
        fragment.mPresenter?.likeItem(recommendedBean.appUserid.toString(), position, recommendedBean.id.toString())
    }

    override fun onItemShareClick(adapter: PostRecommendedItemAdapter, position: Int) {
        val optionsOne = MenuConfig.getShareOptions(MenuConfig.hiShareType)
        val optionsTwo = MenuConfig.getShareOptions(13)
        val optionsThree = MenuConfig.getShareOptions(14)
        val optionsFour = MenuConfig.getShareOptions(15)
        // The four share choices are in a fixed order: the hiShareType option first, then the
        // options fetched with 13, 14 and 15.
        val menuRefreshName = arrayListOf(optionsOne[0] as String, optionsTwo[0] as String, optionsThree[0] as String, optionsFour[0] as String)
        val menuRefreshId = arrayListOf(optionsOne[1] as Int, optionsTwo[1] as Int, optionsThree[1] as Int, optionsFour[1] as Int)

        val recommendedBean = adapter.items?.get(position) as RecommendedBean.ResultBean

        // questions and answers leave out the first share option
        when (recommendedBean.mediaType) {
            "question", "answer" -> {
                // Removing index 0 from both lists keeps them aligned, so four entries become
                // three: the 13, 14 and 15 options.
                menuRefreshName.removeAt(0)
                menuRefreshId.removeAt(0)
            }
        }

        // The fragment's loadHelper receives the chosen entry. A null context throws here.
        fragment.showMenuDialog(0, position, menuRefreshName, menuRefreshId, fragment.context!!, fragment.loadHelper)
    }


    override fun onItemMenuClick(adapter: PostRecommendedItemAdapter, position: Int) {
        val recommendedBean = adapter.items?.get(position) as RecommendedBean.ResultBean
        (fragment.context as AppCompatActivity).createIntentBuilder(CircleDetailsActivity::class.java).apply {
            // A null communityId throws before the circle details screen opens.
            putIntentExtra(CircleDetailsActivity.circleIdKey, recommendedBean.communityId!!)
            start()
        }
    }

}
