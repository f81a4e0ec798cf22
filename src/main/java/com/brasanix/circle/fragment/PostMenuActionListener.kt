/*
 * Carries out the menu entry chosen for a row, with the entry identified by its drawable id. Each
 * call finds the recycler view in the fragment's view, takes its adapter as a RecommendedAdapter
 * and reads the bean at the position. The chosen entry then either asks the presenter to collect
 * or delete the note, changes one topic flag, or opens the report screen.
 */
package com.brasanix.circle.fragment

import android.support.v7.app.AppCompatActivity
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.activity.ReportActivity
import com.brasanix.circle.adapter.RecommendedAdapter
import com.brasanix.circle.configuration.ItemActionListener
import com.brasanix.customviews.DownRecyclerView

class PostMenuActionListener(
    private val fragment: PostCircleDetailsFragment
) : ItemActionListener {

    override fun onItemAction(position: Int, resId: Int) {
        // fragment.view!! throws when the fragment has no view, and the cast fails if the list
        // holds another adapter type.
        val recyclerView: DownRecyclerView = fragment.view!!.findViewById(R.id.recyclerView)
        val adapter = recyclerView.adapter as RecommendedAdapter
        val item = adapter.recommendedBeans?.get(position)
        // A resId that matches no branch does nothing.
        when (resId) {
            R.drawable.menu_collection_p -> {
                // The id is sent as text, "null" when the item is missing.
                fragment.mPresenter?.collectNote(item?.id.toString(), position)
            }
            R.drawable.menu_report_p -> {
                val intent = (fragment.context as AppCompatActivity).createIntentBuilder(ReportActivity::class.java)
                intent.putIntentExtra("topic_id", item?.id.toString())
                // The !! throws if the item or its appUserid is null.
                intent.putIntentExtra("author_user_id", item?.appUserid!!)
                intent.start()
            }
            R.drawable.menu_delete_p -> {
                fragment.mPresenter?.deleteNote(item?.id.toString(), position)
            }
            R.drawable.menu_hidden_p -> {
                // Each flag branch sends one flag, "1" to set or "0" to clear, plus a tag unique
                // to the entry: hide 0, show 1, set essence 2, cancel essence 3, top 4, cancel top
                // 5, announcement 6, cancel announcement 7.
                fragment.mPresenter?.updateTopicFlags(item?.id.toString(), item?.communityId!!, isHide = "1", position = position, tag = 0)
            }
            R.drawable.menu_show_p -> {
                fragment.mPresenter?.updateTopicFlags(item?.id.toString(), item?.communityId!!, isHide = "0", position = position, tag = 1)
            }
            R.drawable.menu_set_essence_p -> {
                fragment.mPresenter?.updateTopicFlags(item?.id.toString(), item?.communityId!!, isGood = "1", position = position, tag = 2)
            }
            R.drawable.menu_cancel_essence_p -> {
                fragment.mPresenter?.updateTopicFlags(item?.id.toString(), item?.communityId!!, isGood = "0", position = position, tag = 3)
            }
            R.drawable.menu_top_p -> {
                fragment.mPresenter?.updateTopicFlags(item?.id.toString(), item?.communityId!!, isTop = "1", position = position, tag = 4)
            }
            R.drawable.menu_cancel_top_p -> {
                fragment.mPresenter?.updateTopicFlags(item?.id.toString(), item?.communityId!!, isTop = "0", position = position, tag = 5)
            }
            R.drawable.menu_set_announcement_p -> {
                // Announcement entries change isNotice; like every flag branch, this throws when
                // the row has no communityId.
                fragment.mPresenter?.updateTopicFlags(item?.id.toString(), item?.communityId!!, isNotice = "1", position = position, tag = 6)
            }
            R.drawable.menu_cancel_announcement_p -> {
                fragment.mPresenter?.updateTopicFlags(item?.id.toString(), item?.communityId!!, isNotice = "0", position = position, tag = 7)
            }
        }
    }
}
