package com.android.live;

import com.android.live.http.BaseApiService;
import com.miteria.common.http.RetrofitManager;

/**
 * The live server's calls, made once for the live screens that don't go through a presenter.
 */
public class RetrofitHelper {

    public static BaseApiService baseApiService;

    private static RetrofitHelper instance;

    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
            baseApiService = RetrofitManager.Companion.getInstance(4).create(BaseApiService.class);
        }
        return instance;
    }
}
