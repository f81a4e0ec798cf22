/*
 * Builds an onboarding pager from a list of GuideBean images. The constructor inflates the layout,
 * the setters store flags, and build() wires the views, creates the dots and attaches the adapter.
 * The setters only matter when called before build(), which reads showSkip, showPoints and
 * pointClickable once. The page, dot and button listeners are separate classes that read the
 * package-private fields directly, so those fields act as shared state. getView() hands the root
 * to the caller for placement.
 */
package com.brasanix.customviews;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：引导页
 */
public class GuideView {
    private Context context;
    private View rootView;
    /**
     * GuidePageChangeListener reads its size to find the last page.
     */
    List<GuideBean> guideBeans;
    boolean showPoints = false;
    boolean showSkip = false;
    private boolean pointClickable = false;
    LinearLayout pointContainer;
    ViewPager viewPager;
    View skipButton, joinButton;
    /**
     * A single instance serves every dot, each dot carrying its target page in its tag.
     */
    private View.OnClickListener pointClickListener = new GuidePointClickListener(this);
    private View.OnClickListener buttonClickListener = new GuideButtonClickListener(this);
    OnSkipClickListener skipListener;
    OnJoinClickListener joinListener;

    public GuideView setOnSkipClickListener(OnSkipClickListener onSkipClickListener) {
        skipListener = onSkipClickListener;
        return this;
    }

    public GuideView setOnJoinClickListener(OnJoinClickListener onJoinClickListener) {
        joinListener = onJoinClickListener;
        return this;
    }

    public GuideView(Context context, List<GuideBean> guideBeans) {
        this.context = context;
        this.guideBeans = guideBeans;
        // The view is inflated with no parent, so view_guide's root layout params apply only once
        // the caller adds getView() to a container.
        rootView = LayoutInflater.from(this.context).inflate(R.layout.view_guide, null);
    }

    /**
     * Looks up the child views and sets the initial skip visibility, which holds until the first
     * page change, when GuidePageChangeListener takes over. The dots are built before the adapter
     * is attached.
     */
    public GuideView build() {

        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        pointContainer = (LinearLayout) rootView.findViewById(R.id.guide_root);
        skipButton = rootView.findViewById(R.id.skip);
        joinButton = rootView.findViewById(R.id.join);

        skipButton.setVisibility(showSkip ? View.VISIBLE : View.GONE);

        skipButton.setOnClickListener(buttonClickListener);
        joinButton.setOnClickListener(buttonClickListener);

        refreshPoints();
        initPager();
        return this;
    }

    private void initPager() {
        viewPager.setAdapter(new GuidePagerAdapter(guideBeans));
        viewPager.addOnPageChangeListener(new GuidePageChangeListener(this));
    }

    /**
     * Rebuilds the dot row from scratch: with showPoints on it adds one dot per bean, the first
     * one selected; otherwise it hides and empties the container.
     */
    private void refreshPoints() {
        // 如果显示
        if (showPoints) {
            pointContainer.setVisibility(View.VISIBLE);

            pointContainer.setVisibility(showPoints ? View.VISIBLE : View.GONE);

            // Clearing first keeps the child count equal to guideBeans.size(), which
            // GuidePageChangeListener relies on when indexing the dots.
            if (pointContainer.getChildCount() > 0)
                pointContainer.removeAllViews();

            int size = guideBeans.size();
            for (int i = 0; i < size; i++) {
                View point = createPoint(i == 0, i);
                pointContainer.addView(point);
            }
        } else {
            pointContainer.setVisibility(View.GONE);

            if (pointContainer.getChildCount() > 0)
                pointContainer.removeAllViews();
        }
    }

    /**
     * 设置是否显示占位点
     */
    public GuideView setShowPoints(boolean isShow) {
        showPoints = isShow;
        return this;
    }

    /**
     * 设置是否显示跳过
     */
    public GuideView setShowSkip(boolean isSkip) {
        showSkip = isSkip;
        return this;
    }

    public GuideView setPointClickable(boolean isPointClick) {
        pointClickable = isPointClick;
        return this;
    }

    /**
     * Returns the inflated wrapper rather than the dot, so GuidePageChangeListener reaches the dot
     * as the wrapper's first child. The tag and click listener are set only when pointClickable
     * was on at build time.
     */
    private View createPoint(boolean isSelect, int position) {
        View parent = LayoutInflater.from(context).inflate(R.layout.view_guide_point, null);
        View point = parent.findViewById(R.id.point);
        point.setBackgroundResource(isSelect ? R.drawable.point_s : R.drawable.point_n);

        if (pointClickable) {
            point.setTag(position);
            point.setOnClickListener(pointClickListener);
        }

        return parent;
    }

    public View getView() {
        return rootView;
    }

    /**
     * 功能：引导页数据，未设置URL时显示资源ID对应的图片
     */
    public static class GuideBean {
        /**
         * This image is used only when imageUrl is empty.
         */
        @DrawableRes
        private int imageRes;
        private String imageUrl;

        public void setImageRes(@DrawableRes int resId) {
            this.imageRes = resId;
        }
    }

    /**
     * 功能：切换引导图片的Adapter
     */
    class GuidePagerAdapter extends PagerAdapter {
        private List<GuideBean> guideBeans;
        private List<GuideItemHolder> holders;

        private GuidePagerAdapter(List<GuideBean> guideBeans) {
            this.guideBeans = guideBeans;

            initHolders();
        }

        /**
         * Inflates one holder per bean up front, so each page's view lives as long as the adapter
         * and instantiateItem reuses it by position.
         */
        private void initHolders() {
            int size = guideBeans.size();

            holders = new ArrayList<>();

            for (int i = 0; i < size; i++) {
                GuideItemHolder holder = new GuideItemHolder(context);
                holders.add(holder);
            }
        }

        @Override
        public int getCount() {
            return guideBeans.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Each page is keyed by its own view, because instantiateItem returns the holder's
            // view.
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; the holder keeps it, so the same view is added again when
            // the page returns.
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            GuideItemHolder holder = holders.get(position);
            GuideBean bean = guideBeans.get(position);
            // A non-empty imageUrl leaves the ImageView exactly as the item layout defines it.
            if (TextUtils.isEmpty(bean.imageUrl))
                holder.image.setImageResource(bean.imageRes);

            container.addView(holder.getView());

            return holder.getView();
        }

        /**
         * 功能：引导图片的持有器
         */
        class GuideItemHolder {
            private View view;
            private ImageView image;

            public GuideItemHolder(Context context) {
                view = LayoutInflater.from(context).inflate(R.layout.view_item_guide, null);
                image = (ImageView) view.findViewById(R.id.show_guide);
            }

            public View getView() {
                return view;
            }
        }
    }

    public interface OnSkipClickListener {
        void onClick();
    }

    public interface OnJoinClickListener {
        void onClick();
    }
}
