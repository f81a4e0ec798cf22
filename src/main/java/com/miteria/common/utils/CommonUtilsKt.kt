/*
 * Small Context, View and date helpers: toasts that skip null messages, dp-to-pixel conversion,
 * picking a string resource by index, and SimpleDateFormat formatting and parsing. The @JvmName
 * variants give Java callers plain static functions.
 */
@file:JvmName("CommonUtilsKt")

package com.miteria.common.utils

import android.content.Context
import android.support.annotation.StringRes
import android.view.View
import android.widget.Toast
import java.text.SimpleDateFormat
import java.util.Date

fun Context.showToast(msg: String?) {
    if (msg == null) return
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun Context.showToastRes(resId: Int) {
    showToast(this.getString(resId))
}

@JvmName("showToastOf")
fun showToast(context: Context, msg: String?) = context.showToast(msg)

@JvmName("showToastResOf")
fun showToastRes(context: Context, resId: Int) = context.showToastRes(resId)

fun formatDate(date: Long, format: String): String {
    //yyyy-MM-dd HH:mm:ss
    val d = Date(date)
    val formatter = SimpleDateFormat(format)
    return formatter.format(d)
}

/**
 * Returns null when index is past the end of ids, so callers must handle a missing string.
 */
fun Context.getBuriedPointString(index: Int, @StringRes vararg ids: Int): String? {
    if (index >= ids.size) return null
    return this.getString(ids[index])
}

fun View.dp2px(dpValue: Float): Int = context!!.dp2px(dpValue)
fun Context.dp2px(dpValue: Float): Int {
    val scale = this.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest pixel: 1.5dp at density 3.0 gives 4.5 +
    // 0.5 = 5.
    return (dpValue * scale + 0.5f).toInt()
}

fun parseDateMillis(time: String?, format: String): Long {
    return parseDate(time,format).time
}

fun parseDate(time: String?, format: String): Date {
    var s = SimpleDateFormat(format)
    // parse throws ParseException when time does not match format.
    return s.parse(time)
}
