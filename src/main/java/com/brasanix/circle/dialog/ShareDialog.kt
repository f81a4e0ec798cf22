/*
 * A bottom share sheet built on a plain Android Dialog. onCreate inflates dialog_note_share,
 * stretches the window to the screen width and attaches one click listener per share target. Each
 * target listener reports beanPosition and its own view id to itemClickListener, then dismisses;
 * the cancel text only dismisses. The listener is read at click time, so it can be set any time
 * before a tap.
 */
package com.brasanix.circle.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.brasanix.circle.R
import com.brasanix.circle.configuration.ItemActionListener

/**
 * 分享dialog
 */

class ShareDialog(mContext: Context, val beanPosition: Int = 0) : Dialog(mContext, R.style.BaseDialogStyle) {
    private val context: Context
    /**
     * If this is left null, share taps still close the dialog but report nothing.
     */
    var itemClickListener: ItemActionListener? = null

    init {
        this.context = mContext
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById calls below; without it they return null
        // and setOnClickListener throws.
        setContentView(R.layout.dialog_note_share)

        //set window params
        setupWindow(context)

        //设置listener
        findViewById<LinearLayout>(R.id.wx_share).setOnClickListener(WxShareClickListener(this))
        findViewById<LinearLayout>(R.id.circle_share).setOnClickListener(CircleShareClickListener(this))
        findViewById<LinearLayout>(R.id.qq_share).setOnClickListener(QqShareClickListener(this))
        findViewById<LinearLayout>(R.id.qq_zone_share).setOnClickListener(QqZoneShareClickListener(this))
        findViewById<LinearLayout>(R.id.weibo_share).setOnClickListener(WeiboShareClickListener(this))
        findViewById<LinearLayout>(R.id.hi_share).setOnClickListener(HiShareClickListener(this))
        findViewById<LinearLayout>(R.id.copy_share).setOnClickListener(CopyShareClickListener(this))
        findViewById<TextView>(R.id.tv_share_cancel).setOnClickListener(CancelClickListener(this))
    }

    /**
     * 设置dialog宽度等参数
     */
    private fun setupWindow(context: Context) {
        val window = window!!
        window.setGravity(Gravity.BOTTOM)

        //设置弹出框宽
        val wm = (context as Activity).windowManager
        val display = wm.defaultDisplay
        val lp = window.attributes
        // Sets the window width to the display width in pixels, for example 1080 on a
        // 1080-pixel-wide screen, so the sheet spans the screen.
        lp.width = display.width
        window.attributes = lp
    }
}
