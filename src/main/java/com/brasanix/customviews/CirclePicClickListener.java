/*
 * Turns a click on one picture cell of a CirclePicView into a call to that view's item listener.
 * Before the call, the picture's bean is stamped with its index and the view's cell sizes.
 */
package com.brasanix.customviews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.brasanix.tools.SafeClickListener;

class CirclePicClickListener extends SafeClickListener {
    final CirclePicView circleView;

    CirclePicClickListener(CirclePicView circleView) {
        super();
        this.circleView = circleView;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // clickId is left at -1 by the base SafeClickListener for a click it refuses, and such a
        // click is dropped here.
        if (clickId == -1)
            return;

        // The clicked cell's tag must hold its int index into circleView.pics.
        int position = (int) v.getTag();

        if (circleView.itemListener != null) {
            CirclePicView.CirclePicBean item = circleView.pics.get(position);

            // 点击之前设置位置和尺寸
            item.setPosition(position);
            item.setmRight(circleView.squareHeight);
            item.setmBottom(circleView.cellHeight);

            // The listener gets -1 when the CirclePicView itself has no tag; otherwise it gets
            // that tag read as an int.
            int itemPosition = -1;
            if (circleView.getTag() != null)
                itemPosition = (int) circleView.getTag();

            // The cell must be a ViewGroup whose first child is the ImageView passed to the
            // listener.
            ImageView view = (ImageView) ((ViewGroup) v).getChildAt(0);
            // The click is passed to Tracker.trackClick only when showPoint is off.
            if (!circleView.showPoint)
                Tracker.trackClick(circleView.getContext().getString(R.string.HomeAttentionPage_view_post_picture));
            circleView.itemListener.onCirclePicItemClick(circleView, view, itemPosition, item);
        }
    }
}
