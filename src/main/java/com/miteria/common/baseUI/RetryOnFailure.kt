/*
 * For each error that RetryWithDelay sees, decides whether to resubscribe after three seconds or
 * pass the error on, using the count kept on the owner.
 */
package com.miteria.common.baseUI

import android.accounts.NetworkErrorException
import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * 重试
 */
internal class RetryOnFailure<T, R>(private val owner: RetryWithDelay) : Function<Throwable, Flowable<out Any>> {

    override fun apply(throwable: Throwable): Flowable<out Any> {
        if (throwable is NetworkErrorException || throwable is ConnectException
        || throwable is SocketTimeoutException || throwable is TimeoutException){

        }
        // Pre-increments the owner's count: errors one to three each get a 3000 ms timer whose
        // tick makes retryWhen resubscribe; the fourth is passed downstream.
        return if (++owner.retryCount <= 3)
            Flowable.timer(3000, TimeUnit.MILLISECONDS)
        else
            Flowable.error(throwable)
    }


}
