/*
 * Handles menu actions on posts in the personal-details fragment: the index selects a post from
 * the RecommendedAdapter behind the fragment's recyclerView, and the drawable id of the tapped
 * entry decides the action.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.R
import com.brasanix.circle.activity.ReportActivity
import com.brasanix.circle.adapter.RecommendedAdapter
import com.brasanix.circle.configuration.ItemActionListener
import com.brasanix.customviews.DownRecyclerView
import android.support.v7.app.AppCompatActivity
import com.fensato.www.utils.createIntentBuilder

class PostMenuClickListener(private val fragment: PostPersonalDetailsFragment) : ItemActionListener {
    override fun onItemAction(index: Int, drawableId: Int) {
        // Needs the fragment's view to exist; a null view throws at the !!.
        val recyclerView = fragment.view!!.findViewById<DownRecyclerView>(R.id.recyclerView)
        val dataBean = (recyclerView.adapter as RecommendedAdapter).recommendedBeans?.get(index)
        when (drawableId) {
            R.drawable.menu_collection_p -> {
                fragment.mPresenter?.loadNoteComments(dataBean?.id.toString(), index)
            }
            // The report entry opens ReportActivity with the post id and author id; a missing post
            // or author id throws at the appUserid!!.
            R.drawable.menu_report_p -> {
                (fragment.context as AppCompatActivity).createIntentBuilder(ReportActivity::class.java)
                        .putIntentExtra("topic_id", dataBean?.id.toString())
                        .putIntentExtra("author_user_id", dataBean?.appUserid!!)
                        .start()
            }
        }
    }
}
