/*
 * Handles "more" menu choices on a recommended post row, telling the choices apart by the menu
 * icon's drawable id.
 */
package com.brasanix.circle.activity

import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.adapter.PostRecommendedItemAdapter
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.configuration.ItemActionListener

class RecommendedItemActionListener(val activity: SearchCaseShareItemListener, private val adapter: PostRecommendedItemAdapter): ItemActionListener {
    override fun onItemAction(position: Int, menuIcon: Int) {
        // The row is looked up by position in the adapter's items and cast to
        // RecommendedBean.ResultBean, so a null list or another item type throws here.
        val info = adapter.items?.get(position) as RecommendedBean.ResultBean
        when (menuIcon) {
            R.drawable.menu_collection_p -> { //更多_删除
                // The position goes to the presenter with the post id, likely so that row can be
                // dropped from the list afterwards.
                activity.activity.mPresenter?.deletePost(info.id!!.toString(), position)
            }
            R.drawable.menu_report_p -> { //更多_举报
                // Opens the report screen with the post id as a string and the author's user id,
                // which must be non-null.
                val builder = activity.activity.createIntentBuilder(ReportActivity::class.java)
                builder.putIntentExtra("topic_id", info.id.toString()) //帖子ID
                builder.putIntentExtra("author_user_id", info.appUserid!!) //作者用户ID
                builder.start()
            }
        }
    }
}
