/*
 * Reacts once the drag view's page is ready. For a video item it shows the video container, starts
 * the shared progress indicator for this position and asks the global video loader to load into
 * the view. For a photo it loads the image if that has not happened yet. Any other type does
 * nothing.
 */
package net.lanrolia.diooto;

import me.panpf.sketch.SketchImageView;

import net.lanrolia.diooto.config.DiootoConfig;

class DragStateListener implements DragDiootoView.OnPageReadyListener {

    final ImageFragment fragment;

    DragStateListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageReady(final DragDiootoView view, final boolean showImmediately) {
       //初始化视频控件
        if (fragment.type == DiootoConfig.VIDEO) {
            fragment.videoContainer.setVisibility(android.view.View.VISIBLE);
            //进度条样式
            if (ImageActivity.progress != null)
                ImageActivity.progress.onStart(fragment.position);
            if (Diooto.videoLoadListener != null) {
                DragDiootoView dragDiootoView = fragment.dragDiootoView;
                // The cast assumes the content parent's second child (index 1) is a
                // SketchImageView; a different layout throws ClassCastException here.
                SketchImageView sketchImageView = (SketchImageView) dragDiootoView.getContentParentView().getChildAt(1);
                Diooto.videoLoadListener.loadVideo(dragDiootoView, sketchImageView,
                        ImageActivity.progress != null ? ImageActivity.progress.getProgressView(fragment.position) : null);
            }

        } else if (fragment.type == DiootoConfig.PHOTO) {
            //图片控件初始化成功， 赋予"加载成功"的显示要求
            if (view.getContentView() instanceof SketchImageView) {
                if (!fragment.loaded)
                    fragment.loadImage();
            }
        }
    }
}
