/*
 * Checks the name and ID card fields of the authentication screen and, when both are non-empty,
 * submits them through the screen's presenter.
 */
package com.brasanix.personal.activity

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.brasanix.personal.R
import com.zallalin.mitao.network.net.http.ToastUtils

class NameAuthSubmitListener(private val activity: NameAuthenticationActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // An empty name stops here with a toast before the ID card field is read, so one tap shows
        // at most one message.
        if (TextUtils.isEmpty(activity.findViewById<EditText>(R.id.et_name).text.toString())) {
            ToastUtils.show("请输入姓名")
            return
        }
        // The presenter call below passes the ID card number first and the name second.
        if (TextUtils.isEmpty(activity.findViewById<EditText>(R.id.et_id_card).text.toString())) {
            ToastUtils.show("身份证号码")
            return
        }
        //提交认证信息
        NameAuthenticationActivity.presenterOf(activity)?.submitIdCardAuth(activity.findViewById<EditText>(R.id.et_id_card).text.toString()
                ,activity.findViewById<EditText>(R.id.et_name).text.toString())
    }
}
