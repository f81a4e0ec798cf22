/*
 * Tapping a list item only records an analytics click through Tracker, using a string resource
 * from the activity's context. The adapter, view and position arguments are not used.
 */
package com.brasanix.personal.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.brasanix.personal.R;

class WXAuthorizationItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final WXAuthorizationListActivity activity;

    WXAuthorizationItemClickListener(WXAuthorizationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Tracker.trackClick(activity.getBaseContext().getString(R.string.ConnectedPage_cancel));
    }
}
