/*
 * Shows up to nine pictures in a fixed grid inside a view group that holds nine reusable item
 * views, each with an image and a corner badge for GIF or long pictures. setData or
 * setDataMaxThree picks a layout mode from the picture count, binds each visible cell's image and
 * badge, and hides the rest. onMeasure then turns that mode and count into a height, and onLayout
 * places the cells using the item size that onMeasure computed. A lone picture is sized from the
 * screen width and the bean's own width and height, while grid cells share one square size.
 * setOneModel should run before the data setters, because they choose the requested image size
 * from it.
 */
package com.brasanix.customviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.brasanix.customviews.bean.ListTagBean;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.tools.util.ImageUrlUtils;
import com.brasanix.tools.util.ScreenUtils;

import java.util.List;

import me.panpf.sketch.SketchImageView;
import me.panpf.sketch.shaper.RoundRectImageShaper;
import me.panpf.sketch.request.Resize;

public class CirclePicView extends ViewGroup {

    //只有一张图模式  长图
    private int oneModel = 11;

    public CirclePicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initializers, itemClickListener included, have already run once super returns, so
        // the nine items get a non-null click listener here.
        initViews();
    }
    private float measuredWidth;
    private int measuredHeight;
    //0 无图 1 单张图 4 最多4张图片2行2列 9 九宫格
    private int layoutMode = 0;
    //item边长
    private int itemSize = 0;
    //item间距
    private int itemSpacing = 20;
    //多图时图片加载尺寸
    private int columnWidth = 0;
    /**
     * Width of a lone picture, scaled so that a 375-unit-wide screen gives 230; initViews
     * overwrites the 200 default.
     */
    int squareHeight = 200;
    /**
     * Height of a lone picture; the data setters recompute it from the picture's aspect, and
     * onMeasure and onLayout read it in mode 1.
     */
    int cellHeight = 200;
    /**
     * Size of the badge, pinned to the bottom-right corner of each cell in onLayout.
     */
    private int badgeWidth = 0;
    private int badgeHeight = 0;

    public int currentPosition;

    boolean showPoint;
    public void setPoint(boolean showPoint) {
        this.showPoint = showPoint;
    }

    public void setOnCirclePicItemLensenter(CirclePicItemListener onCirclePicItemLensenter) {
        this.itemListener = onCirclePicItemLensenter;
    }

    CirclePicItemListener itemListener;

    public CirclePicView(Context context) {
        this(context, null);
    }

    public CirclePicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Pictures being shown; onMeasure and onLayout read its size, so a data setter must fill it
     * before they run with a non-zero mode.
     */
    List<CirclePicBean> pics;

    public List<CirclePicBean> getValues() {
        return allValues;
    }

    /**
     * List handed to the last data setter; after setDataMaxThree it can hold more items than are
     * displayed.
     */
    private List<CirclePicBean> allValues;

    private void initViews() {
        // 5dp in pixels; onMeasure subtracts two of these gaps from the width before splitting it
        // into three cells.
        itemSpacing = DensityUtils.dip2px(getContext(), 5);
        int width = ScreenUtils.getScreenWidth(getContext());
        columnWidth = width / 3;
        // Worked example: on a 1080-pixel-wide screen, 1080 / 375 * 230 = 662.4, truncated to 662.
        squareHeight = (int) (Float.valueOf(width) / 375 * 230);
        cellHeight = squareHeight;
        badgeWidth = DensityUtils.dip2px(getContext(), 30f);
        badgeHeight = DensityUtils.dip2px(getContext(), 15f);
        // Exactly nine items are created and never removed, so later code indexes children 0 to 8
        // by picture position; the tag holds that position and each id is the position plus 100.
        for (int i = 0; i < 9; i++) {
            RelativeLayout itemView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.circle_pic_view_item, null);
            itemView.setTag(i);
            itemView.setId(i + 100);
            itemView.setOnClickListener(itemClickListener);
            this.addView(itemView);
        }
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
        // Children are placed relative to this view, and inside each child the image fills the
        // item while the badge sits in its bottom-right corner.
        switch (layoutMode) {
            case 0:
                break;
            case 1:
                //当只有一张图片时
                if (oneModel == 11) {
                    ViewGroup onePicView = (ViewGroup) this.getChildAt(0);
                    // A lone picture is squareHeight wide and cellHeight tall, for example 662 by
                    // 892 for a portrait picture on a 1080-pixel screen.
                    onePicView.layout(getPaddingLeft() + 0, 0, squareHeight, cellHeight);

                    (onePicView.getChildAt(0)).layout(0, 0, squareHeight, cellHeight);
                    View tvBg = (onePicView.getChildAt(1));
                    tvBg.layout(squareHeight - badgeWidth, cellHeight - badgeHeight, squareHeight, cellHeight);

                } else if (oneModel == 10) {
                    // Model 10 gives the lone picture one grid cell, itemSize square, matching the
                    // itemSize height set in onMeasure.
                    ViewGroup onePicView = (ViewGroup) this.getChildAt(0);
                    onePicView.layout(getPaddingLeft() + 0, 0, itemSize, itemSize);

                    (onePicView.getChildAt(0)).layout(0, 0, itemSize, itemSize);
                    View tvBg = (onePicView.getChildAt(1));
                    tvBg.layout(itemSize - badgeWidth, itemSize - badgeHeight, itemSize, itemSize);
                } else {
                    ViewGroup onePicView = (ViewGroup) this.getChildAt(0);
                    onePicView.layout(getPaddingLeft() + 0, 0, squareHeight, cellHeight);

                    (onePicView.getChildAt(0)).layout(0, 0, squareHeight, cellHeight);
                    View tvBg = (onePicView.getChildAt(1));
                    tvBg.layout(squareHeight - badgeWidth, cellHeight - badgeHeight, squareHeight, cellHeight);
                }

                break;
            case 4:
                // Mode 4 covers two to four pictures: two or three sit in one row, while four wrap
                // into a 2 by 2 block where indices 2 and 3 start the second row.
                int column4 = pics.size();
                for (int i = 0; i < column4; i++) {
                    ViewGroup childAt = ((ViewGroup) getChildAt(i));
                    // With three pictures, index 2 stays on the top row instead of wrapping.
                    if (column4 == 3) {
                        childAt.layout(i * itemSize + itemSpacing * i + getPaddingLeft(), 0,
                                (i + 1) * itemSize + itemSpacing * i, itemSize);
                    } else if (i < 2) {
                        childAt.layout(i* itemSize + itemSpacing * i + getPaddingLeft(), 0,
                                (i + 1) * itemSize + itemSpacing * i, itemSize);
                    }else {
                        // Example with itemSize 350, spacing 15 and no padding: index 3 gets left
                        // (3 - 2) * 350 + 15 = 365 and top 350 + 15 = 365.
                        childAt.layout((i - 2)* itemSize + itemSpacing * (i-2) + getPaddingLeft(), itemSize+itemSpacing,
                                (i-1) * itemSize + itemSpacing * (i-2), (itemSize * 2) + itemSpacing);
                    }

                    (childAt.getChildAt(0)).layout(0, 0, itemSize, itemSize);
                    View tvBg = (childAt.getChildAt(1));
                    tvBg.layout(itemSize - badgeWidth, itemSize - badgeHeight, itemSize, itemSize);
                }
                break;
            default:
                int column9 = pics.size();
                // Capped at nine because only nine children exist.
                if (column9 > 9) {
                    column9 = 9;
                }
                for (int i = 0; i < column9; i++) {
                    ViewGroup childAt = ((ViewGroup) getChildAt(i));
                    // Mode 9 fills rows of three: indices 0 to 2 form the top row, 3 to 5 the
                    // second and 6 to 8 the third, each row starting itemSize + itemSpacing below
                    // the previous one.
                    if (i < 3) {
                        childAt.layout(i * itemSize + itemSpacing * i + getPaddingLeft(), 0, (i + 1) * itemSize + itemSpacing * i, itemSize);
                    } else if (i < 6) {
                        childAt.layout((i - 3) * itemSize + itemSpacing * (i - 3) + getPaddingLeft(), itemSize + itemSpacing,
                                (i - 2) * itemSize + itemSpacing * (i - 3), (itemSize * 2) + itemSpacing);
                    } else {
                        // Example with itemSize 350 and spacing 15: index 7 gets left 365 and top
                        // (350 + 15) * 2 = 730.
                        childAt.layout((i - 6) * itemSize + itemSpacing * (i - 6) + getPaddingLeft(), ((itemSize + itemSpacing) * 2),
                                (i - 5) * itemSize + itemSpacing * (i - 6), (itemSize * 3) + itemSpacing * 2);
                    }
                    (childAt.getChildAt(0)).layout(0, 0, itemSize, itemSize);
                    View tvBg = (childAt.getChildAt(1));
                    tvBg.layout(itemSize - badgeWidth, itemSize - badgeHeight, itemSize, itemSize);
                }
                break;
        }

    }

    /**
     * Null or empty input sets mode 0 and hides the whole view, so nothing is bound. A list over
     * nine is trimmed in place, and that list is the same object the caller passed and allValues
     * holds.
     */
    public void setData(List<CirclePicBean> pics) {
        this.pics = pics;
        allValues = pics;
        if (this.pics == null || pics.size() <= 0) {
            layoutMode = 0;
            setVisibility(GONE);
            return;
        }
        int i1 = this.pics.size();
        if (i1 > 9) {
            // Removes items from the end down to index 9, so the first nine pictures keep their
            // order.
            for (int i = i1-1; i >= 9; i--) {
                this.pics.remove(i);
            }
        }
        int i = this.pics.size();
        // Counts map to modes: 1 gives mode 1, 2 to 4 give mode 4, and 5 to 9 give mode 9.
        layoutMode = i > 4 ? 9 : i <= 1 ? 1:4;
        i = i > 9 ? 9 : i;
        for (int j = 0; j < i; j++) {
            ViewGroup childAt = ((ViewGroup) getChildAt(j));
            childAt.setVisibility(View.VISIBLE);
            SketchImageView image = (SketchImageView) childAt.getChildAt(0);
            TextView tvBg = (TextView) childAt.getChildAt(1);
            CirclePicBean bean = this.pics.get(j);
            int w = bean.getWidth();
            int h = bean.getHeight();
            String url = bean.getUrl();
            // Options are set on every bind because the nine image views are reused across calls;
            // GIFs are not decoded as animations, and corners are rounded by 5dp.
            image.getOptions().setDecodeGifImage(false).setShaper(new RoundRectImageShaper(ScreenUtils.dip2px(getContext(),5)));
            // A GIF URL takes priority over the long-image badge. A picture counts as long when
            // its height is more than twice its width, so 100 by 201 gets the badge but 100 by 200
            // does not.
            if (!TextUtils.isEmpty(url) && url.toLowerCase().contains(".gif")) {
                tvBg.setText("动图");
                tvBg.setVisibility(VISIBLE);
            } else if (h > w * 2) {
                tvBg.setText("长图");
                tvBg.setVisibility(VISIBLE);
            } else {
                tvBg.setVisibility(GONE);
            }

            //当只有一张图片时
            if (i == 1 && oneModel != 10) {
                // Outside model 10, a lone square picture stays square, a wider one gets a 175/230
                // height, and a taller one gets a 310/230 height; with squareHeight 662 these give
                // 503 and 892.
                if (h == w) {
                    cellHeight = squareHeight;
                } else if ( w> h) {
                    cellHeight = (int) (Float.valueOf(squareHeight) / 230 * 175);
                }else {
                    cellHeight = (int) (Float.valueOf(squareHeight) / 230 * 310);
                }
                image.getOptions().setResize(new Resize(squareHeight, cellHeight, ImageView.ScaleType.CENTER_CROP));
                image.displayImage(ImageUrlUtils.getSizedUrl(pics.get(j).getUrl(), squareHeight, cellHeight));
            }else {
                // Grid cells request a columnWidth square, a third of the screen width, whatever
                // itemSize onMeasure later computes.
                image.getOptions().setResize(new Resize(columnWidth, columnWidth, ImageView.ScaleType.CENTER_CROP));
                image.displayImage(ImageUrlUtils.getSizedUrl(pics.get(j).getUrl(), columnWidth, columnWidth));
            }
        }
        // Children past the picture count are hidden, so images from an earlier, longer bind don't
        // show.
        for (int j = i; j < 9; j++) {
            getChildAt(j).setVisibility(GONE);
        }
        // Made visible again in case an earlier empty bind set it to GONE.
        this.setVisibility(VISIBLE);
        this.invalidate();
    }

    /**
     * Binds like setData but shows only the first three pictures. pics becomes a subList view of
     * the given list, while allValues keeps the full list for getValues, and three or fewer
     * pictures always give mode 1 or 4.
     */
    public void setDataMaxThree(List<CirclePicBean> pics) {
        allValues = pics;
        if (pics != null && pics.size() > 3) {
            this.pics = pics.subList(0, 3);
        }else {
            this.pics = pics;
        }
        if (this.pics == null || this.pics.size() <= 0) {
            layoutMode = 0;
            setVisibility(GONE);
            return;
        }
        int i1 = this.pics.size();
        if (i1 > 9) {
            for (int i = i1-1; i <= 9; i--) {
                this.pics.remove(i);
            }
        }
        int i = this.pics.size();
        layoutMode = i > 4 ? 9 : i <= 1 ? 1:4;
        i = i > 9 ? 9 : i;
        for (int j = 0; j < i; j++) {
            ViewGroup childAt = ((ViewGroup) getChildAt(j));
            childAt.setVisibility(View.VISIBLE);
            SketchImageView image = (SketchImageView) childAt.getChildAt(0);
            TextView tvBg = (TextView) childAt.getChildAt(1);
            CirclePicBean bean = this.pics.get(j);
            int w = bean.getWidth();
            int h = bean.getHeight();
            String url = bean.getUrl();
            image.getOptions().setDecodeGifImage(false).setShaper(new RoundRectImageShaper(ScreenUtils.dip2px(getContext(),5)));
            if (!TextUtils.isEmpty(url) && url.toLowerCase().contains(".gif")) {
                tvBg.setText("动图");
                tvBg.setVisibility(VISIBLE);
            } else if (h > w * 2) {
                tvBg.setText("长图");
                tvBg.setVisibility(VISIBLE);
            } else {
                tvBg.setVisibility(GONE);
            }

            //当只有一张图片时
            if (i == 1 && oneModel != 10) {
                if (h == w) {
                    cellHeight = squareHeight;
                } else if ( w> h) {
                    cellHeight = (int) (Float.valueOf(squareHeight) / 230 * 175);
                }else {
                    cellHeight = (int) (Float.valueOf(squareHeight) / 230 * 310);
                }
                image.getOptions().setResize(new Resize(squareHeight, cellHeight, ImageView.ScaleType.CENTER_CROP));
                image.displayImage(ImageUrlUtils.getSizedUrl(this.pics.get(j).getUrl(), squareHeight, cellHeight));
            }else {
                image.getOptions().setResize(new Resize(columnWidth, columnWidth, ImageView.ScaleType.CENTER_CROP));
                image.displayImage(ImageUrlUtils.getSizedUrl(this.pics.get(j).getUrl(), columnWidth, columnWidth));
            }
        }
        for (int j = i; j < 9; j++) {
            getChildAt(j).setVisibility(GONE);
        }
        this.setVisibility(VISIBLE);
        this.invalidate();
    }



    /**
     * Width comes from the parent's measure spec through super, and the height is then chosen from
     * the layout mode and picture count.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //计算单个Item的尺寸
        measuredWidth = this.getMeasuredWidth();
        // Computed before the empty check so onLayout always has a current value; for example,
        // 1080 wide with no padding and spacing 15 gives (1080 - 30) / 3 = 350.
        itemSize = (int) ((measuredWidth - getPaddingLeft() - getPaddingRight() - itemSpacing * 2) / 3.0f);
        // With no pictures the measurement from super stands; the data setters have already hidden
        // the view in that case.
        if (pics == null || pics.size() <= 0) {
            return;
        }
        //设置高度
        switch (layoutMode) {
            case 0:
                break;
            case 1:
                if (oneModel == 11) {//长图
                    measuredHeight = cellHeight;
                } else if (oneModel == 10) {
                    measuredHeight = itemSize;
                }else {//短图
                    measuredHeight = cellHeight;
                }
                break;
            case 4:
                // Up to three pictures fit in one row, and four need two rows plus one gap.
                int c2 = pics.size();
                if (c2 <= 3) {
                    measuredHeight = itemSize;
                }else {
                    measuredHeight = (itemSize * 2) + itemSpacing;
                }
                break;
            default:
                int c = pics.size();
                if (c > 6) {
                    // Seven to nine pictures use the full width as the height, giving a square
                    // close to three rows plus two gaps.
                    measuredHeight = (int) measuredWidth;
                } else if (c > 3) {
                    measuredHeight = (itemSize * 2) + itemSpacing;
                } else {
                    measuredHeight = itemSize;
                }
                break;
        }
        setMeasuredDimension((int) measuredWidth, measuredHeight);
    }
    /**
     * Takes effect on the next data setter and layout pass; images already bound are not reloaded.
     */
    public void setOneModel(int model) {
        this.oneModel = model;
    }


    /**
     * Callback for taps on a cell, passing this view, the tapped image view, its position and its
     * bean.
     */
    public interface CirclePicItemListener{
        public void onCirclePicItemClick(CirclePicView CirclePicView, ImageView myHeaderView, int position, CirclePicBean bean);
    }

    /**
     * Assigned during field initialization, before the constructor body calls initViews, which
     * attaches it to all nine items.
     */
    private OnClickListener itemClickListener = new CirclePicClickListener(this);

    /**
     * Picture data whose width and height drive the long-image badge and the lone-picture box in
     * the data setters.
     */
    public static class CirclePicBean extends ListTagBean {
        private int drId;

        public int getmRight() {
            return mRight;
        }

        public void setmRight(int mRight) {
            this.mRight = mRight;
        }

        public int getmBottom() {
            return mBottom;
        }

        public void setmBottom(int mBottom) {
            this.mBottom = mBottom;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        private int position;
        private int width = 0;

        public int getDrId() {
            return drId;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        private int height = 0;

        public void setDrId(int drId) {
            this.drId = drId;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        @Override
        public String toString() {
            // Serializes the bean's readable properties to a JSON string through fastjson.
            return JSON.toJSONString(this);
        }

        private int mBottom;
        private int mRight;
    }
}
