/*
 * Routes a tap on a row of FansFragment's list to the personal detail page, passing that row's
 * sendFrom as user_id.
 */
package com.brasanix.personal.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * A tap on a new fan opens the fan's page.
 */
internal class FansItemClickListener(private val fragment: FansFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Indexes fragment.dataList by position, so that list must match the adapter's rows.
        ARouter.getInstance().build("/circle/personal/detail")
                .withString("user_id", fragment.dataList[position].sendFrom)
                .navigation(fragment.context)
    }
}
