/*
 * Handles a tap on a recommended item's menu. The tapped drawable id picks the action. The
 * collection icon loads the note detail through the presenter, keeping the position. The report
 * icon opens ReportActivity with the topic and author ids. Any other drawable id does nothing.
 */
package com.brasanix.circle.fragment

import android.support.v7.app.AppCompatActivity
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.activity.ReportActivity
import com.brasanix.circle.adapter.RecommendedAdapter
import com.brasanix.circle.configuration.ItemActionListener
import com.brasanix.circle.presenter.NoteActionPresenter

internal class RecommendedMenuListener2(private val holder: RecommendedItemListener2,
                                        private val adapter: RecommendedAdapter
) : ItemActionListener {
    override fun onItemAction(position: Int, drawableId: Int) {
        // The bean is null when the adapter has no list. In that case bean?.id.toString() yields
        // the text "null".
        val bean = adapter.recommendedBeans?.get(position)

        if (drawableId == R.drawable.menu_collection_p) {
            val presenter: NoteActionPresenter? = holder.fragment.mPresenter
            if (presenter != null) {
                presenter.loadNoteDetail(bean?.id.toString(), position)
            }
        } else if (drawableId == R.drawable.menu_report_p) {
            // The fragment's context must be an AppCompatActivity. A null or different context
            // makes the cast throw.
            val context:AppCompatActivity=holder.fragment.context as AppCompatActivity;
            val builder = context.createIntentBuilder(ReportActivity::class.java)
            builder.putIntentExtra("topic_id", bean?.id.toString())
            // The author id must be present, because the !! throws when the bean or its appUserid
            // is null.
            builder.putIntentExtra("author_user_id", bean?.appUserid!!)
            builder.start()
        }
    }
}
