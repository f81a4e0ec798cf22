/*
 * Lazily builds one OkHttp client and one Retrofit on the first getInstance call. Double-checked
 * locking on a volatile field publishes a single instance. Interceptors run in the order they are
 * added, with the response log last. createService hands out Retrofit proxies of API interfaces
 * that all share this setup.
 */
package com.zallalin.mitao.network.net;

import com.zallalin.mitao.network.net.converter.GsonConverterFactory;
import com.zallalin.mitao.network.net.interceptor.BaseUrlInterceptor;
import com.zallalin.mitao.network.net.interceptor.CommonParamsInterceptor;
import com.zallalin.mitao.network.net.interceptor.CookieRequestInterceptor;
import com.zallalin.mitao.network.net.interceptor.CookieSaveInterceptor;
import com.zallalin.mitao.network.net.interceptor.NetworkTrackInterceptor;
import com.zallalin.mitao.network.net.interceptor.ResponseLogInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The one Retrofit of the API classes (LoginApi, ShopApiClient, ...): requests go to
 * ServerUrls.serverUrl unless their "base_type" header names another host, carry the saved
 * cookies and the common parameters, and their replies are unwrapped to the data part.
 */
public class RetrofitClient {

    /**
     * volatile, so a thread that sees a non-null instance also sees its fully built retrofit.
     */
    private static volatile RetrofitClient instance;
    private final Retrofit retrofit;

    private RetrofitClient() {
        // 30-second connect and read timeouts; OkHttp application interceptors see the request in
        // the order added and the response in reverse.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new CookieSaveInterceptor())
                .addInterceptor(new CookieRequestInterceptor())
                .addInterceptor(new BaseUrlInterceptor())
                .addInterceptor(new CommonParamsInterceptor())
                .addInterceptor(new NetworkTrackInterceptor());
        // Read once here, so changing loggingEnabled after the first getInstance has no effect.
        if (AppConfig.loggingEnabled) {
            builder.addInterceptor(new ResponseLogInterceptor());
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrls.serverUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitClient getInstance() {
        // The first check skips locking once the instance is built; the second, inside the lock,
        // stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public <T> T createService(Class<T> service) {
        // Each call makes a new proxy, but all share this client, so the interceptors and
        // converter apply to every API.
        return retrofit.create(service);
    }
}
