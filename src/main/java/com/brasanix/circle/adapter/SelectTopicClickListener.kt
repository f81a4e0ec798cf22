/*
 * Keeps the topic list's single selection in step with the adapter. A click on a new row marks it
 * selected, clears the old row and refreshes both. It then reports the new and old index to the
 * listener and only then stores the new index.
 */
package com.brasanix.circle.adapter

import android.view.View
import com.brasanix.tools.ClickHelper

class SelectTopicClickListener(private val adapter: SelectTopicAdapter): ClickHelper.SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        val position = view?.tag as Int
        //如果用户点击原来选择的话，不用记录下来，不用记录状态
        if (adapter.selectedIndex == position) {
            // Tapping the row that is already selected changes nothing and does not notify the
            // listener.
            return
        } else {
            //将自己状态改为选中
            val beanSelect = adapter.beans[position]
            // The clicked row differs from selectedIndex here, so this flip normally turns its
            // flag on.
            beanSelect.isSelect = !beanSelect.isSelect
            //取消原来选中项的状态
            val beanAlreadySelect = adapter.beans[adapter.selectedIndex]
            // selectedIndex must point at a valid row. The listener below receives it as the old
            // index because it is updated last.
            beanAlreadySelect.isSelect = false

            //更新UI
            adapter.notifyItemChanged(position)
            //原来选择的置为非选中状态
            adapter.notifyItemChanged(adapter.selectedIndex)

            //监听
            adapter.listener?.onSelected(position, adapter.selectedIndex)

            //修改选中位置
            adapter.selectedIndex = position
        }
    }
}
