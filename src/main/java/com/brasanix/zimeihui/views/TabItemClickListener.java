/*
 * Click handler bound to one tab slot of TabLayoutView; it forwards its fixed index to the view's
 * OnItemClickListener when one is set.
 */
package com.brasanix.zimeihui.views;

import android.view.View;

class TabItemClickListener implements  View.OnClickListener {
    final TabLayoutView owner;
    final int index;

    TabItemClickListener(TabLayoutView owner,int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override public void onClick(View v) {
        if (owner.onItemClickListener != null) {
            owner.onItemClickListener.onItemClick(index);
        }
    }
}
