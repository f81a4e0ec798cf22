/*
 * Opens a web page with the rules for the collage type selected in CollageNewListActivity: it
 * builds a PtRule.html URL whose type parameter is 1, 2 or 3 and passes it, with a matching title,
 * to GeneralWebActivity.
 */
package com.brasanix.zimeihui.activity.collage

import android.view.View
import com.fensato.www.utils.activity.launch.ActivityLauncher
import com.fensato.www.utils.config.ApiConfig
import com.brasanix.zimeihui.activity.GeneralWebActivity

/**
 * 跳转到对应拼团类型的规则链接
 */
internal class CollageRuleLinkClickListener(private val activity: CollageNewListActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // If currentType matches none of the three types, the title stays empty and the URL ends
        // in "type=" with no value.
        var title = ""
        val url = StringBuilder(ApiConfig.BASE_URL).append("html/PtRule.html?type=")
        val type = CollageNewListActivity.currentType
        if (type == CollageNewListActivity.newUserType) {
            title = "新人专享拼团规则"
            url.append(1)
        } else if (type == CollageNewListActivity.commonGroupType) {
            title = "普通拼团规则"
            url.append(2)
        } else if (type == CollageNewListActivity.colonelFreeType) {
            title = "团长免单拼团规则"
            url.append(3)
        }

        ActivityLauncher.startActivity(activity, GeneralWebActivity::class.java, false, true,
                "title", title,
                "url", url.toString())
    }
}
