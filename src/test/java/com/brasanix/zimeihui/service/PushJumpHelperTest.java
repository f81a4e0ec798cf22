/*
 * Checks where a push payload leads. A tapped notification body goes to ZmhPushActivity, which
 * starts SplashActivity; building that in turn brings up ZmhMainActivity, which opens the post the
 * payload names. PushJumpHelper.route is also called directly to check the login detour, the
 * PUSH_EXTRA preference it keeps, and the fallbacks for unknown and unlisted types. Each check
 * reads the component class of the next started intent from Robolectric's shadow.
 */
package com.brasanix.zimeihui.service;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.brasanix.circle.activity.CommentsListActivity;
import com.brasanix.login.activity.PhoneLoginActivity;
import com.brasanix.login.activity.SplashActivity;
import com.brasanix.personal.Me;
import com.brasanix.personal.activity.SignInActivity;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.zimeihui.activity.ZmhMainActivity;
import com.fensato.www.utils.config.AppInfo;
import com.tencent.qcloud.tim.uikit.modules.zmt.NoConsultantActiviry;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushJumpHelperTest {

    private static String opened(Activity from) {
        // getNextStartedActivity consumes the intent, so each call reads the next start, and a
        // second call for a single start would fail on null.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** A tapped push: its page opens the app, whose main screen opens the post the push names. */
    @Test
    public void aTappedPushReachesThePageItNames() throws Exception {
        Me.login("10001");
        AppPrefs.setMarked("IS_FIRST_IN", true);
        String push = "{\"type\":\"NEW_NOTE\",\"id\":\"8\",\"mediaType\":\"article\"}";
        // The push is JSON quoted into a string under extra.reqPar, so the message carries it as
        // nested JSON text rather than as an object.
        String message = "{\"body\":{\"title\":\"新帖\",\"text\":\"你关注的圈子有新帖\"},\"extra\":{\"reqPar\":" + JSONObject.quote(push) + "}}";
        Application app = RuntimeEnvironment.getApplication();
        ZmhPushActivity tapped = Robolectric.buildActivity(ZmhPushActivity.class,
                new Intent(app, ZmhPushActivity.class).putExtra("body", message)).setup().get();
        // Idles the main looper so that a start posted there is recorded before it is read.
        ShadowLooper.idleMainLooper();
        Intent start = shadowOf(tapped).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());

        Robolectric.buildActivity(SplashActivity.class, start).setup();
        // ZmhMainActivity is built from the intent the splash page started on the application.
        ZmhMainActivity main = Robolectric.buildActivity(ZmhMainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals(CommentsListActivity.class.getName(), post.getComponent().getClassName());
        // NEW_NOTE with id 8 must open CommentsListActivity with post_id 8 and skip_page_type 22,
        // and leave PUSH_EXTRA empty once the push has been used.
        assertEquals("8", post.getStringExtra("post_id"));
        assertEquals(22, post.getIntExtra("skip_page_type", 0));
        assertEquals("", AppPrefs.getString(AppInfo.PUSH_EXTRA));
    }

    @Test
    public void aLoggedOutUserLogsInFirstAndThePushIsKeptForAfter() {
        Activity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String push = "{\"type\":\"HD_QD\"}";
        // With no login, the route opens PhoneLoginActivity and stores the raw push under
        // PUSH_EXTRA for after login.
        new PushJumpHelper().route(from, push);
        assertEquals(PhoneLoginActivity.class.getName(), opened(from));
        assertEquals(push, AppPrefs.getString(AppInfo.PUSH_EXTRA));

        Me.login("10001");
        // After the Me.login call, the same HD_QD push goes to SignInActivity instead.
        new PushJumpHelper().route(from, push);
        assertEquals(SignInActivity.class.getName(), opened(from));
    }

    @Test
    public void anUnknownTypeOpensTheAppAndAnUnlistedOneWithAValueIsABannerJump() {
        Me.login("10001");
        Activity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A type not recognised falls back to SplashActivity, which opens the app.
        new PushJumpHelper().route(from, "{\"type\":\"NOT_A_TYPE\"}");
        assertEquals(SplashActivity.class.getName(), opened(from));

        // ACTIVITY, with a value holding dictValue WXGW as quoted JSON text, is expected to open
        // NoConsultantActiviry.
        new PushJumpHelper().route(from, "{\"type\":\"ACTIVITY\",\"value\":" + JSONObject.quote("{\"dictValue\":\"WXGW\"}") + "}");
        assertEquals(NoConsultantActiviry.class.getName(), opened(from));
    }
}
