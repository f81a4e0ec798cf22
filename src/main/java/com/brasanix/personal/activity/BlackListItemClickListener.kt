/*
 * Handles taps on the children of a blacklist row. The status button asks the activity to confirm
 * removal of that row's user, and the avatar opens the user's detail page through ARouter. In both
 * cases position indexes the activity's mAdapter.data.
 */
package com.brasanix.personal.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.personal.R

// 按钮点击监听器
class BlackListItemClickListener(private val activity: BlackListActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.btnStatus -> {
                // While activity.isRemoving is true, taps on the button are ignored, so only one
                // removal dialog is opened at a time.
                if (activity.isRemoving) return
                val userId = activity.mAdapter.data[position].userId
                activity.showRemoveDialog(userId, position)
            }
            R.id.ivAvatar -> {
                // The row's userId is passed under the key "user_id" that the detail route
                // expects.
                ARouter.getInstance().build("/circle/personal/detail").withString("user_id", activity.mAdapter.data[position].userId).navigation(activity)
            }
        }
    }
}
