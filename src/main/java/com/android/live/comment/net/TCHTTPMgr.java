package com.android.live.comment.net;

import org.json.JSONObject;

/**
 * Requests of the live module: what a caller is told when one ends.
 */
public class TCHTTPMgr {

    public interface Callback {
        void onSuccess(JSONObject data);

        void onFailure(int code, String msg);
    }
}
