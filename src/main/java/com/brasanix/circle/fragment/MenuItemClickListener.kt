/*
 * Handles a tap on an entry of an item's pop-up menu by comparing the tapped icon's drawable
 * resource: one icon asks the presenter reached through fragment.fragment to load note info for
 * the row, and another opens ReportActivity carrying the row's id and author id. Any other icon
 * does nothing.
 */
package com.brasanix.circle.fragment

import android.support.v7.app.AppCompatActivity
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.activity.ReportActivity
import com.brasanix.circle.adapter.PostRecommendedItemAdapter
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.configuration.ItemActionListener

class MenuItemClickListener(private val fragment: RecommendedItemListener3, private val adapter: PostRecommendedItemAdapter) : ItemActionListener {
    override fun onItemAction(position: Int, icon: Int) {
        // position indexes adapter.items directly, so it must be a valid index into that list.
        val bean = adapter.items?.get(position) as RecommendedBean.ResultBean
        if (icon == R.drawable.menu_collection_p) {
            fragment.fragment.mPresenter?.loadNoteInfo(bean.id.toString(), position)
        } else if (icon == R.drawable.menu_report_p) {
            val context = fragment.fragment.context as AppCompatActivity
            val intentBuilder = context.createIntentBuilder(ReportActivity::class.java)
            intentBuilder.putIntentExtra("topic_id", bean.id.toString())


            intentBuilder.putIntentExtra("author_user_id", bean.appUserid!!)
            intentBuilder.start()
        }
    }
}
