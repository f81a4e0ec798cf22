/*
 * Shows a tutorial video screen with a title bar, a white immersive status bar and an IjkVideoView
 * driven by a VideoGuideController. initView attaches the controller, loads a rounded placeholder
 * image into its thumbnail, hands play events to VideoCompleteListener, then sets the URL and
 * starts playback. The player is paused in onPause and released in onDestroy. Points-task calls go
 * to PointsTaskHelper with this activity as the view.
 */
package com.brasanix.personal.activity

import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseModel
import android.app.Activity

import com.android.live.palyer.controller.VideoGuideController
import com.android.live.palyer.player.IjkVideoView
import com.bumptech.glide.Glide
import com.fensato.www.base.PointsTaskHelper
import com.fensato.www.base.PointsTaskView
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.brasanix.personal.R
import com.brasanix.personal.mvp.view.MvpView

class VideoCourseActivity : ZmtMvpActivity<BaseModel<*>, MvpView, BasePresenter<BaseModel<*>, MvpView>>(), MvpView, PointsTaskView {

    override fun getActivity(): Activity {
        return this
    }

    override fun getTitleBarView(): TitleBar? {
        return findViewById<TitleBar>(R.id.titleBar)
    }

    override fun getLoadSirView(): Any? {
        return null
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_video_course
    }

    override fun initData() {
    }

    /**
     * initTitleBar runs first because the immersion bar setup below passes titleBarV as its title
     * bar.
     */
    override fun initView() {
        initTitleBar("省钱教程")
        val mImmersionBar = mImmersionBar
        if (mImmersionBar != null) {
            mImmersionBar!!.fitsSystemWindows(true)
            if (mImmersionBar != null) {
                mImmersionBar!!.titleBar(titleBarV)
                if (mImmersionBar != null) {
                    mImmersionBar!!.statusBarColor(R.color.white)
                    mImmersionBar?.init()
                }
            }
        }
        // The controller must exist before Glide can load into its thumb view and before the play
        // listener is attached.
        val controller = VideoGuideController(this)
        findViewById<IjkVideoView>(R.id.videoView).setVideoController(controller)
        findViewById<IjkVideoView>(R.id.videoView).setScreenScale(5)
        // Rounds all four corners with radius 7 and margin 0.
        val transformation =
            jp.wasabeef.glide.transformations.RoundedCornersTransformation(
                7,
                0,
                jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.ALL
            )
        Glide.with(this)
            .load(R.drawable.bg_guide_default).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(transformation))
            .into(controller.thumb)
        // The listener gets this activity so it can act on the screen when playback events arrive.
        controller.setPlayListener(VideoCompleteListener(this))
        var url2 = "http://vod.example/guide/f0.mp4"
        // setUrl must come before start, since start plays the URL already set on the view.
        findViewById<IjkVideoView>(R.id.videoView).setUrl(url2)
        findViewById<IjkVideoView>(R.id.videoView).start()
    }

    override fun onPause() {
        super.onPause()
        // Pausing here stops playback while the activity is not in the foreground.
        findViewById<IjkVideoView>(R.id.videoView).pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing the player frees its native resources, and the view must not be used
        // afterwards.
        findViewById<IjkVideoView>(R.id.videoView).release()
        // refreshPointsView cancels the pending points task through PointsTaskHelper when the
        // screen is closed.
        refreshPointsView()
    }

    override fun refreshPointsView() {
        PointsTaskHelper.cancelPointsTask(this)
    }

    /**
     * Starts a points task through PointsTaskHelper, passing the given params together with this
     * activity.
     */
    override fun requestPoints(params: Map<String, Any>) {
        PointsTaskHelper.requestPointsTask(this, params)
    }
}
