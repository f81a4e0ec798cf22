package com.brasanix.circle.adapter

import android.view.View
import com.brasanix.circle.R
import com.brasanix.circle.activity.PersonalDetailsActivity
import com.brasanix.tools.ClickHelper
import com.fensato.www.utils.createIntentBuilder

/**
 * The rows of the recommended circle owners: the follow button goes to the adapter's listener, the
 * avatar (position under tag_four) and the row (position as tag) open the owner's page.
 */
class AllCircleClickListener(private val adapter: AllCircleMainAdapter) : ClickHelper.SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        if (clickId == -1 || v == null) return
        val position = when (id) {
            R.id.focus -> {
                adapter.listener?.onItemClick(v.tag as Int)
                return
            }
            R.id.head -> v.getTag(R.id.tag_four) as Int
            else -> v.tag as Int
        }
        v.context.createIntentBuilder(PersonalDetailsActivity::class.java)
            .putIntentExtra("user_id", adapter.beans[position].userId)
            .start()
    }
}
