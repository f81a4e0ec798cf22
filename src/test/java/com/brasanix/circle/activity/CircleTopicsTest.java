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

/** The topic pages, fed by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CircleTopicsTest {

    @Test
    public void topicSquareShowsTheTopicsBySection() {
        AppPrefs.putString("userID", "10002");
        AppPrefs.setMarked("isLogin", true);
        Activity activity = open(TopicSquareActivity.class, new Intent());
        waitFor(() -> shows(activity, "今日妆容") && shows(activity, "生活"));
    }
}
