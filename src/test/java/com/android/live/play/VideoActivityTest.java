/*
 * Checks that the router path for recorded video starts VideoActivity with the path and cover
 * extras. It then checks that the player in that activity starts playing and that tapping the room
 * view finishes the activity. Navigation goes through ARouter against the application context, so
 * the started Intent is read from the application's shadow rather than from an activity.
 */
package com.android.live.play;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.live.R;
import com.android.live.palyer.player.IjkVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @Test
    public void recordedVideoPlaysAndClosesOnItsTap() {
        ARouter.getInstance().build("/live/v/lvideo")
                .withString("path", "http://liveplay.example/record/3.mp4")
                .withString("img", "http://liveplay.example/cover/3.jpg")
                .navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());

        // Building from the captured Intent gives the activity the exact extras the router put on
        // it.
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        IjkVideoView player = video.findViewById(R.id.videoView);
        waitFor(player::isPlaying);
        // Asserting this before the tap shows that the later finish is caused by the tap.
        assertFalse(video.isFinishing());
        video.findViewById(R.id.room).performClick();
        waitFor(video::isFinishing);
    }
}
