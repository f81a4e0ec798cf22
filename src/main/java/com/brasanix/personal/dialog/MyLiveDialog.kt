/*
 * Shows a centered, full-width dialog with three buttons. The start button runs a listener
 * supplied by the caller, a second button routes to the detail screen, and a third button closes
 * the dialog.
 */
package com.brasanix.personal.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brasanix.personal.R

class MyLiveDialog(mContext: Context) : Dialog(mContext, R.style.ActionSheetDialogStyle) {

    private var startLiveListener: View.OnClickListener?= null
    private val context = mContext
    /**
     * Must be called before the first show, because onCreate reads the listener only once; a null
     * value leaves the start button without a handler.
     */
    fun setStartLiveListener(listener:View.OnClickListener?) {
        startLiveListener = listener
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow()
        setContentView(R.layout.dialog_my_live)
        findViewById<TextView>(R.id.tv_start_live).setOnClickListener(startLiveListener)
        findViewById<TextView>(R.id.tv_my_live).setOnClickListener(MyLiveDetailClickListener(this))
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(MyLiveCloseClickListener(this))
    }

    /**
     * The width is set after super.show(), once onCreate has run and the window exists, and it is
     * reapplied on every show. The context must be an Activity.
     */
    override fun show() {
        super.show()
        val mWindowManager = (context as Activity).windowManager
        val mDisplay = mWindowManager.defaultDisplay
        val lp = window!!.attributes
        lp.width = mDisplay.width
        window!!.attributes = lp
    }

    /**
     * Runs before setContentView; touches outside the dialog cancel it.
     */
    private fun setupWindow() {
        setCanceledOnTouchOutside(true)
        val dialogWindow = this.window!!
        dialogWindow.setGravity(Gravity.CENTER)
    }
}
