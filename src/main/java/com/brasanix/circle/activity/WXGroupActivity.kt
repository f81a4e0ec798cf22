/*
 * Shows a circle's chat group card: avatar, name, QR code and a tappable code text. initView sets
 * the title and hands the three code views to one WXGroupClickListener; initData shows the loading
 * state and asks the presenter to load circle info by the id in the launch intent. The result
 * arrives through the WXGroupView methods: showWxGroupInfo binds the data and switches to the
 * success state, while onRequestError switches to an error state.
 */
package com.brasanix.circle.activity

import android.graphics.Paint
import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.fensato.www.custom.TitleBar
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.brasanix.circle.R
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.WXGroupBean
import com.brasanix.circle.model.WXGroupRepository
import com.brasanix.circle.presenter.CircleInfoPresenter
import com.brasanix.circle.view.WXGroupView
import com.brasanix.customviews.RoundImageView
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils

class WXGroupActivity : CircleBaseActivity<WXGroupRepository, WXGroupView, CircleInfoPresenter>(), WXGroupView {
    companion object {
        /**
         * Extra key for the circle id, readable by any class but settable only here;
         * CircleClickListener uses it when starting this screen.
         */
        var circleIdKey: String = "circle_id"
            private set
    }

    private val clickListener = WXGroupClickListener(this)

    var currentIndex: Int = 0

    override fun getLayoutUI(): Int {
        return R.layout.activity_wx_group
    }

    override fun initView() {
        initTitleBar("微信群")
        setClick()
    }

    private fun setClick() {
        findViewById<TextView>(R.id.saveCode).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.sendCode).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.codeText).setOnClickListener(clickListener)
    }

    override fun initData() {
        showLoading()
        mPresenter?.loadCircleInfo(intent.getStringExtra(circleIdKey))
    }


    override fun getLoadSirView(): Any {
        return findViewById<RelativeLayout>(R.id.rlContent)
    }

    override fun getTitleBarView(): TitleBar {
        return findViewById<TitleBar>(R.id.titleBar)
    }

    /**
     * A server error with a non-empty message shows that message with the empty_dynamic image; a
     * null or empty message, or any other kind of error, falls back to the default showNetWork().
     */
    override fun onRequestError(t: Throwable?) {
        if (t is ServerResponseException) {
            if (!TextUtils.isEmpty(t.message)) {
                t.message?.let {
                    showNetWork(it,  R.drawable.empty_dynamic)
                }
            } else showNetWork()
        } else showNetWork()
    }

    override fun showWxGroupInfo(t: WXGroupBean?) {
        val result = t?.result
        // The dp sizes are converted to pixels, so the image URLs ask for a 50dp square avatar and
        // a 230dp square QR code at the device's density.
        val dpToPx50 = DensityUtils.dpToPx(this, 50f)
        val dpToPx230 = DensityUtils.dpToPx(this, 230f)
        Glide.with(this).load(ImageUrlUtils.resize(result?.chatroom_headimg, dpToPx50, dpToPx50))
                .into(findViewById<RoundImageView>(R.id.src))
        findViewById<TextView>(R.id.titleName).text = result?.chatroom_showname
        Glide.with(this).load(ImageUrlUtils.resize(result?.chatroom_qrcode, dpToPx230, dpToPx230))
                .into(findViewById<ImageView>(R.id.code))
        findViewById<TextView>(R.id.codeText).text = result?.code
        // Assigning flags replaces every paint flag with the underline flag alone, which is why
        // anti-aliasing is set again on the next line.
        findViewById<TextView>(R.id.codeText).paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
        findViewById<TextView>(R.id.codeText).paint.isAntiAlias = true//抗锯齿
        showSuccess()
    }
}
