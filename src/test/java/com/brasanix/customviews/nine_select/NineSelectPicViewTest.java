/*
 * Checks that NineSelectPicView lays out its cells so that a picture nested inside a cell's frame
 * takes the cell's full size. The grid is given FramedItem as its cell class through the
 * addPackageStr attribute. FramedItem builds one frame and returns it from both createView and
 * getItemView. The test sets the grid as content at 320 by 320 and lets the main looper run before
 * reading sizes.
 */
package com.brasanix.customviews.nine_select;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brasanix.customviews.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NineSelectPicViewTest {

    /** A cell whose picture sits inside a frame. */
    public static class FramedItem extends NineItemView {
        private FrameLayout frame;

        @Override
        View createView(Context context) {
            // The frame is built only on the first call, so repeated createView calls return the
            // one view that getItemView also returns.
            if (frame == null) {
                frame = new FrameLayout(context);
                frame.addView(new ImageView(context), new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return frame;
        }

        @Override
        void layoutItem(int l, int t, int r, int b) {
        }

        @Override
        View getItemView() {
            return frame;
        }
    }

    @Test
    public void aPictureInsideAFrameFillsItsCell() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        NineSelectPicView grid = new NineSelectPicView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.addPackageStr, FramedItem.class.getName()).build());
        activity.setContentView(grid, new ViewGroup.LayoutParams(320, 320));
        // Idling the main looper runs the pending measure and layout pass; before it, every width
        // is still zero.
        ShadowLooper.idleMainLooper();

        View cell = grid.getChildAt(0);
        View picture = ((ViewGroup) cell).getChildAt(0);
        // Without this check, the equality checks below would also pass with both sizes zero.
        assertTrue(cell.getWidth() > 0);
        assertEquals(cell.getWidth(), picture.getWidth());
        assertEquals(cell.getHeight(), picture.getHeight());
    }
}
