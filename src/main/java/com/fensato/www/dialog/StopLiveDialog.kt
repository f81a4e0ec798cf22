/*
 * Shows a stop-live dialog with one button; tapping OK calls StopLiveCallback.onBtnOk and
 * dismisses the dialog. startCountdown makes the button ignore clicks and starts a timer that
 * counts down in the button text and calls onBtnOk when it ends. cancel stops that timer before it
 * closes the dialog.
 */
package com.fensato.www.dialog

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.TextView
import com.fensato.www.R
import com.brasanix.customviews.BaseDialog

class StopLiveDialog(mContext: Context) : BaseDialog(mContext, R.style.ActionSheetDialogStyle) {
    private var mContext: Context? = mContext
    private var contentView: TextView? = null
    var okButton: TextView? = null
        private set
    var callback: StopLiveCallback? = null

    init {
        setCancelable(true)
    }

    /**
     * Created once per dialog with a 4000 ms total and 1000 ms ticks, and the tick text depends on
     * okButton being set.
     */
    private val countDownTimer: CountDownTimer = StopLiveCountDownTimer(this, 4000L, 1000L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_stoplive)
        contentView = findViewById<TextView>(R.id.tvContent)
        okButton = findViewById<TextView>(R.id.btnOk)

        okButton?.setOnClickListener(StopLiveOkClickListener(this))

        setCanceledOnTouchOutside(false)
    }

    /**
     * Stopping the timer first keeps onFinish from calling onBtnOk after the dialog has been
     * cancelled.
     */
    override fun cancel() {
        countDownTimer.cancel()
        super.cancel()
    }

    /**
     * Call this after onCreate; before that, okButton is null, the no-op listener is not attached
     * and the ticks show nothing.
     */
    fun startCountdown() {
        okButton?.setOnClickListener(NoOpClickListener)
        countDownTimer.start()
    }

    interface StopLiveCallback {
        fun onBtnOk()
    }
}
