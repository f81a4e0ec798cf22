/*
 * Uploads pictures and a video frame through ModelLinsenterHelper.uploadAsync. Each local image is
 * decoded first to learn its size, with width and height swapped when EXIF marks a 90 or 270
 * degree rotation. uploadPictureList puts remote "http" entries straight into the shared
 * topicBeans and hands local ones to uploadPictureAt. topicBeans and stopped are file-level state
 * that each batch resets. uploadVideoFrame encodes one frame as PNG and starts two uploads.
 */
package com.brasanix.question_answer.other

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.media.MediaMetadataRetriever
import com.android.live.linstener.ModelLinsenterHelper
import com.brasanix.question_answer.bean.ReleaseSubmitTopicBean
import com.brasanix.tools.log.Logger
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * Beans of the current batch; cleared when uploadPictureList starts and sorted with
 * ReleaseTagComparator before being passed to onUploadSuccess.
 */
val topicBeans = java.util.ArrayList<ReleaseSubmitTopicBean>()
/**
 * Set when a local image cannot be decoded; the loop then skips every remaining entry, and only a
 * new batch resets it to false.
 */
var stopped = false
/**
 * Uploads every picture of [list]; paths starting with "http" are taken over directly,
 * the others are uploaded one by one.
 */
fun uploadPictureList(list: List<Map<String, String>>, onUploadStatusLesenter: ListUploadListener) {
    val uploadPicSize = list.size
    topicBeans.clear()
    stopped = false
    for (i in 0 until uploadPicSize) {
        if (stopped) {
            continue
        }
        val map = list[i]
        // Each map must hold a "path" entry; a missing one throws and ends the whole loop.
        val pic_path = map["path"] ?: throw NullPointerException()
        if (pic_path.startsWith("http")) {
            val topicBeanTwo = ReleaseSubmitTopicBean()
            topicBeanTwo.imageUrl = pic_path
            topicBeanTwo.height = map["height"]
            topicBeanTwo.width = map["width"]
            topicBeanTwo.tag = i.toString()
            topicBeans.add(topicBeanTwo)
            onUploadStatusLesenter?.onProgress(topicBeans.size)
            // Success fires once the bean count equals the list size; with three remote paths, the
            // third add makes it 3 == 3.
            if (list.size == topicBeans.size) {
                topicBeans.sortWith(ReleaseTagComparator)
                onUploadStatusLesenter?.onUploadSuccess(topicBeans)
            }
            continue
        }
        uploadPictureAt(i, uploadPicSize, pic_path, onUploadStatusLesenter)
    }
}

/**
 * Decodes the whole bitmap only to learn its displayed size; if decoding fails, the listener gets
 * onUploadFailed and no upload starts.
 */
fun uploadSinglePicture(path: String, onUploadSingleStatusLesenter: SingleUploadListener) {
    val options = BitmapFactory.Options()
    options.inPreferredConfig = Bitmap.Config.RGB_565
    val degree = getExifRotation(path)
    val bm = BitmapFactory.decodeFile(File(path).absolutePath, options)
    if (bm == null) {
        onUploadSingleStatusLesenter.onUploadFailed()
        return
    }
    var width = 0
    var hight = 0
    // Example: a 4000x3000 bitmap tagged rotate-90 is reported as width 3000 and height 4000.
    if (degree == 90 || degree == 270) {
        width = bm.height
        hight = bm.width
    } else {
        width = bm.width
        hight = bm.height
    }
    ModelLinsenterHelper.getInstener().uploadAsync(path, SingleUploadCallback(path, onUploadSingleStatusLesenter, hight, width), 0)
}

/**
 * Sizes the image the same way as uploadSinglePicture, but a failed decode also sets stopped, and
 * BatchUploadCallback receives the index and the batch size.
 */
private fun uploadPictureAt(i: Int, uploadPicSize: Int, pic_path: String, OnUploadStatusLesenter: ListUploadListener) {
    val options = BitmapFactory.Options()
    options.inPreferredConfig = Bitmap.Config.RGB_565
    val degree = getExifRotation(pic_path)
    val bm = BitmapFactory.decodeFile(File(pic_path).absolutePath, options)
    if (bm == null) {
        stopped = true
        OnUploadStatusLesenter.onUploadFailed()
        return
    }
    var width = 0
    var hight = 0
    if (degree == 90 || degree == 270) {
        width = bm.height
        hight = bm.width
    } else {
        width = bm.width
        hight = bm.height
    }
    ModelLinsenterHelper.getInstener().uploadAsync(pic_path, BatchUploadCallback(pic_path, OnUploadStatusLesenter, hight, width, i, uploadPicSize), i)
}

fun uploadVideoFrame(path: String, onUploadStatusLesenter: ListUploadListener) {
    val media = MediaMetadataRetriever()
    val bm = try {
        media.setDataSource(path)
        media.frameAtTime
    } finally {
        // The retriever is freed even when setDataSource or the frame read throws; the exception
        // still reaches the caller.
        media.release()
    }
    if (bm == null) {
        onUploadStatusLesenter.onUploadFailed()
        return
    }
    val degree = getExifRotation(path)
    var width = 0
    var hight = 0
    if (degree == 90 || degree == 270) {
        width = bm.height
        hight = bm.width
    } else {
        width = bm.width
        hight = bm.height
    }
    // shared by both upload callbacks
    val uploadCount = Ref.IntRef()
    uploadCount.element = 0
    val topicBeanTwo = Ref.ObjectRef<ReleaseSubmitTopicBean>()
    topicBeanTwo.element = ReleaseSubmitTopicBean()
    val outputStream = ByteArrayOutputStream()
    try {
        outputStream.flush()
        // PNG is lossless, so the quality value 100 has no effect; ByteArrayOutputStream keeps its
        // bytes after close, so toByteArray below still works.
        bm.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream.close()
    } catch (e: IOException) {
        e.printStackTrace()
    }
    val mPhotoBytes = outputStream.toByteArray()
    // Two separate uploads start here: the encoded frame, and the video file itself with 20 as the
    // last argument.
    ModelLinsenterHelper.getInstener().uploadAsync(mPhotoBytes, DualUploadCallback(onUploadStatusLesenter, uploadCount, topicBeanTwo, width, hight))
    ModelLinsenterHelper.getInstener().uploadAsync(path, PlayUrlUploadCallback(onUploadStatusLesenter, uploadCount, topicBeanTwo), 20)
}

/**
 * Maps the EXIF orientation tag to 90, 180 or 270; any other value, a missing tag or an unreadable
 * file yields 0.
 */
private fun getExifRotation(filepath: String?): Int {
    var degree = 0
    var exif: ExifInterface? = null
    try {
        // Read the rotation data
        exif = ExifInterface(filepath)
    } catch (ex: IOException) {
        Logger.info("getExifOrientation", "cannot read exif $ex")
    }

    if (exif != null) {
        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1)
        if (orientation != -1) {
            // We only recognize a subset of orientation tag values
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
