/*
 * Wraps text in a SpannableString with one ForegroundColorSpan, then either returns the new text
 * or assigns it back to a TextView.
 */
package com.miteria.common.utils

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView

fun CharSequence.toColorSpan(range: IntRange, color: Int): CharSequence {
    val str = SpannableString(this)
    str.setSpan(ForegroundColorSpan(color), range.start, range.endInclusive, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE)
    return str
}

fun TextView.colorSpan(str: String = "", range: IntRange, color: Int = Color.RED): TextView {
    // An empty str means the view's current text is recolored instead.
    var string = if (str.isEmpty()) this.text else str
    this.text = string.toColorSpan(range, color)
    return this
}
