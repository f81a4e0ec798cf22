/*
 * Handler for retryWhen that routes each error to RetryOnFailure, which reads and increments this
 * instance's retryCount.
 */
package com.miteria.common.baseUI

import io.reactivex.Flowable
import io.reactivex.functions.Function

/**
 * 重试
 */
class RetryWithDelay internal constructor() : Function<Flowable<Throwable>, Flowable<*>> {

    internal var retryCount = 0

    override fun apply(
        throwableObservable: Flowable<Throwable>

    ): Flowable<*> {
        return throwableObservable.flatMap(RetryOnFailure<Any?, Any?>(this))
    }

}
