/*
 * Binds live-show list rows and switches each row between three layouts based on liveshowStatus. A
 * scheduled show gets a countdown to its start, a finished show gets its total length and a data
 * or replay button, and a running show gets the time elapsed since it began. Each countdown is
 * held in two places: the reused ViewHolder keeps its current timer so rebinding can cancel it,
 * and the adapter's timers array keeps them by item id so cancelAllTimers can stop them from
 * outside. Times are parsed from "yyyy-MM-dd HH:mm:ss" strings in the device's default time zone
 * and printed as HH:MM:SS by formatDuration.
 */
package com.brasanix.circle.adapter

import kotlin.jvm.internal.Ref
import android.content.Context
import android.os.CountDownTimer
import android.support.constraint.ConstraintLayout
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.miteria.common.utils.LogUtils
import com.brasanix.circle.R
import com.brasanix.circle.bean.LiveListBean
import com.brasanix.customviews.RoundImageView
import java.text.SimpleDateFormat
import java.util.Date

class PersonalLiveAdapter(val context: Context, val isZhu:Boolean) : BaseQuickAdapter<LiveListBean.ResultBean, PersonalLiveAdapter.ViewHolder>(R.layout.item_personal_live) {

    /**
     * Countdowns keyed by item id, or 0 when the item is null; a later put under the same id
     * replaces the earlier entry.
     */
    private val timers = SparseArray<CountDownTimer>()
    /**
     * The body runs inside helper.run, so the bare timer below is the ViewHolder's own field.
     * Views common to every status are set first, and the when block then sets the parts that
     * differ.
     */
    override fun convert(helper: ViewHolder?, item: LiveListBean.ResultBean?) {
        helper?.run {

            val llStatusLive = helper.getView<LinearLayout>(R.id.llStatusLive)
            val roomView = helper.getView<ConstraintLayout>(R.id.roomView)
            val llStatusForeshow = helper.getView<LinearLayout>(R.id.llStatusForeshow)
            val ivImage = helper.getView<RoundImageView>(R.id.ivLiveImg)
            val ivLeft = helper.getView<ImageView>(R.id.ivLeft)
            val ivPlay = helper.getView<ImageView>(R.id.ivPlay)
            val ivRight = helper.getView<ImageView>(R.id.ivRight)
            val tvDate = helper.getView<TextView>(R.id.tvDate)
            // Shows only the date part: splitting a "yyyy-MM-dd HH:mm:ss" value on the space and
            // taking the first piece drops the clock time, and a null beginTime yields an empty
            // date.
            tvDate.text = "直播时间: ${item?.beginTime?.split(" ")?.get(0)?:""}"
            roomView.setOnClickListener(PersonalLiveClickListener(this@PersonalLiveAdapter, item, helper))
            // Hidden on every bind and made visible only in the running-show branch, so a recycled
            // row never keeps the play icon from an earlier live item.
            ivPlay.visibility=View.GONE
            // BlurImageRequestListener receives the two side ImageViews and the cover view, each
            // wrapped in a Ref.ObjectRef holder.
            Glide.with(ivImage.context)
                    .asBitmap()
                    .load(item?.coverImgUrl)
                    .listener(BlurImageRequestListener(Ref.ObjectRef<ImageView>().apply { element = ivLeft }, Ref.ObjectRef<ImageView>().apply { element = ivRight }, Ref.ObjectRef<RoundImageView>().apply { element = ivImage }))
                    .into(ivImage)

            val tvTitle = helper.getView<TextView>(R.id.tvTitle)
            tvTitle.text = item?.liveshowName

            val tvLiveBtn = helper.getView<TextView>(R.id.tvLiveBtn)

            val ivLiveStatus = helper.getView<ImageView>(R.id.ivLiveStatus)
            val liveCircle = helper.getView<TextView>(R.id.liveCircle)
            val lookNumber = helper.getView<TextView>(R.id.lookNumber)
            val liveShowTime = helper.getView<TextView>(R.id.liveShowTime)

            //取消复用的旧倒计时
            if (timer != null) {
                // The holder may come from a row whose countdown is still ticking; cancelling it
                // stops that timer from writing into views that now belong to this item.
                timer?.cancel()
            }

            when {
                // Status values other than 0, 1 and 2 match no branch, so the status views keep
                // whatever the reused row last showed.
                item?.liveshowStatus == 0 -> {
                    //已发布,未直播
                    Glide.with(ivLiveStatus.context).load(R.drawable.ic_live_start).into(ivLiveStatus)
                    llStatusLive.visibility = View.GONE
                    llStatusForeshow.visibility = View.VISIBLE
                    liveCircle.text = "直播预告"
                    val tvDateDay = helper.getView<TextView>(R.id.tvDateDay)
                    val tvDateDayLib = helper.getView<TextView>(R.id.tvDateDayLib)
                    val tvDateHour = helper.getView<TextView>(R.id.tvDateHour)
                    val tvDateMinute = helper.getView<TextView>(R.id.tvDateMinute)
                    val tvDateSecond = helper.getView<TextView>(R.id.tvDateSecond)
                    tvDateDayLib.visibility=View.VISIBLE
                    val sdf=SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    // A null beginTime, or one that does not match this pattern, is treated as
                    // already started.
                    val date = try { sdf.parse(item?.beginTime) } catch (e: Throwable) { null }

                    // Milliseconds until the start: a start 90,000 ms ahead gives 90000, which
                    // counts down in 1000 ms ticks. A past, missing or unparseable start gives 0
                    // or less.
                    var result:Long= if (date != null) date.time-System.currentTimeMillis() else 0
                    LogUtils.d("DevTag","")
                    if(result>0) {
                        // The timer is stored on the holder for cancelling on reuse and in timers
                        // for cancelAllTimers. It receives the five countdown fields, the
                        // remaining time both as a LongRef and as a plain value, the adapter, the
                        // item and this holder.
                        timer = LiveCountDownTimer(Ref.ObjectRef<TextView>().apply { element = tvDateDay }, Ref.ObjectRef<TextView>().apply { element = tvDateDayLib }, Ref.ObjectRef<TextView>().apply { element = tvDateHour }, Ref.ObjectRef<TextView>().apply { element = tvDateMinute }, Ref.ObjectRef<TextView>().apply { element = tvDateSecond }, Ref.LongRef().apply { element = result }, result, 1000, this@PersonalLiveAdapter, item,this)
                                .start()
                        timers.put(item?.id ?: 0, timer)
                    }else{
                        // With no time left only the day figures are hidden; the hour, minute and
                        // second fields keep their visibility.
                        tvDateDay.visibility = View.GONE
                        tvDateDayLib.visibility = View.GONE
                    }
                }
                item?.liveshowStatus == 1 -> {
                    liveCircle.text = "直播回放"
                    lookNumber.text = item?.liveshowRealNum
                    Glide.with(ivLiveStatus.context).load(R.drawable.ic_live_playback).into(ivLiveStatus)
                    llStatusLive.visibility = View.VISIBLE
                    llStatusForeshow.visibility = View.GONE
                    //直播回放

                    tvLiveBtn.visibility = View.VISIBLE
                    // isZhu picks which of the two button labels is shown; the tap goes to
                    // LiveButtonClickListener in both cases.
                    if (isZhu){
                        tvLiveBtn.text = "更多数据"
                    }else{
                        tvLiveBtn.text = "观看回放"
                    }

                    // Shows end minus begin, for example 3725 seconds printed as "01:02:05".
                    liveShowTime.text = formatDuration(getDurationSeconds(item?.beginTime,item?.endTime))
                    tvLiveBtn.setOnClickListener(LiveButtonClickListener(Ref.ObjectRef<TextView>().apply { element = tvLiveBtn },this@PersonalLiveAdapter,item,helper))

                }
                item?.liveshowStatus == 2 -> {
                    //正在直播
                    lookNumber.text = item?.liveshowRealNum
                    // The animated GIF is loaded through the adapter's mContext, whereas the other
                    // branches load through the view's context.
                    Glide.with(mContext)
                            .asGif()
                            .load(R.drawable.ic_live_effect)
                            .skipMemoryCache(false)
                            .into(ivLiveStatus)

                    llStatusLive.visibility = View.VISIBLE
                    llStatusForeshow.visibility = View.GONE
                    liveCircle.text = "正在直播"
                    ivPlay.visibility=View.VISIBLE
                    tvLiveBtn.text="观看直播"
                    tvLiveBtn.visibility=View.VISIBLE
                    tvLiveBtn.setOnClickListener(PersonalLiveClickListener(this@PersonalLiveAdapter, item, helper))
                    // Elapsed time is computed once per bind, so the text stays fixed until the
                    // row is bound again.
                    liveShowTime.text = formatDuration(getSecondsSinceStart(item?.beginTime))
                }

            }

        }

    }
    /**
     * Walks the array by index because its keys are item ids and need not be contiguous; cancelled
     * entries stay in the array.
     */
    fun cancelAllTimers() {
        var size = timers.size()
        for (i in 0..size-1) {
            var cdt = timers.get(timers.keyAt(i))
            if (cdt != null)
                cdt.cancel()
        }
    }
    /**
     * Returns whole seconds from starttime to now, so a start 125,000 ms ago gives 125. A future
     * start gives 0, and a null or unparseable string is caught and also gives 0.
     */
    fun getSecondsSinceStart(starttime:String?):Long {
        val sdf=SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            var one:Date= sdf.parse(starttime)
            var two:Long= System.currentTimeMillis()
            var result:Long= two-one.time
            if(result>0) {
                return result / 1000
            }else{
                return 0
            }
        } catch (e:Throwable) {
            return 0
        }
    }
    /**
     * Returns whole seconds between the two times, so 3,725,000 ms apart gives 3725. An end not
     * after the start gives 0, and a null or unparseable string in either argument is caught and
     * gives 0.
     */
    fun getDurationSeconds(starttime:String?,endtime:String?):Long {
        val sdf=SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            var one:Date= sdf.parse(starttime)
            var two:Date= sdf.parse(endtime)
            var result:Long= two.time-one.time
            if(result>0) {
                return result / 1000
            }else{
                return 0
            }
        } catch (e:Throwable) {
            return  0
        }
    }

    /**
     * Pads hours, minutes and seconds to two digits each. For 3725: 1 hour, 125 seconds left, 2
     * minutes and 5 seconds, printed as "01:02:05". Hours are not capped, so 360000 gives
     * "100:00:00".
     */
    fun formatDuration(second:Long):String {
        var hour:Long= second / 3600
        var minute:Long= second%3600 /60
        var second:Long= second % 3600 % 60
        var sb = StringBuilder()
        if (hour<10) sb.append("0"+hour+":")
        else sb.append(""+hour+":")
        if (minute<10) sb.append("0"+minute+":")
        else sb.append(""+minute+":")
        if (second<10) sb.append("0"+second)
        else sb.append(""+second)
        return sb.toString()
    }

    /**
     * Holds the countdown currently driving this row's views, so convert can cancel it when the
     * holder is rebound.
     */
    class ViewHolder(view: View) : BaseViewHolder(view){
        var timer: CountDownTimer? =null
    }


}
