/*
 * Starts points-task update requests on the io scheduler and delivers their results on the main
 * thread to a PointsTaskCallback. Each subscriber is kept in a DisposableManager per view, so a
 * screen can cancel only its own requests.
 */
package com.fensato.www.base;

import com.fensato.www.bean.IntegralBean;
import com.fensato.www.net.ApiClient;
import com.miteria.common.rx.BaseSubscriber;
import com.miteria.common.rx.DisposableManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class PointsTaskHelper {
    /**
     * Each screen's pending requests, so that a screen cancels only its own.
     */
    private static final Map<PointsTaskView, DisposableManager> tasks = new HashMap<>();

    public static void requestPointsTask(PointsTaskView taskView, Map typeMap) {
        BaseSubscriber<IntegralBean> subscriber = new PointsTaskCallback(taskView);
        // The returned instance is discarded; this call is made before the static apiService is
        // read.
        ApiClient.getInstance();
        ApiClient.apiService
                .pointsTaskTypeUpdate(typeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        // One manager per view, created on its first request; the view stays as a map key until
        // cancelPointsTask removes it.
        if (!tasks.containsKey(taskView)) {
            tasks.put(taskView, new DisposableManager());
        }
        tasks.get(taskView).add(subscriber);
    }

    public static void cancelPointsTask(PointsTaskView taskView) {
        // Removing before clearing means a later request for the same view gets a fresh manager; a
        // view with no requests changes nothing.
        DisposableManager viewTasks = tasks.remove(taskView);
        if (viewTasks != null) {
            viewTasks.clear();
        }
    }
}
