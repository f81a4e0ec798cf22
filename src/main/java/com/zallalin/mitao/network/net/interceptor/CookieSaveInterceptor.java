/*
 * After each response, replaces the stored cookie set with that response's raw Set-Cookie values,
 * attributes included. Responses without Set-Cookie leave the stored set as it was.
 */
package com.zallalin.mitao.network.net.interceptor;

import java.io.IOException;
import java.util.HashSet;

import com.brasanix.tools.prefs.AppPrefs;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CookieSaveInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
//           获取request
        Request request = chain.request();
//           获取response
        Response response = chain.proceed(request);
//           获取响应头
        if (!response.headers("Set-Cookie").isEmpty()) {
            HashSet<String> cookies = new HashSet<>();
            //获取Cookie
            for (String header : response.headers("Set-Cookie")) {
                cookies.add(header);
            }
            //保存Cookie
            AppPrefs.putStringSet2("cookie", cookies);
        }
        return response;
    }
}
