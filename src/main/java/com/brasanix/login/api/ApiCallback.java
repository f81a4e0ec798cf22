package com.brasanix.login.api;

import com.brasanix.mitao.network.net.RxCallback;

/**
 * The login pages' callback: RxCallback's error handling, with the data taken in onNext or
 * onSuccess, whichever the page overrides.
 */
public abstract class ApiCallback<T> extends RxCallback<T> {
    @Override
    public void onSuccess(T model) {
    }
}
