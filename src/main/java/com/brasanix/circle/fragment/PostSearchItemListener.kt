/*
 * Turns taps on a post-search row into screen launches, presenter calls or dialogs, each looking
 * up the row's entry by position in the adapter's items. Screens are opened by casting the
 * fragment's context to AppCompatActivity and building an intent, so the fragment must be attached
 * to such an activity. The menu and share dialogs pass their choices on to the fragment's
 * itemListener and likeListener, which act on the same position later.
 */
package com.brasanix.circle.fragment

import android.support.v7.app.AppCompatActivity
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.activity.CircleDetailsActivity
import com.brasanix.circle.activity.CommentsListActivity
import com.brasanix.circle.activity.PersonalDetailsActivity
import com.brasanix.circle.activity.TopicHomeActivity
import com.brasanix.circle.adapter.PostSearchCircleAdapter
import com.brasanix.circle.configuration.MenuConfig
import com.brasanix.circle.configuration.showMenuDialog
import com.brasanix.circle.dialog.ShareDialog

class PostSearchItemListener(private val fragment: PostSearchCircleFragment): PostSearchCircleAdapter.OnCircleActionListener {
    override fun onContentClick(adapter: PostSearchCircleAdapter, position: Int) {
        val bean = adapter.items?.get(position)
        (fragment.context as AppCompatActivity).createIntentBuilder(TopicHomeActivity::class.java).also {
            // A missing item sends null topic id and name extras instead of failing.
            it.putIntentExtra(TopicHomeActivity.topicIdKey, bean?.topicId)
            it.putIntentExtra(TopicHomeActivity.topicNameKey, bean?.topicName)
        }.start()
    }

    override fun onShareClick(adapter: PostSearchCircleAdapter, position: Int) {
        val bean = adapter.items?.get(position)
        (fragment.context as AppCompatActivity).createIntentBuilder(PersonalDetailsActivity::class.java).also {
            // The double-bang throws when the item or its appUserid is null.
            it.putIntentExtra("user_id", bean?.appUserid!!)
        }.start()
    }

    override fun onItemClick(adapter: PostSearchCircleAdapter, position: Int) {
        // Each options entry is read as a pair: element 0 cast to a String label, element 1 cast
        // to an Int icon id.
        val pairOne = MenuConfig.getMenuOptions(1)
        val pairTwo = MenuConfig.getMenuOptions(3)
        //菜单item名称集合
        val textArray = arrayListOf(pairOne[0] as String, pairTwo[0] as String)
        //菜单item对应的图标集合
        val drawableArray = arrayListOf(pairOne[1] as Int, pairTwo[1] as Int)
        // context!! throws if the fragment has been detached when the row is tapped.
        fragment.showMenuDialog(0, position, textArray, drawableArray, fragment.context!!, fragment.itemListener)
    }

    override fun onCommentClick(adapter: PostSearchCircleAdapter, position: Int) {
        val item = adapter.items?.get(position)
        // Example: mediaType "article" gives skip_page_type 22; any other type, or a missing item,
        // gives 11.
        var page_type = 11
        if ("article" == item?.mediaType) {
            page_type = 22
        }
        (fragment.context as AppCompatActivity).createIntentBuilder(CommentsListActivity::class.java).also {
            // A null item turns the post id into the text "null" rather than an error.
            it.putIntentExtra("post_id", "${item?.id}")
            it.putIntentExtra("is_comments", true)
            it.putIntentExtra("skip_page_type", page_type)
        }.start()
    }

    override fun onMoreClick(adapter: PostSearchCircleAdapter, position: Int) {
        val item = adapter.items?.get(position)
        val presenter = fragment.mPresenter
        // Author id and post id are sent as strings, together with the position, so the presenter
        // can update that row.
        presenter?.likePost("${item?.appUserid}", position, "${item?.id}")
    }

    override fun onLikeClick(adapter: PostSearchCircleAdapter, position: Int) {
        // The dialog keeps the position, and its item clicks are handled by the fragment's
        // likeListener.
        val shareDialog = ShareDialog(fragment.context!!, position)
        shareDialog.itemClickListener = fragment.likeListener
        shareDialog.show()
    }

    override fun onHeadClick(adapter: PostSearchCircleAdapter, position: Int) {
        (fragment.context as AppCompatActivity).createIntentBuilder(CircleDetailsActivity::class.java).also {
            // Throws if the item or its communityId is null.
            it.putIntentExtra(CircleDetailsActivity.circleIdKey, adapter.items?.get(position)?.communityId!!)
        }.start()
    }

}
