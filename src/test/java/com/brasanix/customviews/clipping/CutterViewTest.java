/*
 * Checks that the crop frame keeps the requested aspect ratio and stays within the picture. The
 * helper writes a blank PNG of the given size to the cache dir, loads it with setSrc and lays the
 * view out at 320 by 400 before the crop is read.
 */
package com.brasanix.customviews.clipping;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CutterViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private CutterView cutter(String ratio, int imageWidth, int imageHeight) throws IOException {
        File file = new File(context.getCacheDir(), "src.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CutterView view = new CutterView(context);
        view.setRatio(ratio);
        view.setSrc(file.getPath());
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, 400);
        return view;
    }

    @Test
    public void theFrameKeepsItsRatioAndTheCropStaysInsideThePicture() throws IOException {
        // 16:9 on a 1000 square keeps the full width and cuts the height to 1000 × 9 / 16 = 562.5,
        // truncated to 562. For 3:4 on 2000 × 500 the height limits the crop, giving 500 × 3 / 4 =
        // 375 wide.
        Bitmap wide = cutter("16:9", 1000, 1000).getClippedBitmap();
        assertEquals(1000, wide.getWidth());
        assertEquals(562, wide.getHeight());

        Bitmap tall = cutter("3:4", 2000, 500).getClippedBitmap();
        assertEquals(375, tall.getWidth());
        assertEquals(500, tall.getHeight());

        // A ratio string that cannot be parsed yields a square crop.
        Bitmap square = cutter("not a ratio", 600, 900).getClippedBitmap();
        assertEquals(square.getWidth(), square.getHeight());
    }

    @Test
    public void nothingToClipBeforeThePictureShows() {
        assertNull(new CutterView(context).getClippedBitmap());
    }
}
