/*
 * Routes clicks in a circle members row through the adapter given to the constructor. A row click
 * hands the index from the view's plain tag to the adapter's optional listener, and an avatar
 * click opens PersonalDetailsActivity for the member at that index.
 */
package com.brasanix.circle.adapter

import android.support.v7.app.AppCompatActivity
import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.activity.PersonalDetailsActivity
import com.brasanix.circle.bean.CircleMembersBean
import com.brasanix.tools.ClickHelper

class CircleMembersItemClickListener internal constructor(private val adapter: CircleMembersAdapter) : ClickHelper.SafeClickListener() {

    override fun onClick(view: View?) {
        super.onClick(view)
        when (id) {
            R.id.item -> {
                adapter.listener?.onItemClick(view?.tag as Int)
            }
            // The avatar keeps its row index under R.id.tag_one rather than in the plain tag the
            // row uses, and that member's userId must be non-null because of the assertion below.
            R.id.head -> {
                //头像点击
                val position = view?.getTag(R.id.tag_one) as Int
                val builder = (adapter.context as AppCompatActivity).createIntentBuilder(PersonalDetailsActivity::class.java)
                builder.putIntentExtra("user_id", (adapter.beans[position] as CircleMembersBean.ResultBean?)?.userId!!)
                builder.start()
            }
        }
    }
}
