/*
 * Handles clicks in rows of CircleNewMembersAdapter. A row click forwards the index stored in the
 * view's plain tag to the adapter's listener, and an avatar click reads the index from
 * R.id.tag_one and opens PersonalDetailsActivity with that member's userId.
 */
package com.brasanix.circle.adapter

import android.support.v7.app.AppCompatActivity
import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.activity.PersonalDetailsActivity
import com.brasanix.circle.bean.CircleNewMemberBean
import com.brasanix.tools.ClickHelper

class CircleNewMembersItemClickListener internal constructor(private val adapter: CircleNewMembersAdapter) : ClickHelper.SafeClickListener() {

    override fun onClick(view: View?) {
        super.onClick(view)
        when (id) {
            R.id.item -> {
                adapter.listener?.onItemClick(view?.tag as Int)
            }
            R.id.head -> {
                //头像点击
                val position = view?.getTag(R.id.tag_one) as Int
                val builder = (adapter.context as AppCompatActivity).createIntentBuilder(PersonalDetailsActivity::class.java)
                // Entries of adapter.beans are cast to CircleNewMemberBean.ResultBean before
                // userId is read.
                builder.putIntentExtra("user_id", (adapter.beans[position] as CircleNewMemberBean.ResultBean?)?.userId!!)
                builder.start()
            }
        }
    }
}
