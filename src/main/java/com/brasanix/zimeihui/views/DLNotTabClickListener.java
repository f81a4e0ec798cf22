/*
 * Click handler that makes its DLNotTabVeiw the only checked tab among the DLNotTabVeiw children
 * of its parent. It then notifies the tab's OnCheckListener if one is set.
 */
package com.brasanix.zimeihui.views;

import android.view.View;
import android.view.ViewGroup;

class DLNotTabClickListener implements View.OnClickListener {
    final DLNotTabVeiw owner;

    DLNotTabClickListener(DLNotTabVeiw owner) {
        this.owner = owner;
    }

    @Override public void onClick(View v) {
        ViewGroup the_parent = (ViewGroup)owner.getParent();
        // Clearing every sibling tab before checking the owner leaves exactly one tab checked.
        for (int i = 0; i < the_parent.getChildCount(); i++) {
            if (the_parent.getChildAt(i) instanceof DLNotTabVeiw) {
                ((DLNotTabVeiw) the_parent.getChildAt(i)).setChecks(false);
            }
        }

        owner.setChecks(true);
        if (owner.onCheckListener != null) {
            owner.onCheckListener.setOnCheck(owner);
        }
    }
}
