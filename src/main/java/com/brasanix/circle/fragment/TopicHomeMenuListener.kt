/*
 * Handles a menu choice for one row of the topic home list. It finds the RecommendedAdapter behind
 * the fragment's recyclerView, takes the bean at index, and branches on the drawable id of the
 * chosen entry. Collection has the presenter call likeNote with the note id and index; report
 * opens ReportActivity with the note and author ids; any other drawable id does nothing.
 */
package com.brasanix.circle.fragment

import android.support.v7.app.AppCompatActivity
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.activity.ReportActivity
import com.brasanix.circle.adapter.RecommendedAdapter
import com.brasanix.circle.configuration.ItemActionListener
import com.brasanix.customviews.DownRecyclerView

class TopicHomeMenuListener(private val topicFragment: PostTopicHomeFragment) : ItemActionListener {

    override fun onItemAction(index: Int, drawableId: Int) {
        // Throws if the fragment's view is not created yet.
        val recyclerView = topicFragment.view!!.findViewById<DownRecyclerView>(R.id.recyclerView)
        val adapter = recyclerView.adapter as RecommendedAdapter
        val beans = adapter.recommendedBeans
        val bean = beans?.get(index)

        when (drawableId) {
            R.drawable.menu_collection_p -> {
                //收藏
                topicFragment.mPresenter?.likeNote(bean?.id.toString(), index)
            }
            R.drawable.menu_report_p -> {
                //举报作者
                (topicFragment.context as AppCompatActivity).createIntentBuilder(ReportActivity::class.java).apply {
                    putIntentExtra("topic_id", bean?.id.toString())
                    // Throws if the bean or its appUserid is null.
                    putIntentExtra("author_user_id", bean?.appUserid!!)
                    start()
                }
            }
        }
    }
}
