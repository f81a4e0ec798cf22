/*
 * Delegates the next-step click on the password setting screen to submitPassword.
 */
package com.brasanix.personal.activity

import android.view.View

/**
 * 描述：密码设置界面 点击下一步事件监听
 */

internal class PwSettingClickListener(val activity: PWSettingActivity):View.OnClickListener{
    override fun onClick(v: View?) {
      activity.submitPassword()
    }
}
