package com.miteria.common.rx;

/**
 * Turns a reply into what the subscriber takes (BasePresenter.toSubscribe). A null result ends
 * the request with an error.
 */
public interface ResultMapper<T, R> {

    R apply(T result);
}
