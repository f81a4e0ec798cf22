/*
 * Merges one page of award records into RecordAwardActivity's list. Page 1 replaces the list and
 * later pages append to it. Load-more is turned off once a page arrives with fewer than 20 items.
 */
package com.brasanix.personal.activity;

import com.brasanix.personal.api.ApiCallback;
import com.brasanix.personal.entry.AwardRecordData;

class AwardRecordCallback extends ApiCallback<AwardRecordData>{
    final RecordAwardActivity activity;
    final int pageIndex;
    AwardRecordCallback(RecordAwardActivity activity,int pageIndex){
        this.activity=activity;
        this.pageIndex=pageIndex;
    }
    @Override
    public void onSuccess(AwardRecordData data) {
        if(data.getResult()!=null && data.getResult().size()>0){
            // A short page, e.g. 12 items, is taken as the last one, so load-more is switched off.
            if(data.getResult().size()<20){
                activity.refreshLayout.setEnableLoadMore(false);
            }else {
                activity.refreshLayout.setEnableLoadMore(true);
            }
            if(pageIndex==1){
                //第一页的时候清除所有数据重新赋值
                activity.records.clear();
                activity.records.addAll(data.getResult());
            }else {
                activity.records.addAll(data.getResult());
            }
            activity.adapter.notifyDataSetChanged();
            // page advances only on a non-empty reply, so an empty later page leaves it where it
            // was.
            activity.page=pageIndex;
        }else if(pageIndex==1){
            activity.records.clear();
            activity.adapter.notifyDataSetChanged();
        }
        activity.updateEmptyView();
    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
        activity.updateEmptyView();
    }
}
