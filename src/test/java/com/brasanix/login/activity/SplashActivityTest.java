package com.brasanix.login.activity;

import android.app.Application;
import android.content.Intent;

import com.brasanix.aliyun.UploadLogService;
import com.brasanix.config.RecommendConfig;
import com.brasanix.tools.prefs.StringPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Opens the launcher entry as a phone does; returns the screen the splash asked for, if any. */
    static Intent launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertTrue(Robolectric.buildActivity(SplashActivity.class, launcher).setup().get().isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    /** The loaded lists are the process's: later tests' post lists would start from them. */
    @After
    public void forgetLoadedRecommendations() {
        RecommendConfig.recommendedBanner = "";
        RecommendConfig.recommendedList = "";
    }

    @Test
    public void firstLaunchOpensTheGuideAndLaterOnesTheMainRoute() {
        StringPrefs.putString2("recommended_banner", "[{\"id\":1}]");
        StringPrefs.putString2("recommended_list", "[{\"id\":2}]");

        assertEquals(GuideActivity.class.getName(), launch().getComponent().getClassName());
        ShadowApplication host = shadowOf(RuntimeEnvironment.getApplication());
        assertEquals(UploadLogService.class.getName(), host.getNextStartedService().getComponent().getClassName());
        assertEquals("[{\"id\":1}]", RecommendConfig.recommendedBanner);
        assertEquals("[{\"id\":2}]", RecommendConfig.recommendedList);

        // Later launches ask for the main route, which the main screen answers.
        assertEquals("com.brasanix.zimeihui.activity.ZmhMainActivity", launch().getComponent().getClassName());
    }
}
