package com.brasanix.zimeihui.activity.collage;

import com.brasanix.tools.log.Logger;
import com.brasanix.zimeihui.api.CallbackBase;
import com.brasanix.zimeihui.entity.collage.CollageOngoingDialogData;

class OngoingGroupCallback extends CallbackBase<CollageOngoingDialogData> {
    final CollageGoodDetailsActivity activity;

    OngoingGroupCallback(CollageGoodDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CollageOngoingDialogData result) {
        Logger.info("result.getResult====" + result.getResult());
        if (result.getResult() != null) {
            if (result.getResult().getGroupList() != null && result.getResult().getGroupList().size() > 0) {
                activity.showGroupListDialog(result.getResult().getGroupList());
            }

        }
    }
}
