/*
 * Checks that the guide screen reached on first launch finishes itself when its join button is
 * clicked; the guide is built from the intent SplashActivityTest.launch returns.
 */
package com.brasanix.login.activity;

import com.brasanix.login.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void joinLeavesTheGuideTheFirstLaunchOpenedForTheApp() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, SplashActivityTest.launch()).setup().get();
        guide.findViewById(R.id.join).performClick();
        assertTrue(guide.isFinishing());
    }
}
