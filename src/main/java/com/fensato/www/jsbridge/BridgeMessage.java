/*
 * Represents one message passed between native code and a web page. It is either a request
 * (handler name, data, callback id) or a response (response id and response data). toJson writes
 * one message as a JSON object string. parseMessages turns a JSON array string into a list of
 * messages. Both catch JSONException and print it instead of throwing: toJson then returns null,
 * and parseMessages returns whatever it has collected so far.
 */
package com.fensato.www.jsbridge;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 功能概述：桥接的分发信息
 */
public class BridgeMessage {
	/**
	 * Every field is a plain string and any of them may be null. MessageDispatcher treats a
	 * non-empty responseId as marking a response.
	 */
	private String callbackId;
	private String responseId;
	private String responseData;
	private String data;
	private String handlerName;

	public String getResponseId() {
		return responseId;
	}

	public void setResponseId(String responseId) {
		this.responseId = responseId;
	}

	public String getResponseData() {
		return responseData;
	}

	public void setResponseData(String responseData) {
		this.responseData = responseData;
	}

	public String getCallbackId() {
		return callbackId;
	}

	public void setCallbackId(String callbackId) {
		this.callbackId = callbackId;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getHandlerName() {
		return handlerName;
	}

	public void setHandlerName(String handlerName) {
		this.handlerName = handlerName;
	}

	public String toJson() {
		JSONObject jo = new JSONObject();


		try {
			jo.put("callbackId", getCallbackId());
			jo.put("data", getData());
			jo.put("handlerName", getHandlerName());
			String responseDataStr = getResponseData();

			// Null or empty response data is put as is. Putting null removes the key, so the
			// output then has no responseData entry.
			if (TextUtils.isEmpty(responseDataStr)) {
				jo.put("responseData", responseDataStr);
			} else {
				// Non-empty data is parsed once. A JSON object or array is embedded as structure,
				// so {"a":1} becomes a nested object, while text like ok stays a plain string.
				// Text that starts like JSON but is malformed throws here, and toJson returns
				// null.
				Object value = new JSONTokener(responseDataStr).nextValue();
				jo.put("responseData", value instanceof JSONObject || value instanceof JSONArray ? value : responseDataStr);
			}
			jo.put("responseId", getResponseId());
			return jo.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached only after a JSONException.
		return null;
	}

	public static List<BridgeMessage> parseMessages(String messageJson) {
		List<BridgeMessage> list = new ArrayList<>();
		try {
			JSONArray array = new JSONArray(messageJson);
			for (int i = 0; i < array.length(); i++) {
				BridgeMessage m = new BridgeMessage();
				JSONObject jo = array.getJSONObject(i);
				// A key missing from an element gives null for that field. getString turns
				// non-string values such as numbers into their text form.
				m.setHandlerName(jo.has("handlerName") ? jo.getString("handlerName") : null);
				m.setCallbackId(jo.has("callbackId") ? jo.getString("callbackId") : null);
				m.setResponseData(jo.has("responseData") ? jo.getString("responseData") : null);
				m.setResponseId(jo.has("responseId") ? jo.getString("responseId") : null);
				m.setData(jo.has("data") ? jo.getString("data") : null);
				list.add(m);
			}
		} catch (JSONException e) {
			// An error partway through keeps the messages already added. A string that is not a
			// JSON array yields an empty list.
			e.printStackTrace();
		}
		return list;
	}

}
