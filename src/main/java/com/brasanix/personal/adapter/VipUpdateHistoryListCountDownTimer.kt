package com.brasanix.personal.adapter

import android.os.CountDownTimer
import android.widget.TextView
import com.brasanix.personal.entry.VipUpdateHistoryData
import kotlin.jvm.internal.Ref
import java.util.Date

/**
 * Counts down for one history list row. Each tick writes text to the TextView the adapter keeps in
 * countdownViews. On finish the row's bean is marked closed and that row is redrawn.
 */
class VipUpdateHistoryListCountDownTimer(
    private val adapter: VipUpdateHistroyListAdapter,
    private val viewRef: Ref.ObjectRef<TextView?>,
    private val resultRef: Ref.ObjectRef<VipUpdateHistoryData.ResultBean?>,
    private val position: Int,
    private val timeRef: Ref.LongRef,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    /**
     * viewRef.element is asserted non-null, so a tick with a null view throws before the lookup.
     */
    override fun onTick(millisUntilFinished: Long) {
        // Only a TextView registered in adapter.countdownViews under viewRef's hash code gets the
        // countdown text.
        adapter.countdownViews[viewRef.element!!.hashCode()]?.text = "倒计时${adapter.getTimeFormat()?.format(Date(millisUntilFinished))}"
    }

    /**
     * cancel() runs before the bean is changed, so the timer is stopped before the row is redrawn.
     */
    override fun onFinish() {
        cancel()
        resultRef.element!!.status = adapter.getStatusClosed()
        resultRef.element!!.statusDesc = "已失效"
        // position is fixed when the timer is built. It is not read again when the timer finishes,
        // so the row at that index is the one notified.
        adapter.notifyItemChanged(position)
    }
}
