/*
 * Handles a dismissed drag view: exits the hosting ImageActivity, then passes the fragment's drag
 * view to the global finish listener if one is set.
 */
package net.lanrolia.diooto;

class DismissListener implements DragDiootoView.OnDismissListener {

    final ImageFragment fragment;

    DismissListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        // A null context fails the instanceof check, so a detached fragment skips the exit.
        if (fragment.getContext() instanceof ImageActivity) {
            ImageActivity activity = (ImageActivity) fragment.getContext();
            activity.exit();
        }
        //用户自定义事件
        if (Diooto.finishListener != null) {
            Diooto.finishListener.onFinish(fragment.dragDiootoView);
        }
    }
}
