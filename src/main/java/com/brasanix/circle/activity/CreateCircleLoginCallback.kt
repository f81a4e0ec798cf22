/*
 * Login callback for the create-circle release. Start stores the shown loading dialog on the
 * activity, success uploads the images and then submits, and error closes that dialog.
 */
package com.brasanix.circle.activity

import android.widget.TextView
import com.fensato.www.listener.LoginCallback
import com.brasanix.circle.R

class CreateCircleLoginCallback(private val listener: CreateCircleFormClickListener): LoginCallback {
    override fun loginSuccess() {
        listener.activity.uploadImagesThenSubmit()
    }

    override fun loginError() {
        listener.activity.loadingDialog?.dismiss()
        listener.activity.findViewById<TextView>(R.id.releaseCircle)?.isClickable = true
    }

    override fun loginStart() {
        listener.activity.loadingDialog = listener.activity.showLoadingDialog()
    }

}
