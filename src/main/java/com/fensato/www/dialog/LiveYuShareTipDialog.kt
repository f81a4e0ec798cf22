/*
 * Shows a share-tip dialog with a check image that can be toggled, a button that dismisses it and
 * a confirm button. onCreate inflates the layout, looks up the views and attaches a listener
 * object to each one, and each listener holds this dialog. Those listeners read and change
 * isChecked and checkImage and call callback. All view fields stay null until onCreate runs.
 */
package com.fensato.www.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fensato.www.R
import com.brasanix.customviews.BaseDialog

class LiveYuShareTipDialog(mContext: Context) : BaseDialog(mContext, R.style.ActionSheetDialogStyle) {
    var mContext: Context? = mContext
        private set
    var checkImage: ImageView? = null
        private set
    private var clearButton: TextView? = null
    private var okButton: TextView? = null
    private var divider: View? = null

    var callback: ShareTipCallback? = null
    /**
     * Flipped by ShareCheckClickListener and passed to onBtnOk on confirm; each new dialog starts
     * at false, whatever value the preference holds.
     */
    var isChecked: Boolean = false

    init {
        setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_live_yu_sharetip)
        checkImage = findViewById<ImageView>(R.id.ivYuCheck)
        clearButton = findViewById<TextView>(R.id.btnClear)
        divider = findViewById<View>(R.id.vLine)
        okButton = findViewById<TextView>(R.id.btnOk)

        clearButton?.setOnClickListener(DismissClickListener(this))
        checkImage?.setOnClickListener(ShareCheckClickListener(this))
        okButton?.setOnClickListener(ShareConfirmClickListener(this))

        // Clicks outside the dialog are ignored, but the back key still closes it, because the
        // dialog stays cancelable.
        setCanceledOnTouchOutside(false)
    }

    interface ShareTipCallback {
        fun onBtnOk(isChecked: Boolean)
    }
}
