/*
 * Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh), which the registry does not
 * serve. It wraps one content view: a pull down past the header's height (or autoRefresh) calls
 * the refresh listener, a pull up past the footer's height, or scrolling the content to its end
 * with auto load more on, calls the load-more listener; finishRefresh and finishLoadMore end them.
 * Headers and footers are told each state change. No animation: offsets change at once.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private View content;
    private RefreshHeader header;
    private RefreshFooter footer;
    private int headerHeight;
    private int footerHeight;
    private float headerMaxDragRate = 2.5f;
    private float dragRate = 0.5f;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshState state = RefreshState.None;
    private int spinner;
    private float downY;
    private boolean dragging;
    private final int touchSlop;
    private final RefreshKernel kernel = () -> this;
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = this::autoLoadMore;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = dp(100);
        footerHeight = dp(60);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child 0 is always taken as the content, and only here. A layout built in code, with no
        // inflation, keeps content null, so it never pulls or auto-loads. The real layout also
        // finds its content later and takes header and footer views from XML children.
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }
    }

    // ---- settings ----

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = newHeader;
        addView(newHeader.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        newHeader.onInitialized(kernel, headerHeight, (int) (headerHeight * headerMaxDragRate));
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter newFooter) {
        if (footer != null) {
            removeView(footer.getView());
        }
        footer = newFooter;
        addView(newFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight));
        newFooter.onInitialized(kernel, footerHeight, footerHeight * 2);
        return this;
    }

    @Override
    public RefreshLayout setHeaderHeight(float heightDp) {
        headerHeight = dp(heightDp);
        if (header != null) {
            header.getView().getLayoutParams().height = headerHeight;
            requestLayout();
        }
        return this;
    }

    @Override
    public RefreshLayout setHeaderMaxDragRate(float rate) {
        headerMaxDragRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setDragRate(float rate) {
        dragRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    public RefreshState getState() {
        return state;
    }

    @Override
    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableNestedScroll(boolean enabled) {
        setNestedScrollingEnabled(enabled);
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        if (footer != null) {
            footer.setNoMoreData(noMore);
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** A load-more listener turns load more on, unless setEnableLoadMore decided it before. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        // A null listener turns load more back off here. The real layout only adds listener !=
        // null to enableLoadMore, so this call never turns it off there.
        if (!manualLoadMore) {
            enableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    // ---- refreshing and loading ----

    /** Starts a refresh once the pending layout work is done; false when refresh is off or busy. */
    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) {
            return false;
        }
        // The real layout animates the header into view first. Here notifyRefresh sets the offset
        // to headerHeight in one step.
        post(() -> {
            if (state == RefreshState.None) {
                notifyRefresh();
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            if (header != null) {
                // Whatever onFinish returns is ignored and the layout closes at once. The real
                // layout waits that many milliseconds before it animates closed.
                header.onFinish(this, true);
            }
            setState(RefreshState.None);
            moveSpinner(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            if (footer != null) {
                // As in finishRefresh, the footer's onFinish delay is ignored and the offset drops
                // to 0 at once.
                footer.onFinish(this, true);
            }
            setState(RefreshState.None);
            moveSpinner(0);
        }
        return this;
    }

    private void notifyRefresh() {
        moveSpinner(headerHeight);
        setState(RefreshState.Refreshing);
        if (header != null) {
            header.onReleased(this, headerHeight, (int) (headerHeight * headerMaxDragRate));
            header.onStartAnimator(this, headerHeight, (int) (headerHeight * headerMaxDragRate));
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void notifyLoadMore() {
        moveSpinner(-footerHeight);
        setState(RefreshState.Loading);
        if (footer != null) {
            footer.onStartAnimator(this, footerHeight, footerHeight * 2);
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && loadMoreListener != null && state == RefreshState.None;
    }

    /** With auto load more on, scrolling the content to its end asks for the next page. */
    private void autoLoadMore() {
        if (enableAutoLoadMore && canLoadMore() && content != null
                && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
            post(() -> {
                if (canLoadMore()) {
                    notifyLoadMore();
                }
            });
        }
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        state = newState;
        if (header != null) {
            header.onStateChanged(this, oldState, newState);
        }
        if (footer != null) {
            footer.onStateChanged(this, oldState, newState);
        }
    }

    private void moveSpinner(int offset) {
        spinner = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    // ---- layout and touch ----

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        if (header != null) {
            header.getView().layout(0, -headerHeight, width, 0);
        }
        if (footer != null) {
            footer.getView().layout(0, height, width, height + footerHeight);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (state == RefreshState.None && content != null) {
                    if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                        dragging = true;
                        setState(RefreshState.PullDownToRefresh);
                    } else if (dy < -touchSlop && canLoadMore() && !content.canScrollVertically(1)) {
                        dragging = true;
                        setState(RefreshState.PullUpToLoad);
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return enableRefresh || enableLoadMore;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return onInterceptTouchEvent(ev);
                }
                // Only the header gets onMoving, and only while dragged. The footer never does,
                // and neither is told on release or finish, unlike the real layout, which reports
                // every offset change to both.
                int offset = (int) ((ev.getY() - downY) * dragRate);
                if (state == RefreshState.PullDownToRefresh) {
                    offset = Math.max(0, Math.min(offset, (int) (headerHeight * headerMaxDragRate)));
                    if (header != null) {
                        header.onMoving(true, offset / (float) headerHeight, offset, headerHeight,
                                (int) (headerHeight * headerMaxDragRate));
                    }
                } else {
                    offset = Math.min(0, Math.max(offset, -footerHeight * 2));
                }
                moveSpinner(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (state == RefreshState.PullDownToRefresh && spinner >= headerHeight) {
                        notifyRefresh();
                    } else if (state == RefreshState.PullUpToLoad && spinner <= -footerHeight) {
                        notifyLoadMore();
                    } else {
                        setState(RefreshState.None);
                        moveSpinner(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
