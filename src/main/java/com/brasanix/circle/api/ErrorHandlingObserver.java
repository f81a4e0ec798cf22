/*
 * Abstract subscriber base whose onError runs the parent handling first, then checks the error
 * type.
 */
package com.brasanix.circle.api;

import com.brasanix.mitao.network.net.exception.ServerResponseException;
import com.miteria.common.rx.BaseSubscriber;

public abstract class ErrorHandlingObserver<T> extends BaseSubscriber<T> {
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if(e instanceof ServerResponseException){

        }
    }
}
