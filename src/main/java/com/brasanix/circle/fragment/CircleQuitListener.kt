/*
 * When an item is clicked, reads the item at that position and asks the fragment to show a
 * quit-confirmation prompt that names the community and carries its id and position.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.adapter.CircleListAdapter
import com.brasanix.circle.bean.CircleListBean

class CircleQuitListener(private val outer: CircleListFragment): CircleListAdapter.OnItemClickListener {
    override fun onItemClick(adapter: CircleListAdapter, position: Int) {
        val bean: CircleListBean.ResultBean = adapter.items[position]
        outer.showPromptDialog("确定要退出 " + bean.communityName + " 吗？", bean?.id.toString(), position)
    }
}
