/*
 * Robolectric tests of custom views drawn onto off-screen bitmaps: the password boxes, the stepped
 * progress bar and the search rings. Each test inflates activity_pw_setting or sets a fixed-size
 * view into one shared visible activity. It idles the main looper so layout runs, then draws into
 * a Canvas and inspects either real pixels or the draw calls that ShadowCanvas recorded.
 */
package com.brasanix.customviews;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();

    /**
     * NATIVE graphics mode makes the bitmap hold real pixels, which the colour scan below needs.
     * The other tests only count recorded draw calls.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePasswordScreenShowsTheBoxesToTypeIn() {
        activity.setContentView(R.layout.activity_pw_setting);
        ShadowLooper.idleMainLooper();
        View page = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View field = activity.findViewById(R.id.pw_et);
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(bitmap));

        // The box to type in next has the focus colour, red by default.
        int red = 0;
        // Scans only the field's own rectangle within the page bitmap. A pixel counts as red when
        // its red channel is above 200 and green and blue are below 80. A single such pixel is
        // enough to pass.
        for (int x = field.getLeft(); x < field.getRight(); x++) {
            for (int y = field.getTop(); y < field.getBottom(); y++) {
                int pixel = bitmap.getPixel(x, y);
                if (Color.red(pixel) > 200 && Color.green(pixel) < 80 && Color.blue(pixel) < 80) {
                    red++;
                }
            }
        }
        assertTrue(red > 0);
    }

    @Test
    public void everyDigitOfASixDigitPasswordShows() {
        activity.setContentView(R.layout.activity_pw_setting);
        ShadowLooper.idleMainLooper();
        PasswordEditText field = activity.findViewById(R.id.pw_et);
        ((EditText) field.getChildAt(0)).setText("123456");
        Canvas canvas = new Canvas(Bitmap.createBitmap(field.getWidth(), field.getHeight(), Bitmap.Config.ARGB_8888));
        field.draw(canvas);

        ShadowCanvas drawn = shadowOf(canvas);
        // Six digits give six text draws, and the sixth draw (index 5) is "6", so each digit is
        // drawn as itself.
        assertEquals(6, drawn.getTextHistoryCount());
        assertEquals("6", drawn.getDrawnTextEvent(5).text);
    }

    @Test
    public void aPasswordFieldTakesAsManyDigitsAsItsLengthSays() {
        // Runs with the length attribute at 8, then at 4. Eight digits are typed both times, so
        // with 4 the input must be cut to "1234", give 4 text draws and end with "4".
        for (int length : new int[]{8, 4}) {
            PasswordEditText field = new PasswordEditText(activity, Robolectric.buildAttributeSet()
                    .addAttribute(R.attr.length, String.valueOf(length)).build());
            activity.setContentView(field, new ViewGroup.LayoutParams(480, 60));
            EditText input = (EditText) field.getChildAt(0);
            input.setText("12345678");
            ShadowLooper.idleMainLooper();
            Canvas canvas = new Canvas(Bitmap.createBitmap(480, 60, Bitmap.Config.ARGB_8888));
            field.draw(canvas);

            assertEquals(length, shadowOf(canvas).getTextHistoryCount());
            assertEquals(String.valueOf(length), shadowOf(canvas).getDrawnTextEvent(length - 1).text);
            assertEquals("12345678".substring(0, length), input.getText().toString());
        }
    }

    @Test
    public void aPasswordFieldTakenOffAndPutBackKeepsItsDigits() {
        activity.setContentView(R.layout.activity_pw_setting);
        ShadowLooper.idleMainLooper();
        PasswordEditText field = activity.findViewById(R.id.pw_et);
        EditText input = (EditText) field.getChildAt(0);
        input.setText("123");
        ViewGroup parent = (ViewGroup) field.getParent();
        int index = parent.indexOfChild(field);
        // Removing the view and adding it back at the same index detaches and reattaches it. A
        // third draw of "3" afterwards shows the typed "123" survived.
        parent.removeView(field);
        parent.addView(field, index);
        ShadowLooper.idleMainLooper();
        Canvas canvas = new Canvas(Bitmap.createBitmap(field.getWidth(), field.getHeight(), Bitmap.Config.ARGB_8888));
        field.draw(canvas);

        assertEquals("3", shadowOf(canvas).getDrawnTextEvent(2).text);
        // clear() must empty the inner EditText itself, not only the drawn boxes.
        field.clear();
        assertEquals("", input.getText().toString());
    }

    @Test
    public void theProgressBarDrawsASegmentForEachStep() {
        PiecewiseProgressView bar = new PiecewiseProgressView(activity);
        activity.setContentView(bar, new ViewGroup.LayoutParams(320, 100));
        // Three values at 0, 50 and 100 on a 0 to 100 scale, with the marker at 30. The two gaps
        // between consecutive values match the two rect draws expected below.
        bar.setValues(Arrays.asList(new PiecewiseProgressView.PiecewiseValue(0, 0, "", Color.GRAY),
                new PiecewiseProgressView.PiecewiseValue(50, 50, "low", Color.GREEN),
                new PiecewiseProgressView.PiecewiseValue(100, 100, "high", Color.RED)), 0, 100, 30);
        ShadowLooper.idleMainLooper();
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 100, Bitmap.Config.ARGB_8888));
        bar.draw(canvas);

        ShadowCanvas drawn = shadowOf(canvas);
        assertEquals(2, drawn.getRectPaintHistoryCount());
        assertEquals("low", drawn.getDrawnTextEvent(0).text);
        // Two end caps and the two circles of the marker at 30.
        assertEquals(4, drawn.getCirclePaintHistoryCount());
    }

    @Test
    public void theSearchRingsKeepRedrawingOnScreen() {
        SearchRingView rings = new SearchRingView(activity);
        activity.setContentView(rings, new ViewGroup.LayoutParams(200, 200));
        ShadowLooper.idleMainLooper();
        // Clears the flag left by the first layout, so the check below sees only redraws requested
        // while the clock advances 200 ms. The view must schedule its own invalidation to pass.
        shadowOf(rings).clearWasInvalidated();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(shadowOf(rings).wasInvalidated());
    }
}
