/*
 * Stand-in for Banner of the youth banner 1.4 (com.youth.banner), in the form this app calls it
 * (with setName, setBannerAdapter and update with a page layout), which the registry does not
 * serve. A ViewPager of pages that turns itself every delay: each page is the loader's image view
 * showing one picture, or a view inflated from the given layout and bound by the BannerAdapter;
 * a click reports the page's index; dots show the current page.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private BannerAdapter bannerAdapter;
    private OnBannerListener listener;
    private int pageLayout;
    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int delayTime = 2000;
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size());
                postDelayed(this, delayTime);
            }
        }
    };

    /** Binds a page inflated from the layout given to update(list, layout). */
    public interface BannerAdapter {
        void bindView(View view, int position);
    }

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    /** The banner's name, read out as its content description. */
    public Banner setName(String name) {
        setContentDescription(name);
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    /** 5 puts the dots on the left, 7 on the right, anything else in the middle. */
    public Banner setIndicatorGravity(int type) {
        int gravity = type == 5 ? Gravity.START : type == 7 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | gravity;
        indicator.requestLayout();
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setBannerAdapter(BannerAdapter bannerAdapter) {
        this.bannerAdapter = bannerAdapter;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public void setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    public int getOffscreenPageLimit() {
        return viewPager.getOffscreenPageLimit();
    }

    /** Shows these pictures, one page each, from the first, and starts turning the pages. */
    public void update(List<?> imageUrls) {
        update(imageUrls, 0);
    }

    /** As update(list), each page inflated from pageLayout and bound by the BannerAdapter. */
    public void update(List<?> imageUrls, int pageLayout) {
        this.pageLayout = pageLayout;
        images.clear();
        images.addAll(imageUrls);
        viewPager.setAdapter(new Pages());
        showIndicator(0);
        removeCallbacks(turnPage);
        postDelayed(turnPage, delayTime);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    private void showIndicator(int selected) {
        indicator.removeAllViews();
        if (bannerStyle != BannerConfig.CIRCLE_INDICATOR || images.size() < 2) {
            return;
        }
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == selected ? 0xFFFFFFFF : 0x80000000);
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            indicator.addView(dot, params);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View page;
            if (pageLayout != 0) {
                page = LayoutInflater.from(getContext()).inflate(pageLayout, container, false);
                if (bannerAdapter != null) {
                    bannerAdapter.bindView(page, position);
                }
            } else {
                ImageView image = imageLoader != null ? imageLoader.createImageView(getContext()) : new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (imageLoader != null) {
                    imageLoader.displayImage(getContext(), images.get(position), image);
                }
                page = image;
            }
            page.setOnClickListener(v -> {
                if (listener != null) {
                    listener.OnBannerClick(position);
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
