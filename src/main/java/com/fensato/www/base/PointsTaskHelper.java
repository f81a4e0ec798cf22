package com.fensato.www.base;

import com.fensato.www.bean.IntegralBean;
import com.fensato.www.net.ApiClient;
import com.miteria.common.rx.BaseSubscriber;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class PointsTaskHelper {
    public static void requestPointsTask(PointsTaskView taskView, Map typeMap) {
        BaseSubscriber<IntegralBean> subscriber = new PointsTaskCallback(taskView);
        ApiClient.getInstance();
        ApiClient.apiService
                .pointsTaskTypeUpdate(typeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        PointsTaskView.presenter.add(subscriber);
    }

    public static void cancelPointsTask(PointsTaskView taskView) {
        PointsTaskView.presenter.clear();
    }
}
