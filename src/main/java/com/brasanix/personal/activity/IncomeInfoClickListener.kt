/*
 * Opens BaseUrlActivity on the income explanation page. The address comes from Urls.incomeIntroUrl
 * and the title is passed as the "title" extra.
 */
package com.brasanix.personal.activity

import android.view.View
import com.fensato.www.web.Urls
import com.fensato.www.utils.ViewUtils
import com.brasanix.tools.SafeClickListener

// 收益信息点击监听器
class IncomeInfoClickListener(private val activity: MemberCenterActivity) : SafeClickListener() {
    override fun onClick(view: View) {
        super.onClick(view)
        val url = Urls.incomeIntroUrl
        ViewUtils.createIntentBuilder(activity, BaseUrlActivity::class.java).apply {
            putIntentExtra("url", url)
            putIntentExtra("title", "收益说明")
            start()
        }
    }
}
