package com.android.live.comment.net;

import org.json.JSONObject;

/** Requests of the live module; its callers here only take their answers through Callback. */
public class TCHTTPMgr {

    public interface Callback {
        void onSuccess(JSONObject data);

        void onFailure(int code, String msg);
    }
}
