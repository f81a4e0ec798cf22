/*
 * Receives the result of a points-task update request and, when points were gained, shows a
 * PointDialog with the gained total on the view's activity.
 */
package com.fensato.www.base;

import com.fensato.www.bean.IntegralBean;
import com.miteria.common.rx.BaseSubscriber;
import com.miteria.common.utils.LogUtils;
import com.brasanix.customviews.dialog.PointDialog;

class PointsTaskCallback extends BaseSubscriber<IntegralBean> {
    final PointsTaskView view;

    PointsTaskCallback(PointsTaskView pointsTaskView) {
        view = pointsTaskView;
    }

    @Override
    public void onNext(IntegralBean integralBean) {
        LogUtils.d("", "积分获取成功");
        super.onNext(integralBean);
        //获得积分时弹框提示
        if (integralBean != null && integralBean.getResult() != null
                && integralBean.getResult().getUpdateTotal() > 0
                && view.getActivity() != null) {
            // Shown only for a non-null result with updateTotal above zero and an activity still
            // available; a zero or negative total shows nothing.
            PointDialog pointDialog = new PointDialog(view.getActivity());
            pointDialog.showPoint(String.valueOf(integralBean.getResult().getUpdateTotal()));
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors go to the base subscriber's handling and a log line, and no dialog is shown.
        super.onError(e);
        LogUtils.d("", "积分获取成功");
    }
}
