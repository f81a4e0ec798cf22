/*
 * Routes clicks inside a CircleFragment feed row to their actions. Most handlers read the bean at
 * the clicked position from the adapter. They then either start an activity through the fragment's
 * context (topic home, user details, comment list), pass the post to the fragment's presenter, or
 * open a menu or share dialog. The context is cast to AppCompatActivity, so the fragment must be
 * attached to one.
 */
package com.brasanix.circle.fragment

import android.support.v7.app.AppCompatActivity
import com.brasanix.circle.activity.CommentsListActivity
import com.brasanix.circle.activity.PersonalDetailsActivity
import com.brasanix.circle.activity.TopicHomeActivity
import com.brasanix.circle.adapter.CircleFrgContentAdapter
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.configuration.MenuConfig
import com.brasanix.circle.configuration.showMenuDialog
import com.brasanix.circle.dialog.ShareDialog
import com.fensato.www.utils.createIntentBuilder

class CircleTopicItemListener(private val circleFragment: CircleFragment) : CircleFrgContentAdapter.ItemActionListener{
    override fun onTopicClick(adapter: CircleFrgContentAdapter, position: Int) {
        val itemBean = adapter.beans?.get(position)
        //点击话题 跳转话题首页
        (circleFragment.context as AppCompatActivity).createIntentBuilder(TopicHomeActivity::class.java)
                .putIntentExtra(TopicHomeActivity.topicIdKey, itemBean?.topicId!!)
                .start()
    }

    override fun onPraiseClick(adapter: CircleFrgContentAdapter, position: Int) {
    }

    override fun onItemClick(adapter: CircleFrgContentAdapter, position: Int) {
        val itemBean = adapter.beans?.get(position)
        //点击item 跳转用户信息页面
        (circleFragment.context as AppCompatActivity).createIntentBuilder(PersonalDetailsActivity::class.java)
                .putIntentExtra("user_id", itemBean?.appUserid!!)
                .start()
    }

    override fun onShareClick(adapter: CircleFrgContentAdapter, position: Int) {
        // The share menu is built from MenuConfig options 1 and 3. Element 0 of each option is its
        // label and element 1 is its id, so the two lists stay aligned by position.
        val one = MenuConfig.getMenuOptions(1)
        val three = MenuConfig.getMenuOptions(3)
        val menuItemName = arrayListOf(one[0] as String, three[0] as String)
        val menuItemId = arrayListOf(one[1] as Int, three[1] as Int)
        // Passes 0 and the row position to showMenuDialog, along with the fragment's scrollHelper.
        circleFragment.showMenuDialog(0, position, menuItemName, menuItemId, circleFragment.context!!, circleFragment.scrollHelper)
    }

    override fun onCommentClick(adapter: CircleFrgContentAdapter, position: Int) {
        val itemBean = adapter.beans?.get(position)
        //点击评论 跳转评论列表
        //文章与帖子使用不同的详情页类型
        val pageType = when (itemBean?.mediaType == "article") {
            true -> 22
            false -> 11
        }

        (circleFragment.context as AppCompatActivity).createIntentBuilder(CommentsListActivity::class.java)
                .putIntentExtra("post_id", itemBean?.id.toString())
                .putIntentExtra("is_comments", true)
                .putIntentExtra("skip_page_type", pageType)
                .start()
    }

    override fun onMediaClick(adapter: CircleFrgContentAdapter, position: Int) {
        // Sends the author id, the row position and the post id to the presenter's likeNote.
        val itemBean = adapter.beans?.get(position)
        //点击点赞
        circleFragment.mPresenter?.likeNote(itemBean?.appUserid.toString(), position, itemBean?.id.toString())
    }

    override fun onMenuClick(adapter: CircleFrgContentAdapter, position: Int) {
        adapter.beans?.get(position) as RecommendedBean.ResultBean
        // Item clicks in the dialog go to the fragment's focusHelper.
        ShareDialog(circleFragment.context!!).let {
            it.itemClickListener = circleFragment.focusHelper
            it.show()
        }
    }

}
