/*
 * Opens the personal details screen for the tapped new member, passing that member's userId as the
 * "user_id" extra.
 */
package com.brasanix.circle.activity

import android.support.v7.widget.RecyclerView
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CircleNewMembersAdapter
import com.brasanix.circle.bean.CircleNewMemberBean

class NewMemberItemClickListener(private val activity: CircleNewMembersActivity) : CircleNewMembersAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        val adapter = activity.findViewById<RecyclerView>(R.id.membersRecyclerView).adapter as CircleNewMembersAdapter
        val bean: CircleNewMemberBean.ResultBean? = adapter.beans[position]
        val intentBuilder = activity.createIntentBuilder(PersonalDetailsActivity::class.java)
        // The adapter's bean at this position must exist and have a non-null userId; otherwise !!
        // throws and nothing starts.
        intentBuilder.putIntentExtra("user_id", bean?.userId!!)
        intentBuilder.start()
    }
}
