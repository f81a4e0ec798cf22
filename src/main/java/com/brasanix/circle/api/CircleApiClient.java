/*
 * Lazily created singleton for the sort requests. getInstance builds the service and the client
 * once under a lock; api is set before the volatile instance is written, so any thread that sees
 * the instance also sees api.
 */
package com.brasanix.circle.api;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.fensato.www.bean.SortBean;
import com.brasanix.mitao.network.net.RxCallback;
import com.zallalin.mitao.network.net.RxUtils;
import com.zallalin.mitao.network.net.RetrofitClient;

import java.util.Map;

public class CircleApiClient extends RxUtils {
    private static CircleApi api;
    private static volatile CircleApiClient instance;

    private CircleApiClient(){
    }
    public static CircleApiClient getInstance(){
        if(instance==null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    api= RetrofitClient.getInstance().createService(CircleApi.class);
                    instance=new CircleApiClient();
                }
            }
        }
        return instance;
    }
    /**
     * With a null activity the plain subscribe is used; otherwise the activity goes to the loading
     * variant.
     */
    public void requestSort(Map<String,Object> map, Activity activity, RxCallback<JSONObject> callback){
        if(activity==null)
            setSubscribe(api.requestSort(map),callback);
        else
            setSubscribeLoading(api.requestSort(map),callback,activity);
    }
    /**
     * Only builds the stream: the request runs on the io scheduler and results arrive on the
     * Android main thread once the caller subscribes.
     */
    public io.reactivex.Flowable<SortBean> fetchSortList(Map<String,Object> queries){
        return api.getSortList(queries).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }


}
