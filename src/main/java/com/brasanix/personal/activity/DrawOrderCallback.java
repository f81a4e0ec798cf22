/*
 * Shows the prize goods for a drawn order in WinningMessageConfirmActivity, using the image URL
 * and name of the first result entry.
 */
package com.brasanix.personal.activity;

import com.brasanix.personal.api.ApiCallback;
import com.brasanix.personal.entry.DrawOrderData;

import java.util.List;

class DrawOrderCallback extends ApiCallback<DrawOrderData>{
    final WinningMessageConfirmActivity activity;
    DrawOrderCallback(WinningMessageConfirmActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSuccess(DrawOrderData data) {
        if(data==null){
            return;
        }
        List<DrawOrderData.ResultBean> drawOrder=data.getResult();
        // A null reply or an empty list leaves the goods area untouched, and entries after the
        // first are never shown.
        if(drawOrder!=null && drawOrder.size()!=0){
            activity.showGoodsInfo(drawOrder.get(0).getImgUrl(),drawOrder.get(0).getGoodsName());
        }
    }
}
