/*
 * Reports each request to the Tracker before sending it. The URL and any POST body are turned into
 * a map from the URL without its query to a JSON array of name/value pairs. Each entry is passed
 * with the method to trackNetWorker. The request itself is forwarded unchanged, since the body is
 * only copied into a buffer.
 */
package com.zallalin.mitao.network.net.interceptor;

import android.text.TextUtils;

import com.brasanix.tools.log.Logger;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 访问网络相关信息拦截器
 */
public class NetworkTrackInterceptor  implements Interceptor {

   @Override
   public Response intercept(Chain chain) throws IOException {
      Request request = chain.request();

      HttpUrl httpUrl = request.url();
      Map<String, String> requestMap;
      if (request.method().equalsIgnoreCase("POST")) {
         RequestBody requestBody = request.body();
         Buffer buffer = new Buffer();
         // writeTo copies the body into a local buffer and leaves the request's body for the real
         // send. The copy is decoded with the body's declared charset, or UTF-8 if none is
         // declared.
         requestBody.writeTo(buffer);
         Charset charset = Charset.forName("UTF-8");
         MediaType contentType = requestBody.contentType();
         if (contentType != null) {
            charset = contentType.charset(charset);
         }
         String params = buffer.readString(charset);
         requestMap = formatUrl(httpUrl.toString(), params);
      } else {
         requestMap = formatUrl(httpUrl.toString(), "");
      }
      if (requestMap != null) {
         Iterator<Map.Entry<String, String>> iterator = requestMap.entrySet().iterator();
         while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            String url = next.getKey();
            String value = next.getValue();
            // Tracking happens before proceed, so a request is reported even if it later fails.
            // The map holds at most one entry.
            Tracker.INSTANCE.trackNetWorker(request.method(), next.getKey(), next.getValue());
         }
      }

      return chain.proceed(request);
   }

   /**
    * 格式化Url 中如果包含 参数那解析参数
    *
    * @param postParams post请求放在body中的参数
    */
   private Map<String, String> formatUrl(String url, String postParams) throws JSONException {
      Map<String, String> map = new HashMap<>();
      if (!TextUtils.isEmpty(url)) {
         JSONArray params = new JSONArray();
         // With a query present, the body is always read as form pairs, so a JSON body adds
         // nothing here. For GET list?page=2&size=10, the value is
         // [{"name":"page","value":"2"},{"name":"size","value":"10"}] under the key ending in
         // list.
         if (url.contains("?")) {
            String[] urls = url.split("[?]");
            String baseUrl = urls[0];
            String urlParams = urls[1];
            params.addAll(parseParams(urlParams));
            if (!TextUtils.isEmpty(postParams)) {
               params.addAll(parseParams(postParams));
            }
            map.put(baseUrl, params.toJSONString());
         } else {
            // No query and no body records the URL with an empty string instead of an empty array.
            if (TextUtils.isEmpty(postParams)) {
               map.put(url, "");
            } else {
               // Without a query, a JSON object body is read as JSON; any other body is read as
               // form pairs.
               try {
                  com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(postParams);
                  Iterator<String> iterator = jsonObject.keySet().iterator();
                  while (iterator.hasNext()) {
                     String key = iterator.next();
                     String value = jsonObject.getString(key);
                     com.alibaba.fastjson.JSONObject jsonItem = new com.alibaba.fastjson.JSONObject();
                     jsonItem.put("name", key);
                     jsonItem.put("value", value);
                     params.add(jsonItem);
                  }
               } catch (JSONException e) {
                  // Discards anything already added so the form parse starts from empty; a body
                  // a=1&b=2 then yields two pairs.
                  params.clear();
                  params.addAll(parseParams(postParams));
               }
            }
            Logger.debug("formatUrl  :  url = " + url);
            Logger.debug("formatUrl  :  params = " + params.toJSONString());
            map.put(url, params.toJSONString());
         }

      }
      return map;
   }

   /**
    * Splits on & and then on =. A part without exactly one =, such as flag or a=b=c, is skipped,
    * and names and values are not URL-decoded.
    */
   private JSONArray parseParams(String params) {
      JSONArray returnArray = new JSONArray();
      String[] urlParams = params.split("&");
      for (String p : urlParams) {
         String[] temp = p.split("=");
         if (temp.length == 2) {
            com.alibaba.fastjson.JSONObject jsonItem = new com.alibaba.fastjson.JSONObject();
            jsonItem.put("name", temp[0]);
            jsonItem.put("value", temp[1]);
            returnArray.add(jsonItem);
         }
      }
      return returnArray;
   }
}
