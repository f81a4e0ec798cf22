/*
 * Routes the change-password click by the "IS_SET_PW" flag in AppPrefs. A marked flag leads to
 * checking the old password, and otherwise the user is sent to set a first password.
 */
package com.brasanix.personal.activity

import android.view.View
import com.fensato.www.utils.ViewUtils
import com.brasanix.tools.prefs.AppPrefs

/**
 * 描述：支付设置界面，修改密码点击事件
 */

internal class PaySettingClickListener(val activity: PaySettingActivity) :View.OnClickListener{
    override fun onClick(p0: View?) {
        //判断是否已经设置密码
        if (AppPrefs.isMarked("IS_SET_PW")){
            //如果已经设置密码了，则跳转到校验原密码界面
            ViewUtils.createIntentBuilder(activity, PWCheckActivity::class.java).start()
        } else{
            //如果没有设置支付密码，则跳转到密码设置界面
            val builder = ViewUtils.createIntentBuilder(activity, PWSettingActivity::class.java)
            // Only this path sets the PW_TYPE extra, and the check path sends none.
            builder.putIntentExtra("PW_TYPE","first_set_password")
            builder.start()
        }
    }
}
