/*
 * Relays page changes from a paging RecyclerView to RecommendFollowAnswersList, which highlights
 * the indicator of the selected page for the given holder. The scroll callbacks are left empty.
 */
package com.brasanix.circle.adapter

import android.support.v7.widget.RecyclerView
import com.brasanix.customviews.recyclerview.RecyclerViewPageChangeListenerHelper

/**
 * Description: 滑动监听事件
 */
class RecommendFollowPageChangeListener(private val list: RecommendFollowAnswersList, private val holder: RecommendFollowAnswersList.ViewHolder) : RecyclerViewPageChangeListenerHelper.OnPageChangeListener {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        //不做处理
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        //不做处理
    }

    override fun onPageSelected(index: Int) {
        // The selected page index and the holder bound at construction are passed on unchanged.
        list?.highlightIndicator(index,holder)
    }
}
