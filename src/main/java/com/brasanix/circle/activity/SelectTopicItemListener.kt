/*
 * When a topic is chosen in the adapter, selects the tab at the new position in
 * SelectTopicActivity and ignores the old position.
 */
package com.brasanix.circle.activity

import com.brasanix.circle.adapter.SelectTopicAdapter

/**
 * 选择话题项点击监听
 */
internal class SelectTopicItemListener constructor(private val activity: SelectTopicActivity): SelectTopicAdapter.OnTopicSelectedListener {
    override fun onSelected(position: Int, oldPosition: Int) {
        activity.selectTab(position)
    }
}
