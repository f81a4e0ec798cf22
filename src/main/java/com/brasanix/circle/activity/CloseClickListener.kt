/*
 * Finishes the owning CircleMembersActivity when the bound view is clicked.
 */
package com.brasanix.circle.activity

import android.view.View

internal class CloseClickListener(val activity:CircleMembersActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.finish()
    }
}
