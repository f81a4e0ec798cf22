/*
 * Retry decision for RetryWithDelayTimeout: network and timeout errors resubscribe after three
 * seconds while the owner's count allows, and anything else ends the stream.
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
 * 网络错误重试
 */
internal class RetryOnNetworkError<T, R>(private val owner: RetryWithDelayTimeout) : Function<Throwable, Flowable<out Any>> {

    @Throws(Exception::class)
    override fun apply(throwable: Throwable): Flowable<out Any> {

        val observable: Flowable<out Any>
        // Only these four types use up the count; for example, any other IOException fails at once
        // without incrementing it.
        if (throwable is NetworkErrorException || throwable is ConnectException
            || throwable is SocketTimeoutException || throwable is TimeoutException){
            // The fourth counted error is passed on.
            observable = if (++owner.retryCount <= 3)
                Flowable.timer(3000, TimeUnit.MILLISECONDS)
            else
                Flowable.error(throwable)
        }else{
            observable = Flowable.error(throwable)
        }
        return  observable
    }


}
