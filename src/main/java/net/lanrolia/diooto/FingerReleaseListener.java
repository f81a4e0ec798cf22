/*
 * Forwards a finger release on the drag view, with whether it snaps to full or minimum size, to
 * the shared indicator when one exists.
 */
package net.lanrolia.diooto;

class FingerReleaseListener implements DragDiootoView.OnFingerReleaseListener {

    final ImageFragment fragment;

    FingerReleaseListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFingerRelease(boolean isToMax, boolean isToMin) {
        if (ImageActivity.indicator != null) {
            ImageActivity.indicator.fingerRelease(isToMax, isToMin);
        }
    }
}
