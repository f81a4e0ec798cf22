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
     * Logs the URL and the response text; for POST only body and response sizes. The request itself is passed on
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
            // Only the sizes of the body and response are logged, not their contents.
            Logger.info("requestUrl   :    "+httpUrl+" (body "+params.length()+" chars)\nresponse "+json.length()+" chars");
        } else {
            response = chain.proceed(chain.request());
            ResponseBody responseBody = response.peekBody(1024 * 1024);
            String json =  responseBody.string();
            Logger.info("requestUrl   :    "+httpUrl+"\n"+json);
        }
        return response;
    }
}
