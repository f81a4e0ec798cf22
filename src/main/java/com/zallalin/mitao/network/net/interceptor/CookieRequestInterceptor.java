/*
 * Attaches each cookie string stored under the cookie preference, as saved by
 * CookieSaveInterceptor, to the request. With nothing stored, the request goes out unchanged.
 */
package com.zallalin.mitao.network.net.interceptor;

import java.io.IOException;
import java.util.HashSet;

import com.brasanix.tools.log.Logger;
import com.brasanix.tools.prefs.AppPrefs;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CookieRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        //获取Request
        Request.Builder builder = chain.request().newBuilder();
        //添加Cookie
        HashSet<String> preferences = (HashSet<String>) AppPrefs.getStringSet("cookie");
        if (preferences != null)
            for (String cookie : preferences) {
                // addHeader appends, so three stored cookies give three Cookie headers. For a
                // stored "sid=abc", only "sid" is logged.
                builder.addHeader("Cookie", cookie);
                //只打印Cookie名称，不打印值
                Logger.debug("Cookie:  " + cookie.split("=", 2)[0]);
            }
        //继续
        return chain.proceed(builder.build());


    }
}
