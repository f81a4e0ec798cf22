package com.fensato.www.listener;

import android.content.Context;

import com.android.live.linstener.BaseLinstener;
import com.fensato.www.bean.MyBannerClickBean;

import java.util.List;

/**
 * The app's navigation that the other modules ask for through ModelLinsenterHelper.
 */
public interface AppNavListener<T> extends BaseLinstener {
    /** Opens the live show liveId, with the shows ids to swipe through; isCreate when its anchor just made it. */
    void onLiveBannerResult(int liveId, List<Integer> ids, Context context, boolean isCreate);

    void onBannerClick(Context context, MyBannerClickBean bannerClickBean);

    String getBannerType(Context context);
}
