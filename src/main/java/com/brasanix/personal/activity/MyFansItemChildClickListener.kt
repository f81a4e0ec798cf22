/*
 * Handles taps on child views of a fans-list row. For the follow button, it ignores taps while
 * isFollowRequesting is set, stores the row position in currentPos and tracks the click. It then
 * opens a choice dialog when the follow status is "both", or calls requestFollowChange(0)
 * otherwise. For the avatar, it navigates to the personal detail route with the row's userId.
 */
package com.brasanix.personal.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.personal.R
import com.brasanix.personal.entry.MyCareData

class MyFansItemChildClickListener internal constructor(private val myFansActivity: MyFansActivity) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View, position: Int) {
        when (view.id) {
            R.id.button_layout ->//点击“互相关注/回关/关注”
                if (myFansActivity.isFollowRequesting) {
                    return
                } else {
                    //记录当前选中的pos
                    myFansActivity.currentPos = position
                    // The position indexes careList directly and the cast expects a
                    // MyCareData.ResultBean; any other item type throws ClassCastException.
                    val dataBean = myFansActivity.careList[position] as MyCareData.ResultBean
                    //当前是互相关注，点击按钮弹出对话框
                    if (dataBean.followStatus == "both") {
                        Tracker.trackClick(myFansActivity.getString(R.string.FanPage_mutual_attention))
                        myFansActivity.openChooseDialog()
                    } else {//其他状态下，请求改变关注状态
                        Tracker.trackClick(myFansActivity.getString(R.string.FanPage_attention))
                        myFansActivity.requestFollowChange(0)
                    }
                }
            R.id.iv_user_head ->
                ARouter.getInstance().build("/circle/personal/detail")
                        .withString("user_id", (myFansActivity.careList[position] as MyCareData.ResultBean).userId)
                        .navigation(myFansActivity)
        }//点击头像，进入用户动态详情页面

    }
}
