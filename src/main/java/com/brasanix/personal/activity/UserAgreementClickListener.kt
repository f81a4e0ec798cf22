/*
 * Opens the H5 route titled 用户协议 with the live agreement URL, using the apply activity as the
 * navigation context.
 */
package com.brasanix.personal.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.web.Urls

internal class UserAgreementClickListener(private val activity: ApplyOpenLiveActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val url = Urls.liveAgreementUrl
        ARouter.getInstance().build("/h5/model").withString("title", "用户协议").withString("url", url)
            .navigation(activity)
    }
}
