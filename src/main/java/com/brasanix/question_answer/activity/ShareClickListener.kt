/*
 * Opens the share menu on the question detail screen, but only after askBean is loaded. Labels and
 * icons come from share items 13, 14 and 15, and both lists are built in the same order, so label
 * i belongs with icon i. The menu is shown with activity.refreshListener.
 */
package com.brasanix.question_answer.activity

import android.view.View
import com.brasanix.tools.ClickHelper
import com.zallalin.share.ShareConstants
import com.zallalin.share.menuDialog

class ShareClickListener(
    private val activity: AskDetailsActivity
) : ClickHelper.SafeClickListener() {

    override fun onClick(view: View) {
        super.onClick(view)
        activity.askBean?.let {
            val shareOne = ShareConstants.getShareItems(13)
            val shareTwo = ShareConstants.getShareItems(14)
            val shareThree = ShareConstants.getShareItems(15)
            // The casts assume each share item holds its label String at index 0 and its drawable
            // Int at index 1; any other layout throws ClassCastException.
            val nameArray = arrayOf(shareOne[0] as String, shareTwo[0] as String, shareThree[0] as String).toList()
            val drawableArray = arrayOf(shareOne[1] as Int, shareTwo[1] as Int, shareThree[1] as Int).toList()
            activity.menuDialog(0, 0, ArrayList(nameArray), ArrayList(drawableArray), activity,
                activity.refreshListener)
        }
    }
}
