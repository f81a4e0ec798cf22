/*
 * Handler for retryWhen that routes each error to RetryOnNetworkError, which reads and increments
 * this instance's retryCount for network and timeout errors.
 */
package com.miteria.common.baseUI

import io.reactivex.Flowable
import io.reactivex.functions.Function

/**
 * 重试
 */
class RetryWithDelayTimeout internal constructor() : Function<Flowable<Throwable>, Flowable<*>> {

    internal var retryCount = 0

    override fun apply(
        throwableObservable: Flowable<Throwable>

    ): Flowable<*> {
        return throwableObservable.flatMap(RetryOnNetworkError<Any?, Any?>(this))
    }

}
