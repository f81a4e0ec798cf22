/*
 * Shows a message dialog with content text and a clear button and an OK button, which are
 * separated by a divider. onCreate inflates the layout and attaches listeners that call the
 * matching MessageCallback method and then dismiss the dialog. Views are looked up only in
 * onCreate, so setTexts, setOkTextColor and hideClearButton change nothing if they are called
 * before the dialog is created.
 */
package com.fensato.www.dialog

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.fensato.www.R
import com.brasanix.customviews.BaseDialog

class MessageDialog(mContext: Context) : BaseDialog(mContext, R.style.ActionSheetDialogStyle) {
    private var mContext: Context? = mContext
    private var contentView: TextView? = null
    private var clearButton: TextView? = null
    /**
     * Readable from outside so MessageCountDownTimer can write seconds into it; it is assigned
     * only in onCreate.
     */
    var okButton: TextView? = null
        private set
    private var divider: View? = null

    var callback: MessageCallback? = null

    init {
        setCancelable(true)
    }

    private val countDownTimer: CountDownTimer = MessageCountDownTimer(this, 6000L, 1000L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_content)
        contentView = findViewById<TextView>(R.id.tvContent)
        clearButton = findViewById<TextView>(R.id.btnClear)
        divider = findViewById<View>(R.id.vLine)
        okButton = findViewById<TextView>(R.id.btnOk)

        clearButton?.setOnClickListener(MessageClearClickListener(this))
        okButton?.setOnClickListener(MessageOkClickListener(this))

        setCanceledOnTouchOutside(false)
    }

    /**
     * Overwrites all three labels at once, so pass the current text for any label that should stay
     * the same.
     */
    fun setTexts(content: String, clearText: String, okText: String) {
        contentView?.text = content
        clearButton?.text = clearText
        okButton?.text = okText
    }

    fun setOkTextColor(color: Int) {
        okButton?.setTextColor(color)
    }

    /**
     * Hides the divider as well as the clear button, which leaves OK as the only button.
     */
    fun hideClearButton() {
        divider?.visibility = View.GONE
        clearButton?.visibility = View.GONE
    }

    interface MessageCallback {
        fun onBtnClear()
        fun onBtnOk()
    }
}
