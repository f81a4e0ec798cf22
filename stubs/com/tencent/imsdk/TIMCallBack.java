/* Stand-in for the Tencent IM SDK (its one served build runs on a native Android engine that can't
   load here): the result of a call that answers nothing but success or an error. */
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
