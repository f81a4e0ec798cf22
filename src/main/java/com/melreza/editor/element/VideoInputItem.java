/*
 * Shows a video's poster in the editor, with a status overlay for loading and failure, and writes
 * the video out as HTML. bindMedia records the video and poster paths, then shows either a given
 * thumbnail or a poster loaded with Glide, whose outcome VideoPosterLoadListener reports back
 * through setStatus. setWidth and setHeight supply the poster's source size, which is used only in
 * the HTML. Taps on the delete icon and on the poster go to a VideoActionListener as codes 0 and
 * 1.
 */
package com.melreza.editor.element;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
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

public class VideoInputItem extends BaseItem implements View.OnClickListener {
    private VideoActionListener actionListener;
    private ImageView videoImage,playIcon;
    private ImageView deleteIcon;
    private EditText editText;

    private View otherStatusView;
    private View loadingView;
    private TextView statusText;
    private boolean isEdit=true;

    /**
     * Set by bindMedia; toHtml produces nothing while videoPath is empty.
     */
    private String videoPath,imagePath;

    /**
     * No media is bound here; applyEditMode uses the views initViews found, so those must already
     * exist.
     */
    public VideoInputItem(Context context, ViewGroup viewGroup, boolean isEdit) {
        super(context, viewGroup);
        this.isEdit=isEdit;
        applyEditMode();
    }
    /**
     * Kept as strings and written unchanged into the srcWidth and srcHeight attributes; unset
     * values become the text "null".
     */
    private String height,width;

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWidth(String width) {
        this.width = width;
    }
    public String getImagePath() {
        return imagePath;
    }

    public String getVideoPath() {
        return  videoPath;
    }

    /**
     * The paths are stored before the finishing check, so toHtml still has them even when a
     * closing Activity skips the image load.
     */
    public void bindMedia(Bitmap thumbnail,String cpath,String vpath) {
        imagePath=cpath;
        videoPath=vpath;
        if(context!=null&&context instanceof Activity){
            if(((Activity)context).isFinishing()){
                return;
            }
        }
        showImage(thumbnail,imagePath);
    }


    /**
     * With no thumbnail, the poster is loaded from the path at the screen width minus 30dp,
     * showing a loading overlay that VideoPosterLoadListener later clears or turns into a failure
     * message.
     */
    public void showImage(Bitmap thumbnail,String path) {
        if(thumbnail==null){
            setStatus(true, true, "加载中...");
            // The request width is the screen width less 30dp, e.g. 1080px minus 90px at density 3
            // gives 990px.
            final int maxWidth = ScreenUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 30.0F);
            RequestBuilder<Drawable> request = Glide.with(context).load(ImageUrlUtils.getScaledUrl(path, maxWidth, 0, true, false));
            request.dontAnimate();
            request.listener(new VideoPosterLoadListener(this));
            request.into(videoImage);
        }else{
            // A ready thumbnail is shown straight away and the overlay hidden, with no load
            // request made.
            videoImage.setImageBitmap(thumbnail);
            setStatus(false, false, "");
        }
    }

    public void setActionListener(VideoActionListener l) {
        this.actionListener = l;
    }

    /**
     * 将当前的Video对象转换成指定的html字符串 返回
     *
     * @return html格式的Video字符串
     */
    @Override
    public String toHtml() {
        return buildVideoHtml(videoPath,imagePath);
    }

    private static String html(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * Emptiness is judged by the stored videoPath field, not the path argument; otherwise every
     * value is HTML-escaped into the video div, with the width and height fields as the poster's
     * source size.
     */
    public String buildVideoHtml(String path,String imagePath) {
        if (TextUtils.isEmpty(videoPath)) return "";
        return String.format("<div class=\"video\" data-video=\"%s\"> <div id=\"tcplayer\" class=\"tcplayer\"></div>" +
                        "<div class=\"poster-box\" onclick=\"playVideo(event,this)\"> <img srcWidth=\"%s\" srcHeight=\"%s\" class=\"poster\" src=\"%s\" alt=\"\"> <img class=\"playbtn\"> </div> </div>", html(path),html(this.width),html(this.height), html(imagePath));
    }

    @Override
    int getLayoutId() {
        return R.layout.note_input_video;
    }

    /**
     * The video card contributes no text.
     */
    @Override
    public String getText() {
        return "";
    }


    @Override
    public EditText getEditText() {
        return editText;
    }


    private void setupClicks() {
        // Only the poster and the delete icon are wired, so taps on the rest of the card are not
        // reported.
        videoImage.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        videoImage = ((ImageView)view.findViewById(R.id.iv_input_video));
        playIcon=(ImageView)view.findViewById(R.id.play);
        deleteIcon = ((ImageView) view.findViewById(R.id.delete));
        otherStatusView = view.findViewById(R.id.otherStatus);
        loadingView = view.findViewById(R.id.pb_loading);
        statusText = ((TextView) view.findViewById(R.id.status_content));
        editText=(EditText) view.findViewById(R.id.edittext);
        setupClicks();
    }

    /**
     * 事件处理
     */
    @Override
    public void onClick(View v) {
        // 0 means delete and 1 means the poster was tapped; any other view is ignored, as is every
        // tap when no listener is set.
        if (v.getId() == R.id.delete) {
            if (actionListener != null) {
                actionListener.onAction(0, this);
            }
        } else if(v.getId()==R.id.iv_input_video){
            if (actionListener != null) {
                actionListener.onAction(1, this);
            }
        }
    }

    /**
     * In read-only mode the delete icon is hidden and the EditText made unfocusable; nothing is
     * turned back on when isEdit is true.
     */
    public void applyEditMode() {
        if (!isEdit) {
            deleteIcon.setVisibility(View.GONE);
            editText.setFocusableInTouchMode(false);
            editText.setFocusable(false);
        }
    }

    /**
     * showStatus true shows the overlay with the message, plus a spinner when showProcess is set;
     * false hides the whole overlay and ignores the other two arguments. Returns quietly if the
     * overlay view was not found.
     */
    public void setStatus(boolean showStatus, boolean showProcess, @NonNull String message) {
        if (otherStatusView == null) return;
        if (showStatus) {
            otherStatusView.setVisibility(View.VISIBLE);
            if (showProcess) {
                loadingView.setVisibility(View.VISIBLE);
            } else {
                loadingView.setVisibility(View.GONE);
            }
            statusText.setText(message);
        } else {
            otherStatusView.setVisibility(View.GONE);
        }
    }

}
