/*
 * Shows a video's cover with an overlay and a centered play icon in one inflated item, sized from
 * the screen width and the video's orientation. bindVideo computes the box and loads the cover
 * through Glide, onMeasure reports that box's height, and onLayout places the cover, overlay and
 * icon inside it. An empty video URL hides the whole view.
 */
package com.brasanix.customviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.tools.util.ImageUrlUtils;
import com.brasanix.tools.util.ScreenUtils;

public class CircleVideoView extends ViewGroup {

    /**
     * After a bind, imageUrl holds the sized cover URL, not the one passed in.
     */
    String videoUrl,imageUrl;

    public CircleVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    private float measuredWidth;
    private int type = 0;
    private int spacing = 20;
    private int itemWidth = 0;
    /**
     * Size of the displayed box; the 200-pixel defaults apply until bindVideo runs.
     */
    private int viewWidth = 200;
    private int viewHeight = 200;
    private int screenWidth = 0;
    /**
     * 30dp margin taken off the screen width for landscape videos.
     */
    private int offsetHeight = 0;
    /**
     * Half the side of the play icon; onLayout centers a square twice this size.
     */
    private int playIconSize;

    public void setOnCircleVideoItemLensenter(CircleVideoItemListener onCirclePicItemLensenter) {
        this.itemListener = onCirclePicItemLensenter;
    }

    CircleVideoItemListener itemListener;

    public CircleVideoView(Context context) {
        this(context, null);
    }

    public CircleVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private View itemView;
    private View suspendedView, overlayView;
    ImageView videoImage;



    private void initView() {
        spacing = DensityUtils.dip2px(getContext(), 5);
        screenWidth = ScreenUtils.getScreenWidth(getContext());
        offsetHeight = DensityUtils.dip2px(getContext(), 30f);
        itemWidth = screenWidth / 3;
        // The item is inflated once and reused for every bind; clickListener is already set here
        // because field initializers run before the constructor body.
        itemView = LayoutInflater.from(getContext()).inflate(R.layout.circle_video_view_item, null);
        videoImage = (ImageView) itemView.findViewById(R.id.videoImg);
        suspendedView = itemView.findViewById(R.id.videoStatusSuspended);
        overlayView = itemView.findViewById(R.id.montmorillonite);
        itemView.setOnClickListener(clickListener);
        this.addView(itemView);
        playIconSize = DensityUtils.dip2px(getContext(), 21f);
    }

    /**
     * Called from layout when this view should
     * assign a size and position to each of its children.
     * <p>
     * <p>Derived classes with children should override
     * this method and call layout on each of
     * their children.
     *
     * @param changed This is a new size or position for this view
     * @param l       Left position, relative to parent
     * @param t       Top position, relative to parent
     * @param r       Right position, relative to parent
     * @param b       Bottom position, relative to parent
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        itemView.layout(getPaddingLeft() + 0, 0, viewWidth, viewHeight);

        videoImage.layout(getPaddingLeft() + 0, 0, viewWidth, viewHeight);
        overlayView.layout(getPaddingLeft() + 0, 0, viewWidth, viewHeight);
        // Example: viewWidth 990, viewHeight 559 and a 63-pixel half-size give an icon from (432,
        // 216) to (558, 342).
        suspendedView.layout(viewWidth/2 - playIconSize, viewHeight/2 - playIconSize, viewWidth/2 + playIconSize, viewHeight/2 + playIconSize);
    }

    /**
     * Only the comparison of width and height matters, not their values; equal sides take the
     * portrait branch.
     */
    public void bindVideo(String coverUrl, String videoUrl, int width, int height, int position) {
        this.imageUrl = coverUrl;
        this.videoUrl = videoUrl;
        if (TextUtils.isEmpty(videoUrl)) {
            this.setVisibility(GONE);
        }else {
            setTag(position);
            // Example on a 1080-pixel screen with a 90-pixel margin: landscape gives 990 wide and
            // 990 / 345 * 195 = 559.6, truncated to 559; portrait gives 662 wide and 662 / 230 *
            // 310 = 892.3, truncated to 892.
            if (width > height) {
                viewWidth = screenWidth - offsetHeight;
                viewHeight = (int) (Float.valueOf(viewWidth) / 345 * 195);
            }else {
                 viewWidth = (int) (Float.valueOf(screenWidth) / 375 * 230);
                viewHeight = (int) (Float.valueOf(viewWidth) / 230 * 310);
            }
            RequestBuilder<Drawable> into = Glide.with(getContext())
                    .load(ImageUrlUtils.getSizedUrl(this.imageUrl, viewWidth, viewHeight));
            // DATA makes Glide keep the fetched source data in its disk cache.
            into.diskCacheStrategy(DiskCacheStrategy.DATA);
            into.into(videoImage);
            this.imageUrl = ImageUrlUtils.getSizedUrl(this.imageUrl, viewWidth, viewHeight);
            // Made visible again in case an earlier bind with an empty video URL hid it.
            this.setVisibility(VISIBLE);
            this.invalidate();
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = this.getMeasuredWidth();
        // The width stays as the parent allowed, and the height is forced to the box from the last
        // bind.
        setMeasuredDimension((int) measuredWidth, viewHeight);
    }

    public interface CircleVideoItemListener{
        public void onCircleVideoItemClick(CircleVideoView CircleVideoView, View videoItem, String imageUrl, String videoUrl);
    }

    private OnClickListener clickListener = new CircleVideoClickListener(this);

}
