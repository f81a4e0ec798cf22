/*
 * create returns an empty instance, and the chained setters fill in the bitmap and radius. process
 * then reads every pixel into one array and runs the one-dimensional blur along the rows into a
 * second array. It runs the blur down the columns back into the first array and copies the result
 * into a new ARGB_8888 bitmap. The source bitmap is only read.
 */
package com.brasanix.customviews.blurry;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap: a box blur of the given radius, run across the rows and then down the columns.
 */
public class EasyBlur {

    private Bitmap bitmap;
    private int radius;

    public static EasyBlur create(Context context) {
        return new EasyBlur();
    }

    public EasyBlur setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public EasyBlur setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public Bitmap process() {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] blurred = new int[pixels.length];
        // Rows: height lines of width pixels each, the pixels 1 apart and line n starting at n *
        // width.
        blur(pixels, blurred, width, height, 1, width);
        // Columns: width lines of height pixels each, the pixels width apart and column n starting
        // at index n.
        blur(blurred, pixels, height, width, width, 1);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Averages each pixel with its neighbours along lines of `length` pixels `step` apart. */
    private void blur(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is cut off at the line's ends, so edge pixels average fewer
                // neighbours. With radius 2, pixel 0 averages pixels 0 to 2 (count 3) rather than
                // 5 pixels, and radius 0 copies each pixel unchanged.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = in[base + k * step];
                    // The unsigned shift keeps alpha in 0..255; the other channels are masked to
                    // their 8 bits.
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    count++;
                }
                out[base + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
    }
}
