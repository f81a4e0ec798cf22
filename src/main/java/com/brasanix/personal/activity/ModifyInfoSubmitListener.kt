/*
 * On any click, asks the modify-info activity to finish with its result.
 */
package com.brasanix.personal.activity

import android.view.View

/**
 * 提交修改信息事件
 */
class ModifyInfoSubmitListener(private val activity: ModifyInfoActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finishWithResult()
    }
}
