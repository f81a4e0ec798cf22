/*
 * Stand-in for SketchGifDrawable of Sketch 2.x (not served by the registry): a GIF that plays
 * only while its page is shown. This stand-in shows GIFs as their first frame, so no drawable of
 * this type is ever made.
 */
package me.panpf.sketch.drawable;

public interface SketchGifDrawable {
    void followPageVisible(boolean userVisible, boolean fromDisplayCompleted);
}
