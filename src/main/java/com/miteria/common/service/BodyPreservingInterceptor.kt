/*
 * Lets each request proceed, then returns a copy of the response rebuilt around the same body;
 * callers share the one instance held by the companion object.
 */
package com.miteria.common.service

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
     * 以原始响应体重新构建响应。
     *
     */
    internal class BodyPreservingInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val originResponse = chain.proceed(chain.request())
            val builder = originResponse.newBuilder()
            builder.body(originResponse.body())
            return builder.build()
        }

        companion object {

            val instance: Interceptor = BodyPreservingInterceptor()
        }
    }
