/*
 * Click handler that finishes the given activity, whatever view was clicked.
 */
package com.fensato.www.base

import android.view.View

internal class FinishClickListener(private val activity: ZmtMvpActivity<*, *, *>) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
