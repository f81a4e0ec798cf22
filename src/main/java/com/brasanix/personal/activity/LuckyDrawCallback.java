package com.brasanix.personal.activity;

import com.brasanix.personal.api.ApiCallback;
import com.brasanix.personal.entry.LuckyDrawData;
import com.brasanix.tools.util.ToastUtils;

/**
 * Handles a draw request for LuckyDrawActivity. A result is stored in winningReward and message
 * 100 is sent to mHandler. An empty reply or a failure instead deselects luckyButton; an empty
 * reply also shows a toast.
 */
class LuckyDrawCallback extends ApiCallback<LuckyDrawData>{
    final LuckyDrawActivity activity;
    LuckyDrawCallback(LuckyDrawActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSuccess(LuckyDrawData data) {
        if(data!=null&&data.getResult()!=null){
            activity.winningReward=data.getResult();
            activity.mHandler.sendEmptyMessage(100);
        }else{
            activity.luckyButton.setSelected(false);
            ToastUtils.showToast("抽奖失败请重试");
        }
    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
        activity.luckyButton.setSelected(false);
    }
}
