/*
 * Every page is made by newInstance, which packs url, position and type into arguments that
 * onCreateView reads back. onCreateView puts a zoomable SketchImageView into the DragDiootoView
 * and hands its listeners and the download button to helper objects that hold this fragment. It
 * then asks the page to show at once. loadImage draws the opener's placeholder first and the real
 * picture after it. The static helpers fetch a picture, read a file's bytes and write bytes into
 * the public pictures folder.
 */
package net.lanrolia.diooto;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brasanix.tools.util.ImageSaveUtil;

import net.lanrolia.diooto.config.DiootoConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import me.panpf.sketch.Sketch;
import me.panpf.sketch.SketchImageView;

/**
 * One page of the image viewer: its picture, zoomable, in a page that can be pulled down to
 * close, with a button that saves the picture to the phone.
 */
public class ImageFragment extends Fragment {

    /**
     * Argument keys shared by newInstance, which writes them, and onCreateView, which reads them.
     */
    static final String URL = "url";
    static final String POSITION = "position";
    static final String TYPE = "type";

    DragDiootoView dragDiootoView;
    SketchImageView sketchImageView;
    View videoContainer;
    View downloadButton;
    String url;
    int position;
    int type;
    /**
     * Set to true once loadImage has started displaying the picture.
     */
    boolean loaded;

    static ImageFragment newInstance(String url, int position, int type) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        args.putInt(POSITION, position);
        args.putInt(TYPE, type);
        // Values go into arguments rather than fields because the framework keeps arguments when
        // it recreates a fragment.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        // getArguments() must be non-null, so a fragment made without newInstance throws here.
        url = getArguments().getString(URL);
        position = getArguments().getInt(POSITION);
        type = getArguments().getInt(TYPE);
        dragDiootoView = view.findViewById(R.id.dragDiootoView);
        videoContainer = view.findViewById(R.id.videoContainer);
        downloadButton = view.findViewById(R.id.download);
        sketchImageView = new SketchImageView(getContext());
        sketchImageView.setZoomEnabled(true);
        // The image becomes the drag view's content, so pulling moves the picture itself.
        dragDiootoView.addChildView(sketchImageView);
        dragDiootoView.setOnDismissListener(new DismissListener(this));
        dragDiootoView.setOnPageReadyListener(new DragStateListener(this));
        dragDiootoView.setOnFingerReleaseListener(new FingerReleaseListener(this));
        dragDiootoView.setOnMoveListener(new IndicatorMoveListener(this));
        downloadButton.setOnClickListener(new DownloadClickListener(this));
        // Only PHOTO pages show the button; VIDEO or any other type value hides it.
        downloadButton.setVisibility(type == DiootoConfig.PHOTO ? View.VISIBLE : View.GONE);
        // show(true) calls the page-ready listener straight away, so that listener has to be set
        // above, before this line.
        dragDiootoView.show(true);
        return view;
    }

    /** Shows what the opener gives first (the thumbnail), then the picture itself. */
    void loadImage() {
        if (Diooto.onLoadPhotoBeforeShowBigImageListener != null) {
            // The opener's listener draws first, for example a thumbnail; displayImage then
            // replaces it with the picture at url.
            Diooto.onLoadPhotoBeforeShowBigImageListener.loadView(sketchImageView, position);
        }
        sketchImageView.displayImage(url);
        loaded = true;
    }

    static void downloadImage(Context context, String url, OnDownloadListener listener) {
        // commit starts the download, and SaveImageCallback receives the listener, context and url
        // it needs to finish the job.
        Sketch.with(context).download(url, new SaveImageCallback(listener, context, url)).commit();
    }

    static byte[] decodeImage(File file) throws IOException {
        // Reads the whole file into memory in one call; an unreadable file throws IOException to
        // the caller.
        return Files.readAllBytes(file.toPath());
    }

    /**
     * Saves picture bytes as folder/name (.gif when gif is 1, else .jpg) in the phone's pictures
     * and lets the gallery know; false when it could not be written.
     */
    public static boolean saveImage(Context context, byte[] bytes, String folder, String name, int gif) {
        // The target is the public pictures folder plus the given subfolder. For example, name a
        // with gif 1 becomes folder/a.gif, and any other gif value gives folder/a.jpg.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
        File file = new File(dir, name + (gif == 1 ? ".gif" : ".jpg"));
        // The mkdirs result is not checked; if the folder cannot be made, opening the stream fails
        // with an IOException and the method returns false.
        dir.mkdirs();
        // try-with-resources closes the stream on both paths, and an error while closing is caught
        // the same way as one while writing.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            return false;
        }
        // The media scan is reached only after the write and close succeed, so a failed save is
        // never reported to the gallery.
        ImageSaveUtil.scanFile(context, file.getAbsolutePath());
        return true;
    }

    public interface OnDownloadListener {
        void onDownloaded();
    }
}
