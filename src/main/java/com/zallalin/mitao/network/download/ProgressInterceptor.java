/*
 * Wraps each OkHttp response body in a ProgressResponseBody carrying the listener, so reading the
 * body goes through that wrapper; the request is passed on unchanged and the status and headers
 * are copied by newBuilder.
 */
package com.zallalin.mitao.network.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 *
 *
 * 下载拦截器，主要获取进度
 *
 */
public class ProgressInterceptor implements Interceptor {

    /**
     * 监听类
     */
    protected ProgressListener listener;

    public ProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }

    @Override public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        Response.Builder builder = originalResponse.newBuilder();
        builder.body(new ProgressResponseBody(originalResponse.body(),listener));
        return builder.build();
    }
}
