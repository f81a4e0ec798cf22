package com.brasanix.circle.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brasanix.tools.prefs.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

import static com.brasanix.circle.activity.CircleBrowseTest.open;
import static com.brasanix.circle.activity.CircleBrowseTest.shows;
import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** A circle's management pages, fed by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CircleManageTest {

    @Test
    public void approvingAnApplicationMakesAMember() {
        // 10004 owns 每日穿搭 (4), where 小雨 (10003) is waiting to join.
        AppPrefs.putString("userID", "10004");
        AppPrefs.setMarked("isLogin", true);
        Activity activity = open(CircleApplyManagerActivity.class, new Intent().putExtra("circle_id", "4"));
        waitFor(() -> shows(activity, "喜欢穿搭"));
        withText(activity.getWindow().getDecorView(), "同意").performClick();
        waitFor(() -> StandInServer.store().findAll("communityMembers", "appUserid", "10003").stream()
                .anyMatch(member -> "4".equals(member.get("communityId").getAsString())));
    }

    @Test
    public void theOwnerOpensTheManagePageFromTheDetails() {
        AppPrefs.putString("userID", "10002");
        AppPrefs.setMarked("isLogin", true);
        Activity details = open(CircleDetailsActivity.class, new Intent().putExtra("circle_id", "1"));
        waitFor(() -> shows(details, "护肤心得"));
        details.findViewById(com.brasanix.circle.R.id.circle_icon).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        Activity manage = Robolectric.buildActivity(CircleManageActivity.class, next).setup().visible().get();
        // The circle's head and its join and posting rules.
        waitFor(() -> shows(manage, "3人") && shows(manage, "不设置任何限制"));
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
