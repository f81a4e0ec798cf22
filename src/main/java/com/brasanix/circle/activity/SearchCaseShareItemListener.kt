/*
 * Routes PostRecommendedItemAdapter item events in SearchCaseShareActivity. Each handler reads the
 * item at the position as RecommendedBean.ResultBean. It then either opens a screen through
 * createIntentBuilder, calls the activity's presenter, or shows a dialog. The mapping is fixed
 * here: avatar opens comments, item click likes, comment click shows a menu, long click opens the
 * topic, menu opens the circle, praise opens the user page and share shows ShareDialog.
 */
package com.brasanix.circle.activity

import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.adapter.PostRecommendedItemAdapter
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.configuration.MenuConfig
import com.brasanix.circle.configuration.showMenuDialog
import com.brasanix.circle.dialog.ShareDialog

class SearchCaseShareItemListener(val activity: SearchCaseShareActivity): PostRecommendedItemAdapter.ItemActionListener{
    override fun onItemAvatarClick(adapter: PostRecommendedItemAdapter, position: Int) {
        // A null items list, or an item of another type, makes this cast throw.
        val item = adapter.items?.get(position) as RecommendedBean.ResultBean
        // mediaType "article" gives 22 and "answer" gives 33; anything else, null included, gives
        // 11, which is sent as skip_page_type.
        val type: Int = when (item.mediaType) {
            "article" -> 22
            "answer" -> 33
            else -> 11
        }
        activity.createIntentBuilder(CommentsListActivity::class.java)
                .putIntentExtra("post_id", item.id.toString())
                .putIntentExtra("is_comments", true)
                .putIntentExtra("skip_page_type", type)
                .start()
    }

    override fun onItemClick(adapter: PostRecommendedItemAdapter, position: Int) {
        val item = adapter.items?.get(position) as RecommendedBean.ResultBean
        val presenter = activity.mPresenter
        // The position is passed with the user and post ids so the presenter can report back for
        // that row.
        presenter?.likePost(item.appUserid.toString(), position, item.id.toString())
    }

    override fun onItemCommentClick(adapter: PostRecommendedItemAdapter, position: Int) {
        // Each options array is read as label at index 0 and id at index 1; the casts throw if
        // that shape changes.
        val arrOne = MenuConfig.getMenuOptions(1)
        val arrTwo = MenuConfig.getMenuOptions(3)
        val listString = arrayListOf(arrOne[0] as String, arrTwo[0] as String)
        val listId = arrayListOf(arrOne[1] as Int, arrTwo[1] as Int)
        // Labels and ids stay paired by index: entry 0 comes from options 1 and entry 1 from
        // options 3.
        activity.showMenuDialog(0, position, listString, listId, activity, RecommendedItemActionListener(this, adapter))
    }

    override fun onItemLongClick(adapter: PostRecommendedItemAdapter, position: Int) {
        val item = adapter.items?.get(position) as RecommendedBean.ResultBean
        activity.createIntentBuilder(TopicHomeActivity::class.java)
                .putIntentExtra(TopicHomeActivity.topicIdKey, item.topicId)
                .putIntentExtra(TopicHomeActivity.topicNameKey, item.topicName)
                .start()
    }

    override fun onItemMenuClick(adapter: PostRecommendedItemAdapter, position: Int) {
        activity.createIntentBuilder(CircleDetailsActivity::class.java)
                .putIntentExtra(CircleDetailsActivity.circleIdKey, (adapter.items?.get(position) as RecommendedBean.ResultBean).communityId!!)
                .start()
    }

    override fun onItemPraiseClick(adapter: PostRecommendedItemAdapter, position: Int) {
        val item = adapter.items?.get(position) as RecommendedBean.ResultBean
        activity.createIntentBuilder(PersonalDetailsActivity::class.java)
                .putIntentExtra("user_id", item.appUserid!!)
                .start()
    }

    override fun onItemShareClick(adapter: PostRecommendedItemAdapter, position: Int) {
        val item = adapter.items?.get(position) as RecommendedBean.ResultBean
        // The dialog keeps the row position, and the activity's helper receives the dialog's item
        // clicks.
        val dialog= ShareDialog(activity, position)
        dialog.itemClickListener = activity.helper
        dialog.show()
    }
}
