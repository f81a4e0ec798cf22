/*
 * Handles taps on the circle setting list. Rows 2 and 3 open the edit screen for a result, and
 * every other row becomes the single selected row.
 */
package com.brasanix.circle.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fensato.www.utils.createIntentBuilder

/**
 * 圈子设置频道item点击
 */
class SettingItemClickListener(private val mActivity: CircleSettingActivity) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (position) {
            2 -> {
                // pendingIndex records which of the two rows opened the editor, since both use
                // request code 100.
                mActivity.pendingIndex = 2
                mActivity.createIntentBuilder(CircleSettingEditActivity::class.java)
                        .putIntentExtra("type", "0")
                        .putIntentExtra("title", mActivity.mAdapter.getItem(position)?.subTitle!!)
                        .startForResult(100)
            }

            3 -> {
                mActivity.pendingIndex = 3
                mActivity.createIntentBuilder(CircleSettingEditActivity::class.java)
                        .putIntentExtra("type", "1")
                        .putIntentExtra("title", mActivity.mAdapter.getItem(position)?.subTitle!!)
                        .startForResult(100)
            }

            else -> {
                // A negative selectedIndex means no row is selected yet. Otherwise the old row is
                // cleared first, so at most one row stays selected.
                if (mActivity.selectedIndex >= 0) {
                    mActivity.mAdapter.getItem(mActivity.selectedIndex)?.isSelect = false
                }
                mActivity.mAdapter.getItem(position)?.isSelect = true
                mActivity.selectedIndex = position
                // The whole list is redrawn, because both the old and the new row changed.
                mActivity.mAdapter.notifyDataSetChanged()
            }
        }
    }
}
