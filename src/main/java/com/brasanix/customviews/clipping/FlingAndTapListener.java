/*
 * Turns gestures on a SubsamplingScaleImageView into panning and zooming by reading and writing
 * that view's fields directly. A fast fling starts an animated pan. A double tap either seeds the
 * quick-scale state that the view's touch handling then drives, or zooms at once around the tapped
 * point. A confirmed single tap becomes a click.
 */
package com.brasanix.customviews.clipping;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingAndTapListener extends GestureDetector.SimpleOnGestureListener {

    final SubsamplingScaleImageView view;
    final Context context;

    FlingAndTapListener(SubsamplingScaleImageView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A fling counts only once the image is ready and not zooming. The finger must also travel
        // more than 50 pixels on some axis and move faster than 500 on some axis. Shorter or
        // slower flings go to the default handler.
        if (view.panEnabled && view.readySent && view.vTranslate != null && e1 != null && e2 != null && (Math.abs(e1.getX() - e2.getX()) > 50 || Math.abs(e1.getY() - e2.getY()) > 50) && (Math.abs(velocityX) > 500 || Math.abs(velocityY) > 500) && !view.isZooming) {
            // The pan goes a quarter of the fling velocity past the current translation: velocityX
            // 2000 moves it 500 pixels further.
            PointF vTranslateEnd = new PointF(view.vTranslate.x + (velocityX * 0.25f), view.vTranslate.y + (velocityY * 0.25f));
            // Turns the end translation into the source point that will sit at the view centre.
            // With width 1000, end x -200 and scale 2, that is (500 + 200) / 2 = 350.
            float sCenterXEnd = ((view.getWidth() / 2) - vTranslateEnd.x) / view.scale;
            float sCenterYEnd = ((view.getHeight() / 2) - vTranslateEnd.y) / view.scale;
            SubsamplingScaleImageView.AnimationBuilder br = view.new AnimationBuilder(new PointF(sCenterXEnd, sCenterYEnd));
            br.withEasing(1);
            br.withInterruptible(false);
            br.withOrigin(3);
            br.start();
            return true;
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Fires only after the double-tap timeout has passed, so a double tap does not also click.
        view.performClick();
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (view.zoomEnabled && view.readySent && view.vTranslate != null) {
            view.setGestureDetector(context);
            if (view.quickScaleEnabled) {
                // Saves the tap point, translation and scale at the start so that later finger
                // movement scales relative to them.
                view.vCenterStart = new PointF(e.getX(), e.getY());
                view.vTranslateStart = new PointF(view.vTranslate.x, view.vTranslate.y);
                view.scaleStart = view.scale;
                view.isQuickScaling = true;
                view.isZooming = true;
                view.quickScaleLastDistance = -1;
                view.quickScaleSCenter = view.viewToSourceCoord(view.vCenterStart);
                view.quickScaleVStart = new PointF(e.getX(), e.getY());
                view.quickScaleVLastPoint = new PointF(view.quickScaleSCenter.x, view.quickScaleSCenter.y);
                view.quickScaleMoved = false;
                // Returns false, so the detector does not report the double tap as handled.
                return false;
            } else {
                // Zooms around the tapped point, passing it in both source and view coordinates.
                view.doubleTapZoom(view.viewToSourceCoord(new PointF(e.getX(), e.getY())), new PointF(e.getX(), e.getY()));
                return true;
            }
        }
        return super.onDoubleTapEvent(e);
    }
}
