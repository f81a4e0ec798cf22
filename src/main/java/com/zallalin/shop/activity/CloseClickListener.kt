/*
 * Closes the live list activity when the bound view is clicked.
 */
package com.zallalin.shop.activity

import android.view.View

class CloseClickListener(private val activity: MallLiveListActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        activity.finish()
    }
}
