package com.brasanix.personal.api;

import com.brasanix.mitao.network.net.RxCallback;

/**
 * The callback of the personal pages' PersonalApi requests: RxCallback's handling of a failure
 * (its toast or the login page), then onFailure, where a page puts its own state back.
 */
public abstract class ApiCallback<T> extends RxCallback<T> {

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        onFailure(e);
    }

    public void onFailure(Throwable throwable) {
    }
}
