/*
 * Supplies the plain-text converters to Retrofit only for parameters and results declared exactly
 * as String.
 */
package com.miteria.common.http

import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * 纯文本请求转换器工厂
 */
class TextPlainConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        // Returning null tells Retrofit to try the next registered factory, which in
        // RetrofitManager is Gson.
        return if (String::class.java == type) {
            StringResponseBodyConverter
        } else null
    }

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? {
        return if (String::class.java == type) {
            StringRequestBodyConverter
        } else null
    }

    companion object {
        /**
         * Shared media type that StringRequestBodyConverter uses for request bodies.
         */
        val mediaType = MediaType.parse("text/plain")
    }
}
