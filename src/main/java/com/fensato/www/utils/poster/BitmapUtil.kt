package com.fensato.www.utils.poster

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/**
 * QR codes of share links for the posters (zxing draws the modules). A size smaller than the code
 * needs gives the code's own size; text that can't be encoded (none, or too long) gives null.
 */
object BitmapUtil {

    @JvmStatic
    @JvmOverloads
    fun createQrCode(mUrl: String?, mWidth: Int, mHeight: Int, mColor: Int = Color.BLACK, mBgColor: Int = Color.WHITE): Bitmap? {
        val matrix = try {
            QRCodeWriter().encode(mUrl, BarcodeFormat.QR_CODE, mWidth, mHeight, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
        } catch (e: Exception) {
            return null
        }
        val pixels = IntArray(matrix.width * matrix.height) { if (matrix.get(it % matrix.width, it / matrix.width)) mColor else mBgColor }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    @JvmStatic
    fun createCode(url: String?, width: Int, height: Int) = createQrCode(url, width, height)

    @JvmStatic
    fun createQrBitmap(url: String?, width: Int, height: Int) = createQrCode(url, width, height)
}
