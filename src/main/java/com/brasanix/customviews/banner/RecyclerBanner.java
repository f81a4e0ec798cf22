/*
 * A FrameLayout holding the banner's RecyclerView and a page indicator. setAdapter attaches the
 * adapter, builds one dot a page and registers BannerPageListener. Every page change then reaches
 * updateSelection, which moves the selected look to the new dot or writes the i/count text.
 * bannerStyle picks the indicator: 1 for dots, 3 for number text, 0 for none. setImageLoader,
 * setOnItemClickListener and set forward to the adapter, so setAdapter must be called first.
 */
package com.brasanix.customviews.banner;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasanix.customviews.R;

import java.util.ArrayList;
import java.util.List;

public class RecyclerBanner  extends FrameLayout {

    private int layoutRes=R.layout.recycler_banner;
    private TextView numIndicator;
    private LinearLayout circleIndicator;


    /**
     * Indicator style: 1 dots, 3 number text, 0 neither; any other value leaves visibility as it
     * was.
     */
    private int bannerStyle=1;
    private BaseBannerAdapter adapter;
    private List<ImageView> dots=new ArrayList<>();
    private DisplayMetrics displayMetrics;

    private RecyclerView recyclerView;
    /**
     * Number of real items, read in setAdapter; 0 before that.
     */
    private int count;
    /**
     * 0-based index into dots of the selected dot, while pages passed to updateSelection are
     * 1-based.
     */
    private int selectedIndex;
    private int unselectedWidth,unselectedHeight,selectedWidth,selectedHeight;

    private int selectedDrawable = R.drawable.select_radius;
    private int unselectedDrawable = R.drawable.unselect_radius;
    private int dotSize,dotMargin=5;
    private Context context;

    public RecyclerBanner(Context context) {
        this(context,null);
    }

    public RecyclerBanner(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RecyclerBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        displayMetrics = context.getResources().getDisplayMetrics();
        // Dots are one eightieth of the screen width, e.g. 13 px on a 1080 px wide screen.
        dotSize=displayMetrics.widthPixels/80;
        selectedHeight=unselectedWidth=unselectedHeight=selectedWidth=dotSize;
        // The layout is added as a child of this view and must contain banner_recycle,
        // circleIndicator and numIndicator, which later code uses directly.
        View rootView = LayoutInflater.from(context).inflate(layoutRes,this,true);
        recyclerView= rootView.findViewById(R.id.banner_recycle);
        circleIndicator = rootView.findViewById(R.id.circleIndicator);
        numIndicator = rootView.findViewById(R.id.numIndicator);
        //初始化控件可见状态
        updateIndicatorVisibility();

    }
    /**
     * 更新当前位置数据，适配器调用
     */
     final void updateSelection(int i){
        // i is the 1-based page; e.g. i = 2 restyles the previously selected dot as unselected,
        // marks dots[1] selected and stores 1.
        if (bannerStyle==1){
            LinearLayout.LayoutParams Selectedparams= new LinearLayout.LayoutParams(
                    selectedWidth,selectedHeight);
            Selectedparams.leftMargin=Selectedparams.rightMargin=dotMargin;
            LinearLayout.LayoutParams Unselectedparams= new LinearLayout.LayoutParams(
                    unselectedWidth,unselectedHeight);
            Unselectedparams.leftMargin=Unselectedparams.rightMargin=dotMargin;

            dots.get(selectedIndex).setImageResource(unselectedDrawable);
            dots.get(selectedIndex).setLayoutParams(Unselectedparams);
            dots.get(i-1).setImageResource(selectedDrawable);
            dots.get(i-1).setLayoutParams(Selectedparams);
            selectedIndex=i-1;
        }
        // Style 3 writes the page as text, e.g. 2/5; style 0 changes nothing here.
        if (bannerStyle!=1){
            if (bannerStyle==3){
                numIndicator.setText(i+"/"+count);
            }
        }

    }

    /**
     * 设置 适配器
     */
    public void setAdapter(BaseBannerAdapter adapter){
        this.adapter =adapter;
        // attachToRecyclerView replaces this plain manager with a BannerLayoutManager straight
        // after.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        this.adapter.attachToRecyclerView(recyclerView);
        // Registered after attaching, replacing any page listener set on the adapter before.
        this.adapter.setOnPageChangeListener(new BannerPageListener(this));
        // One dot a page, the first one selected, for updateSelection to index.
        count = adapter.items == null ? 0 : adapter.items.size();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(context);
            dot.setImageResource(i == 0 ? selectedDrawable : unselectedDrawable);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    i == 0 ? selectedWidth : unselectedWidth, i == 0 ? selectedHeight : unselectedHeight);
            params.leftMargin = params.rightMargin = dotMargin;
            dots.add(dot);
            circleIndicator.addView(dot, params);
        }
        // Run once count is known, so the indicator shows only when there is more than one item.
        updateIndicatorVisibility();
    }

    /**
     * Forwards to the adapter, so setAdapter must come first or adapter is null.
     */
    public void setImageLoader(ImageLoaderInterface imageLoaderInterface){
        adapter.setImageLoader(imageLoaderInterface);
    }

    /**
     * With ImageBannerAdapter, holders created before this call get no click handler.
     */
    public void setOnItemClickListener(BaseBannerAdapter.OnItemClickListener listener){
        adapter.setOnItemClickListener(listener);
    }

    /**
     * Sets the auto-play delay in milliseconds on the adapter; it applies from the next repost.
     */
    public void set(int duration) {
        adapter.setDuration(duration);
    }


    private void updateIndicatorVisibility() {
        // Indicators show only for more than one item; e.g. count 1 hides both.
        int visibility=count>1?View.VISIBLE:View.GONE;
        switch (bannerStyle){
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

    /**
     * 设置轮播样式（默认为1，圆点指示器）
     * @param bannerStyle 样式
     */
    public void setBannerStyle(int bannerStyle) {
        // Only stores the style. setAdapter shows its indicator, and updateSelection updates it.
        this.bannerStyle = bannerStyle;
    }

    /**
     * 获得适配器
     */
    public BaseBannerAdapter  getAdapter(){
        return this.adapter;
    }

}
