/*
 * On a delete action in the administrator list, reads the bean at the given adapter position and
 * calls the presenter's setAdministrator with the circle id from the launching intent, that bean's
 * userId and the position.
 */
package com.brasanix.circle.activity

import android.support.v7.widget.RecyclerView
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CircleAdministratorAdapter

class CircleAdministratorItemClickListener(private val activity: CircleAdministratorActivity) : CircleAdministratorAdapter.OnAdministratorActionListener {
    override fun onDeleteClick(position: Int) {
        val recyclerView = activity.findViewById<RecyclerView>(R.id.administratorRecyclerView)
        val adapter = recyclerView.adapter as CircleAdministratorAdapter
        val bean = adapter.beans[position]
        activity.mPresenter?.setAdministrator(activity.getIntent().getStringExtra(CircleAdministratorActivity.circleIdKey), bean.userId, position)
    }
}
