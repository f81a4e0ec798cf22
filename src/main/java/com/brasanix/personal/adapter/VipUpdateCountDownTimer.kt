/*
 * Shows a countdown in a TextView and, when time runs out, marks the referenced record as
 * cancelled.
 */
package com.brasanix.personal.adapter

import android.os.CountDownTimer
import android.widget.TextView
import com.brasanix.personal.entry.VipUpdateHistoryData
import kotlin.jvm.internal.Ref
import java.util.Date

class VipUpdateCountDownTimer(
    private val adapter: VipUpdateHistroyAdapter,
    private val timeView: Ref.ObjectRef<TextView?>,
    private val resultRef: Ref.ObjectRef<VipUpdateHistoryData.ResultBean?>,
    private val timeRef: Ref.LongRef,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    /**
     * The remaining milliseconds are wrapped in a Date and shown through adapter.getDateFormat().
     */
    override fun onTick(millisUntilFinished: Long) {
        // The Date holds the remaining time as an instant after the epoch, so the text depends on
        // the pattern and time zone of the returned format. If timeView.element is null the tick
        // is skipped.
        timeView.element?.text = "倒计时${adapter.getDateFormat()?.format(Date(millisUntilFinished))}"
    }

    override fun onFinish() {
        cancel()
        // Only the bean's status and statusDesc change here; no adapter refresh is asked for. A
        // null resultRef.element throws.
        resultRef.element!!.status = adapter.getCancelledStatus()
        resultRef.element!!.statusDesc = "已失效"
    }
}
