/*
 * Gates the phone check on the "IS_SET_PW" flag: with a password set it opens PhoneCheckActivity,
 * otherwise it shows a toast.
 */
package com.brasanix.personal.activity

import android.view.View
import com.fensato.www.utils.ViewUtils
import com.brasanix.tools.prefs.AppPrefs
import com.zallalin.mitao.network.net.http.ToastUtils

/**
 * 描述：支付设置界面，跳转手机校验的点击事件
 */

internal class PaySettingPhoneCheckListener(val activity: PaySettingActivity): View.OnClickListener {

    override fun onClick(p0: View?) {
        //判断是否已经设置密码
        if (AppPrefs.isMarked("IS_SET_PW")){
            ViewUtils.createIntentBuilder(activity, PhoneCheckActivity::class.java).start()
        } else{
            // No navigation happens on this path.
            ToastUtils.show("还未设置支付密码")
        }
    }
}
