/*
 * Writes a Bitmap to a named file in a subfolder of external storage, then hands it to the system
 * gallery. The two public helpers differ only in the subfolder they pass. saveBitmap does the work
 * and returns true on success; a FileNotFoundException or IOException prints its stack trace and
 * yields false. The ImageSaver object exposes both helpers as static methods for Java callers.
 */
package com.fensato.www.utils.image

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * 描述:图片保存主工具集合
 */
//保存图片，成功返回true，失败返回false
fun saveShareImage(bitmap: Bitmap, name: String, context: Context):Boolean {
    return saveBitmap(bitmap,"share",name,context );
}

fun saveWxCode(bitmap: Bitmap, name: String, context: Context):Boolean {
    return saveBitmap(bitmap,"wxcode",name,context );
}



private  fun saveBitmap(bitmap: Bitmap, filePath: String, name: String, context: Context):Boolean {
    //创建图片保存文件夹
    val externalSD = Environment.getExternalStorageDirectory()
    //外部SD卡路径
    val path = externalSD.path + File.separator + "brightshop" + File.separator + filePath
    val flies = File(path)
    if (!flies.exists()) {
        flies.mkdirs()
    }

    //创建目标图片文件
    val imageFile = File(path + File.separator + "pictura_$name.jpg")
    // Saving under the same name twice replaces the earlier file.
    if (imageFile.exists()) {
        imageFile.delete()
    }

    // Exceptions other than the two caught below propagate to the caller.
    try {
        val out = FileOutputStream(imageFile)
        // use closes the stream even when compress or flush throws, so the file is complete before
        // it is read back below.
        out.use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)
            out.flush()
        }
        // insert into gallery
        MediaStore.Images.Media.insertImage(context.contentResolver,
            BitmapFactory.decodeFile(imageFile.absolutePath), imageFile.name, null)

        //scan it for gallery can get(发送广播更新相册)
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val uri = Uri.fromFile(imageFile)
        intent.data = uri
        context.sendBroadcast(intent)
        imageFile.delete()
        return true
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    }

    return false
}

/** The helpers above under the class name their callers write: ImageSaver.saveShareImage(...). */
object ImageSaver {
    @JvmStatic fun saveShareImage(bitmap: Bitmap, name: String, context: Context) = com.fensato.www.utils.image.saveShareImage(bitmap, name, context)
    @JvmStatic fun saveWxCode(bitmap: Bitmap, name: String, context: Context) = com.fensato.www.utils.image.saveWxCode(bitmap, name, context)
}
