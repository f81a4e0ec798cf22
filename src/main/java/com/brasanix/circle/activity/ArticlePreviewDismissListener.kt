/*
 * Dialog dismiss handler that closes the article preview by calling finishPublished each time the
 * dialog is dismissed.
 */
package com.brasanix.circle.activity

import android.content.DialogInterface

internal class ArticlePreviewDismissListener(private val activity: ArticlePreviewActivity) : DialogInterface.OnDismissListener {


    override fun onDismiss(dialog: DialogInterface) {
        activity.finishPublished()
    }

}
