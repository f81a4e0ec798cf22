package com.brasanix.zimeihui.activity.shop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/** A list laid out whole inside the page's scroll view: it does not scroll by itself. */
class NonScrollableLinearLayoutManager extends LinearLayoutManager {

    NonScrollableLinearLayoutManager(Context context, ApplyRefundActivity activity) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
