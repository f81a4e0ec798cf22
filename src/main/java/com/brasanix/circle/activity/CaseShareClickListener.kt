/*
 * Opens the case-share search screen only when the activity's modelFlag is "ANLIFENXIANG", passing
 * the sort ids to search as an int array under the "list" extra; with any other flag a click does
 * nothing.
 */
package com.brasanix.circle.activity

import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.tools.SafeClickListener
import java.util.ArrayList

class CaseShareClickListener(val activity: CaseShareActivity) : SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        if (activity.modelFlag == "ANLIFENXIANG") {
            val sIdList = ArrayList<Int>()
            // Page 0 sends every sort id except any equal to 0, while any other page sends only
            // the id at its own index, so sortIds must hold at least currentPage + 1 entries.
            if (activity.currentPage == 0) {
                sIdList.addAll(activity.sortIds)
                // removes the id 0 itself, not the first entry
                sIdList.remove(0)
            } else {
                sIdList.add(activity.sortIds[activity.currentPage])
            }
            activity.createIntentBuilder(SearchCaseShareActivity::class.java).apply {
                putIntentExtra("list", sIdList.toIntArray())
            }?.start()
        }
    }

}
