/*
 * Click handler that only dismisses the given share-tip dialog and never calls its callback.
 */
package com.fensato.www.dialog

import android.view.View

internal class DismissClickListener(private val dialog: LiveYuShareTipDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
