/*
 * Closes the dialog it is attached to and does nothing else.
 */
package com.brasanix.question_answer.activity

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
