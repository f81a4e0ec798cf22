/*
 * Stores the url and ownUid from a bury-data response in preferences, then asks the IM lifecycle
 * manager to report the campaign if the user is logged in.
 */
package com.brasanix.zimeihui.im;

import android.text.TextUtils;

import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.zimeihui.entity.BuryData;
import com.brasanix.mitao.network.net.RxCallback;
class BuryDataCallback extends RxCallback<BuryData> {
    final ImLifecycleManager manager;

    BuryDataCallback(ImLifecycleManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(BuryData data) {
        // An empty value never overwrites one stored earlier.
        if(!TextUtils.isEmpty(data.getResult().getUrl())){
            AppPrefs.putString3("url",data.getResult().getUrl());
        }
        if(!TextUtils.isEmpty(data.getResult().getOwnUid())){
            AppPrefs.putString3("ownUid",data.getResult().getOwnUid());
        }
        // The campaign report is sent only while the isLogin flag is marked.
        if(AppPrefs.isMarked("isLogin")){
            manager.reportCampaign();
        }
    }
}
