package com.miteria.common.rx;

import com.brasanix.tools.util.ToastUtils;
import com.miteria.common.utils.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * The subscriber of every BasePresenter request. Subclasses override onNext and usually call
 * super.onError before their own handling: a failure the server reported was already shown by the
 * converter, so it is only logged; a failed or timed-out connection gets one toast here.
 */
public class BaseSubscriber<T> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable t) {
        LogUtils.errorWithTag("BaseSubscriber", String.valueOf(t));
        if (t instanceof IOException || t instanceof TimeoutException) {
            ToastUtils.showToast("网络异常，请稍后重试");
        }
    }

    @Override
    public void onComplete() {
    }
}
