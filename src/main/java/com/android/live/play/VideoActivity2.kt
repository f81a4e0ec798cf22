/*
 * Plays a recorded live video whose path and thumbnail come from the launching intent, lets the
 * viewer follow or unfollow the anchor, and shows a bottom dialog of goods on sale that loads
 * twenty items per page. initView reads the intent extras, builds the player and click handlers,
 * and finishes early when path or thumb is empty. The follow and goods requests run on the IO
 * scheduler, deliver results on the main thread, and are registered with mRxManager, which
 * onDestroy clears before releasing the player. isClick and mSellGoodsPage are shared between the
 * click handlers and the response callbacks.
 */
package com.android.live.play

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.android.live.R
import com.android.live.adapter.SellGoodsAdapter
import com.android.live.bean.SellGoodsBean
import com.android.live.comment.utils.TCUtils
import com.android.live.http.BaseApiService
import com.android.live.palyer.StandardVideoController
import com.android.live.palyer.player.IjkVideoView
import com.fensato.www.eventbus.RefreshFollowEvent
import com.fensato.www.utils.ViewUtils
import com.google.gson.JsonObject
import com.gyf.barlibrary.ImmersionBar
import com.miteria.common.http.RetrofitManager
import com.miteria.common.rx.DisposableManager
import com.miteria.common.baseUI.BaseActivity
import com.miteria.common.rx.BaseSubscriber
import com.miteria.common.utils.showToast
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.prefs.AppPrefs
import com.zallalin.mitao.network.net.http.ToastUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.HashMap

import org.greenrobot.eventbus.EventBus

/**
 * ARouter opens this screen by this path, and callers pass the extras that initView reads.
 */
@Route(path = "/live/v/lvideo2")
class VideoActivity2 : BaseActivity() {
    var mRxManager: DisposableManager? = null
    var path: String = ""
    var thumb: String = ""
    var tbId: String = ""
    var appUserid: String = ""
    var isFollow: Boolean = false
    /**
     * Blocks a second follow request while one is pending: it is set on click and reset in both
     * onNext and onError.
     */
    var isClick: Boolean = false
    var liveId: Int = 0
    private var tvShopName: TextView? = null
    private var empryView: LinearLayout? = null
    private var sellGoodsAdapter: SellGoodsAdapter? = null
    /**
     * Next goods page to request, starting at 1. Opening the shop resets it to 1, and it only
     * grows after a non-empty page arrives, so a failed load-more retries the same page.
     */
    private var mSellGoodsPage: Int = 1
    /**
     * Running cartSort counter across pages. Page 1 restarts it at 1, so if page 1 returns 20
     * items, page 2 numbers its items from 21 upward.
     */
    var number: Int = 0
    private var controller: StandardVideoController? = null

    override fun getLayoutUI(): Int {
        return R.layout.activity_video
    }

    override fun initView() {
        ImmersionBar.with(this).run {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(false)
            keyboardEnable(false)
            titleBar(R.id.titleBar)
            init()
        }

        // Missing string extras fall back to empty strings and a missing liveId falls back to 0,
        // so these fields are never null.
        appUserid = intent.getStringExtra("appUserid") ?: ""
        liveId = intent.getIntExtra("liveId", 0)
        val startTime = intent.getStringExtra("startTime") ?: ""
        val endTime = intent.getStringExtra("endTime") ?: ""
        path = intent.getStringExtra("path")
        thumb = intent.getStringExtra("img")
        tbId = intent.getStringExtra("tbId") ?: ""
        showHeadIcon(findViewById<ImageView>(R.id.anchor_iv_head_icon), intent.getStringExtra("headImg") ?: "")

        mRxManager = DisposableManager()
        // Sizes the spacer view to the status bar height so the content starts below the
        // transparent status bar.
        findViewById<View>(R.id.titleBar).layoutParams.height = ImmersionBar.getStatusBarHeight(this)
        // Both the stream and its thumbnail are required. Returning here skips every later view
        // setup and the player start.
        if (path.isEmpty() || thumb.isEmpty()) {
            finish()
            return
        }

        //创建StandardVideoController
        controller = StandardVideoController(this)
        controller?.settvText(findViewById<TextView>(R.id.anchor_tv_broadcasting_time))
        controller?.setLive2()
        controller?.thumb?.let { ViewUtils.loadUrlWithPlaceholder(it, thumb, 0) }
        findViewById<IjkVideoView>(R.id.videoView).setVideoController(controller)

        findViewById<IjkVideoView>(R.id.videoView).setUrl(path)
        findViewById<IjkVideoView>(R.id.videoView).setScreenScale(5);
        findViewById<IjkVideoView>(R.id.videoView).start()

        findViewById<ImageView>(R.id.anchor_iv_head_icon).setOnClickListener {
            ARouter.getInstance().build("/circle/personal/detail")
                    .withString("user_id", appUserid).navigation(this@VideoActivity2)
        }
        // The follow button shows only when the anchor is known and is not the signed-in user.
        // Otherwise isFollow stays false and initFollow draws the unfollowed icon on the hidden
        // view.
        if (appUserid.isNotEmpty() && !TextUtils.equals(appUserid, AppPrefs.getString("userID"))) {
            isFollow = intent.getBooleanExtra("follow", false)
            findViewById<ImageView>(R.id.ivFollow).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivFollow).setOnClickListener {
                if (!isClick) {
                    isClick = true
                    goFollow()
                }
            }
        } else {
            findViewById<ImageView>(R.id.ivFollow).visibility = View.GONE
        }
        // Draws the follow icon from the isFollow value read from the intent.
        initFollow()

        getDistanceTime(startTime, endTime)

        findViewById<TextView>(R.id.anchor_tv_broadcasting_time).visibility = View.VISIBLE
        findViewById<TextView>(R.id.anchor_tv_member_counts).text = intent.getStringExtra("hot") ?: "" //热度

        // Each press starts again from page 1 and builds a fresh dialog.
        findViewById<ImageView>(R.id.btnShop).setOnClickListener {
            mSellGoodsPage = 1
            initSellGoodsDialog()
        }
        findViewById<ImageView>(R.id.btn_close).setOnClickListener {
            finish()
        }
    }

    override fun initData() {
    }

    /**
     * 相差秒
     */
    fun getDistanceTime(starttime: String, endtime: String): Long {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var time = 0L
        try {
            val one = sdf.parse(starttime)
            val two = sdf.parse(endtime)
            val dis = two.time - one.time
            if (dis > 0) {
                time = dis / 1000
            }
        } catch (e: Throwable) {
        }

        return time
    }

    /**
     * Only sets the icon; it reads isFollow and does not change it.
     */
    fun initFollow() {
        if (isFollow) {
            findViewById<ImageView>(R.id.ivFollow).setImageDrawable(resources.getDrawable(R.drawable.ic_live_follow_p))
        } else {
            findViewById<ImageView>(R.id.ivFollow).setImageDrawable(resources.getDrawable(R.drawable.ic_live_follow_n))
        }
    }

    /**
     * isCancel is 1 when the viewer already follows the anchor, which asks the server to cancel,
     * and 0 to follow. isFollow flips only after a successful response. The icon is then redrawn
     * and a RefreshFollowEvent is posted with the new state, so other screens can update.
     */
    fun goFollow() {
        val map = HashMap<String, Any>()
        map.put("starUserid", appUserid)
        map.put("followerUserid", AppPrefs.getString("userID"))
        map.put("isCancel", if (isFollow) 1 else 0)

        val subscriber = object : BaseSubscriber<JsonObject>() {
            override fun onNext(pushBean: JsonObject?) {
                super.onNext(pushBean)
                isClick = false
                isFollow = !isFollow
                if (isFollow) {
                    showToast("关注成功")
                } else {
                    showToast("取消关注成功")
                }
                initFollow()
                EventBus.getDefault().post(RefreshFollowEvent(isFollow,appUserid));
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                // On failure isFollow and the icon stay as they were, and only isClick is reset,
                // so the button can be pressed again.
                showToast("关注失败")
                isClick = false
            }
        }
        RetrofitManager.getInstance(4).create(BaseApiService::class.java)
                .saveFollowStatus(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
        // Registering the subscriber lets onDestroy's clear drop it if the screen closes before
        // the response arrives.
        mRxManager?.add(subscriber)
    }

    private fun showHeadIcon(view: ImageView, url: String) {
        TCUtils.showPicWithUrl(this, view, url, R.drawable.icon_default_head)
    }

    /**
     * 在售商品
     */
    private fun initSellGoodsDialog() {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_sellgoods, null)
        tvShopName = dialogView.findViewById(R.id.tvShopName)
        val tvSellGoods = dialogView.findViewById<TextView>(R.id.tvSellGoods)
        empryView = dialogView.findViewById(R.id.empryView)
        tvSellGoods.visibility = View.GONE
        val rvContent = dialogView.findViewById<RecyclerView>(R.id.rvContent)
        sellGoodsAdapter = SellGoodsAdapter(false)
        sellGoodsAdapter?.run {
            // Items with userType 2 open the in-app product detail by numIid. All other items open
            // the external product page, which uses the coupon click URL when it is non-empty and
            // the plain click URL otherwise, together with tbId.
            setOnItemClickListener { adapter, view, position ->
                val bean = sellGoodsAdapter?.getItem(position) as SellGoodsBean.ResultBean?
                if (bean != null && bean.getUserType() == 2) {
                    ARouter.getInstance().build("/mall/shop/product/details").withString("proId", bean.getNumIid())
                            .navigation(this@VideoActivity2)
                } else {
                    ViewUtils.startTmProduct(this@VideoActivity2, bean!!.numIid, bean.couponAmount, bean.getCouponStartTime(), bean.getCouponEndTime(), if (!TextUtils.isEmpty(bean.getCouponClickUrl())) bean.getCouponClickUrl() else bean.getClickUrl(), bean.getTkRate(), tbId)
                }
            }
        }
        sellGoodsAdapter?.isAppUser = false
        rvContent.layoutManager = LinearLayoutManager(this)
        rvContent.adapter = sellGoodsAdapter
        // Scrolling to the end requests the page held in mSellGoodsPage.
        sellGoodsAdapter!!.setOnLoadMoreListener({
            querySellGoods()
        }, rvContent)
        val builder = TDialog.Builder(supportFragmentManager)
        builder.setDialogView(dialogView)
        builder.setScreenWidthRatio(this, 1.0f)
        builder.setGravity(Gravity.BOTTOM)
        builder.setAnimationRes(R.style.animate_dialog)
        builder.create().show()
        // Loads page 1 once the dialog is showing.
        querySellGoods()
    }

    /**
     * A null or empty result on page 1 shows a count of 0 and the empty view. On a later page it
     * signals that no more data exists. A non-empty result numbers its items, replaces the list
     * (page 1) or appends to it, and then advances the page.
     */
    private fun showSellGoodsSuccess(bean: SellGoodsBean?) {
        if (bean == null || bean.result.isEmpty()) {
            if (mSellGoodsPage == 1) {
                tvShopName?.text = "全部商品(0)"
                empryView?.visibility = View.VISIBLE
                sellGoodsAdapter?.setEmptyView(R.layout.layout_empty)
            } else {
                sellGoodsAdapter?.loadMoreEnd()
            }
        } else {
            empryView?.visibility = View.GONE
            if (mSellGoodsPage == 1) {
                number = 1
                // The header shows the server's total, not the size of this page.
                tvShopName?.text = "全部商品(${bean.total})"
                for (i in bean.result.indices)
                    bean.result[i].cartSort = number++
                sellGoodsAdapter?.setNewData(bean.result)
            } else {
                for (i in bean.result.indices)
                    bean.result[i].cartSort = number++
                sellGoodsAdapter?.addData(bean.result)
            }
            sellGoodsAdapter?.loadMoreComplete()
            mSellGoodsPage++
        }
    }

    /**
     * 在售商品
     */
    fun querySellGoods() {
        val map = HashMap<String, Any>()
        map.put("appUserId", appUserid)
        map.put("liveId", liveId)
        map.put("page", mSellGoodsPage)
        map.put("limit", 20)
        val subscriber = object : BaseSubscriber<SellGoodsBean>() {
            override fun onNext(pushBean: SellGoodsBean?) {
                super.onNext(pushBean)
                showSellGoodsSuccess(pushBean)
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                ToastUtils.show(t!!.localizedMessage)
                // The page is not advanced here, so the next load-more asks for the same page
                // again.
                sellGoodsAdapter?.loadMoreFail()
            }
        }
        RetrofitManager.getInstance(4).create(BaseApiService::class.java)
                .querySellGoods(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)

        mRxManager?.add(subscriber)
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback while the screen is not in front, and onResume continues it.
        findViewById<IjkVideoView>(R.id.videoView).pause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<IjkVideoView>(R.id.videoView).resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending requests are cleared first, so their callbacks do not touch views after the
        // player is released.
        mRxManager?.clear()
        findViewById<IjkVideoView>(R.id.videoView).release()
    }
}
