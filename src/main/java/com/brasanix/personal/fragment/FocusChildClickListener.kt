package com.brasanix.personal.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.brasanix.personal.R
import com.brasanix.personal.entry.MyCareData
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Row buttons of the followed users: the follow button asks before cancelling the follow, the
 * head opens the user's page.
 */
internal class FocusChildClickListener(private val fragment: MyFocusPersonFragment) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        val item = adapter?.data?.get(position) as MyCareData.ResultBean
        when (view.id) {
            R.id.button_layout -> {
                fragment.currentPos = position
                fragment.showCareDialog()
            }
            R.id.iv_user_head -> ARouter.getInstance().build("/circle/personal/detail")
                    .withString("user_id", item.userId)
                    .navigation(fragment.context)
        }
    }
}
