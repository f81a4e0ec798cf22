/*
 * Hosts a BannerPager and a dot or number indicator inflated from one layout, and keeps the
 * indicator in step with the pager. setAdapter installs a horizontal BannerLayoutManager and a
 * BannerLayoutPageListener, so each snapped page calls updateIndicator with its real position.
 * setIndicatorSize, given the item count, places the indicator row, rebuilds the dots or number
 * text for the current style, resets the selection to 0 and refreshes the pager. Style and bottom
 * margin only take effect at the next setIndicatorSize, and dot style needs that call before any
 * page is selected, because only it fills the dot list.
 */
package com.brasanix.customviews.bannerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasanix.customviews.R;

import java.util.ArrayList;
import java.util.List;

public class BannerLayout extends FrameLayout {
    private Context context;

    private LinearLayout circleIndicator;
    private TextView numIndicator;
    private RelativeLayout indicatorContainer;

    private DisplayMetrics displayMetrics;

    private BannerPager pager;
    private BannerPager.BannerAdapter adapter;

    /**
     * Index of the dot now drawn as selected; updateIndicator reverts it before selecting the new
     * one.
     */
    private int currentPosition;
    /**
     * Pixels on each side of every dot.
     */
    private int indicatorMargin = 5;
    /**
     * Real item count set by setIndicatorSize; it fixes the number of dots and the number text,
     * and indicators show only when it is above 1.
     */
    private int indicatorCount;
    private List<ImageView> indicators = new ArrayList<>();

    /**
     * All four sizes are set to baseSize in initView, so selected and unselected dots differ only
     * by drawable.
     */
    private int selectedWidth;
    private int selectedHeight;
    private int unselectedWidth;
    private int unselectedHeight;
    private int selectedDrawable = R.drawable.select_radius;
    private int unselectedDrawable = R.drawable.unselect_radius;

    // 0: no indicator, 1: dot indicator, 3: number indicator
    private int bannerStyle = 1;

    private int bottomMargin;
    /**
     * Must contain banner_recycle, circleIndicator, numIndicator and rlIndicator with the types
     * cast to in initView.
     */
    private int pageLayout = R.layout.recycler_banner_page;
    private int baseSize;

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        // Integer division, e.g. a 1080 px wide screen gives 13 px dots.
        baseSize = screenWidth / 80;
        unselectedWidth = baseSize;
        unselectedHeight = baseSize;
        selectedWidth = baseSize;
        selectedHeight = baseSize;

        // Attached to this view, so the lookups below find the inflated children.
        View rootView = LayoutInflater.from(context).inflate(pageLayout, this, true);
        pager = (BannerPager) rootView.findViewById(R.id.banner_recycle);
        circleIndicator = (LinearLayout) rootView.findViewById(R.id.circleIndicator);
        numIndicator = (TextView) rootView.findViewById(R.id.numIndicator);
        indicatorContainer = (RelativeLayout) rootView.findViewById(R.id.rlIndicator);
        // indicatorCount is still 0 here, so both indicators start GONE.
        updateIndicatorVisibility();
    }

    /**
     * realPosi must be in 0..indicatorCount-1, since it indexes the dot list directly.
     */
    final void updateIndicator(int realPosi) {
        if (bannerStyle == 1) {
            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(selectedWidth, selectedHeight);
            parms.leftMargin = parms.rightMargin = indicatorMargin;
            LinearLayout.LayoutParams unParms = new LinearLayout.LayoutParams(unselectedWidth, unselectedHeight);
            unParms.leftMargin = unParms.rightMargin = indicatorMargin;
            // The old dot is reverted first; if realPosi equals currentPosition, the next lines
            // select it again.
            indicators.get(currentPosition).setImageResource(unselectedDrawable);
            indicators.get(currentPosition).setLayoutParams(unParms);

            indicators.get(realPosi).setImageResource(selectedDrawable);
            indicators.get(realPosi).setLayoutParams(parms);

            currentPosition = realPosi;
        }
        switch (bannerStyle) {
            case 3:
                // e.g. realPosi 2 with 5 items shows "3/5".
                numIndicator.setText(realPosi + 1 + "/" + indicatorCount);
                break;
        }
    }

    public void setAdapter(BannerPager.BannerAdapter myAdapter) {
        // Only the first adapter is installed, so the layout manager and page listener are added
        // once; later calls change nothing.
        if (pager.getBannerAdapter() == null) {
            adapter = myAdapter;
            BannerLayoutManager layout = new BannerLayoutManager(context, LinearLayoutManager.HORIZONTAL, 150.0F);
            pager.setLayoutManager(layout);
            pager.setBannerAdapter(myAdapter);
            pager.addOnPageSelectedListener(new BannerLayoutPageListener(this));
        }
    }

    public BannerPager.BannerAdapter getAdapter() {
        return adapter;
    }

    public void setIndicatorSize(int size) {
        indicatorCount = size;
        // A positive margin pins the indicator container to the top of its parent, pushed down by
        // that many pixels; zero keeps the existing params.
        if (bottomMargin > 0) {
            ViewGroup.MarginLayoutParams margins = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            margins.setMargins(0, bottomMargin, 0, 0);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(margins);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            indicatorContainer.setLayoutParams(layoutParams);
        }
        // Visibility depends on the count, so it is recomputed after the count changes; 0 or 1
        // hides the indicators.
        updateIndicatorVisibility();
        resetIndicator();
        // Matches createIndicators, which draws dot 0 as selected.
        currentPosition = 0;
        pager.refresh();
    }

    public void refresh() {
        pager.refresh();
    }

    private void updateIndicatorVisibility() {
        int visibility = indicatorCount > 1 ? View.VISIBLE : View.GONE;
        // Values other than 0, 1 and 3 leave visibility as it was.
        switch (bannerStyle) {
            case 1:
                circleIndicator.setVisibility(visibility);
                numIndicator.setVisibility(View.GONE);
                break;
            case 3:
                circleIndicator.setVisibility(View.GONE);
                numIndicator.setVisibility(visibility);
                break;
            case 0:
                circleIndicator.setVisibility(View.GONE);
                numIndicator.setVisibility(View.GONE);
                break;
        }
    }

    private void resetIndicator() {
        switch (bannerStyle) {
            case 1:
                createIndicators();
                break;
            case 3:
                // The number text starts at the first item, e.g. "1/5".
                numIndicator.setText("1/" + indicatorCount);
                break;
        }
    }

    private void createIndicators() {
        LinearLayout.LayoutParams params;
        // Clears both the list and the views, so repeated calls replace the dots rather than
        // adding more.
        indicators.clear();
        circleIndicator.removeAllViews();
        for (int i = 0; i < indicatorCount; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (i == 0) {
                params = new LinearLayout.LayoutParams(selectedWidth, selectedHeight);
                imageView.setImageResource(selectedDrawable);
            } else {
                params = new LinearLayout.LayoutParams(unselectedWidth, unselectedHeight);
                imageView.setImageResource(unselectedDrawable);
            }
            params.leftMargin = params.rightMargin = indicatorMargin;
            indicators.add(imageView);
            // Only style 1 reaches this method, so every dot is added.
            if (bannerStyle == 1)
                circleIndicator.addView(imageView, params);
        }
    }

    /**
     * Use 0, 1 or 3.
     */
    public void setBannerStyle(int i) {
        bannerStyle = i;
    }

    /**
     * Pixels; only read by setIndicatorSize.
     */
    public void setMarginBottom(int i) {
        bottomMargin = i;
    }
}
