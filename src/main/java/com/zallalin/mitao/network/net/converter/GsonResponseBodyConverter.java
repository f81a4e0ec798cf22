/*
 * Unwraps each server reply into either its payload or an exception. The raw body is read once and
 * parsed with fastjson, and in successful replies blank data or data.result fields are replaced by
 * null. The rewritten JSON is then parsed by the Gson adapter for BaseResponse<T> built in
 * GsonConverterFactory. The tag decides the outcome: 0 returns the data, 1 shows a toast or routes
 * to login and then throws, and any other value throws ServerResponseException.
 */
package com.zallalin.mitao.network.net.converter;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.brasanix.tools.util.ToastUtils;
import com.brasanix.mitao.network.net.exception.ServerResponseException;
import com.brasanix.mitao.network.net.response.BaseResponse;
import java.io.IOException;
import java.util.NoSuchElementException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, Object> {
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object convert(ResponseBody value) throws IOException {
        String jsonStr = value.string();
        // After this the method works only on jsonStr, so the body is closed right away.
        value.close();
        JSONObject jsonObject = JSON.parseObject(jsonStr);
        String dataStr = jsonObject.getString("data");
        Integer tag = jsonObject.getInteger("tag");
        // Empty "data" or "result" values are set to null before parsing
        if (tag == 0 ){
            // Example: {"tag":0,"data":""} stores null for data, so the tag 0 branch below returns
            // an empty JsonObject.
            if (TextUtils.isEmpty(dataStr)){
                jsonObject.put("data", null);
            } else {
                JSONObject object = jsonObject.getJSONObject("data");
                String result = object.getString("result");
                if (TextUtils.isEmpty(result)){
                    object.put("result", null);
                    jsonObject.put("data", object);
                }
            }
        }
        // The cast holds because ResponseType gives this adapter the raw type BaseResponse.
        BaseResponse response = (BaseResponse) adapter.fromJson(jsonObject.toJSONString());
        if (response.getTag() == 1) {
            // Code 40000 sends the user back to the login page
            if ("40000".equals(response.getCode())){
                ARouter.getInstance().build("/login/phone").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP).withBoolean("token", true).navigation();
                throw new ServerResponseException(response.getTag(), " ");
            }else if ("50001".equals(response.getCode())){
                // Code 50001 throws the server message without the toast that the general case
                // shows.
                throw new ServerResponseException(response.getTag(), response.getErrMsg());
            }
            if (!TextUtils.isEmpty(response.getErrMsg())) {
               ToastUtils.showToast(response.getErrMsg());
            }
            throw new ServerResponseException(response.getTag(), response.getErrMsg());
        } else if (response.getTag() == 0) {
            try {
                // Tag 0 returns the data payload itself, not the envelope. Null data becomes an
                // empty JsonObject.
                if (response.getData() != null) {
                    return response.getData();
                } else {
                    return new JsonObject();
                }
            } catch (NoSuchElementException e) {
                return new JsonObject();
            }
        } else {
            throw new ServerResponseException(response.getTag(), response.getErrMsg());
        }
    }
}
