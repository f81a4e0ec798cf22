/*
 * Forwards an item click from BaseDelegateAdapter to the adapter's item click listener, passing
 * the position captured when this listener was created.
 */
package com.fensato.www.base;

import android.view.View;

class DelegateClickListener extends com.brasanix.tools.ClickHelper.SafeClickListener {
    final BaseDelegateAdapter adapter;
    final int position;

    DelegateClickListener(BaseDelegateAdapter baseDelegateAdapter, int i) {
        adapter = baseDelegateAdapter;
        position = i;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after binding still receives clicks; with
        // none set, the click is ignored.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(v, position);
        }
    }
}
