/*
 * Receives the avatar upload result. For code 0 it passes the URL to updateHeadImgUrl; for any
 * other code it shows a retry toast.
 */
package com.brasanix.personal.activity

import com.fensato.www.callback.UploadCallback
import com.brasanix.personal.R
import com.zallalin.mitao.network.net.dialog.CustomProgressDialog
import com.brasanix.tools.util.ToastUtils

class ProfileUploadCallback(private val outer: PersonalInfoActivity, private val dialog: CustomProgressDialog) : UploadCallback {

    override fun onUploadResult(code: Int, url: String?) {
        if (0 == code) {
            outer.updateHeadImgUrl(url!!)
        } else {
            ToastUtils.showToastIfEnabled(outer.getString(R.string.modify_failues_retry))
        }
        // The progress dialog is dismissed in both outcomes.
        dialog.dismiss()
    }

    /**
     * Progress updates are ignored.
     */
    override fun onProgress(progress: Long, max: Long) {

    }
}
