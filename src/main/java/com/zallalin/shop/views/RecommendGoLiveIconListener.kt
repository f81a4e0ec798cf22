/*
 * On click, starts the live flow for the dialog's liveId, passing an empty list and the dialog's
 * context; the dialog stays open.
 */
package com.zallalin.shop.views

import android.view.View
import com.android.live.linstener.ModelLinsenterHelper

internal class RecommendGoLiveIconListener(private val dialog: RecommendListDiaLog) : View.OnClickListener {
    override fun onClick(view: View) {
        ModelLinsenterHelper.getInstener().goLive(dialog.liveId, ArrayList<Int>(), dialog.contextOf())
    }
}
