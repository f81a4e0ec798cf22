package com.fensato.www.net;

import com.fensato.www.bean.IntegralBean;

import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The base layer's own endpoint: a points task done (its type in the map), answered with the
 * points it earned.
 */
public interface ApiService {
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("amn/api/pointsTask/update")
    Flowable<IntegralBean> pointsTaskTypeUpdate(@Body Map<String, Object> map);
}
