/*
 * Delegates the next-step click on the password check screen to submitPassword.
 */
package com.brasanix.personal.activity

import android.view.View

/**
 * 描述： 密码校验界面，下一步的监听
 */
internal class PwCheckClickListener(val activity: PWCheckActivity):View.OnClickListener{
    override fun onClick(v: View?) {
       activity.submitPassword()
    }
}
