/* Stand-in for the Umeng push SDK (not served at a version whose classes load on the JVM): a push
   message read from its JSON, {"body": {"title": ..., "text": ...}, "extra": {key: value, ...}}.
   A message without a body is not a push message: the constructor throws. */
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    public String title;
    public String text;
    /** The app's own key-value pairs, or null when the message has none. */
    public Map<String, String> extra;

    public UMessage(JSONObject json) throws JSONException {
        JSONObject body = json.getJSONObject("body");
        title = body.optString("title");
        text = body.optString("text");
        JSONObject pairs = json.optJSONObject("extra");
        if (pairs != null) {
            extra = new HashMap<>();
            for (Iterator<String> keys = pairs.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, pairs.getString(key));
            }
        }
    }
}
