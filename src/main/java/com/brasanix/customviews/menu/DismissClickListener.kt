/*
 * Dismisses the given menu dialog on a tap, after the base click handling has run.
 */
package com.brasanix.customviews.menu

import android.view.View
import com.brasanix.tools.SafeClickListener

class DismissClickListener(private val menu: FinalNewHotMenu) : SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        menu.dismiss()
    }
}
