/*
 * Shows a bottom-anchored, full-width sheet on the same layout as the zero share dialog. All five
 * share entries forward to one caller-supplied clickListener, and the cancel text closes the
 * dialog. The dialog starts no share itself, so what each entry does is up to that listener.
 */
package com.zallalin.shop.views

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zallalin.shop.R

class UserHelpDialog(mContext: Context) : Dialog(mContext, R.style.BaseDialogStyle) {

    private var mContext: Context? = mContext

    private var shareUrl: String = ""
    private var shareTitle: String = ""
    private var shareContent: String = ""
    private var shareImageUrl: String = ""

    /**
     * Must be set before the dialog is first shown, because onCreate binds it then and a later
     * assignment does not reach the views. If it is null, the five entries get no click handler.
     */
    var clickListener: View.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_share_zero)
        setupWindow(mContext!!)

        // One listener serves all five entries, so it must tell them apart by the id of the view
        // it receives.
        findViewById<LinearLayout>(R.id.wx_share).setOnClickListener(clickListener)
        findViewById<LinearLayout>(R.id.circle_share).setOnClickListener(clickListener)
        findViewById<LinearLayout>(R.id.weibo_share).setOnClickListener(clickListener)
        findViewById<LinearLayout>(R.id.qq_share).setOnClickListener(clickListener)
        findViewById<LinearLayout>(R.id.copy_share).setOnClickListener(clickListener)
        // Cancel is the only control this dialog handles through its own listener.
        findViewById<TextView>(R.id.tv_share_cancel_good).setOnClickListener(UserHelpDismissListener(this))
    }

    /**
     * Requires an Activity context, and sets the window width to the display width in pixels so
     * the bottom sheet spans the screen.
     */
    private fun setupWindow(context: Context?) {
        window!!.setGravity(Gravity.BOTTOM)
        val m = (context as Activity).windowManager
        val d = m.defaultDisplay
        val p = window!!.attributes
        p.width = d.width
        window!!.attributes = p
    }

}
