/*
 * Opens the rules page for the list's group type in the general web screen, with a matching title.
 */
package com.brasanix.zimeihui.activity.collage;

import android.view.View;

import com.brasanix.zimeihui.activity.GeneralWebActivity;
import com.fensato.www.utils.activity.launch.ActivityLauncher;
import com.fensato.www.utils.config.ApiConfig;

/**
 * 跳转到对应拼团类型的规则链接：新人 1，普通 2，团长免单 3
 */
class RuleClickListener implements View.OnClickListener {
    final CollageListActivity activity;

    RuleClickListener(CollageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String title = "";
        // For example, common_pt_groupon gives BASE_URL plus "html/PtRule.html?type=2".
        StringBuilder url = new StringBuilder(ApiConfig.BASE_URL).append("html/PtRule.html?type=");
        // collageType must not be null. Any type not listed here leaves the URL ending in "type="
        // and the title empty.
        if (activity.collageType.equals("new_guest_pt_groupon")) {
            title = "新人专享拼团规则";
            url.append(1);
        } else if (activity.collageType.equals("common_pt_groupon")) {
            title = "普通拼团规则";
            url.append(2);
        } else if (activity.collageType.equals("colonel_free_pt_groupon")) {
            title = "团长免单拼团规则";
            url.append(3);
        }
        // Title and URL are passed as extras under the keys "title" and "url".
        ActivityLauncher.startActivity(activity, GeneralWebActivity.class, false, true, "title", title, "url", url.toString());
    }
}
