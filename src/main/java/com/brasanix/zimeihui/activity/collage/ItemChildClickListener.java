/*
 * On a list item's child tap, checks the group's stock before loading the code the next step
 * needs.
 */
package com.brasanix.zimeihui.activity.collage;

import android.view.View;

import com.android.live.R;
import com.brasanix.tools.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 点击拼团：有库存时查询该商品能否开团
 */
class ItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final CollageListActivity activity;

    ItemChildClickListener(CollageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Zero or negative stock shows a toast and sends no request.
        if (activity.produceList.get(position).getTotalActivityInventory() <= 0) {
            ToastUtils.showToast(activity.getString(R.string.collage_grop_gone));
            return;
        }
        activity.loadVirtualCode(position);
    }
}
