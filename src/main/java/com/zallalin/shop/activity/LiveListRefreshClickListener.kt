/*
 * Re-requests the live list authority check from the activity's presenter on each click.
 */
package com.zallalin.shop.activity

import android.view.View

class LiveListRefreshClickListener(private val activity: MallLiveListActivity) : View.OnClickListener{

    override fun onClick(v: View?) {
        activity.presenter?.loadAuthority()
    }
}
