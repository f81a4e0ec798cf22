/*
 * Builds a share poster from one note. The first linked good and the first media image are
 * preselected and shown, and the good's share URL is sent through the presenter. A short link
 * received in showShortUrlCode is drawn as a QR code. Item and button listeners are built with
 * this activity, and bindGoodInfo, shareToPlatform and savePoster are the public entry points open
 * to them. As a points task view, it cancels its points task when destroyed.
 */
package com.brasanix.circle.activity

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.fensato.www.base.PointsTaskHelper
import com.fensato.www.base.PointsTaskView
import com.fensato.www.web.Urls
import com.fensato.www.custom.TitleBar
import com.fensato.www.utils.setLeftImageText
import com.fensato.www.utils.setPriceWithDecimal
import com.fensato.www.utils.setStrikePrice
import com.fensato.www.utils.config.ApiConfig
import com.fensato.www.utils.poster.BitmapUtil
import com.google.gson.JsonObject
import com.brasanix.circle.R
import com.brasanix.circle.adapter.GoodCheckAdapter
import com.brasanix.circle.adapter.ImageCheckAdapter
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.LinkGoods
import com.brasanix.circle.bean.NoteEntityData
import com.brasanix.circle.model.CircleActionRequest
import com.brasanix.circle.presenter.DataPresenter
import com.brasanix.circle.view.SharePosterView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageSaveUtil
import com.brasanix.tools.util.ToastUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import kotlinx.android.synthetic.main.activity_share_poster.*
import java.io.ByteArrayOutputStream
import java.net.URLEncoder

class SharePosterActivity : CircleBaseActivity<CircleActionRequest, SharePosterView, DataPresenter>(), SharePosterView, PointsTaskView {
    /**
     * Note read from the intent extra "data" in initData.
     */
    private var resultBean: NoteEntityData.ResultBean? = null
    val imageAdapter = ImageCheckAdapter()
    val goodAdapter = GoodCheckAdapter()
    /**
     * Share URL of the currently bound good; rebuilt on every bindGoodInfo call and empty until
     * the first one.
     */
    var shareUrl: String = ""
    /**
     * Appended as relationId to the coupon share URL of goods whose type is not "0".
     */
    private var tbkRelationId: String = ""
    /**
     * 友盟分享回调
     */
    private val shareCallback = SharePosterShareListener(this)


    override fun getLayoutUI(): Int {
        return R.layout.activity_share_poster
    }

    override fun initView() {
        initTitleBar("分享海报")
        // The goods list scrolls vertically and the image picker scrolls horizontally.
        val mLayoutManager = LinearLayoutManager(baseContext)
        val mLayoutManager1 = LinearLayoutManager(baseContext, LinearLayoutManager.HORIZONTAL, false)
        image_recycler.layoutManager = mLayoutManager1
        good_recycler.layoutManager = mLayoutManager
        good_recycler.adapter = goodAdapter
        image_recycler.adapter = imageAdapter
        goodAdapter.setOnItemClickListener(SharePosterGoodClickListener(this))
        imageAdapter.onItemClickListener = SharePosterImageClickListener(this)
        save_share_good.setOnClickListener(SharePosterSaveClickListener(this))
        wx_share_good.setOnClickListener(SharePosterWeixinClickListener(this))
        circle_share_good.setOnClickListener(SharePosterWeixinCircleClickListener(this))
        qq_share_good.setOnClickListener(SharePosterQqClickListener(this))
        sina_share_good.setOnClickListener(SharePosterSinaClickListener(this))
    }

    override fun initData() {
        // Index 0 of linkGoods and of media is read directly, so neither list may be empty. The
        // size check below also needs linkGoods to be non-null.
        this.resultBean = intent.getSerializableExtra("data") as NoteEntityData.ResultBean
        this.tbkRelationId = intent.getStringExtra("tbkRelationId")
        // Preselects the first good and the first image before they are bound and handed to the
        // adapters.
        resultBean?.linkGoods?.get(0)?.isSelect = true
        resultBean?.media?.get(0)?.isSelect = true
        resultBean?.linkGoods?.get(0)?.let { bindGoodInfo(it) }
        resultBean?.media?.get(0)?.imageUrl?.let { loadPosterImage(it) }
        // The change-good section appears only with two or more goods; with a single good the
        // goods adapter gets no data.
        if (resultBean?.linkGoods?.size!! > 1) {
            goodAdapter.setNewData(resultBean?.linkGoods)
            change_good_layout.visibility = View.VISIBLE
        } else {
            change_good_layout.visibility = View.GONE
        }
        imageAdapter.setNewData(resultBean?.media)
    }

    override fun getLoadSirView(): Any {
        return rlContent
    }

    override fun getTitleBarView(): TitleBar {
        return titleBar
    }

    private fun loadPosterImage(imageUrl: String) {
        // The navbar line colour fills iv_code_good while loading and also when loading fails.
        val requestOptions = Glide.with(mContext!!).load(imageUrl)
        requestOptions.placeholder(R.color.color_line_navbar)
        requestOptions.error(R.color.color_line_navbar)
        requestOptions.into(iv_code_good)

    }


    fun bindGoodInfo(linkGood: LinkGoods) {
        linkGood.let {
            // Type "0" shows the plain name. "1" adds a left icon, and any other type adds a
            // different icon, both at size 15.
            when (it.type) {
                "0" -> tv_good_name.text = it.name
                "1" -> tv_good_name.setLeftImageText(it.name, R.drawable.ic_tmall, 15)
                else -> tv_good_name.setLeftImageText(it.name, R.drawable.iv__sm_tb, 15)
            }
            tv_price.setPriceWithDecimal(it.price, 13)
            tv_old_price.setStrikePrice(it.marketPrice)
            // The coupon tag shows only for a non-empty amount above zero, e.g. "5" gives "5元券",
            // while "0" hides it. toFloat throws on non-numeric text.
            if (!TextUtils.isEmpty(it.couponAmount) && it.couponAmount.toFloat() > 0) {
                tv_discount.text = it.couponAmount + "元券"
                tv_discount.visibility = View.VISIBLE
            } else {
                tv_discount.visibility = View.GONE
            }
            // Type "0" builds the in-app product page URL with productId. Other types build a
            // taoProductDetailsUrl link carrying the coupon fields and the URL-encoded coupon
            // share link, with relationId attached.
            if (it.type == "0") {
                this.shareUrl = Urls.productDetailsUrl + "&productId=" + it.code + "&userReferrer=" + AppPrefs.getString("userID")
            } else {
                val couponShareUrl = it.couponShareUrl + "&relationId=" + this.tbkRelationId
                this.shareUrl = Urls.taoProductDetailsUrl + "goodsId=" + it.code + "&couponAmount=" +
                        it.couponAmount + "&userReferrer=" + AppPrefs.getString("userID") +
                        "&couponStartTime=" + it.couponStartTime + "&couponEndTime=" + it.couponEndTime +
                        "&couponShareUrl=" + URLEncoder.encode(couponShareUrl, "UTF-8")
            }
            // Sends the new URL to the presenter under key "url". iv_code keeps its previous QR
            // code until showShortUrlCode runs again.
            val params1 = MapBuilder.buildMap("url", this.shareUrl)
            this.mPresenter?.loadData(params1)
        }
    }


    override fun showShortUrlCode(t: JsonObject) {
        // shortUrl is appended to ApiConfig.baseUrl, then drawn as a 50dp square QR code in black
        // on white.
        var url = ApiConfig.baseUrl + t.get("shortUrl").asString
        val bitmapCode = BitmapUtil.createQrCode(url, DensityUtils.dp2px(baseContext, 50f), DensityUtils.dp2px(baseContext, 50f), Color.BLACK, Color.WHITE)
        iv_code.setImageBitmap(bitmapCode)
    }

    /**
     * 进行分享逻辑
     */
    fun shareToPlatform(media: SHARE_MEDIA, cachebmp: Bitmap) {
        // Encodes the bitmap as PNG, where the quality of 100 is ignored because PNG is lossless.
        // The same bytes serve as both the image and its thumbnail.
        val baos = ByteArrayOutputStream()
        cachebmp.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val datas = baos.toByteArray()
        val image = UMImage(mContext, datas)
        image.compressFormat = Bitmap.CompressFormat.PNG
        val thumb = UMImage(mContext, datas)
        thumb.compressFormat = Bitmap.CompressFormat.PNG
        image.setThumb(thumb)
        image.compressStyle = UMImage.CompressStyle.SCALE
        // The cast needs mContext to be an Activity. Share results go to shareCallback.
        ShareAction(mContext as Activity).withMedia(image).setCallback(shareCallback).setPlatform(media).share()
    }

    fun savePoster(cachebmp: Bitmap?) {
        // The millisecond timestamp gives each save its own file name. A null bitmap only shows a
        // failure toast and saves nothing.
        var fileStrName = "poster_" + System.currentTimeMillis() + ".jpg"
        if (cachebmp == null) {
            ToastUtils.showToast("获取图片失败")
            return
        }
        ImageSaveUtil.save(mContext, cachebmp, fileStrName)
        ToastUtils.showToast(mContext?.getString(R.string.save_pic_success))
    }

    override fun getTrackName(context: Context): String {
        return "SharePosterPage"
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun onDestroy() {
        super.onDestroy()
        // refreshPointsView only cancels the points task, and it runs after the base class
        // teardown.
        this.refreshPointsView()
    }

    override fun refreshPointsView(): Unit {
        PointsTaskHelper.cancelPointsTask(this)
    }

    /**
     * Starts a points task for this view with the given map.
     */
    override fun requestPoints(map: Map<String, Any?>) {
        PointsTaskHelper.requestPointsTask(this, map)
    }
}
