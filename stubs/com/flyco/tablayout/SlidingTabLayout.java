/*
 * Stand-in for SlidingTabLayout of FlycoTabLayout 2.1 (com.flyco.tablayout), in the form this app
 * calls it (with an InterceptListener that may refuse a tab), which the registry does not serve.
 * A row of titled tabs, one per page of its ViewPager: a click turns the pager and reports the
 * tab, the pager's page is shown selected in colour with a line under it, and a tab may carry a
 * message count.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private InterceptListener interceptListener;
    private int currentTab;
    private boolean snapOnTabClick;
    private int textSelectColor = Color.BLACK;
    private int textUnselectColor = Color.GRAY;
    private int tabPxWidth;
    private float indicatorMarginLeft;
    private float indicatorMarginRight;
    private float indicatorMarginBottom;

    /** Asked before a tab is taken: false keeps the current one. */
    public interface InterceptListener {
        boolean interceptTouchEvent(int position);
    }

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.RED);
    }

    public void setViewPager(ViewPager vp) {
        viewPager = vp;
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                updateTabSelection();
            }
        });
        currentTab = vp.getCurrentItem();
        notifyDataSetChanged();
    }

    /** The same, each tab titled with its title over its subtitle (a time over a word). */
    public void setViewPager(ViewPager vp, String[] titles, String[] subTitles) {
        setViewPager(vp);
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView title = (TextView) ((LinearLayout) tabsContainer.getChildAt(i)).getChildAt(0);
            title.setText(titles[i] + "\n" + subTitles[i]);
        }
    }

    /** Builds one tab per page of the pager's adapter, titled with its page title. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setGravity(Gravity.CENTER);
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            tab.addView(title);
            TextView msg = new TextView(getContext());
            msg.setTextColor(Color.WHITE);
            msg.setBackgroundColor(Color.RED);
            msg.setTextSize(10);
            msg.setVisibility(View.GONE);
            tab.addView(msg);
            tab.setOnClickListener(v -> onTabClick(position));
            LinearLayout.LayoutParams params = tabPxWidth > 0
                    ? new LinearLayout.LayoutParams(tabPxWidth, LayoutParams.MATCH_PARENT)
                    : new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            tabsContainer.addView(tab, params);
        }
        updateTabSelection();
    }

    private void onTabClick(int position) {
        if (interceptListener != null && !interceptListener.interceptTouchEvent(position)) {
            return;
        }
        if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position, !snapOnTabClick);
            if (listener != null) {
                listener.onTabSelect(position);
            }
        } else if (listener != null) {
            listener.onTabReselect(position);
        }
    }

    /** Whether the interceptor, if any, lets the current tab be taken. */
    public boolean interceptTouchEvent() {
        return interceptListener == null || interceptListener.interceptTouchEvent(currentTab);
    }

    public void setInterceptListener(InterceptListener interceptListener) {
        this.interceptListener = interceptListener;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        setCurrentTab(currentTab, true);
    }

    public void setCurrentTab(int currentTab, boolean smoothScroll) {
        this.currentTab = currentTab;
        viewPager.setCurrentItem(currentTab, smoothScroll);
        updateTabSelection();
    }

    /** Shows num beside the tab's title; 0 or less hides it. */
    public void showMsg(int position, int num) {
        TextView msg = (TextView) ((LinearLayout) tabsContainer.getChildAt(position)).getChildAt(1);
        msg.setText(String.valueOf(num));
        msg.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    /** Hides the number beside the tab's title. */
    public void hideMsg(int position) {
        showMsg(position, 0);
    }

    public void setSnapOnTabClick(boolean snapOnTabClick) {
        this.snapOnTabClick = snapOnTabClick;
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        updateTabSelection();
    }

    public void setTextUnselectColor(int textUnselectColor) {
        this.textUnselectColor = textUnselectColor;
        updateTabSelection();
    }

    public void setIndicatorColor(int indicatorColor) {
        indicatorPaint.setColor(indicatorColor);
        invalidate();
    }

    /** Margins of the line under the selected tab, in dp. */
    public void setIndicatorMargin(float left, float top, float right, float bottom) {
        float density = getResources().getDisplayMetrics().density;
        indicatorMarginLeft = left * density;
        indicatorMarginRight = right * density;
        indicatorMarginBottom = bottom * density;
        invalidate();
    }

    public void setTabPxWidth(int tabPxWidth) {
        this.tabPxWidth = tabPxWidth;
        if (viewPager != null) {
            notifyDataSetChanged();
        }
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView title = (TextView) ((LinearLayout) tabsContainer.getChildAt(i)).getChildAt(0);
            title.setTextColor(i == currentTab ? textSelectColor : textUnselectColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            float height = 2 * getResources().getDisplayMetrics().density;
            float bottom = getHeight() - indicatorMarginBottom;
            canvas.drawRect(tab.getLeft() + indicatorMarginLeft, bottom - height,
                    tab.getRight() - indicatorMarginRight, bottom, indicatorPaint);
        }
    }
}
