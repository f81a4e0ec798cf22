/* Stand-in for the Tencent IM SDK (its one served build runs on a native Android engine that can't
   load here): the result of a call that answers a value or an error. */
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T value);
}
