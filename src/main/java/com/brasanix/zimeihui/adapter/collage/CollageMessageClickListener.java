/*
 * Handles taps on the detail and share buttons of a group-buy message row. It finds the row's data
 * in the owning adapter by the position stored in the tapped view's tag, then opens
 * CollagePaySuccessActivity for that group.
 */
package com.brasanix.zimeihui.adapter.collage;

import android.app.Activity;
import android.view.View;

import com.android.live.R;
import com.fensato.www.utils.activity.launch.ActivityLauncher;
import com.brasanix.zimeihui.activity.collage.CollagePaySuccessActivity;
import com.brasanix.zimeihui.entity.collage.CollageMessageData;

class CollageMessageClickListener implements View.OnClickListener {
    final CollageMessageAdapter adapter;

    CollageMessageClickListener(CollageMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        // The adapter must tag each button with its Integer position before a tap. A view without
        // that tag fails this unboxing cast.
        int position = (int) view.getTag();
        CollageMessageData.ResultBean.MsgListBean.DataBean dataBean = adapter.dataList.get(position);
        switch (view.getId()) {
            case R.id.detailButton:
                ActivityLauncher.launchActivityWithExtras((Activity) adapter.context, CollagePaySuccessActivity.class, false, true,
                        "groupId", dataBean.getRelationDataId(),
                        "type", "2");
                break;
            case R.id.shareButton:
                // This is the same launch as the detail button, plus is_show_share set to true.
                // Both buttons pass type "2" and the row's relation data id as groupId.
                ActivityLauncher.launchActivityWithExtras((Activity) adapter.context, CollagePaySuccessActivity.class, false, true,
                        "groupId", dataBean.getRelationDataId(),
                        "is_show_share", true,
                        "type", "2");
                break;
        }

    }
}
