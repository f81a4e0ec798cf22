/*
 * Editor element for one image. setImage records the path and, unless the host Activity is
 * finishing, loadImage shows a loading status and starts a Glide request sized to the screen width
 * minus 30dp. GifLoadListener or ImageLoadListener then resize the image view, clear the root
 * background and hide or replace the status through showStatus; for that they read rootView and
 * imageView, which are package-visible. toHtml uses the separately set short path and the width
 * and height strings, not the loaded path.
 */
package com.melreza.editor.element;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melreza.editor.R;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.tools.util.ImageUrlUtils;
import com.brasanix.tools.util.ScreenUtils;

/**
 * 图片
 */

public class ImageItem extends BaseItem implements View.OnClickListener {

    View rootView;
    ImageView imageView;
    private ImageView deleteButton;
    private View statusView;
    private View loadingView;
    private TextView statusText;
    private EditText inputEdit;

    private ImageActionListener listener;

    private String path;
    private String shortPath;

    /**
     * 图片宽度
     */
    private String width;
    /**
     * 图片高度
     */
    private String height;
    /**
     * 编辑模式 - 用于标识
     */
    private boolean editMode = true;

    /**
     * 是否为预览模式
     */
    private boolean previewMode;

    /**
     * editMode and previewMode are assigned after super, so initViews sees only their defaults.
     * applyEditMode must therefore run here to hide the delete button in read mode.
     */
    public ImageItem(Context _context, ViewGroup _root, boolean editMode, boolean previewMode) {
        super(_context, _root);
        this.previewMode = previewMode;
        this.editMode = editMode;
        applyEditMode();
    }

    public String getShortPath() {
        // Null maps to "". toHtml reads the field directly and treats null and "" alike as having
        // no image.
        return shortPath == null ? "" : shortPath;
    }

    public void setShortPath(String shortPath) {
        this.shortPath = shortPath;
    }

    /**
     * 设置图片宽度
     *
     * @param width
     */
    public void setWidth(String width) {
        this.width = width;
    }

    /**
     * 设置图片高度
     *
     * @param height
     */
    public void setHeight(String height) {
        this.height = height;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public void setImage(String path) {
        this.path = path;
        // Loading is skipped only when the context is an Activity that is finishing; any other
        // context always loads.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        loadImage(path);
    }

    public void loadImage(String path) {

        // A null or empty path returns before the status is shown, so the status view stays
        // unchanged.
        if (TextUtils.isEmpty(path)) return;
        showStatus(true, true, "图片加载中...");

        // Display width in pixels; for example, on a 1080 px wide screen where 30dp is 90 px, this
        // is 990. It goes both into the URL and to the listener, so the height can follow the
        // aspect ratio.
        int width = ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 30f);

        // The check is case-insensitive and matches .gif anywhere in the path. GIFs load as
        // GifDrawable with dontAnimate, which skips the transition animation.
        if (path.toLowerCase().contains(".gif")) {
            path = ImageUrlUtils.getImageUrl(path, width, 0, true, false);

            RequestBuilder<GifDrawable> requestBuilderFinally = Glide.with(context).asGif().load(path);
            requestBuilderFinally.dontAnimate();
            requestBuilderFinally.listener(new GifLoadListener(this, width));
            requestBuilderFinally.into(imageView);
        } else {
            path = ImageUrlUtils.getImageUrl(path, width, 0, true, false);
            RequestBuilder<Drawable> glideRequest = Glide.with(context).load(path);
            glideRequest.listener(new ImageLoadListener(this, width));
            glideRequest.into(imageView);
        }


    }

    public void setListener(ImageActionListener listener) {
        this.listener = listener;
    }

    @Override
    public String toHtml() {
        return buildHtml(shortPath);
    }

    public String buildHtml(String content) {
        // Without a short path the image contributes no HTML. Width and height go through
        // String.valueOf, so unset values appear as null in the attributes.
        if (TextUtils.isEmpty(content)) return "";
        return String.format("<img srcWidth=\"%s\" srcHeight=\"%s\" class=\"pic\" src=\"%s\" alt=\"\" style=\"\" onClick=\"picture()\">", escapeHtml(width), escapeHtml(height), escapeHtml(content));
    }

    private static String escapeHtml(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    @Override
    int getLayoutId() {
        return R.layout.note_input_image;
    }

    @Override
    public String getText() {
        return "";
    }

    @Override
    public EditText getEditText() {
        return inputEdit;
    }


    private void bindListeners() {
        imageView.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    @Override
    public void initViews() {

        rootView = view.findViewById(R.id.rootImage);
        imageView = ((ImageView) view.findViewById(R.id.iv_input_image));
        deleteButton = ((ImageView) view.findViewById(R.id.delete));
        statusView = view.findViewById(R.id.otherStatus);

        loadingView = view.findViewById(R.id.pb_loading);

        statusText = ((TextView) view.findViewById(R.id.status_content));

        inputEdit = ((EditText) view.findViewById(R.id.edittext));
        bindListeners();
    }

    /**
     * Only the delete button and the image have click listeners here; a click from any other view
     * id is ignored.
     */
    @Override
    public void onClick(View v) {
        // 0: 点击删除按钮, 1: 点击图片
        if (v.getId() == R.id.delete) {
            if (listener != null) {
                listener.onAction(0, this);
            }
        } else if (v.getId() == R.id.iv_input_image) {
            if (listener != null) {
                listener.onAction(1, this);
            }
        }
    }

    public void applyEditMode() {
        if (!editMode) {
            deleteButton.setVisibility(View.GONE);
            inputEdit.setFocusableInTouchMode(false);
            inputEdit.setFocusable(false);
        }
    }

    /**
     * 显示状态
     *
     * @param show     展示
     * @param progress 是否加载中
     * @param content  文字介绍
     */
    public void showStatus(boolean show, boolean progress, @NonNull String content) {
        // When show is false, the whole status area is hidden and the other arguments are ignored.
        // When it is true, the text is shown, with the spinner only if progress is true.
        if (statusView == null) return;
        if (show) {
            statusView.setVisibility(View.VISIBLE);
            if (progress) {
                loadingView.setVisibility(View.VISIBLE);
            } else {
                loadingView.setVisibility(View.GONE);
            }
            statusText.setText(content);
        } else {
            statusView.setVisibility(View.GONE);
        }
    }
}
