/*
 * Opens the personal detail page of the user who sent a thumbs row when that row's head image is
 * tapped, and ignores taps on other child views. The row comes from the fragment's results list by
 * position, cast to ThumbsData.ResultBean, and its sendFrom becomes user_id.
 */
package com.brasanix.personal.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.personal.R
import com.brasanix.personal.entry.ThumbsData

internal class ThumbsItemChildClickListener(private val thumbsFragment: ThumbsFragment) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        if (view.id == R.id.iv_head) {
            ARouter.getInstance().build("/circle/personal/detail")
                    .withString("user_id", (thumbsFragment.results[position] as ThumbsData.ResultBean).sendFrom).navigation()
        }
    }
}
