/*
 * Countdown for StopLiveDialog that shows the whole seconds left on its OK button on each tick and
 * calls onBtnOk when it ends, without dismissing the dialog.
 */
package com.fensato.www.dialog

import android.os.CountDownTimer

class StopLiveCountDownTimer internal constructor(private val dialog: StopLiveDialog, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the fraction, so 2500 ms shows as 2.
        dialog.okButton?.text = (millisUntilFinished / 1000).toInt().toString()
    }

    override fun onFinish() {
        dialog.callback?.onBtnOk()
    }
}
