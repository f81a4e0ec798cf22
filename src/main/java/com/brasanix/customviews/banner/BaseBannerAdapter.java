/*
 * Base adapter for a looping banner: the RecyclerView sees Integer.MAX_VALUE positions, and
 * subclasses map each one back to an item with toRealPosition. attachToRecyclerView wires in the
 * layout manager, snap helper, scroll listener and window listener. These share this adapter's
 * handler, currentPosition and autoPlayRunnable. Auto-play posts AutoPlayRunnable every duration
 * ms, and each run calls scrollToNext, which advances currentPosition and reports the 1-based
 * page. A null handler means auto-play is stopped.
 */
package com.brasanix.customviews.banner;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class BaseBannerAdapter<T,VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    protected List<T> items;
    protected ImageLoaderInterface imageLoader;
    protected OnItemClickListener itemClickListener;
    protected OnPageChangeListener pageChangeListener;
    /**
     * Auto-play delay in milliseconds between page turns.
     */
    int duration = 5000;
    /**
     * Null while auto-play is stopped; the scroll and window listeners clear it, and startAutoPlay
     * makes a new one.
     */
    Handler handler;
    /**
     * Adapter position of the current page, not an index into items; scrollToNext only increments
     * it.
     */
    int currentPosition;
    RecyclerView recyclerView;
    Runnable autoPlayRunnable;


    public BaseBannerAdapter(Context context){
        this.context=context;
    }

    @Override
    public int getItemCount() {
        return computeItemCount();
    }

    /**
     * 根据items 数量计算需要显示的数量
     */
    private int computeItemCount(){

            // No items gives 0, one item gives 1 so a lone page does not loop, and two or more
            // give Integer.MAX_VALUE positions to loop through.
            return (items==null||items.size()==0)?0:(items.size()==1?1:Integer.MAX_VALUE);

    }

    /**
     * 将不定的 position 转换为实际的position
     */
    protected int toRealPosition(int position){
        int realCount=items.size();
        // E.g. with 3 items, position 10 maps to item 1.
        return position % realCount;
    }

    final void startAutoPlay() {
        if (computeItemCount()<2) // 如果item数少于2，则不轮播
            return;
        if (handler==null){
            handler = new Handler();
        }
        if (autoPlayRunnable==null){
            autoPlayRunnable = new AutoPlayRunnable(this);
        }
        // BannerScrollListener calls this only when handler is null, so that path starts a single
        // chain of posts.
        handler.postDelayed(autoPlayRunnable,duration);
    }

    /**
     * 绑定视图
     */
    public void attachToRecyclerView(RecyclerView recyclerView){
        this.recyclerView = recyclerView;
        recyclerView.setAdapter(this);
        // Set after setAdapter, replacing whatever layout manager the RecyclerView had before.
        recyclerView.setLayoutManager(new BannerLayoutManager(this,
                recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        PagerSnapHelper snapHelper=new BannerSnapHelper(this);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new BannerScrollListener(this));
        recyclerView.getViewTreeObserver().addOnWindowAttachListener(new BannerWindowListener(this));
    }

    /**
     * Takes effect from the next post, since each run reads duration when it reposts.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }


    final void scrollToNext() {
        if (recyclerView!=null){
            // Pre-increment, so the target is the page after the current one; e.g. from 4 it
            // scrolls to 5, and with 3 items reports page 3.
            recyclerView.smoothScrollToPosition(++currentPosition);
        }
        if (pageChangeListener!=null){
            int page = currentPosition % items.size()+1;
            pageChangeListener.onPageChanged(items.size(),page);
        }
    }

    protected void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener=listener;
    }
    public void setOnPageChangeListener(OnPageChangeListener listener){
        this.pageChangeListener=listener;
    }
    public void  setImageLoader(ImageLoaderInterface imageLoaderInterface){
        this.imageLoader=imageLoaderInterface;
    }

    public interface OnItemClickListener{
        void onItemClick(Object item, int position);
    }
    public interface OnPageChangeListener{
        void onPageChanged(int size,int position);
    }
}
