/*
 * Wraps a String request value in a text/plain OkHttp body for Retrofit.
 */
package com.miteria.common.http

import okhttp3.RequestBody
import retrofit2.Converter

/**
 * 文本请求转换器
 */

object StringRequestBodyConverter : Converter<String, RequestBody> {
    override fun convert(value: String) = RequestBody.create(TextPlainConverterFactory.mediaType, value)
}
