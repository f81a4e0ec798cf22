/*
 * Shows a long tutorial image. initView styles the title bar and has Glide load a fixed URL as a
 * Bitmap into ImageCourseBitmapTarget. stitchLongImage re-encodes a bitmap to PNG, decodes it back
 * in strips at most 3000 pixels tall, and draws the strips in order onto one full-size bitmap
 * shown in iv_big. Points work goes through PointsTaskHelper: requestPoints starts a task, and
 * onDestroy cancels it through refreshPointsView.
 */
package com.brasanix.personal.activity

import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseModel
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.widget.ImageView
import android.widget.ScrollView
import com.fensato.www.base.PointsTaskHelper
import com.fensato.www.base.PointsTaskView
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.brasanix.personal.R
import com.brasanix.personal.mvp.view.MvpView
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException

class ImageCourseActivity : ZmtMvpActivity<BaseModel<*>, MvpView, BasePresenter<BaseModel<*>, MvpView>>(), MvpView, PointsTaskView {


    //每次裁剪矩形框
    private val cropRect = Rect()

    override fun getTitleBarView(): TitleBar? {
        return findViewById(R.id.titleBar)
    }

    override fun getLoadSirView(): Any? {
        return null
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_image_course
    }

    override fun initData() {

    }

    override fun initView() {
        initTitleBar("复制教程")
        mImmersionBar?.apply {
            fitsSystemWindows(true)
            titleBar(titleBarV)
            statusBarColor(R.color.white)
            init()
        }
        val url = "https://pic.example/images/admin/43825edde31a4e9babd35512f7fcbe26.jpg"

        com.bumptech.glide.Glide.with(this)
                .asBitmap().load(url).into(ImageCourseBitmapTarget(this ))

        findViewById<ScrollView>(R.id.scrollView).setOnTouchListener(ScrollBottomTouchListener(this))
    }

    /**
     * 长图处理
     */
    fun stitchLongImage(resource: Bitmap) {
        try {
            val baos = ByteArrayOutputStream()
            // PNG is lossless, so the quality 100 is ignored and the strips keep the source
            // pixels. The byte round trip is there because BitmapRegionDecoder reads a stream, not
            // a Bitmap.
            resource.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val mBitmapInputStream = ByteArrayInputStream(baos.toByteArray())
            // Fixed strip height in pixels; each decoded region is at most this tall.
            val screenHeight = 3000

            val decoder = BitmapRegionDecoder.newInstance(mBitmapInputStream, true)
            var w = decoder.getWidth() //图片宽度
            var h = decoder.getHeight() //图片高度
            val options = BitmapFactory.Options() //可设置图片的缩放系数，节约内存

            // For h = 7500, count = 2 and redundant = 1500, giving strips 0–3000, 3000–6000 and
            // 6000–7500. For h = 6000, redundant is 0 and no extra strip is decoded.
            val count = h / screenHeight //计算图片应该被切割成几块
            val redundant = h % screenHeight //计算最后一块图片的剩余高度
            val list = ArrayList<Bitmap>()
            if (count == 0) //当图片高度不到3000时，无需执行切割代码
            {
                // Under 3000px the source is used whole. The merge loop does not recycle it, as
                // the image library still owns it.
                list.add(resource)
            } else {
                //执行分割操作
                for (i in 0 until count) {
                    cropRect.set(0, i * screenHeight, w, (i + 1) * screenHeight)
                    val bm = decoder.decodeRegion(cropRect, options)
                    list.add(bm)
                }
                if (redundant > 0) {
                    cropRect.set(0, count * screenHeight, w, h)
                    val bm = decoder.decodeRegion(cropRect, options)
                    list.add(bm)
                }
            }

            // Released once every strip is decoded; the strip bitmaps stay usable for the merge
            // below.
            decoder.recycle()
            //合并图片
            val bigbitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val bigcanvas = Canvas(bigbitmap)
            val paint = Paint()
            var iHeight = 0
            var bmp: Bitmap? = null
            // iHeight adds up strip heights so each strip is drawn directly under the previous
            // one; for strips of 3000, 3000 and 1500, the tops are 0, 3000 and 6000.
            for (i in list.indices) {
                bmp = list[i]
                bigcanvas.drawBitmap(bmp, 0f, iHeight.toFloat(), paint)
                iHeight += bmp!!.height
                if (bmp !== resource) bmp.recycle()
            }
            findViewById<ImageView>(R.id.iv_big).setImageBitmap(bigbitmap)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun getActivity(): Activity? {
        return this
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any points task still pending when the screen is destroyed.
        refreshPointsView()
    }

    override fun refreshPointsView() {
        PointsTaskHelper.cancelPointsTask(this)
    }

    override fun requestPoints(map: Map<String, Any>) {
        PointsTaskHelper.requestPointsTask(this, map)
    }

}
