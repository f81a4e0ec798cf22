/*
 * Fills the privacy dialog's text view from three string resources. The middle string is coloured
 * pink and made clickable through PrivacyLinkSpan.
 */
package com.brasanix.zimeihui.appupdate

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.brasanix.customviews.dialog.listener.DialogViewBinder
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.brasanix.zimeihui.activity.ZmhMainActivity
import com.tencent.qcloud.tim.uikit.R

internal class PrivacySpanBinder(
        val activity: ZmhMainActivity,
        val owner: MainVersionUpdater
) : DialogViewBinder {

    override fun bindView(viewHolder: BindViewHolder) {
        val contentText = viewHolder.getView<TextView>(R.id.textinfo)
        val start = activity.getString(R.string.tip1)
        val content = activity.getString(R.string.tip3)
        val end = activity.getString(R.string.tip2)
        val contentSpannble = SpannableStringBuilder()
        // Both spans cover only the middle string. With a start text of 10 chars and content of 4,
        // the spans cover the range 10 to 14.
        contentSpannble.append(start).append(content)
                .setSpan(ForegroundColorSpan(activity.resources.getColor(R.color.main_pink_color)), start.length, start.length + content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        contentSpannble.setSpan(PrivacyLinkSpan(this), start.length, start.length + content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The end text is appended after the spans are set, and EXCLUSIVE_EXCLUSIVE keeps it
        // outside them.
        contentSpannble.append(end)
        contentText.text = contentSpannble
        // Without LinkMovementMethod, the text view would not pass taps on to the clickable span.
        contentText.movementMethod = LinkMovementMethod.getInstance()
    }
}
