package com.brasanix.login.activity;

import android.content.Intent;

import com.brasanix.aliyun.UploadLogService;
import com.brasanix.config.RecommendConfig;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.tools.prefs.StringPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherStartsLogUploadAndLoadsSavedRecommendations() {
        StringPrefs.putString2("recommended_banner", "[{\"id\":1}]");
        StringPrefs.putString2("recommended_list", "[{\"id\":2}]");
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();

        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UploadLogService.class.getName(), service.getComponent().getClassName());
        assertTrue(AppPrefs.isMarked("IS_FIRST_IN"));
        assertEquals("[{\"id\":1}]", RecommendConfig.recommendedBanner);
        assertEquals("[{\"id\":2}]", RecommendConfig.recommendedList);
        // No screen answers /app/main yet: the lost route leaves the splash closing, not crashed.
        assertTrue(splash.isFinishing());
    }
}
