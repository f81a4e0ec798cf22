/*
 * Click handler for one spec tag built by buildSpecViews. It stores its position as selectedIndex,
 * restores that entry's saved count into the count text, then forwards to onItemClick.
 */
package com.brasanix.zimeihui.views.shop.collage;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

class SpecClickListener implements View.OnClickListener {
    final CollageSpecPopWindow dialog;
    final int position;

    SpecClickListener(CollageSpecPopWindow dialog, int position) {
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Tracker.INSTANCE.trackDialogView(v);
        dialog.selectedIndex = position;
        // Must come before onItemClick, because selectSpec reads this text as the current count.
        dialog.numberText.setText(dialog.goodsData.getResult().getGoodlist().get(dialog.selectedIndex).getSelectNum() + "");
        dialog.specSelectListener.onItemClick(v, position);
    }
}
