/*
 * When a running group is tapped in the dialog, records that choice on the detail activity and
 * then starts the join check.
 */
package com.brasanix.zimeihui.activity.collage;

import com.brasanix.zimeihui.dialog.CollageOngoingDialog;
import com.brasanix.zimeihui.entity.collage.CollageOngoingDialogData;

import java.util.List;

/**
 * 参加进行中的拼团：记下所选的团，再校验能否参团
 */
class GroupItemClickListener implements CollageOngoingDialog.OnItemClickListener {
    final CollageGoodDetailsActivity activity;
    final List<CollageOngoingDialogData.ResultBean.GroupListBean> list;

    GroupItemClickListener(CollageGoodDetailsActivity activity, List<CollageOngoingDialogData.ResultBean.GroupListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemClick(int position) {
        // Mode 2 and the group id are set before requestJoinCollage runs, so the check works on
        // the tapped group.
        activity.collageMode = 2;
        // position indexes the same list the dialog was built from.
        activity.pendingGoodsInfo = list.get(position).getId();
        activity.requestJoinCollage();
    }
}
