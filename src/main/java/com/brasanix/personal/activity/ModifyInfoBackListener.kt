/*
 * Gender-screen back button: it finishes ModifyInfoActivity through finishWithResult, so the
 * current selection is returned.
 */
package com.brasanix.personal.activity

import android.view.View

class ModifyInfoBackListener internal constructor(private val modifyInfoActivity: ModifyInfoActivity) : View.OnClickListener {

    override fun onClick(it: View) {
        modifyInfoActivity.finishWithResult()
    }
}
