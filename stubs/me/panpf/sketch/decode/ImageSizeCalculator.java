/*
 * Stand-in for ImageSizeCalculator of Sketch 2.x (not served by the registry): decides whether an
 * image is long enough to be read by its height (read mode) when zoomed.
 */
package me.panpf.sketch.decode;

public class ImageSizeCalculator {

    /** True for an image at least twice as tall as it is wide. */
    public boolean canUseReadModeByHeight(int imageWidth, int imageHeight) {
        return imageHeight >= imageWidth * 2;
    }
}
