package com.fensato.www.listener;

import android.content.Context;

import com.android.live.linstener.BaseLinstener;
import com.fensato.www.bean.MyBannerClickBean;

import java.util.List;

/** The app's navigation for the other modules: banner taps, live shows, the device's id. */
public interface AppNavListener<T> extends BaseLinstener {
    void onBannerClick(Context context, MyBannerClickBean bean);

    void goLive(int liveId, List<Integer> ids, Context context, boolean isCreate);

    String getUUId(Context context);
}
