/*
 * Redirects a request to another server when the app marks it with a base_type header. The first
 * value of that header picks one of the ServerUrls addresses. The request's scheme, host and port
 * are replaced by those of that address, while its path and query stay. Requests without the
 * header pass through untouched.
 */
package com.zallalin.mitao.network.net.interceptor;

import java.io.IOException;
import java.util.List;

import com.brasanix.tools.log.Logger;
import com.zallalin.mitao.network.net.ServerUrls;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 *  baseUrl拦截替换
 */

public class BaseUrlInterceptor implements Interceptor {

     /**
     * 不同的head/key配置ServerUrls中不同的地址
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        //获取老的url
        HttpUrl oldHttpUrl = request.url();
        //获取request的创建者builder
        Request.Builder builder = request.newBuilder();
        //获取头信息的集合
        List<String> headerValues = request.headers("base_type");
        //如果有这个header，先将配置的header删除，因此header仅用作app和okhttp之间使用
        if (headerValues != null && headerValues.size() > 0) {
            builder.removeHeader("base_type");
            //匹配获得新的BaseUrl
            String headerValue = headerValues.get(0);
            HttpUrl newBaseUrl ;
            // Only the first base_type value is matched. Any value not listed here, including a
            // misspelt one, falls back to ServerUrls.oauthUrl instead of leaving the request
            // unchanged.
            switch (headerValue){
                case "HTTPS_ADDRESS_REST_FX":
                    // HttpUrl.get throws IllegalArgumentException if the configured string is not
                    // a valid http or https URL, which ends this call.
                    newBaseUrl = HttpUrl.get(ServerUrls.fxUrl);
                    break;
                case "HTTP_ADDRESS_REST":
                    newBaseUrl = HttpUrl.get(ServerUrls.serverUrl);
                    break;
                case "HTTP_ADDRESS_H5":
                    newBaseUrl = HttpUrl.get(ServerUrls.h5Url);
                    break;
                case "HTTP_SHARE_ADDRESS_H5":
                    newBaseUrl = HttpUrl.get(ServerUrls.mallUrl);
                    break;
                case "HTTPS_ADDRESS_ZMH_NEW":
                    newBaseUrl = HttpUrl.get(ServerUrls.sitUrl);
                    break;
                case "HTTPS_ADDRESS_LIVE":
                    newBaseUrl = HttpUrl.get(ServerUrls.liveUrl);
                    break;

                case "HTTPS_MESSAGE_LIVE":
                    newBaseUrl = HttpUrl.get(ServerUrls.manyouUrl);
                    break;
                case "HTTPS_DATA_BURY":
                    newBaseUrl = HttpUrl.get(ServerUrls.reviewUrl);
                    break;
                default:
                    newBaseUrl = HttpUrl.get(ServerUrls.oauthUrl);
                    break;
            }
            //重建新的HttpUrl，修改需要修改的url部分
            HttpUrl.Builder urlBuilder = oldHttpUrl.newBuilder();
            // Only these three parts are copied, so any path in the configured address is dropped;
            // a request for /api/list?page=2 keeps /api/list?page=2 on the new host. port() gives
            // the scheme's default (80 or 443) when the address names none, so the old port is
            // always replaced.
            urlBuilder.host(newBaseUrl.host());
            urlBuilder.port(newBaseUrl.port());
            urlBuilder.scheme(newBaseUrl.scheme());
            //集合新的HttpUrl
            HttpUrl newFullUrl = urlBuilder.build();
            Logger.log(newFullUrl);
            //重建这个request
            builder.url(newFullUrl);
            return chain.proceed(builder.build());

        } else {//如果没有配置，原样继续
            return chain.proceed(request);
        }
    }
}
