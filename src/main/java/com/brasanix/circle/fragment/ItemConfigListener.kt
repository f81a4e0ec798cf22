/*
 * On an item action, reads the RecommendedBean at that position from the fragment's recycler
 * adapter and asks the presenter to update its note flags with isHide "0" and tag 1; the type
 * argument is ignored.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.R
import com.brasanix.circle.adapter.RecommendedAdapter
import com.brasanix.circle.configuration.ItemActionListener
import com.brasanix.customviews.DownRecyclerView

// 接口回调监听
class ItemConfigListener(private val fragment: PostHiddenTopicFragment):ItemActionListener{
    override fun onItemAction(position: Int, type: Int) {
        val adapter=(fragment.view!!.findViewById<DownRecyclerView>(R.id.recyclerView).adapter as RecommendedAdapter)
        val result=adapter.recommendedBeans?.get(position)
        // communityId!! throws when the row or its community id is missing.
        fragment.mPresenter?.updateNoteFlags(result?.id.toString(),result?.communityId!!,isHide = "0",position = position,tag = 1)

    }

}
