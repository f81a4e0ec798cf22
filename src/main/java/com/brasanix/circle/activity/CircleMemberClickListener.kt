/*
 * Opens the personal details page for a clicked member. It reads the row's bean from the adapter
 * at that position and passes its user id as "user_id".
 */
package com.brasanix.circle.activity

import android.support.v7.widget.RecyclerView
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CircleMembersAdapter

class CircleMemberClickListener(private val activity: CircleMembersActivity) : CircleMembersAdapter.OnItemClickListener {

    override fun onItemClick(position: Int) {
        val membersRecyclerView = activity.findViewById<RecyclerView>(R.id.membersRecyclerView)
        val adapter = membersRecyclerView.adapter as CircleMembersAdapter
        val bean = adapter.beans[position]
        val builder = activity.createIntentBuilder(PersonalDetailsActivity::class.java)
        // The !! throws if the bean or its userId is null.
        builder.putIntentExtra("user_id", bean?.userId!!)
        builder.start()
    }
}
