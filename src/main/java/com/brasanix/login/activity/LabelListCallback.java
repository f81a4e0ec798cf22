/*
 * Appends the returned interest labels to the activity's list, then sets a new adapter over the
 * whole list.
 */
package com.brasanix.login.activity;

import com.brasanix.login.bean.SelectLabelBean;
import com.brasanix.mitao.network.net.RxCallback;
class LabelListCallback extends RxCallback<SelectLabelBean> {

    final SelectLabelActivity activity;

    LabelListCallback(SelectLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SelectLabelBean data) {
        activity.labelList.addAll(data.getResult());
        activity.recyclerView.setAdapter(activity.createAdapter(activity.labelList));
    }
}
