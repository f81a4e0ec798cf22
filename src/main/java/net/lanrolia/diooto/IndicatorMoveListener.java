/*
 * Makes the shared indicator follow a drag by passing each move offset from the drag view to it,
 * if an indicator is set.
 */
package net.lanrolia.diooto;

class IndicatorMoveListener implements DragDiootoView.OnMoveListener {

    final ImageFragment fragment;

    IndicatorMoveListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMove(DragDiootoView view, float moveX, float moveY) {
        //指示器跟随
        if (ImageActivity.indicator != null)
            ImageActivity.indicator.move(moveX, moveY);
    }
}
