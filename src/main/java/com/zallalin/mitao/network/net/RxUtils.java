package com.zallalin.mitao.network.net;

import android.app.Activity;

import com.zallalin.mitao.network.net.http.DialogTransformers;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request off the main thread and hands its reply to the callback on the main thread;
 * the Loading form shows the progress dialog over the activity until the reply or the error.
 */
public class RxUtils {

    public static <T> void setSubscribe(Observable<T> observable, Observer<T> callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static <T> void setSubscribeLoading(Observable<T> observable, Observer<T> callback, Activity activity) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogTransformers.<T>withDialog(activity))
                .subscribe(callback);
    }
}
