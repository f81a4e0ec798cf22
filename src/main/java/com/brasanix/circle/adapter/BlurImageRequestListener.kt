/*
 * Blurs a bitmap loaded through Glide into backgrounds for two side image views held in Ref
 * wrappers. The left view gets the image's left edge and the right view gets its right edge, each
 * sized to that view; the cover view only supplies the context. Both callbacks return false, so
 * Glide's target still handles the result or the failure.
 */
package com.brasanix.circle.adapter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.melreza.editor.undo.ScreenUtils
import com.brasanix.customviews.RoundImageView
import com.brasanix.customviews.blurry.EasyBlur
import kotlin.jvm.internal.Ref

class BlurImageRequestListener(private val leftImageRef: Ref.ObjectRef<ImageView>,
                               private val rightImageRef: Ref.ObjectRef<ImageView>,
                               private val coverImageRef: Ref.ObjectRef<RoundImageView>
) : RequestListener<Bitmap> {
    override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        //用加载的图模糊后作为左右两侧的背景
        val bitmapL = Bitmap.createBitmap(leftImageRef.element.measuredWidth, leftImageRef.element.measuredHeight, Bitmap.Config.ARGB_8888)
        val bitmapR = Bitmap.createBitmap(rightImageRef.element.measuredWidth, rightImageRef.element.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmapL)
        canvas.translate(0.0f, 0.0f)
        // The image is drawn at the origin, so the left view shows its leftmost columns; a null
        // resource makes this cast throw.
        canvas.drawBitmap(resource as Bitmap, 0.0f, 0f, null)
        val blur = EasyBlur.create(coverImageRef.element.context)
        blur.setBitmap(bitmapL)
        blur.setRadius(10)
        val leftRes = blur.process()
        leftImageRef.element.background = BitmapDrawable(leftImageRef.element.context.resources, leftRes)

        val canvasRight = Canvas(bitmapR)
        canvasRight.translate(0.0f, 0.0f)
        val scale = ScreenUtils.getScreenWidth(coverImageRef.element.context) - ScreenUtils.dpToPx(30f)
        // Drawing at width minus scale puts the image's right edge at the bitmap's right edge when
        // the image is scale pixels wide. For example, with scale 990 and a 60 px view it draws at
        // -930, so columns 930 to 989 are shown.
        canvasRight.drawBitmap(resource, (-scale + rightImageRef.element.width).toFloat(), 0f, null)
        val rightRes = EasyBlur.create(coverImageRef.element.context)
        rightRes.setBitmap(bitmapR)
        rightRes.setRadius(10)
        rightImageRef.element.background = BitmapDrawable(leftImageRef.element.context.resources, rightRes.process())
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
        return false
    }
}
