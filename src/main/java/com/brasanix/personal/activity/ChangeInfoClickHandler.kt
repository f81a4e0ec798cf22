/*
 * Routes clicks on the change-info screen. Submit is refused with a toast until the activity has
 * an addressId. The address row opens the address list for a result.
 */
package com.brasanix.personal.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.brasanix.personal.R
import com.brasanix.personal.activity.address.AddressListActivity
import com.brasanix.tools.SafeClickListener
import com.brasanix.tools.util.ToastUtils

//点击事件
class ChangeInfoClickHandler(private val activity: ChangeInfoActivity) : SafeClickListener() {
    override fun onClick(view: View) {
        super.onClick(view)
        when (id) {
            R.id.tv_submit -> {
                if (TextUtils.isEmpty(activity.addressId)) {
                    ToastUtils.showToastIfEnabled("请选择收货地址")
                    return
                }
                activity.submit()
            }
            R.id.address_layout -> {
                // The activity's onActivityResult must check request code 1201 to pick up what the
                // address list returns.
                activity.startActivityForResult(
                    Intent(activity.baseContext, AddressListActivity::class.java).putExtra("order", true),
                    1201
                )
            }
        }
    }
}
