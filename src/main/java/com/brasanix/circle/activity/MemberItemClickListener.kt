/*
 * Reacts to a tap on a member row in the search results. It reads that member from the adapter and
 * opens the confirmation menu with a prompt naming them.
 */
package com.brasanix.circle.activity

import android.support.v7.widget.RecyclerView
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CircleMembersAdapter

class MemberItemClickListener(private val activity: SearchCircleMembersActivity) :
        CircleMembersAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        val adapter = activity.findViewById<RecyclerView>(R.id.searchRecyclerView).adapter as CircleMembersAdapter
        val resultBean = adapter.beans[position]
        val mode = activity.selectType
        // MAIN_KEY asks to confirm the member as the new circle owner and MANAGE_KEY asks to
        // confirm them as an admin; any other mode opens no menu.
        when {
            mode == SearchCircleMembersActivity.MAIN_KEY ->
                activity.showMemberMenu(position, "确定更换${resultBean.nickName}为新圈主？")
            mode == SearchCircleMembersActivity.MANAGE_KEY ->
                activity.showMemberMenu(position, "确定选择${resultBean.nickName}为管理员？")
        }
    }
}
