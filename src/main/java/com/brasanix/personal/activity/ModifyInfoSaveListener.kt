/*
 * On click, ends the info-editing screen through finishWithResult, which delivers its result.
 */
package com.brasanix.personal.activity

import android.view.View

internal class ModifyInfoSaveListener(private val activity: ModifyInfoActivity) :
    View.OnClickListener {
    override fun onClick(it: View) {
        activity.finishWithResult()
    }
}
