/*
 * Turns a response body into the data of a BaseResponse envelope: the JSON is parsed with
 * fastjson, empty data fields are normalized to null, then the Gson adapter for BaseResponse<T>
 * builds the envelope. Tag 1 is treated as a server error and thrown, with a login redirect or
 * toast depending on the code; tag 0 yields the data.
 */
package com.miteria.common.gson;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonObject;
import com.brasanix.mitao.network.net.exception.ServerResponseException;
import com.brasanix.mitao.network.net.response.BaseResponse;
import com.miteria.common.utils.LogUtils;
import com.brasanix.tools.util.ToastUtils;

import java.io.IOException;
import java.util.NoSuchElementException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, Object> {
  private final TypeAdapter<T> adapter;

  GsonResponseBodyConverter(TypeAdapter<T> adapter) {
    this.adapter = adapter;
  }

  @Override public Object convert(ResponseBody value) throws IOException {
    // The body can be read once, so it is pulled into a string and closed before any parsing.
    String jsonStr = value.string();
    value.close();
    JSONObject jsonObject = JSON.parseObject(jsonStr);
    String dataStr = jsonObject.getString("data");
    Integer tag = jsonObject.getInteger("tag");
    // On success, turn empty "data" / "result" values into null before parsing
    if (tag==0){
      if (TextUtils.isEmpty(dataStr)){
        // For example "data":"" becomes null, so the adapter does not try to read an empty string
        // as the data type.
        jsonObject.put("data", null);
      }else if (jsonObject.get("data") instanceof JSONObject) {
        // A non-empty "data" object may hold "result"; arrays and plain values pass through as they are.
        JSONObject data = jsonObject.getJSONObject("data");
        if (TextUtils.isEmpty(data.getString("result"))){
          data.put("result",null);
          jsonObject.put("data", data);
        }
      }
    }

    BaseResponse baseResponse = (BaseResponse) adapter.fromJson(jsonObject.toJSONString());
    if (baseResponse.getTag()==1){
      // Code 40000 throws with a blank message after routing, and 50001 throws without a toast;
      // any other code toasts a non-empty errMsg first.
      if("40000".equals(baseResponse.getCode())) {
        // Token is no longer valid: open the login screen
        ARouter.getInstance().build("/login/phone").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK).withBoolean("token",true).navigation();
        throw new ServerResponseException(baseResponse.getTag()," ");
      }else if ("50001".equals(baseResponse.getCode())){
        throw new ServerResponseException(baseResponse.getTag(),baseResponse.getErrMsg());
      }
      if (!TextUtils.isEmpty(baseResponse.getErrMsg())){
        ToastUtils.showToast(baseResponse.getErrMsg());
      }
      throw new ServerResponseException(baseResponse.getTag(),baseResponse.getErrMsg());
    }else if (baseResponse.getTag()==0){
        try {
          // A caller never receives null. Missing data becomes an empty JsonObject instead.
          if(baseResponse.getData() != null) {
            return baseResponse.getData();
          }else{
            return new JsonObject();
          }
        }catch (NoSuchElementException e){
          LogUtils.verboseWithTag("DaLongHttp","失败"+e.getLocalizedMessage());
          return new JsonObject();
        }

    }else {
      // A tag other than 0 or 1 returns the ResponseBody object itself rather than parsed data.
      return value;
    }
  }
}
