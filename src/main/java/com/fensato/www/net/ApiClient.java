package com.fensato.www.net;

import com.zallalin.mitao.network.net.RetrofitClient;

/**
 * Holds the base layer's ApiService, made on the first getInstance().
 */
public class ApiClient {
    private static ApiClient instance;
    public static ApiService apiService;

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
            apiService = RetrofitClient.getInstance().createService(ApiService.class);
        }
        return instance;
    }
}
