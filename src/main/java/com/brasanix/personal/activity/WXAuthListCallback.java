/*
 * Turns the WeChat authorization list reply into the activity's shared resultList, moves the first
 * entry whose initStatus is 0 to the top, and toggles the empty-state views. On completion it
 * stops the pull-to-refresh.
 */
package com.brasanix.personal.activity;

import android.view.View;

import com.brasanix.personal.api.ApiCallback;
import com.brasanix.personal.entry.WXAuthorizationListData;

import java.util.List;

class WXAuthListCallback extends ApiCallback<WXAuthorizationListData> {
    final WXAuthorizationListActivity activity;

    WXAuthListCallback(WXAuthorizationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(WXAuthorizationListData response) {
        List<WXAuthorizationListData.ResultBean> resultBeans = response.getResult();
        // The list is cleared before the null or empty check, so an empty reply also empties the
        // screen.
        activity.resultList.clear();
        if (resultBeans != null && resultBeans.size() > 0) {
            // For statuses [1, 1, 0, 1] the loop stops at 2 and that entry moves to index 0,
            // giving the order 2, 0, 1, 3; with no 0 status, or with one already first, nothing
            // moves.
            int mainPosition = 0;
            for (int i = 0; i < resultBeans.size(); ++i) {
                if (resultBeans.get(i).getInitStatus() == 0) {
                    mainPosition = i;
                    break;
                }
            }

            if (mainPosition != 0) {
                WXAuthorizationListData.ResultBean resultBean = resultBeans.get(mainPosition);
                resultBeans.remove(mainPosition);
                resultBeans.add(0, resultBean);
            }
            activity.resultList.addAll(resultBeans);
            activity.emptyImage.setVisibility(View.GONE);
            activity.emptyText.setVisibility(View.GONE);
        } else {
            activity.emptyImage.setVisibility(View.VISIBLE);
            activity.emptyText.setVisibility(View.VISIBLE);
        }
        activity.recyclerView.getAdapter().notifyDataSetChanged();
    }

    /*结束刷新*/
    @Override
    public void onComplete() {
        super.onComplete();
        activity.finishRefresh();
    }
}
