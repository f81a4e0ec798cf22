package com.brasanix.circle.activity;

import android.app.Activity;
import android.content.Intent;


import com.brasanix.tools.prefs.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import static com.brasanix.circle.activity.CircleBrowseTest.open;
import static com.brasanix.circle.activity.CircleBrowseTest.shows;
import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;

/** The topic pages, fed by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CircleTopicsTest {

    @Before
    public void login() {
        AppPrefs.putString("userID", "10002");
        AppPrefs.setMarked("isLogin", true);
    }

    @Test
    public void topicSquareShowsTheTopicsBySection() {
        Activity activity = open(TopicSquareActivity.class, new Intent());
        waitFor(() -> shows(activity, "今日妆容") && shows(activity, "生活"));
    }

    @Test
    public void topicHomeShowsTheTopicAndItsParticipants() {
        Activity activity = open(TopicHomeActivity.class, new Intent().putExtra("topic_id", "1").putExtra("topic_name", "今日妆容"));
        waitFor(() -> shows(activity, "#今日妆容#") && shows(activity, "1人参与"));
    }

    @Test
    public void moreTopicsListTheTopicsOfEachCategory() {
        Activity activity = open(TopicMoreActivity.class, new Intent());
        waitFor(() -> shows(activity, "生活") && shows(activity, "好物") && shows(activity, "今日妆容") && shows(activity, "周末去哪儿"));
    }
}
