/*
 * Stand-in for MaterialHeader of SmartRefreshHeader 1.1 (not served by the registry): a header
 * that spins, in the given colour, while the layout refreshes.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * Only colors[0] tints the spinner, whereas the real header's setColorSchemeColors cycles through
 * every colour given.
 */
public class MaterialHeader extends InternalAbstract implements RefreshHeader {
    private final ProgressBar progress;

    public MaterialHeader(Context context) {
        super(context);
        progress = new ProgressBar(context);
        progress.setVisibility(View.INVISIBLE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(progress, params);
    }

    public MaterialHeader setColorSchemeColors(int... colors) {
        if (colors.length > 0) {
            progress.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        progress.setVisibility(newState == RefreshState.None ? View.INVISIBLE : View.VISIBLE);
    }
}
