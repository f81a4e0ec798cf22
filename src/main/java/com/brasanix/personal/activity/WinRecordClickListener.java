package com.brasanix.personal.activity;

import android.view.View;

import com.fensato.www.utils.activity.launch.ActivityLauncher;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.brasanix.personal.R;

/**
 * Click handler on LuckyDrawActivity that opens RecordAwardActivity through ActivityLauncher. It
 * then reports the click to Tracker, labelled with the LotteryPage_win_record string resource.
 */
class WinRecordClickListener implements View.OnClickListener {
    final LuckyDrawActivity activity;
    WinRecordClickListener(LuckyDrawActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.launch(activity, RecordAwardActivity.class,false,true);
        Tracker.trackClick(activity.getBaseContext().getString(R.string.LotteryPage_win_record));
    }
}
