/*
 * Closes the member dialog on a click and routes to the member-center page, passing the built URL
 * and a title.
 */
package com.brasanix.circle.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.web.Urls
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.customviews.dialog.listener.DialogViewClickListener
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.brasanix.tools.prefs.AppPrefs

class LiveMemberDialogListener(private val fragment: PersonalLiveFragment) : DialogViewClickListener {

    override fun onViewClick(viewHolder: BindViewHolder?, view: View?, tDialog: TDialog) {
        tDialog.dismiss()
        // The stored userID and token are added as query parameters. The first one starts with &,
        // so it follows whatever query memberCenterUrl already holds.
        val url = Urls.memberCenterUrl + "&userId=" + AppPrefs.getString("userID") + "&access_token=" + AppPrefs.getString("token")
        ARouter.getInstance().build("/center/member").withString("url", url).withString("title", "会员中心").navigation(fragment.context)
    }
}
