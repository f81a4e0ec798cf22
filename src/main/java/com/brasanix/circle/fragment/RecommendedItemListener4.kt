/*
 * Item action handler for the announcement-management list. Each callback reads the bean at the
 * given position from the adapter and then opens an activity (topic home, personal details,
 * comments list or circle details), asks the fragment's presenter to like the post, or shows a
 * dialog. The callback names do not predict the action: onCommentClick opens the poster's details
 * and onHeadClick opens the share dialog. The menu path builds a menu with one or two entries and
 * passes the bean to AnnouncementMenuCallback through a Ref.ObjectRef.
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
import com.brasanix.tools.prefs.AppPrefs
import kotlin.jvm.internal.Ref

/**
 * @description 公告管理
 */
class RecommendedItemListener4(val fragment: PostAnnouncementManageFragment): RecommendedAdapter.ItemActionListener{
    override fun onItemClick(adapter: RecommendedAdapter, position: Int) {
        val bean: RecommendedBean.ResultBean? = adapter.recommendedBeans?.get(position)
        // fragment.context is cast without a check, so it must be an AppCompatActivity.
        val activity = fragment.context as AppCompatActivity
        activity.createIntentBuilder(TopicHomeActivity::class.java).apply {
            putIntentExtra(TopicHomeActivity.topicIdKey, bean?.topicId)
            putIntentExtra(TopicHomeActivity.topicNameKey, bean?.topicName)
            start()
        }
    }
    override fun onCommentClick(adapter: RecommendedAdapter, position: Int) {
        val bean: RecommendedBean.ResultBean? = adapter.recommendedBeans?.get(position)

        val activity = fragment.context as AppCompatActivity
        activity.createIntentBuilder(PersonalDetailsActivity::class.java).apply {
            // appUserid!! throws when there is no bean at the position or it has no user id.
            putIntentExtra("user_id", bean?.appUserid!!)
            start()
        }
    }

    override fun onShareClick(adapter: RecommendedAdapter, position: Int) {//菜单栏
        val beanRef: Ref.ObjectRef<RecommendedBean.ResultBean?> = Ref.ObjectRef()
        beanRef.element = adapter.recommendedBeans?.get(position)

        // Option 12 is always offered; its entry holds a name at [0] and an icon id at [1], which
        // the casts below rely on.
        var menuOne = MenuConfig.getMenuOptions(12)
        // Option 4 is added only when the bean's appUserid equals the userID stored in AppPrefs.
        var menuTwo = if (beanRef.element!=null&&beanRef.element?.appUserid!=null&&beanRef.element?.appUserid==AppPrefs.getString("userID")) {
            MenuConfig.getMenuOptions(4)
        } else null
        // Names and icons are built in the same order so that index i of both lists is the same
        // entry, for example [name12, name4] with [icon12, icon4].
        var menuNameList: java.util.ArrayList<String> =
            if (menuTwo != null) ArrayList(arrayOf(menuOne[0] as String, menuTwo[0] as String).asList())
            else ArrayList(arrayOf(menuOne[0] as String).asList())

        var menuIconList: java.util.ArrayList<Int> =
            if (menuTwo != null) ArrayList(arrayOf(menuOne[1] as Int, menuTwo[1] as Int).asList())
            else ArrayList(arrayOf(menuOne[1] as Int).asList())

        // The Ref carries the bean to AnnouncementMenuCallback, which reads it when a menu item is
        // picked.
        fragment.showMenuDialog(0, position, menuNameList, menuIconList, fragment.context!!, AnnouncementMenuCallback(this,beanRef))
    }

    override fun onPraiseClick(adapter: RecommendedAdapter, position: Int) {
        val bean = adapter.recommendedBeans?.get(position)
        (fragment.context as AppCompatActivity).createIntentBuilder(CommentsListActivity::class.java).apply {
            // The page type defaults to 11, "article" gives 22 and "answer" gives 33; any other or
            // null mediaType keeps 11.
            var type = 11
            if (bean?.mediaType == "article") type = 22
            else if (bean?.mediaType == "answer") type = 33
            // A null bean sends the post id as the text "null".
            putIntentExtra("post_id", bean?.id.toString())
            putIntentExtra("is_comments", true)
            putIntentExtra("skip_page_type", type)
            start()
        }
    }

    override fun onContentClick(adapter: RecommendedAdapter, position: Int) {
        val beanL: RecommendedBean.ResultBean? = adapter.recommendedBeans?.get(position)
        // Null values for the user id or post id reach the presenter as the text "null".
        fragment?.mPresenter?.likePost(beanL?.appUserid.toString(), position, beanL?.id.toString())
    }

    override fun onHeadClick(adapter: RecommendedAdapter, position: Int) {
        // The dialog is given the position and reports its item clicks to the fragment's
        // listHelper.
        val dialog = ShareDialog(fragment.context!!, position)
        dialog.itemClickListener = fragment.listHelper
        dialog.show()
    }

    override fun onMenuClick(adapter: RecommendedAdapter, position: Int) {
        val activity = fragment.context as AppCompatActivity
        activity.createIntentBuilder(CircleDetailsActivity::class.java).apply {
            // communityId!! throws if the bean or its community id is missing.
            putIntentExtra(CircleDetailsActivity.circleIdKey, adapter.recommendedBeans?.get(position)?.communityId!!)
            start()
        }
    }
}
