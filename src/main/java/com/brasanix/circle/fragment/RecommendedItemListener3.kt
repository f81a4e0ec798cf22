/*
 * Maps row actions from the recommended-post adapter in the case-share fragment to screens and
 * presenter calls. Each handler reads the row's RecommendedBean.ResultBean from adapter.items by
 * position. It then does one of three things: starts an activity through the fragment's
 * AppCompatActivity context, calls the presenter, or shows a dialog. The actions are a long click
 * opening the topic home, praise opening the author's profile, the avatar opening the comments
 * list, and a plain item click liking the note.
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
import com.brasanix.circle.dialog.ShareDialog

class RecommendedItemListener3(val fragment: CaseShareItemFragment) : PostRecommendedItemAdapter.ItemActionListener {
    override fun onItemLongClick(adapter: PostRecommendedItemAdapter, position: Int) {
        val datas = adapter.items
        // A null items list yields null, and casting null to the bean type throws; the same holds
        // in each handler below.
        val mBean = datas?.get(position) as RecommendedBean.ResultBean
        (fragment.context as AppCompatActivity).createIntentBuilder(TopicHomeActivity::class.java)
                .putIntentExtra(TopicHomeActivity.topicIdKey, mBean.topicId)
                .putIntentExtra(TopicHomeActivity.topicNameKey, mBean.topicName)
                .start()
    }

    /**
     * The profile opens by appUserid; a null appUserid throws at the !!.
     */
    override fun onItemPraiseClick(adapter: PostRecommendedItemAdapter, position: Int) {
        val datas = adapter.items
        val mBean = datas?.get(position) as RecommendedBean.ResultBean
        (fragment.context as AppCompatActivity).createIntentBuilder(PersonalDetailsActivity::class.java)
                .putIntentExtra("user_id", mBean.appUserid!!)
                .start()
    }

    override fun onItemCommentClick(adapter: PostRecommendedItemAdapter, position: Int) {
        val second = MenuConfig.getMenuOptions(1)
        val third = MenuConfig.getMenuOptions(3)

        // each menu item holds its title at index 0 and its id at index 1
        val listString = arrayListOf(second[0] as String, third[0] as String)
        val listId = arrayListOf(second[1] as Int, third[1] as Int)
        // Shows menu type 0 for this row's position, and passes this listener and the adapter to
        // the MenuItemClickListener.
        fragment.showMenuDialog(0, position, listString, listId, fragment.context!!, MenuItemClickListener(this@RecommendedItemListener3, adapter))
    }

    override fun onItemAvatarClick(adapter: PostRecommendedItemAdapter, position: Int) {
        val datas = adapter.items
        val mBean = datas?.get(position) as RecommendedBean.ResultBean

        // page type passed to the comments list: 22 article, 33 answer, 11 otherwise
        val type = if (mBean.mediaType == "article") 22 else if (mBean.mediaType == "answer") 33 else 11
        (fragment.context as AppCompatActivity).createIntentBuilder(CommentsListActivity::class.java)
                .putIntentExtra("post_id", mBean.id.toString())
                .putIntentExtra("is_comments", true)
                .putIntentExtra("skip_page_type", type)
                .start()
    }

    override fun onItemClick(adapter: PostRecommendedItemAdapter, position: Int) {
        val datas = adapter.items
        val mBean = datas?.get(position) as RecommendedBean.ResultBean

        // Unlike the novice list, no already-liked check is made before this request.
        fragment.mPresenter?.likeNote(mBean.appUserid.toString(), position, mBean.id.toString())
    }

    override fun onItemShareClick(adapter: PostRecommendedItemAdapter, position: Int) {
        val datas = adapter.items?.get(position) as RecommendedBean.ResultBean
        val dialog = ShareDialog(fragment.context!!, position)
        // The dialog is given only the row position, and its item clicks go to fragment.helper.
        dialog.itemClickListener = fragment.helper
        dialog.show()
    }

    /**
     * Opens the circle that holds the post; a null communityId throws at the !!.
     */
    override fun onItemMenuClick(adapter: PostRecommendedItemAdapter, position: Int) {
        (fragment.context as AppCompatActivity).createIntentBuilder(CircleDetailsActivity::class.java)
            .putIntentExtra(CircleDetailsActivity.circleIdKey, (adapter.items?.get(position) as RecommendedBean.ResultBean).communityId!!)
            .start()
    }

}
