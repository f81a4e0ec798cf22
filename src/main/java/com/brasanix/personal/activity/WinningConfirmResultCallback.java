package com.brasanix.personal.activity;

import com.fensato.www.eventbus.EventMessage;
import com.brasanix.personal.api.ApiCallback;
import com.brasanix.personal.entry.ReturnTrueData;

import org.greenrobot.eventbus.EventBus;

/**
 * Ends the winning-confirmation step. When the reply's result is true, it posts EventMessage(1) on
 * the default EventBus and finishes WinningMessageConfirmActivity.
 */
class WinningConfirmResultCallback extends ApiCallback<ReturnTrueData>{
    final WinningMessageConfirmActivity activity;
    WinningConfirmResultCallback(WinningMessageConfirmActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSuccess(ReturnTrueData data) {
        if(data==null){
            return;
        }
        // A null reply or a false result leaves the screen open and posts no message.
        if(data.isResult()){
            EventBus.getDefault().post(new EventMessage(1));
            activity.finish();
        }
    }
}
