/*
 * Handles taps on circle images. It reads the position tagged on the tapped view, flips that
 * bean's select flag in the adapter's list, and notifies the adapter so only that item is rebound.
 */
package com.brasanix.login.adapter;

import android.view.View;

import com.brasanix.login.R;
import com.brasanix.login.bean.SelectCircleBean;
import com.brasanix.tools.SafeClickListener;

class SelectCircleClickListener extends SafeClickListener {
    final SelectCircleAdapter adapter;

    SelectCircleClickListener(SelectCircleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (id == R.id.src) {
            int position = (int) view.getTag(R.id.tag_first);
            SelectCircleBean.ResultBean selectCircleBean = adapter.beans.get(position);
            adapter.beans.get(position).setSelect(!selectCircleBean.isSelect());
            adapter.notifyItemChanged(position);
        }
    }
}
