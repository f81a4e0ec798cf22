package com.brasanix.circle.activity;

import android.app.Activity;
import android.content.Intent;

import com.brasanix.tools.prefs.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.brasanix.circle.activity.CircleBrowseTest.open;
import static com.brasanix.circle.activity.CircleBrowseTest.shows;
import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;

/** The user's pages, fed by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CirclePersonalTest {

    @Test
    public void personalDetailsShowAnotherUser() {
        AppPrefs.putString("userID", "10002");
        AppPrefs.setMarked("isLogin", true);
        Activity activity = open(PersonalDetailsActivity.class, new Intent().putExtra("user_id", "10003"));
        // Someone else's page offers to follow them.
        waitFor(() -> shows(activity, "小雨") && shows(activity, "关注"));
    }

    @Test
    public void myCollectionsListTheCollectedPosts() {
        AppPrefs.putString("userID", "10002");
        AppPrefs.setMarked("isLogin", true);
        Activity activity = open(MyCollectActivity.class, new Intent());
        waitFor(() -> shows(activity, "油皮的防晒怎么选") && shows(activity, "这支口红真的好看"));
    }
}
