/*
 * Screen for earning more draw chances. onCreate builds the layout, the back button and the title,
 * and wires the sign-in view to OpenSignInClickListener. onResume fetches the user report through
 * PersonalApi with a HealthReportCallback.
 */
package com.brasanix.personal.activity;

import android.content.Context;
import android.os.Bundle;

import com.fensato.www.base.JGActivityBase;
import com.brasanix.personal.R;
import com.brasanix.personal.api.PersonalApi;

public class LuckDrawTimeActivity extends JGActivityBase {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_lucky_draw_time);
        setDefaultBackButton();
        setTitle("赚取抽奖机会");
        initErrorViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate fetches the data again each time the screen returns
        // to the foreground, not just once.
        loadRewardTimes();
    }

    protected void initErrorViews() {
        findViewById(R.id.tv_sign).setOnClickListener(new OpenSignInClickListener(this));
    }

    private void loadRewardTimes(){
        PersonalApi.getInstance().getUserReport(this, new HealthReportCallback(this));
    }

    @Override
    public String getTrackName(Context context) {
        return context.getString(R.string.WinOpportunityPage);
    }
}
