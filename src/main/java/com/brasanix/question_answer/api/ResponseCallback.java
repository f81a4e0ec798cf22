/*
 * Base subscriber for typed API responses; its onError first passes the throwable to
 * BaseSubscriber's own handling, which every subclass inherits.
 */
package com.brasanix.question_answer.api;

import com.brasanix.mitao.network.net.exception.ServerResponseException;
import com.miteria.common.rx.BaseSubscriber;

public abstract class ResponseCallback<T> extends BaseSubscriber<T> {

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        boolean res = e instanceof ServerResponseException;
//也可以进行其他判断
    }
}
