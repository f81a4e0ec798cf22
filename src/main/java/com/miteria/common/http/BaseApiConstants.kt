package com.miteria.common.http

import okhttp3.Interceptor

/**
 * What RetrofitManager builds its clients from: the base address of each host type and the
 * interceptors every request passes.
 */
abstract class BaseApiConstants {

    abstract fun getBaseUrl(hostType: Int): String

    abstract fun getInterceptors(): List<Interceptor>
}
