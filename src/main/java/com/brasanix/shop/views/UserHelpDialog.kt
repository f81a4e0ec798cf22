/*
 * Bottom-docked dialog of share buttons. Every click goes to one caller-supplied clickListener,
 * which has to tell the buttons apart by view id. Only the cancel button is handled here, and it
 * just dismisses the dialog.
 */
package com.brasanix.shop.views

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.brasanix.shop.R
import kotlinx.android.synthetic.main.dialog_share_zero.*

class UserHelpDialog(mContext: Context):
    Dialog(mContext, R.style.BaseDialogStyle){
    private var shareUrl = ""
    private var shareTitle = ""
    private var shareImage = ""
    private var shareDesc = ""
    private var mContext: Context? = mContext

    private fun setupWindow(context:Context?){
        window!!.setGravity(Gravity.BOTTOM)
        // The context must be an Activity, or this cast throws ClassCastException.
        val display = (context as Activity).windowManager.defaultDisplay
        val lp = window!!.attributes
        lp.width = display.width
        window!!.attributes =lp
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_share_zero)
        setupWindow(mContext!!)
        // clickListener is read once here. A null value leaves all five buttons without a handler.
        wx_share.setOnClickListener(clickListener)
        circle_share.setOnClickListener(clickListener)
        weibo_share.setOnClickListener(clickListener)
        qq_share.setOnClickListener(clickListener)
        copy_share.setOnClickListener(clickListener)
        tv_share_cancel_good.setOnClickListener {
            //点击取消
            dismiss()
        }
    }

    // Set by the caller before show(), since onCreate reads it.
    var clickListener: View.OnClickListener? = null
}
