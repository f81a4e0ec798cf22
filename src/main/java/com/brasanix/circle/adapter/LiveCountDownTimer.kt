/*
 * Counts down to a live show in a PersonalLiveAdapter row, writing days, hours, minutes and
 * seconds into the row's text views on each tick. When time runs out it sets the bean's
 * liveshowStatus to 2 and asks the adapter to rebind that row.
 */
package com.brasanix.circle.adapter

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.brasanix.circle.bean.LiveListBean
import kotlin.jvm.internal.Ref

class LiveCountDownTimer(private val dateDayRef: Ref.ObjectRef<TextView>,
                         private val dateDayLibRef: Ref.ObjectRef<TextView>,
                         private val dateHourRef: Ref.ObjectRef<TextView>,
                         private val dateMinuteRef: Ref.ObjectRef<TextView>,
                         private val dateSecondRef: Ref.ObjectRef<TextView>,
                         private val elapsedRef: Ref.LongRef,
                         millisInFuture: Long, countDownInterval: Long,
                         private val adapter: PersonalLiveAdapter,
                         private val bean: LiveListBean.ResultBean?,
                         private val holder: PersonalLiveAdapter.ViewHolder)
    :CountDownTimer(millisInFuture, countDownInterval){
            override fun onFinish() {
                    bean?.liveshowStatus = 2
                    // The holder's adapter position is read when the timer finishes, not when it
                    // starts.
                    adapter.notifyItemChanged(holder.adapterPosition)
            }
        
            override fun onTick(millisUntilFinished: Long) {
                    // With 90,061,000 ms left this gives day 1, hour 1, minute 1 and second 1;
                    // each modulo drops the larger units before dividing.
                    var day = millisUntilFinished / (24 * 60 * 60 * 1000)
                    var hour = millisUntilFinished % (24 * 60 * 60 * 1000) / (60 * 60 * 1000)
                    var minute = millisUntilFinished % (60 * 60 * 1000) / (60 * 1000)
                    var second = millisUntilFinished % (60 * 1000) / 1000
                    // Once hidden here, the day views are not made visible again by this timer.
                    if (day <= 0) {
                            dateDayRef.element.visibility = View.GONE
                            dateDayLibRef.element.visibility = View.GONE
                        
                    } else {
                            dateDayRef.element.text = day.toString()
                    }
                    dateHourRef.element.text = hour.toString()
                    dateMinuteRef.element.text = minute.toString()
                    dateSecondRef.element.text = second.toString()
            }
    }
