/*
 * Stand-in for DisplayOptions of Sketch 2.x (not served by the registry): how a SketchImageView
 * shows its image.
 */
package me.panpf.sketch.request;

import me.panpf.sketch.shaper.ImageShaper;

public class DisplayOptions {
    private Resize resize;
    private ShapeSize shapeSize;
    private ImageShaper shaper;

    public DisplayOptions setResize(Resize resize) {
        this.resize = resize;
        return this;
    }

    public Resize getResize() {
        return resize;
    }

    public DisplayOptions setShapeSize(ShapeSize shapeSize) {
        this.shapeSize = shapeSize;
        return this;
    }

    public ShapeSize getShapeSize() {
        return shapeSize;
    }

    public DisplayOptions setShaper(ImageShaper shaper) {
        this.shaper = shaper;
        return this;
    }

    public ImageShaper getShaper() {
        return shaper;
    }

    /** Taken and not acted on: a GIF shows as its first frame either way. */
    public DisplayOptions setDecodeGifImage(boolean decodeGifImage) {
        return this;
    }
}
