/*
 * Adapts a ResultMapper into a flatMap function: each item is mapped, cast to R and emitted as a
 * one-item Flowable.
 */
package com.miteria.common.baseUI

import com.miteria.common.rx.ResultMapper
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

internal class ResultFlatMapper<T, R>(private val mapper: ResultMapper<T, R>) : Function<T, Publisher<out R>> {


    override fun apply(result: T & Any): Flowable<R> {
        return Flowable.just(mapper.apply(result) as R)
    }
}
