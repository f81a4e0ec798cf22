/*
 * Stacks a rounded-corner image and an upload-progress overlay, both filling this RelativeLayout,
 * so the progress view draws over the image. During construction the four corner values are read
 * from the RoundImageView styleable and passed through DensityUtils.dp2px. The same radii are then
 * handed to both children, so the image and the overlay are cut to matching corners. The getters
 * only expose fields that the shown code never assigns.
 */
package com.brasanix.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.brasanix.tools.util.DensityUtils;

/**
 * 自定义发布图片(带切圆角)布局
 */

public class UploadImageView extends RelativeLayout {
    private RoundImageView imageView;//用于显示图片
    private UploadProgressView progressView;//用于进度的显示

    private String imgUrl; // 图片的URL地址
    private String videoUrl; // 视频的URL地址

    /**
     * Corner radii stored after dp2px. They are set once in applyAttributes and passed to both
     * children, so changing them later does not affect the children already built.
     */
    float leftTopRadius;
    float rightTopRadius;
    float leftBottomRadius;
    float rightBottomRadius;
    /**
     * Field initializers run before the constructor body, so this is still 0 when applyAttributes
     * reads it as the fallback for each missing corner attribute.
     */
    public float defaultRadius = 0;//不设置时的默认圆角半径
    private boolean initialized = false;//是否已经初始化
    private int imageWidth;//图片宽度
    private int imageHeight;//图片高度
    private int pendingValue = 0;//未更新的进度

    /**
     * The other two constructors chain here, so every construction path reads attributes and
     * builds the children exactly once.
     */
    public UploadImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    public UploadImageView(Context context) {
        this(context, null);
    }

    public UploadImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void applyAttributes(AttributeSet attrs) {
        // When the view is built in code, attrs is null and each getFloat below returns
        // defaultRadius.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        float leftTopRound = typedArray.getFloat(R.styleable.RoundImageView_leftTopRound, defaultRadius);
        float rightTopRound = typedArray.getFloat(R.styleable.RoundImageView_rightTopRound, defaultRadius);
        float leftBottomRound = typedArray.getFloat(R.styleable.RoundImageView_leftBottomRound, defaultRadius);
        float rightBottomRound = typedArray.getFloat(R.styleable.RoundImageView_rightBottomRound, defaultRadius);

        leftTopRadius = DensityUtils.dp2px(getContext(), leftTopRound);
        rightTopRadius = DensityUtils.dp2px(getContext(), rightTopRound);
        leftBottomRadius = DensityUtils.dp2px(getContext(), leftBottomRound);
        rightBottomRadius = DensityUtils.dp2px(getContext(), rightBottomRound);
        // Recycled only after all four values are read; the TypedArray must not be touched
        // afterwards.
        typedArray.recycle();

        // Children are created here, so they exist as soon as construction ends.
        initChildViews();
    }

    private void initChildViews() {
        //加载RoundImageView
        imageView = new RoundImageView(getContext());
        // MATCH_PARENT in both directions makes the image and the overlay occupy the same area.
        imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);//按原比例显示
        imageView.setCornerRadii(leftTopRadius, rightTopRadius, leftBottomRadius, rightBottomRadius);
        // Added first, so it sits below the progress view in drawing order.
        addView(imageView);
        //加载进度
        progressView = new UploadProgressView(getContext());
        progressView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressView.setCornerRadii(leftTopRadius, rightTopRadius, leftBottomRadius, rightBottomRadius);
        // Added last, so its translucent wedge is drawn on top of the image.
        addView(progressView);
    }

    // 外部调用(视频资源与图片资源)
    public String getImgUrl() {
        return imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }
}
