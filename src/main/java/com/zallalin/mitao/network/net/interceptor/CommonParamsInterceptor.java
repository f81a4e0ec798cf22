/*
 * Adds a fixed set of client fields to every outgoing request, plus user id, token and register
 * time when the stored isLogin flag is set. A POST whose app-side ContentType marker header is
 * application/json gets them merged into its JSON body. Every other request gets them as query
 * parameters. The tokens are stripped from the logged URL but are still sent.
 */
package com.zallalin.mitao.network.net.interceptor;

import android.text.TextUtils;

import com.brasanix.tools.log.Logger;
import com.alibaba.fastjson.JSON;

import com.brasanix.tools.prefs.AppPrefs;
import com.zallalin.mitao.network.net.http.AppVersion;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 全局参数拦截器
 */

public class CommonParamsInterceptor  implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        //获取头信息的集合
        List<String> headerValues = originalRequest.headers("ContentType");
        String contentType = "";
        if (headerValues != null && headerValues.size() > 0) {
            contentType = headerValues.get(0);
        }
        //根据不同的contentType类型，放参数的位置不一样 application/json放在body
        Request request;
        // The method check ignores case. A POST whose marker is anything but exactly
        // application/json, for example application/json; charset=UTF-8, takes the query path.
        if (originalRequest.method().equalsIgnoreCase("POST")) {
            if (TextUtils.isEmpty(contentType)) {
                request = addCommonParamsToQuery(originalRequest);
            } else if (contentType.equals("application/json")) {
                request = addCommonParamsToJsonBody(originalRequest);
            }else {
                request = addCommonParamsToQuery(originalRequest);
            }
        } else {
            request = addCommonParamsToQuery(originalRequest);
        }
        //打印时去掉token参数
        Logger.log(request.url().newBuilder()
                .removeAllQueryParameters("simt_token")
                .removeAllQueryParameters("access_token")
                .build());
        return chain.proceed(request);
    }


    /**
     * 全局添加公共参数到 Query
     */
    private Request addCommonParamsToQuery(Request originalRequest) {
        Request request;
        HttpUrl.Builder texturlBuilder = originalRequest.url()
                .newBuilder()
                .addQueryParameter("m_", "android")
                .addQueryParameter("pt_", "health")
                .addQueryParameter("ptCode", "health")
                .addQueryParameter("dataSrc", "ANDROID")
                .addQueryParameter("v_", "" + AppVersion.getVersionName());
        // Logged-out requests get only the five fixed parameters. When logged in, the same stored
        // token goes out under both simt_token and access_token, and the user id under both userId
        // and uid_.
        if (AppPrefs.isMarked("isLogin")) {
            String uid = AppPrefs.getString("userID");
            String token = AppPrefs.getString("token");
            texturlBuilder.addQueryParameter("userId",  uid);
            texturlBuilder.addQueryParameter("uid_",  uid);
            texturlBuilder.addQueryParameter("simt_token",  token);
            texturlBuilder.addQueryParameter("access_token", token);
            texturlBuilder.addQueryParameter("registerTime",AppPrefs.getString("REGISTER_TIME"));
        }
        if (originalRequest.method().equalsIgnoreCase("get")) {
            Request.Builder requestBuilder = originalRequest.newBuilder();
            requestBuilder.url(texturlBuilder.build());
            // header() replaces any value the caller set, so these Connection, User-Agent and
            // Content-Type values always win.
            requestBuilder.header("Connection", "close");
            requestBuilder.header("User-Agent", "Android");
            requestBuilder.header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            request = requestBuilder.build();
        } else {
            Request.Builder requestBuilder = originalRequest.newBuilder();
            requestBuilder.url(texturlBuilder.build());
            requestBuilder.header("Connection", "close");
            requestBuilder.header("User-Agent", "Android");
            requestBuilder.header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            request = requestBuilder.build();
        }

        return request;
    }

    /**
     * 全局添加公共参数到 JsonBody
     */
    private Request addCommonParamsToJsonBody(Request originalRequest) {
        RequestBody body = originalRequest.body();
        Buffer buffer = new Buffer();
        try {
            // If writing the body fails, the error is only printed and parsing continues with
            // whatever the buffer holds.
            body.writeTo(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = body.contentType();
        if (contentType != null) {
            charset = contentType.charset(charset);
        }
        String params = buffer.readString(charset);
        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        // An empty body starts a new object; a non-empty body must parse as a JSON object.
        if (!TextUtils.isEmpty(params)) {
            json = JSON.parseObject(params);
        }
        // put overwrites caller keys of the same name, so a body {"page":1,"v_":"x"} becomes
        // {"page":1,"v_":<version code>,"m_":"android",...}.
        json.put("m_", "android");
        json.put("pt_", "health");
        json.put("ptCode", "health");
        json.put("dataSrc", "ANDROID");
        json.put("v_", "" + AppVersion.getVersionCode());
        if (AppPrefs.isMarked("isLogin")) {
            String uid = AppPrefs.getString("userID");
            json.put("userId", uid);
            json.put("uid_", uid);
            json.put("access_token", AppPrefs.getString("token"));
            json.put("simt_token", AppPrefs.getString("token"));
            json.put("registerTime",AppPrefs.getString("REGISTER_TIME"));
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json.toJSONString());

        Request.Builder requestBuilder = originalRequest.newBuilder();
        // The marker header is removed so it is not sent to the server. post() swaps in the
        // rebuilt UTF-8 body and keeps the method POST.
        requestBuilder.removeHeader("ContentType");
        requestBuilder.post(requestBody);
        requestBuilder.header("Connection", "close");
        requestBuilder.header("User-Agent", "Android");
        requestBuilder.header("Content-Type", "application/json; charset=UTF-8");
        Request request = requestBuilder.build();
        return request;
    }
}
