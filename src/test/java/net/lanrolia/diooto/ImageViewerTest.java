/*
 * Robolectric tests of the Diooto image viewer. Diooto is built on a host activity, and start()
 * queues an intent that is then replayed into ImageActivity. The first test checks the opening
 * page, the index label in current/total form, and that the shown page's fragment holds its URL
 * and has loaded. The second clears the static Diooto.config before a recreate and checks that the
 * viewer then finishes.
 */
package net.lanrolia.diooto;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import net.lanrolia.diooto.config.DiootoConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {

    @Test
    public void opensAtThePictureGivenAndPagesThroughTheList() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new Diooto(host)
                .indicatorVisibility(android.view.View.VISIBLE)
                .urls(Arrays.asList("http://img.test/1.jpg", "http://img.test/2.jpg", "http://img.test/3.jpg"))
                .type(DiootoConfig.PHOTO)
                .position(1, 0)
                .start();
        Intent opened = shadowOf(host).getNextStartedActivity();
        ImageActivity viewer = Robolectric.buildActivity(ImageActivity.class, opened).setup().visible().get();
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        TextView index = viewer.findViewById(R.id.tvIndex);

        // position(1, 0) asked for the second picture, so the pager starts at index 1 while the
        // label counts from one: 2/3.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", index.getText().toString());

        pager.setCurrentItem(2);
        // Idling the main looper runs the work queued by the page change before the label is read.
        ShadowLooper.idleMainLooper();
        assertEquals("3/3", index.getText().toString());
        ImageFragment shown = null;
        for (android.support.v4.app.Fragment fragment : viewer.getSupportFragmentManager().getFragments()) {
            // The fragment manager can also hold fragments for pages next to the shown one, so the
            // right one is picked by its position field.
            if (((ImageFragment) fragment).position == 2) {
                shown = (ImageFragment) fragment;
            }
        }
        assertEquals("http://img.test/3.jpg", shown.url);
        assertTrue(shown.loaded);
    }

    @Test
    public void aViewerTheSystemRecreatesInANewProcessCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new Diooto(host).urls(Arrays.asList("http://img.test/1.jpg", "http://img.test/2.jpg")).type(DiootoConfig.PHOTO).start();
        org.robolectric.android.controller.ActivityController<ImageActivity> viewer =
                Robolectric.buildActivity(ImageActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        // A new process holds no viewer settings.
        Diooto.config = null;
        viewer.recreate();
        assertTrue(viewer.get().isFinishing());
    }
}
