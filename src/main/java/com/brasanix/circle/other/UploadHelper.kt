/*
 * Measures images or a video frame to get their upright size, then starts asynchronous uploads
 * whose callbacks collect results in the shared uploadedTopics list. uploadImages resets that list
 * and the cancel flag, then starts one upload per path with its index so the callbacks can restore
 * order. A video goes up as a PNG cover frame and the file, whose callbacks share a counter and
 * bean and report success once both finish.
 */
package com.brasanix.circle.other

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.media.MediaMetadataRetriever
import com.android.live.linstener.ModelLinsenterHelper
import com.brasanix.circle.bean.ReleaseSubmitTopicBean
import com.brasanix.tools.log.Logger
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref

object UploadHelper {

/**
 * 存放上传成功的url
 */
private val uploadedTopics: ArrayList<ReleaseSubmitTopicBean> = arrayListOf()
/**
 * 标识所有线程已取消
 */
private var isCancelled = false

/**
 * Returns the live list itself; callbacks append to it and compare its size with the total to
 * detect completion.
 */
fun getUploadedTopics(): ArrayList<ReleaseSubmitTopicBean> = uploadedTopics
fun setIsCancelled(isCancelle: Boolean) {
    isCancelled = isCancelle
}
fun isCancelled(): Boolean = isCancelled


/**
 * 多图上传，并保持顺序
 *
 */
fun uploadImages(list: java.util.ArrayList<String>, onUploadStatusLesenter: UploadCallback) {
    val size = list.size
    // Both resets must come before the loop, since a failure in an earlier batch leaves the flag
    // set and would otherwise skip every path.
    uploadedTopics.clear()
    isCancelled = false
    for (i in 0 until size) {
        // Set when a bitmap fails to decode in uploadImageAt, or when an upload reports failure
        // during the loop, so the remaining paths are not started; uploads already started still
        // run.
        if (isCancelled) {
            continue
        }
        var path = list[i]
        uploadImageAt(i, size, path, onUploadStatusLesenter)
    }
}

/**
 *
 * 单图上传
 *
 * @param path  路径
 */
fun uploadImage(path: String, onUploadSingleStatusLesenter: SingleUploadListener) {


    val options = BitmapFactory.Options()
    // 设置图片色彩信息更节省内存
    options.inPreferredConfig = Bitmap.Config.RGB_565
    val degree = getExifDegree(path)

    // 解析Bitmap
    val file = File(path)
    // The bitmap is decoded only to read its dimensions; a file that cannot be decoded fails at
    // once without any upload.
    val bm = BitmapFactory.decodeFile(file.absolutePath, options)
    if (null == bm) {
        onUploadSingleStatusLesenter.onFailure()
        return
    }

    val widthRef = Ref.IntRef()
    val heightRef = Ref.IntRef()
    // 图片旋转
    if (degree == 90 || degree == 270) {
        widthRef.element = bm.height
        heightRef.element = bm.width
    } else {
        widthRef.element = bm.width
        heightRef.element = bm.height
    }

    ModelLinsenterHelper.getInstener().uploadAsync(path, SingleUploadCallback(path, onUploadSingleStatusLesenter, heightRef, widthRef), 0)
}

/**
 *
 * 多图上传，并保持顺序
 *
 */
private fun uploadImageAt(index: Int, total: Int, imagePath: String, onUploadStatusLesenter: UploadCallback) {
    val options = BitmapFactory.Options()
    // 设置图片色彩信息更节省内存
    options.inPreferredConfig = Bitmap.Config.RGB_565
    val degree = getExifDegree(imagePath)

    // 解析Bitmap
    val file = File(imagePath)
    val bm = BitmapFactory.decodeFile(file.absolutePath, options)
    if (null == bm) {
        // Setting the flag makes uploadImages skip the remaining paths, and later
        // MultiUploadCallback failures see it and stay silent.
        isCancelled = true
        onUploadStatusLesenter.onFailure()
        return
    }

    val widthRef = Ref.IntRef()
    val heightRef = Ref.IntRef()
    // 图片旋转
    if (degree == 90 || degree == 270) {
        widthRef.element = bm.height
        heightRef.element = bm.width
    } else {
        widthRef.element = bm.width
        heightRef.element = bm.height
    }

    // index reaches the callback as the tag that restores order, and total lets it recognise the
    // last result.
    ModelLinsenterHelper.getInstener().uploadAsync(imagePath, MultiUploadCallback(imagePath, onUploadStatusLesenter, heightRef, widthRef, index, total), index)
}

/**
 * @param path 路径
 */
fun uploadVideo(path: String, onUploadStatusLesenter: com.brasanix.circle.other.UploadCallback) {


    val parser = MediaMetadataRetriever()
    parser.setDataSource(path)
    // frameAtTime with no argument returns a representative frame, which is measured here and
    // later uploaded as the cover.
    val bm = parser.frameAtTime
    if (null == bm) {
        onUploadStatusLesenter.onFailure()
        return
    }
    // When ExifInterface cannot read the file, getExifDegree returns 0 and the frame's size is not
    // swapped.
    val degree = getExifDegree(path)

    val widthRef = Ref.IntRef()
    val heightRef = Ref.IntRef()
    // 视频旋转
    if (degree == 90 || degree == 270) {
        widthRef.element = bm.height
        heightRef.element = bm.width
    } else {
        widthRef.element = bm.width
        heightRef.element = bm.height
    }

    // count and topic are shared by both callbacks; each increments count and fills its part of
    // topic, and whichever finishes second sees 2 and publishes the bean.
    val count = Ref.IntRef()
    // 计数
    count.element = 0
    // 上传的主题
    val topic = Ref.ObjectRef<ReleaseSubmitTopicBean>()
    topic.element = ReleaseSubmitTopicBean()
    val baos = ByteArrayOutputStream()
    try {
        baos.flush()
        // PNG ignores the quality value, and ByteArrayOutputStream.close has no effect, so
        // toByteArray below still returns the encoded frame.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos)
        baos.close()
    } catch (e: IOException) {
        e.printStackTrace()
    }

    val byteArray = baos.toByteArray()


    ModelLinsenterHelper.getInstener().uploadAsync(byteArray, VideoFrameCallback(onUploadStatusLesenter, count, topic, widthRef, heightRef))
    ModelLinsenterHelper.getInstener().uploadAsync(path, VideoUrlCallback(onUploadStatusLesenter, count, topic), 20)

}

/**
 * 获取旋转角度
 *
 * @return Int 角度
 */
private fun getExifDegree(filepath: String): Int {
    var degree = 0
    var exif: ExifInterface? = null
    try {
        exif = ExifInterface(filepath)
    } catch (ex: IOException) {
        Logger.info("getExifOrientation", "cannot read exif $ex")
    }

    if (exif != null) {
        val orientation = exif!!.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1)
        if (orientation != -1) {
            // Only the three pure rotations are mapped; a missing tag and the normal, flipped or
            // transposed orientations all give 0.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
                else -> {
                }
            }

        }
    }
    return degree
}
}
