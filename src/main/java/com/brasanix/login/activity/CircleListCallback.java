/*
 * Appends the server's recommended circles to the activity's list, then puts a new adapter over
 * the whole list on the recycler view.
 */
package com.brasanix.login.activity;

import com.brasanix.login.bean.SelectCircleBean;
import com.brasanix.mitao.network.net.RxCallback;
class CircleListCallback extends RxCallback<SelectCircleBean> {

    final SelectCircleActivity activity;

    CircleListCallback(SelectCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SelectCircleBean data) {
        activity.circleList.addAll(data.getResult());
        activity.recyclerView.setAdapter(activity.createAdapter(activity.circleList));
    }
}
