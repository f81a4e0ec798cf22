/*
 * Shows the current user's WeChat advisor. It loads the binding info through the presenter, then
 * shows either the bound advisor or a recommended one with a five-page auto-advancing carousel, a
 * confirm button and a WeChat share card. initData starts the fetch, and the presenter callbacks
 * consultantSuccess, consultantError and addConsultantSuccess drive the UI from there. The
 * carousel runs through one Handler message, a RadioGroup and the ViewPager, which all share the
 * field count. Leaving the screen returns result 200 only when the last fetch reported a binding.
 */
package com.tencent.qcloud.tim.uikit.modules.zmt

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Message
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.fensato.www.utils.ViewUtils
import com.fensato.www.utils.image.ImageSaver
import com.gyf.barlibrary.ImmersionBar
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.ToolsDate
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ToastUtils
import com.tencent.qcloud.tim.uikit.R
import com.tencent.qcloud.tim.uikit.adapter.BasePageAdapter
import com.tencent.qcloud.tim.uikit.bean.BindWxBean
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine
import com.tencent.qcloud.tim.uikit.modules.zmt.mvp.model.WxConsultantModel
import com.tencent.qcloud.tim.uikit.modules.zmt.mvp.prensenter.WxConsultantPresenter
import com.tencent.qcloud.tim.uikit.modules.zmt.mvp.view.WxConsultantViewI
import com.tencent.qcloud.tim.uikit.utils.FixedSpeedScroller
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

import kotlinx.android.synthetic.main.activity_consultant.*

import me.panpf.sketch.request.Resize

/**
 *
 * 绑定微信私人顾问
 */
class NoConsultantActiviry : ZmtMvpActivity<WxConsultantModel,WxConsultantViewI,WxConsultantPresenter>(),WxConsultantViewI {
    /**
     * Loading dialog built from initView. It is shown while saveConsultant runs and dismissed in
     * addConsultantSuccess.
     */
    var tDialog: TDialog? =null
    /**
     * Set from the last isBind value in consultantSuccess. Back press and the title bar's left
     * button return result 200 only while this is true.
     */
    var wxBind = false
    /**
     * Request code for both launches of AddConsultantActiviry. onActivityResult reloads only when
     * that screen answers with result code 2.
     */
    val REQUEST_CODE = 100
    /**
     * Read from AppPrefs in initData and reused for the fetch and for saveConsultant.
     */
    var userId = ""
    override fun getTitleBarView(): TitleBar? {
        return findViewById(R.id.titleBar)
    }

    override fun getLoadSirView(): Any?  = findViewById<RelativeLayout>(R.id.clContent)

    override fun getLayoutUI(): Int = R.layout.activity_consultant

    /**
     * Shows the loading state and asks the presenter for the binding info. The answer arrives in
     * consultantSuccess or consultantError. onActivityResult also reruns this method.
     */
    override fun initData() {
        showLoading()
        userId = AppPrefs.getString("userID")
        mPresenter?.getUserSellerWechatInfo(userId)
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
        initTitleBar("微信顾问")
        titleBar.setTitleColor(resources.getColor(R.color.color_333333))
        titleBar.setTitleSize(17f)
        initLoaddingDialog()
        // Follows the same result rule as onBackPressed: 200 is returned only while wxBind is
        // true.
        titleBarV?.setLeftClickListener {
            if (wxBind) {
                setResult(200)
            }
            finish()
        }
    }
    /**
     * Replaces every title bar action with a single "有问题?" text action. That action tracks the
     * click and opens AddConsultantActiviry with status "add" for REQUEST_CODE. Only the unbound
     * branch uses it; the bound branch clears the actions instead.
     */
    fun titleBarRightText(code:String){
        titleBar.clearActions()
        titleBar?.setActionTextColor(R.color.color_999999)
        titleBar.addTextAction(object :TitleBar.TextAction("有问题?") {
            override fun performAction(view: View?) {
                Tracker.trackClick(getString(R.string.AdvisorPage_problem))
                val intentBuilder =
                    ViewUtils.createIntentBuilder(this@NoConsultantActiviry, AddConsultantActiviry::class.java)
                intentBuilder.putIntentExtra("status","add")
                intentBuilder.startForResult(REQUEST_CODE)
            }
        },"修改点击")



    }


    /**
     * Presenter callback with the binding info. An isBind of "1" selects the bound panel; any
     * other value selects the recommendation panel. Both branches then fill the share views with
     * the advisor's code image, avatar, nickname and WeChat number.
     */
    override fun consultantSuccess(bean: BindWxBean.ResultBean) {
        showSuccess()
        if (bean.getIsBind() == "1") {
            tvLb.text = "我的微信私人顾问"
            wxBind = true
            bindConsultant.visibility = View.VISIBLE
            noConsultant.visibility=View.GONE
            GlideEngine.loadCornerImage(
                ivCwWxShareImg,
                bean.getSellerWechatHeadImg()
            )
            tvCWxName.text = bean.getSellerWechatNickname()
            tvCWxCode.text = "微信号："+bean.getSellerWechatNo()
            titleBar.clearActions()
            tvNoConsultant.setOnClickListener {
                val intentBuilder = ViewUtils.createIntentBuilder(this, AddConsultantActiviry::class.java)
                intentBuilder.putIntentExtra("status","add")
                intentBuilder.startForResult(REQUEST_CODE)
            }
            // A bound user sees no carousel, so any pending auto-advance message is dropped.
            handler.removeMessages(TIME_WHAT)
        } else {
            wxBind = false
            tvLb.text = "为您推荐"
            noConsultant.visibility=View.VISIBLE
            bindConsultant.visibility = View.GONE
            GlideEngine.loadCornerImage(
                ivRWxShareImg,
                bean.getSellerWechatHeadImg()
            )
            tvRWxName.text = bean.getSellerWechatNickname()
            tvRWxCode.text = "微信号："+bean.getSellerWechatNo()
            // Clears the stored bind flag; addConsultantSuccess sets it back to "true".
            AppPrefs.putString("is_bind_wx","")
            tvShareWx.setOnClickListener {
                // Renders the share card without saving it to storage and hands the bitmap to the
                // WeChat share.
                val shareBitmap = viewTransFormBitmap(false)
                share(shareBitmap)
            }
            titleBarRightText(bean.getSellerWechatNo())
            tvConstactYes.setOnClickListener {
                tDialog?.show()
                // The dialog stays up until addConsultantSuccess dismisses it.
                mPresenter?.saveConsultant(bean.getSellerWechatNo(),userId)
            }
            val adapter = BasePageAdapter(supportFragmentManager)
            adapter.fragments = createFragments()
            viewpager.adapter = adapter
            // Runs when a user taps a button or a page change checks one. It moves the pager, sets
            // count to that page and restarts the 3 s timer, so each page gets a full interval
            // before the next advance.
            rgTip.setOnCheckedChangeListener { group, checkedId ->
                handler.removeMessages(TIME_WHAT)
                if (checkedId == R.id.ivSelectOne) {
                    viewpager.currentItem = 0
                    count = 0
                } else if (checkedId == R.id.ivSelectTwo) {
                    viewpager.currentItem = 1
                    count = 1
                }else if (checkedId == R.id.ivSelectThree) {
                    viewpager.currentItem = 2
                    count = 2
                }else if (checkedId == R.id.ivSelectFour) {
                    viewpager.currentItem = 3
                    count = 3
                }else if (checkedId == R.id.ivSelectFive) {
                    viewpager.currentItem = 4
                    count = 4
                }
                handler.sendEmptyMessageDelayed(TIME_WHAT, TIME)
            }
            viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // Checks the matching radio button. When that changes the group's checked id, the
                // listener above reschedules the timer. This loop keeps the carousel running,
                // since handleMessage posts no further message itself.
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> {
                            ivSelectOne.isChecked = true
                        }
                        1 -> {
                            ivSelectTwo.isChecked = true
                        }
                        2 -> {
                            ivSelectThree.isChecked = true
                        }
                        3 -> {
                            ivSelectFour.isChecked = true
                        }

                        4 -> {
                            ivSelectFive.isChecked = true
                        }
                    }

                }
            })
            // Starts the carousel on page 0, with the first advance 3 s later.
            count = 0
            handler.sendEmptyMessageDelayed(TIME_WHAT, TIME)
        }
        // The code image is resized to 84x84 and the avatar to 160x160, both center-cropped, and
        // the avatar is clipped to a circle before loading.
        ivShareCode.options.apply {
            setResize(Resize(84, 84, ImageView.ScaleType.CENTER_CROP))
        }
        ivShareCode.displayImage(bean.getSellerWechatCodeImg())
        ivShareIcon.options.apply {
            setResize(Resize(160, 160, ImageView.ScaleType.CENTER_CROP))
        }
        ivShareIcon.options.apply {
            setShaper(me.panpf.sketch.shaper.CircleImageShaper())
        }
        ivShareIcon.displayImage(bean.getSellerWechatHeadImg())
        tvShareName.setText(bean.getSellerWechatNickname())
        tvShareCode.setText(bean.getSellerWechatNo())

    }
    /**
     * Index of the carousel page. handleMessage advances it, and the radio listener resets it to
     * the chosen page.
     */
    var count = 0
    val TIME = 3000L
    val TIME_WHAT = 1
    /**
     * Created with no looper argument, so it runs on the thread that builds the activity.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            if (msg != null && msg!!.what == TIME_WHAT) {
                // Wraps after the fifth page. With count 4, count becomes 5 and 5 % 5 is 0, so
                // page 0 is shown with no scroll animation instead of sliding back across every
                // page. Pages 1 to 4 slide in normally.
                count += 1
                if (count % 5 == 0) {
                    viewpager.setCurrentItem(count % 5, false)
                } else {
                    viewpager.setCurrentItem(count % 5)
                }

            }
        }
    }


    /**
     * Builds five pages, one per radio button, each from ConsultantPagerFragment.getInstance with
     * its index 0 to 4.
     */
    fun createFragments() : List<Fragment>{
        val list = ArrayList<Fragment>()
        for (i in 0 until 5) {
            val fragment =ConsultantPagerFragment.getInstance(i)
            list.add(fragment)
        }
        return list
    }
    /*保存图片*/
    fun viewTransFormBitmap(isSave:Boolean): Bitmap {
        shareCardView.isDrawingCacheEnabled = true
        //获取控件宽高
        shareCardView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val width = shareCardView.measuredWidth
        val height = shareCardView.measuredHeight
        //设置控件view的大小
        shareCardView.layout(0, 0, width, height)
        //开启cache
        shareCardView.buildDrawingCache()
        //生产bitmap
        val bitmap = Bitmap.createBitmap(
            shareCardView.drawingCache
        )
        //关闭
        shareCardView.isDrawingCacheEnabled = false
        // Bitmap.createBitmap made a copy above, so the returned bitmap stays usable after the
        // cache is freed here.
        shareCardView.destroyDrawingCache()
        return if (isSave){
            val filename = ToolsDate.getStringDate()
            val isSave = ImageSaver.saveShareImage(bitmap, filename,this@NoConsultantActiviry)
            if (isSave)ToastUtils.showToast("保存成功")else ToastUtils.showToast("保存失败")
            bitmap
        }else{
            bitmap
        }
    }

    /*微信分享*/
    private fun share(bitmap:Bitmap){
        // The image serves as its own thumbnail, and the share goes only to WeChat.
        val umImage = UMImage(applicationContext, bitmap)
        umImage.setThumb(umImage)
        ShareAction(this@NoConsultantActiviry)
            .withMedia(umImage)
            .setPlatform(SHARE_MEDIA.WEIXIN)
            .setCallback(object : UMShareListener{
                // Clears the drawing cache again once the share finishes. Cancel, error and start
                // do nothing.
                override fun onResult(p0: SHARE_MEDIA?) {
                    shareCardView.isDrawingCacheEnabled = false
                    shareCardView.destroyDrawingCache()
                }

                override fun onCancel(p0: SHARE_MEDIA?) {

                }

                override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {

                }

                override fun onStart(p0: SHARE_MEDIA?) {

                }

            })
            .share()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 2 for REQUEST_CODE triggers a fresh fetch through initData. Any other
        // result leaves the screen unchanged.
        if (requestCode == REQUEST_CODE && resultCode == 2){
            initData()
        }
    }
    /**
     * Builds the dialog without showing it: non-cancelable, 100x200 dp, fully dimmed, with the
     * text "正在提交".
     */
    private fun initLoaddingDialog() {
        val builder: TDialog.Builder =
            TDialog.Builder(supportFragmentManager)
                .setLayoutRes(R.layout.loading_dialog)
                .setViewBinder { viewHolder ->
                    //设置文本
                    viewHolder.setText(R.id.tvContent, "正在提交")
                }
                .setTag("loadingDialog")
                .setDimAmount(this@NoConsultantActiviry, 1.0f)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setWidth(DensityUtils.dp2px(this@NoConsultantActiviry, 100f))
                .setHeight(DensityUtils.dp2px(this@NoConsultantActiviry, 200f))
        tDialog = builder.build()
    }

    /**
     * Presenter failure callback; it switches the screen to the network state through showNetWork.
     */
    override fun consultantError() {
       showNetWork()
    }

    var  mScroller: FixedSpeedScroller? = null
    override fun onBackPressed() {
        if (wxBind){
            setResult(200)
        }
        finish()
    }
    /**
     * Ends the save: the stored flag is set and the info is fetched again, so consultantSuccess
     * redraws the screen from the new binding info.
     */
    override fun addConsultantSuccess() {
        tDialog?.dismiss()
        AppPrefs.putString("is_bind_wx","true")
        mPresenter?.getUserSellerWechatInfo(userId)
    }

    override fun onDestroy() {
        super.onDestroy()
        ImmersionBar.with(this).destroy()
        // Removing the pending message stops the carousel from touching views after the activity
        // is destroyed.
        handler.removeMessages(TIME_WHAT)
    }

    /**
     * Page name for the analytics tracker, taken from the AdvisorPage string.
     */
    override fun getTrackName(context: Context): String? {
        return context.getString(R.string.AdvisorPage)
    }




}
