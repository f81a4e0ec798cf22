/*
 * Logs messages under one shared tag to Logcat when logEnabled is set, and separately appends each
 * message to a daily file under external storage when fileLogEnabled is set. Every level function
 * funnels into writeLog, which first prunes old files at most once per calendar day, then XORs the
 * line with a repeating key before appending it. The WithTag variants only prefix the message; the
 * Logcat tag stays logTag.
 */
package com.miteria.common.utils

import android.os.Environment
import android.util.Log
import java.io.File
import java.io.FileOutputStream

/**
 * 日志打印工具
 */
object LogUtils {
    private var logTag = ""

    private var logEnabled = false

    private var fileLogEnabled = false

    @JvmStatic
    fun setLogEnabled(enabled: Boolean) {
        this.logEnabled = enabled
    }

    @JvmStatic
    fun verboseWithTag(tag: String, msg: String) {
        LogUtils.verbose("$tag=====>$msg")
    }

    @JvmStatic
    fun vt(tag: String, msg: String) = verboseWithTag(tag, msg)

    @JvmStatic
    fun d(tag: String, msg: String) = debugWithTag(tag, msg)

    @JvmStatic
    fun verbose(msg: String) {
        if (logEnabled) {
            Log.v(logTag, msg)
        }
        // File output is decided inside writeLog by fileLogEnabled, so it can happen even when
        // Logcat output is off.
        writeLog("", logTag, msg)
    }

    @JvmStatic
    fun infoWithTag(tag: String, msg: String) {
        info("$tag=====>$msg")
    }

    @JvmStatic
    fun info(msg: String) {
        if (logEnabled) {
            Log.i(logTag, msg)
        }
        writeLog("", logTag, msg)
    }

    @JvmStatic
    fun debugWithTag(tag: String, msg: String) {
        debug("$tag$msg")
    }

    @JvmStatic
    fun debug(msg: String) {
        if (logEnabled) {
            Log.d(logTag, msg)
        }
        writeLog("", logTag, msg)
    }

    @JvmStatic
    fun errorWithTag(tag: String, msg: String) {
        error("$tag=====>$msg")
    }

    @JvmStatic
    fun error(msg: String) {
        if (logEnabled) {
            Log.e(logTag, msg)
        }
        writeLog("", logTag, msg)
    }

    private val xorKey = "demoapp".toCharArray()

    private var lastCleanDate = 0L


    private fun writeLog(type: String, tag: String, msg: String) {
        if (!fileLogEnabled) {
            return
        }
        var fos: FileOutputStream? = null
        try {
            val folder = File(Environment.getExternalStorageDirectory(), "demoapp/logs")
            if (!folder.isDirectory) {
                folder.mkdirs()
            }
            cleanOldLogs(folder)
            val date = formatDate(System.currentTimeMillis(), "yyyy-MM-dd")
            val time = formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            // One file per day, named log-yyyy-MM-dd, opened in append mode so that day's entries
            // accumulate.
            val file = File(folder, "log-$date")
            fos = FileOutputStream(file, true)
            var data = "$time | type:$type | tag:$tag | msg:$msg".toByteArray()
            val nn = "".toByteArray()
            for (i in data.indices) {
                // Byte i is XORed with key character i mod key length, so byte 9 uses key index 2;
                // XORing again with the same key restores the text.
                data[i] = (data[i].toInt() xor xorKeyByte(i).toInt()).toByte()
            }
            fos.write(data)
            fos.write(nn)
            fos.flush()
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    private fun xorKeyByte(i: Int) = xorKey[i % xorKey.size].toByte()

    private fun cleanOldLogs(folder: File) {
        val currentTime = parseDateMillis(formatDate(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd")
        // currentTime is today's midnight, so this guard lets the scan run once per day per
        // process.
        if (lastCleanDate == currentTime) {
            return
        }
        lastCleanDate = currentTime
        val threeDays = (1000 * 60 * 60 * 24 * 3).toLong()
        folder.listFiles()?.forEach {
            val fileLastModifyTime = it.lastModified()
            // Files last modified more than three days (259,200,000 ms) before today's midnight
            // are deleted.
            if (currentTime - fileLastModifyTime > threeDays) {
                it.delete()
            }
        }
    }
}
