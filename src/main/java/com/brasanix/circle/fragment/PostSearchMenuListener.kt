/*
 * Carries out a menu choice for one search-result row. It finds the adapter through the fragment's
 * recyclerView, takes the item at index, and branches on the chosen drawable id: one icon deletes
 * the note through the presenter, another opens the report screen, and any other id does nothing.
 */
package com.brasanix.circle.fragment

import android.support.v7.app.AppCompatActivity
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.activity.ReportActivity
import com.brasanix.circle.adapter.PostSearchCircleAdapter
import com.brasanix.circle.configuration.ItemActionListener
import com.brasanix.customviews.DownRecyclerView

class PostSearchMenuListener(private val fragment: PostSearchCircleFragment): ItemActionListener {

    override fun onItemAction(index: Int, drawableId: Int /* @DrawableRes */) {
        // Requires the fragment's view to exist; view!! throws before onCreateView or after the
        // view is destroyed.
        val recyclerView = fragment.view!!.findViewById<DownRecyclerView>(R.id.recyclerView)
        val adapter = recyclerView.adapter as PostSearchCircleAdapter
        val bean = adapter.items?.get(index)
        when(drawableId) {
            R.drawable.menu_collection_p -> {
                fragment.mPresenter?.let {
                    // No presenter means no delete request.
                    it.deleteNote("${bean?.id}", index)
                }
            }
            R.drawable.menu_report_p -> { //举报
                (fragment.context as AppCompatActivity).createIntentBuilder(ReportActivity::class.java).also {
                    it.putIntentExtra("topic_id", (bean?.id).toString())
                    // appUserid!! throws on a null author, while a null id only yields the text
                    // "null" for topic_id.
                    it.putIntentExtra("author_user_id", bean?.appUserid!!)
                }.start()
            }
        }
    }
}
