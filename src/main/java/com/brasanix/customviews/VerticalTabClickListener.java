/*
 * Switches a VerticalTabFragmentsView to the clicked tab, whose index is read from the clicked
 * view's tag.
 */
package com.brasanix.customviews;

import android.view.View;

import com.brasanix.tools.ClickHelper;

class VerticalTabClickListener extends ClickHelper.SafeClickListener {
    final VerticalTabFragmentsView fragmentsView;
    VerticalTabClickListener(VerticalTabFragmentsView view){
        fragmentsView =view;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Acts only when the super call left clickId other than -1.
        if (clickId != -1) {
            // The tag must be an Integer index into fragments; a click on the tab already shown
            // returns early.
            int tag = (int) view.getTag();
            if (fragmentsView.selectedFragment == fragmentsView.fragments.get(tag)) {
                return;
            }
            fragmentsView.selectTab(tag);
        }
    }

}
