package com.brasanix.personal.activity;

import android.view.View;

import com.brasanix.personal.R;
import com.brasanix.personal.entry.UserReportData;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.mitao.network.net.RxCallback;
import java.util.List;

/**
 * Records in the is_health_report preference whether the user has any health report. It then hides
 * LuckDrawTimeActivity's health_layout when a report exists and shows it otherwise.
 */
class HealthReportCallback extends RxCallback<UserReportData> {

    final LuckDrawTimeActivity activity;
    HealthReportCallback(LuckDrawTimeActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSuccess(UserReportData data) {

        // Once the activity is finishing, all work is skipped, including the preference write.
        if (activity.isFinishing()) return;
        List<UserReportData.ResultBean> report = data.getResult();
        if (report == null || data.getResult().size() == 0) {
            AppPrefs.setMarked("is_health_report", false);
        } else {
            AppPrefs.setMarked("is_health_report", true);
        }
        // Visibility is read back from the preference just written, e.g. a one-item result stores
        // true and hides the layout.
        activity.findViewById(R.id.health_layout).setVisibility(AppPrefs.isMarked("is_health_report") ? View.GONE : View.VISIBLE);


    }
}
