package com.zallalin.mitao.network.net.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;

import com.brasanix.tools.log.Logger;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * 打印 返回值日志
 */

public class ResponseLogInterceptor implements Interceptor {

    /**
     * Logs the URL, the POST body and the response text. The request itself is passed on
     * unchanged.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        //获取老的url
        HttpUrl httpUrl = request.url();

        Response response;
        if (request.method().equalsIgnoreCase("POST")) {
            RequestBody requestBody = request.body();
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            String params = buffer.readString(charset);

            response = chain.proceed(chain.request());
            // peekBody copies at most 1 MiB (1024 * 1024 = 1048576 bytes) without consuming the
            // body, so callers can still read it. Longer responses are cut short in the log only.
            ResponseBody responseBody = response.peekBody(1024 * 1024);
            String json =  responseBody.string();
            // The body is appended after "&" even when the URL has no query.
            Logger.info("requestUrl   :    "+httpUrl+"&"+params+"\n"+json);
        } else {
            response = chain.proceed(chain.request());
            ResponseBody responseBody = response.peekBody(1024 * 1024);
            String json =  responseBody.string();
            Logger.info("requestUrl   :    "+httpUrl+"\n"+json);
        }
        return response;
    }
}
