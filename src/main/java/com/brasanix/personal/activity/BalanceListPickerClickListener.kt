package com.brasanix.personal.activity

import android.view.View

class BalanceListPickerClickListener(private val activity: BalanceListActivity) : View.OnClickListener {
    override fun onClick(it: View?) {
        //点击有可能数据没加载 就弹不出来  所以没数据的话 先请求数据数据后弹出  已经加载过的就直接弹出
        if (activity.typeValues.isNullOrEmpty()) {
            // A null or empty typeValues counts as not loaded; the flag is set before the request so
            // the load result can open the picker.
            activity.setShowPickerOnLoad(true)
            activity.presenter?.getWalletTypes()
        } else {
            activity.optionsPicker?.show()
        }
    }
}
