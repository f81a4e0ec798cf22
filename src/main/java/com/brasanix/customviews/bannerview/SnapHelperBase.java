/*
 * Attaches one-page snapping to the RecyclerView passed in and watches its scrolling, so that each
 * time scrolling comes to rest the view the snap logic picks is handed to the subclass's
 * onSnapped.
 */
package com.brasanix.customviews.bannerview;

import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Snaps a horizontal list one page at a time and reports the page it settled on.
 */
abstract class SnapHelperBase extends PagerSnapHelper {

    SnapHelperBase(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // Only the idle state reports. findSnapView may find no view, and then nothing is
                // reported.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = findSnapView(view.getLayoutManager());
                    if (snapView != null) {
                        onSnapped(snapView);
                    }
                }
            }
        });
    }

    protected abstract void onSnapped(View snapView);
}
