/*
 * Closes the MyLiveDialog it was built with, and does not log the tap.
 */
package com.brasanix.personal.dialog

import android.view.View

class MyLiveCloseClickListener(val dialog: MyLiveDialog) : View.OnClickListener {
    override fun onClick(it: View) {
        dialog.dismiss()
    }

}
