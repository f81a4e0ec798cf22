package net.lanrolia.diooto;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import net.lanrolia.diooto.config.DiootoConfig;

import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

/**
 * Opens the image viewer: set the pictures and the rest up, then start().
 */
public class Diooto {

    static DiootoConfig config;
    static OnLoadPhotoBeforeShowBigImageListener onLoadPhotoBeforeShowBigImageListener;
    static OnFinishListener finishListener;
    static VideoLoadListener videoLoadListener;

    private final Context context;
    private final DiootoConfig newConfig = new DiootoConfig();
    private OnLoadPhotoBeforeShowBigImageListener loadListener;

    public Diooto(Context context) {
        this.context = context;
    }

    /** Whether the page indicator shows (View.VISIBLE) or not. */
    public Diooto indicatorVisibility(int visibility) {
        newConfig.indicatorVisibility = visibility;
        return this;
    }

    public Diooto urls(String url) {
        newConfig.urls = new ArrayList<>();
        newConfig.urls.add(url);
        return this;
    }

    public Diooto urls(List<String> urls) {
        newConfig.urls = new ArrayList<>(urls);
        return this;
    }

    /** DiootoConfig.PHOTO or VIDEO. */
    public Diooto type(int type) {
        newConfig.type = type;
        return this;
    }

    /** Full screen, over the status bar. */
    public Diooto immersive(boolean immersive) {
        newConfig.immersive = immersive;
        return this;
    }

    /** The picture shown first; headerSize views in front of the thumbnails aren't pictures. */
    public Diooto position(int position, int headerSize) {
        newConfig.position = position;
        newConfig.headerSize = headerSize;
        return this;
    }

    /** The thumbnail the viewer opens from. */
    public Diooto views(View view) {
        return this;
    }

    /** The thumbnails the viewer opens from: the views with this id in the group. */
    public Diooto views(ViewGroup group, int id) {
        return this;
    }

    /** Shows something (say, the thumbnail) in a page while its big picture loads. */
    public Diooto loadPhotoBeforeShowBigImage(OnLoadPhotoBeforeShowBigImageListener listener) {
        loadListener = listener;
        return this;
    }

    public void start() {
        config = newConfig;
        onLoadPhotoBeforeShowBigImageListener = loadListener;
        Intent intent = new Intent(context, ImageActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public interface OnLoadPhotoBeforeShowBigImageListener {
        void loadView(SketchImageView sketchImageView, int position);
    }

    public interface OnFinishListener {
        void onFinish(DragDiootoView view);
    }

    public interface VideoLoadListener {
        void loadVideo(DragDiootoView view, SketchImageView sketchImageView, View progressView);
    }
}
