/*
 * Shows a summary screen after a live stream ends. initView makes the status bar transparent,
 * reads a live id and a background image URL from the intent, and loads that image blurred behind
 * the content. initData asks the presenter for the stop details of that id. When the presenter
 * calls back showLiveStop, the result becomes two lists of label/value pairs, one for the live
 * session and one for playback, each shown in a three-column grid.
 */
package com.android.live.prepare

import android.support.v7.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.android.live.R
import com.android.live.adapter.LiveStopAdapter
import com.android.live.bean.LiveStopKeyBean
import com.android.live.bean.StopLiveBean
import com.android.live.comment.utils.TCUtils
import com.android.live.mvp.model.LiveStopModel
import com.android.live.mvp.presenter.LiveStopPresenter
import com.android.live.mvp.viewI.LiveStopViewI
import com.bumptech.glide.Glide
import com.gyf.barlibrary.ImmersionBar
import com.miteria.common.baseUI.BaseMVPActivity

import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.android.synthetic.main.activity_live_stop_detail.*

@Route(path = "/live/show/more")
class LiveStopDetailActivity : BaseMVPActivity<LiveStopModel, LiveStopViewI, LiveStopPresenter>(), LiveStopViewI {
    // Set in initView from the "liveId" intent extra. A missing extra is stored as "" rather than
    // null, so initData still sends a request in that case.
    var liveId: String? = null
    var liveString: MutableList<LiveStopKeyBean>? = null
    var playBackString: MutableList<LiveStopKeyBean>? = null
    var mLiveAdapter: LiveStopAdapter? = null
    var mPlayBackAdapter: LiveStopAdapter? = null
    override fun getLayoutUI(): Int = R.layout.activity_live_stop_detail

    override fun initData() {
        liveId?.let { mPresenter?.stopZhuLiveDetail(it) }
    }

    override fun initView() {
        // The status bar is transparent with light text, so the blurred background shows behind
        // it.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentBar()
        immersionBar.statusBarColor(R.color.transparent)
        immersionBar.statusBarDarkFont(false)
        immersionBar.keyboardEnable(false)
        immersionBar.init()
        // vTitle takes exactly the status bar's height, which pushes the visible content below the
        // bar.
        vTitle.layoutParams.height = ImmersionBar.getStatusBarHeight(this)
        liveId = intent.getStringExtra("liveId") ?: ""
        // The background image from the "bg" extra is blurred by Glide before it is placed into
        // ivFinshBg.
        val blurImage: BlurTransformation = BlurTransformation(14, 3)
        val bgImage = intent.getStringExtra("bg") ?: ""
        val request = Glide.with(this).load(bgImage)
        request.transform(blurImage)
        request.into(ivFinshBg)
        ivBack.setOnClickListener { finish() }
    }

    // Errors are ignored, so the screen keeps the blurred background and empty grids.
    override fun showLiveStopError() {
    }

    override fun showLiveStop(data: StopLiveBean?) {
        // When data or its result is null, nothing is built or shown.
        if (data != null && data.result != null) {

            // Adapters and lists are created fresh on each callback, so a repeated result replaces
            // the grids instead of adding to them.
            mLiveAdapter = LiveStopAdapter()
            mPlayBackAdapter = LiveStopAdapter()

            liveString = ArrayList<LiveStopKeyBean>()
            playBackString = ArrayList<LiveStopKeyBean>()

            data.result.let {
                //直播时长


                var duration = TCUtils.formattedTime(it.liveDuration / 1000)
                // liveDuration is divided by 1000 before formatting, e.g. 90000 passes 90 to
                // TCUtils.formattedTime. Every other value is shown exactly as the result holds
                // it.
                liveString?.add(LiveStopKeyBean("直播时长", duration))
                liveString?.add(LiveStopKeyBean("观看人次", data.result.watchTimes))
                liveString?.add(LiveStopKeyBean("人气值", data.result.liveshowThumbsUp))
                liveString?.add(LiveStopKeyBean("成交笔数", data.result.orderNum))
                liveString?.add(LiveStopKeyBean("成交金额", data.result.orderTotalAmount))
                liveString?.add(LiveStopKeyBean("预算成交收益", data.result.anticipatedAmount))
                liveString?.add(LiveStopKeyBean("互动人数", data.result.interactivityNum))
                liveString?.add(LiveStopKeyBean("完整观看率", data.result.fullLive))
                liveString?.add(LiveStopKeyBean("观看人数", data.result.liveshowRealNum))
                liveString?.add(LiveStopKeyBean("同时在线人数", data.result.maxOnlineNum))
                liveString?.add(LiveStopKeyBean("人均观看时长", data.result.avgLiveTime))
                liveString?.add(LiveStopKeyBean("分享次数", data.result.shareNum))
                liveString?.add(LiveStopKeyBean("新增关注", data.result.countUserFollow))

                //回放
                playBackString?.add(LiveStopKeyBean("观看人次", data.result.recordingLiveTotal))
                // The playback list has three entries, which fill a single row of the three-column
                // grid.
                playBackString?.add(LiveStopKeyBean("人均观看时长", data.result.avgRecordingLiveTime))
                playBackString?.add(LiveStopKeyBean("观看人数", data.result.recordingLiveCount))

                // With three columns, the 13 live entries make four full rows plus one item alone
                // on a fifth row.
                rlLive.layoutManager = GridLayoutManager(this@LiveStopDetailActivity, 3)
                rlplayBack.layoutManager = GridLayoutManager(this@LiveStopDetailActivity, 3)
                rlLive.adapter = mLiveAdapter
                rlplayBack.adapter = mPlayBackAdapter

                // The data is given to the adapters only after they are attached to their
                // RecyclerViews.
                mLiveAdapter?.setNewData(liveString)
                mPlayBackAdapter?.setNewData(playBackString)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ImmersionBar that initView set up for this activity.
        ImmersionBar.with(this).destroy()
    }

}
