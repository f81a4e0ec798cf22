/*
 * Plays a single video full screen on loop with a TikTokController, which shows a thumbnail and
 * offers a view that closes the screen. onCreate reads the video path and thumbnail URL from the
 * intent, then sets up the controller and the IjkVideoView and starts playback. onPause, onResume
 * and onDestroy then pause, resume and release the same view in step with the activity lifecycle.
 */
package com.android.live.play

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.android.live.R
import com.android.live.palyer.controller.TikTokController
import com.android.live.palyer.player.IjkVideoView
import com.fensato.www.utils.ViewUtils
import com.gyf.barlibrary.ImmersionBar

import kotlinx.android.synthetic.main.activity_video.*

@Route(path = "/live/v/lvideo")
class VideoActivity : Activity() {
    private var controller: TikTokController? = null
    // Video address from the "path" extra; an empty value ends the activity in onCreate.
    var path: String = ""
    // Thumbnail URL from the "img" extra, loaded into the controller's thumb view.
    var thumb: String = ""

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this)
                .apply {
                    fullScreen(true)
                    statusBarDarkFont(false)
                    fitsSystemWindows(false)
                    init()
                }
        setContentView(R.layout.activity_video)

        path = intent.getStringExtra("path")
        thumb = intent.getStringExtra("img")
        // Playback needs both a video path and a thumbnail. Without them the screen closes and
        // the player below is not set up.
        if (path.isNotEmpty()) {
            if (thumb.isEmpty()) {
                finish()
                return
            }
        } else {
            finish()
            return
        }
        // The controller is created only after both extras are checked, so it stays null on the
        // early-exit paths.
        controller = TikTokController(this)
        controller?.getThumb()?.let {
            ViewUtils.loadUrlWithPlaceholder(it, thumb, 0)
        }
        with(videoView as IjkVideoView) {
            //循环播放
            setLooping(true)
            //设置控制器
            setVideoController(this@VideoActivity.controller)
            //设置视频地址
            setUrl(path)
            //设置视频比例
            setScreenScale(5)
            //开始播放
            start()
        }
        // Tapping the controller's video-room view closes the screen.
        controller?.getVideoRoom()?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                finish()
            }
        })
    }

    override fun onPause() {
        super.onPause()
        videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        videoView.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player once the activity is destroyed; nothing restarts it afterwards.
        videoView.release()
    }
}
