/*
 * Closes the InviteDialog it was built with, and does not log the tap.
 */
package com.brasanix.personal.dialog

import android.view.View

class InviteCloseClickListener(val dialog: InviteDialog) : View.OnClickListener{
    override fun onClick(it: View) {
        dialog.dismiss()
    }

}
