/*
 * Serves as the shared click handler for GuideView's skip and join buttons, dispatching by view
 * id; a null listener or any other id makes the click do nothing.
 */
package com.brasanix.customviews;

import android.view.View;

class GuideButtonClickListener implements View.OnClickListener {
    final GuideView guide;

    GuideButtonClickListener(GuideView guide) {
        this.guide = guide;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.skip) {
            if (guide.skipListener != null)
                guide.skipListener.onClick();
        } else if (id == R.id.join) {
            if (guide.joinListener != null)
                guide.joinListener.onClick();
        }
    }
}
