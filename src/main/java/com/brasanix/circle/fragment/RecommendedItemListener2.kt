/*
 * Routes taps on recommended-list items to screens and actions: each method reads the item at the
 * given position from the adapter, then opens an activity through the fragment's context, shows a
 * menu or share dialog, or calls the fragment's presenter. The activity casts throw unless the
 * fragment is attached to an activity of that type.
 */
package com.brasanix.circle.fragment

import android.app.Activity
import android.support.v7.app.AppCompatActivity
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.activity.CircleDetailsActivity
import com.brasanix.circle.activity.CommentsListActivity
import com.brasanix.circle.activity.PersonalDetailsActivity
import com.brasanix.circle.activity.TopicHomeActivity
import com.brasanix.circle.adapter.RecommendedAdapter
import com.brasanix.circle.configuration.MenuConfig
import com.brasanix.circle.configuration.showMenuDialog
import com.brasanix.circle.dialog.ShareDialog

class RecommendedItemListener2(val fragment: RecommendedFragment) : RecommendedAdapter.ItemActionListener{
    override fun onItemClick(adapter: RecommendedAdapter, position: Int) {
        // Opens the topic home page with the item's topic id and name, both of which are null when
        // no item is found.
        val bean = adapter.recommendedBeans?.get(position)
        ((fragment.context) as AppCompatActivity).createIntentBuilder(TopicHomeActivity::class.java)
                .putIntentExtra(TopicHomeActivity.topicIdKey,bean?.topicId)
                .putIntentExtra(TopicHomeActivity.topicNameKey,bean?.topicName)
                .start()
    }
    override fun onCommentClick(adapter: RecommendedAdapter, position: Int) {
        val bean = adapter.recommendedBeans?.get(position)
        // Items flagged "1" as community notes open their circle; all others open the author's
        // profile, where a null appUserid throws.
        if(bean?.isCommunityNote == "1"){
            ((fragment.context) as Activity).createIntentBuilder(CircleDetailsActivity::class.java)
                    .putIntentExtra(CircleDetailsActivity.circleIdKey,bean.communityId)
                    .start()
        }else{
            ((fragment.context) as AppCompatActivity).createIntentBuilder(PersonalDetailsActivity::class.java)
                    .putIntentExtra("user_id",bean?.appUserid!!)
                    .start()
        }
    }

    override fun onShareClick(adapter: RecommendedAdapter, position: Int) {
        val arrOne = MenuConfig.getMenuOptions(1)
        val arrTwo = MenuConfig.getMenuOptions(3)
        // Builds a two-entry menu from the first two values of menu options 1 and 3, cast to
        // String and Int; the chosen entry is handled by RecommendedMenuListener2 with this
        // adapter.
        fragment.showMenuDialog(0,position,
                arrayListOf(arrOne[0] as String,arrTwo[0] as String),
                arrayListOf(arrOne[1] as Int,arrTwo[1] as Int),fragment.context!!,
                RecommendedMenuListener2(this,adapter))
    }

    override fun onPraiseClick(adapter: RecommendedAdapter, position: Int) {
        val bean = adapter.recommendedBeans?.get(position)
        // page type of the comment list depends on the media type
        val type = if (bean?.mediaType == "article"){
            // For example, mediaType "article" gives 22, "answer" gives 33, and anything else, a
            // missing item included, gives 11.
            22
        }else if (bean?.mediaType == "answer"){
            33
        }else{
            11
        }
        ((fragment.context) as AppCompatActivity).createIntentBuilder(CommentsListActivity::class.java)
                .putIntentExtra(
                        "post_id",
                        bean?.id.toString())
                .putIntentExtra("is_comments",true)
                .putIntentExtra("skip_page_type",type)
                .start()
    }

    override fun onContentClick(adapter: RecommendedAdapter, position: Int) {
        val bean = adapter.recommendedBeans?.get(position)
        // A missing item passes the text "null" for both the user id and the note id, since
        // toString on null yields that.
        fragment.mPresenter?.likeNote(bean?.appUserid.toString(),position,bean?.id.toString())
    }

    override fun onHeadClick(adapter: RecommendedAdapter, position: Int) {
        // The dialog's item clicks go to the fragment's scrollHelper; a detached fragment throws
        // on context!!.
        val shareDialog = ShareDialog(fragment.context!!,position)
        shareDialog.itemClickListener = fragment.scrollHelper
        shareDialog.show()
    }

    /**
     * Opens the item's circle; a null item or communityId throws.
     */
    override fun onMenuClick(adapter: RecommendedAdapter, position: Int) {
        ((fragment.context) as AppCompatActivity).createIntentBuilder(CircleDetailsActivity::class.java)
                .putIntentExtra(CircleDetailsActivity.circleIdKey, adapter.recommendedBeans?.get(position)?.communityId!!)
                .start()
    }

}
