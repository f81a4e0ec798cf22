/*
 * The pager wraps its BannerAdapter in a LoopAdapter that reports LOOP_EXTRA more rows than there
 * are pages and binds each row to the page that getRealPosition gives. refresh goes back to row
 * LOOP_OFFSET, which is page 0, and queues message 1 on autoScrollHandler 3500 ms later. Attaching
 * queues it again, and detaching removes it. refresh does nothing until setBannerAdapter has given
 * an adapter.
 */
package com.brasanix.customviews.bannerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * An endless, self-advancing banner: a page-snapping list that shows its BannerAdapter's pages
 * in a loop. List positions from LOOP_OFFSET on map to the adapter's positions; near either end
 * the pager jumps back to the same page in the middle.
 */
public class BannerPager extends RecyclerView {

    /**
     * Row LOOP_OFFSET maps to page 0, and the rows before it show pages counted back from the end:
     * with 4 pages, rows 0, 1 and 2 show pages 1, 2 and 3.
     */
    static final int LOOP_OFFSET = 3;
    /**
     * These extra rows are what lets the list scroll past the page count in a loop.
     */
    static final int LOOP_EXTRA = 10;

    BannerAdapter adapter;
    final AutoScrollHandler autoScrollHandler = new AutoScrollHandler(this);
    /**
     * This is the list row in view; refresh sets it to LOOP_OFFSET when there are two or more
     * pages.
     */
    int currentPosition;
    /**
     * This is the page index, reset to 0 by refresh.
     */
    int realPosition;
    final List<OnPageSelectedListener> onPageSelectedListeners = new ArrayList<>();
    boolean autoScrollEnabled = true;
    boolean attached;

    public BannerPager(Context context) {
        this(context, null);
    }

    public BannerPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new SnapPageHelper(this, this);
    }

    public BannerAdapter getBannerAdapter() {
        return adapter;
    }

    public void setBannerAdapter(BannerAdapter bannerAdapter) {
        adapter = bannerAdapter;
        // The list holds the loop wrapper, while getBannerAdapter returns the unwrapped adapter.
        setAdapter(new LoopAdapter(bannerAdapter));
        refresh();
    }

    public void addOnPageSelectedListener(OnPageSelectedListener listener) {
        onPageSelectedListeners.add(listener);
    }

    /** Shows the adapter's pages again from the first one and restarts the auto play. */
    public void refresh() {
        if (adapter == null) {
            return;
        }
        // The list is told first, so its row count matches the new page count before it scrolls.
        getAdapter().notifyDataSetChanged();
        realPosition = 0;
        // With one page or none there is no loop, so row 0 is used.
        currentPosition = adapter.getItemCount() > 1 ? LOOP_OFFSET : 0;
        scrollToPosition(currentPosition);
        // The pending message is dropped first, so repeated refreshes leave only one queued.
        autoScrollHandler.removeMessages(1);
        autoScrollHandler.sendEmptyMessageDelayed(1, 3500);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Like refresh, this keeps a single pending message after reattaching.
        autoScrollHandler.removeMessages(1);
        autoScrollHandler.sendEmptyMessageDelayed(1, 3500);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        // No message stays queued while the pager is off the window.
        autoScrollHandler.removeMessages(1);
    }

    public interface OnPageSelectedListener {
        void onPageSelected(int realPosi);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {

        public BannerViewHolder(View itemView) {
            super(itemView);
        }

        public View getView(int viewId) {
            return itemView.findViewById(viewId);
        }
    }

    /**
     * The pages of a banner: their count, how each is made (onCreateViewHolder or
     * createViewHolder) and bound (onBindViewHolder or bindViewHolder) at its own position.
     */
    public abstract static class BannerAdapter<VH extends BannerViewHolder> {

        public OnItemClickListener onItemClickListener;

        public abstract int getItemCount();

        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return createViewHolder(parent, viewType);
        }

        public VH createViewHolder(ViewGroup parent, int viewType) {
            // A subclass must override onCreateViewHolder or this method, or creating a page fails
            // here.
            throw new UnsupportedOperationException("no page view holder");
        }

        public void onBindViewHolder(VH holder, int position) {
            bindViewHolder(holder, position);
        }

        public void bindViewHolder(VH holder, int position) {
        }

        /** The page shown at a list position. */
        public int getRealPosition(int position) {
            int total = getItemCount();
            // Fewer than two pages means no loop, so list rows are page indexes.
            if (total < 2) {
                return position;
            }
            // The outer + total and % undo Java's negative remainder. With 4 pages: row 3 gives 0,
            // row 13 gives 10 % 4 = 2, and row 2 gives (-1 + 4) % 4 = 3.
            return ((position - LOOP_OFFSET) % total + total) % total;
        }
    }

    static class LoopAdapter extends RecyclerView.Adapter<BannerViewHolder> {

        final BannerAdapter<BannerViewHolder> pages;

        /**
         * Any BannerAdapter is accepted; the cast is unchecked, so the adapter gets back as its
         * own type whatever holders it created.
         */
        @SuppressWarnings("unchecked")
        LoopAdapter(BannerAdapter pages) {
            this.pages = pages;
        }

        @Override
        public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return pages.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(BannerViewHolder holder, int position) {
            // Binding uses the page index, so every row of the same page looks alike.
            pages.onBindViewHolder(holder, pages.getRealPosition(position));
        }

        @Override
        public int getItemCount() {
            int total = pages.getItemCount();
            // Four pages give 14 rows, one page gives 1, and none gives 0.
            return total < 2 ? total : total + LOOP_EXTRA;
        }
    }
}
