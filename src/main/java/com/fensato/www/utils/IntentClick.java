package com.fensato.www.utils;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.live.RetrofitHelper;
import com.android.live.bean.LastLiveBean;
import com.android.live.bean.LiveBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Opens an anchor's live room from a list of followed anchors: the anchor's latest show is looked
 * up on the live server and its room opened; an anchor with no show opens nothing.
 */
public class IntentClick {

    public static void openLiveRoom(final Context context, String anchorUserId) {
        Map<String, String> params = new HashMap<>();
        params.put("appUserid", anchorUserId);
        RetrofitHelper.getInstance();
        RetrofitHelper.baseApiService.getLastLiveshow(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    LiveBean live = data.getResult();
                    if (live != null) {
                        ARouter.getInstance().build("/live/show")
                                .withInt("live_id", live.getId())
                                .withSerializable("live", live)
                                .navigation(context);
                    }
                }, error -> {
                    Toast.makeText(context, "进入直播间失败，请稍后重试", Toast.LENGTH_SHORT).show();
                });
    }

    /** The anchor's intimate room is the room of the anchor's latest show. */
    public static void openSpecialRoom(Context context, String roomNumber, String anchorUserId) {
        openLiveRoom(context, anchorUserId);
    }
}
