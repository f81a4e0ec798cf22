/*
 * Passes the text of the tapped topic to the fragment's listener, if one is set.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.adapter.TopicListAdapter
import com.brasanix.circle.bean.TopicListBean
import kotlin.jvm.internal.Ref

class TopicListItemClickListener(val fragment: TopicListFragment, val adapterRef: Ref.ObjectRef<*>) : TopicListAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        val listener = fragment.listener
        // The adapter is read from the Ref at click time, so it can be stored there after this
        // listener is created. The text passed on is the bean's toString().
        listener?.onTopicSelected(((adapterRef.element as TopicListAdapter).beans[position] as TopicListBean.ResultBean).toString())
    }
}
