/*
 * Reads the whole response body into a single String for Retrofit.
 */
package com.miteria.common.http

import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * 文本响应转换器
 */

object StringResponseBodyConverter : Converter<ResponseBody, String> {
    override fun convert(value: ResponseBody) = value.string()
}
