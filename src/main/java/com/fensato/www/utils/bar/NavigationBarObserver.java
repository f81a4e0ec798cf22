/*
 * Reacts to changes in the "navigationbar_is_min" system setting for an ImmersionBar owner. When
 * the setting is 1, it hides the navigation bar view and clears the content view's right and
 * bottom padding. Otherwise it shows the bar and pads the content view at the bottom or the right,
 * matching where the bar sits. The existing top padding is always kept.
 */
package com.fensato.www.utils.bar;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;

public class NavigationBarObserver extends ContentObserver {
    final ImmersionBar owner;

    public NavigationBarObserver(ImmersionBar owner, Handler handler) {
        super(handler);
        this.owner = owner;
    }

    @Override
    public void onChange(boolean selfChange) {
        // A missing setting defaults to 0, which is treated as the bar being shown.
        if (Settings.System.getInt(owner.activity.getContentResolver(), "navigationbar_is_min", 0) == 1) {
            owner.barParams.navigationBarView.setVisibility(View.GONE);
            owner.contentView.setPadding(0, owner.contentView.getPaddingTop(), 0, 0);
        } else {
            owner.barParams.navigationBarView.setVisibility(View.VISIBLE);
            if (!owner.barParams.keyboardFit) {
                // With a bottom bar, the padding uses its height; with a side bar, it uses its
                // width on the right.
                if (owner.navigationBar.isNavigationAtBottom()) {
                    owner.contentView.setPadding(0, owner.contentView.getPaddingTop(),
                        0, owner.navigationBar.getNavigationBarHeight());
                } else {
                    owner.contentView.setPadding(0, owner.contentView.getPaddingTop(),
                        owner.navigationBar.getNavigationBarWidth(), 0);
                }
            } else {
                // When keyboardFit is on, no navigation bar padding is applied even though the bar
                // is visible.
                owner.contentView.setPadding(0, owner.contentView.getPaddingTop(), 0, 0);
            }
        }
    }
}
