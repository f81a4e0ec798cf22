/*
 * Handles taps on label images by flipping the flag of the bean at the view's tagged position. It
 * then notifies the adapter so that one item is redrawn with its new ring and check mark.
 */
package com.brasanix.login.adapter;

import android.view.View;

import com.brasanix.login.R;
import com.brasanix.login.bean.SelectLabelBean;
import com.brasanix.tools.SafeClickListener;

class SelectLabelClickListener extends SafeClickListener {
    final SelectLabelAdapter adapter;

    SelectLabelClickListener(SelectLabelAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (id == R.id.src) {
            int position = (int) view.getTag(R.id.tag_first);
            SelectLabelBean.ResultBean selectCircleBean = adapter.beans.get(position);
            adapter.beans.get(position).setFlag(!selectCircleBean.isFlag());
            adapter.notifyItemChanged(position);
        }
    }
}
