/*
 * Countdown that writes the whole seconds left onto the message dialog's OK button on each tick
 * and calls onBtnOk when it finishes, without dismissing the dialog.
 */
package com.fensato.www.dialog

import android.os.CountDownTimer

class MessageCountDownTimer internal constructor(private val dialog: MessageDialog, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the fraction, so 5999 ms shows as 5.
        dialog.okButton?.text = (millisUntilFinished / 1000).toInt().toString()
    }

    override fun onFinish() {
        dialog.callback?.onBtnOk()
    }
}
