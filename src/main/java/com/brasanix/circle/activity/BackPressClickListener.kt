/*
 * Routes a click on the back button to the activity's normal back-press handling.
 */
package com.brasanix.circle.activity

import android.view.View

/**
 * 点击“申请管理”返回按钮
 */
class BackPressClickListener(private val mActivity: CircleApplyManagerActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        mActivity.onBackPressed()
    }
}
