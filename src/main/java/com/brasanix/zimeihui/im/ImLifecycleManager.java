package com.brasanix.zimeihui.im;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.fensato.www.base.PointsTaskHelper;
import com.fensato.www.base.PointsTaskView;
import com.brasanix.customviews.video.event.VideoMessageUpdateEvent;
import com.brasanix.login.api.LoginApi;
import com.brasanix.tools.ToolsConfig;
import com.brasanix.tools.params.MapBuilder;
import com.brasanix.tools.prefs.AppPrefs;

import com.brasanix.tools.util.DeviceUtil;
import com.brasanix.zimeihui.api.ShopApiClient;
import com.tencent.imsdk.TIMBackgroundParam;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Tracks whether the app is in the foreground by counting started activities. It switches the IM
 * SDK between foreground and background and reports launches.
 */
public class ImLifecycleManager implements Application.ActivityLifecycleCallbacks, PointsTaskView {
    private int startedCount = 0;
    private boolean changingConfigurations;
    private long backgroundTime;
    /**
     * 20 seconds. A return from the background sooner than this is not reported as a new launch.
     */
    private long backgroundTimeoutMs = 20 * 1000l;
    private Activity currentActivity;
    public ImLifecycleManager(){
        EventBus.getDefault().register(this);
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }
    @Subscribe
    public void updateVideoMessage(VideoMessageUpdateEvent videoMessgaeUpdateEvent){
        Map<String,Object> params = MapBuilder.buildMap(
                "channelType", "ANDROID",
                "actionCode", "MAKE_TUTORIAL", //"MAKE_TUTORIAL": 制作视频
                "relationBizId", AppPrefs.getString("userID")
        );

        requestPoints(params);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The count goes from 0 to 1 only when the app comes back to the foreground.
        startedCount++;
        currentActivity = activity;
        // A restart caused by a configuration change, such as rotation, is not treated as
        // returning to the foreground.
        if (startedCount == 1 && !changingConfigurations) {
            TIMManager.getInstance().doForeground(new ForegroundCallback());
            // backgroundTime starts at 0, so the first start in a process always reports a launch.
            if (backgroundTimeoutMs <= (System.currentTimeMillis() - backgroundTime)) {
                reportAppLaunch();
            }
        }
        // The flag applies to one stop/start pair only.
        changingConfigurations = false;
    }
    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        // The last started activity has stopped, so the app is now in the background.
        if (startedCount == 0) {
            backgroundTime = System.currentTimeMillis();
            Log.i("DaLongIM", "application enter background");
            List<TIMConversation> list = TIMManager.getInstance().getConversationList();
            int totalUnreadMessageCount = 0;
            // The unread counts of all conversations are summed and passed as the C2C unread
            // total.
            for (TIMConversation timConversation : list) {
                totalUnreadMessageCount += timConversation.getUnreadMessageNum();
            }
            TIMBackgroundParam param = new TIMBackgroundParam();
            param.setC2cUnread(totalUnreadMessageCount);
            TIMManager.getInstance().doBackground(param, new BackgroundCallback(this));

        }
        // This is read after the count check, so the next onActivityStarted can tell a recreation
        // from a real return.
        changingConfigurations = activity.isChangingConfigurations();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
    /**
     * Launch report, type "1". The reply is handled by BuryDataCallback.
     */
    private void reportAppLaunch() {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", "1");
        params.put("deviceToken", DeviceUtil.getDeviceToken(ToolsConfig.context));
        params.put("deviceType", "android");
        params.put("appOs", android.os.Build.VERSION.RELEASE);
        params.put("clientVersion", DeviceUtil.getVersionName(ToolsConfig.context));
        params.put("mobile",AppPrefs.getString("user_tel"));
        params.put("type","1");
        ShopApiClient.getInstance().reportBuryData(params,new BuryDataCallback(this));
    }
    /**
     * Campaign report, type "2". It sends the url and ownUid stored by BuryDataCallback.
     */
    final void reportCampaign(){
        Map<String, Object> params = new HashMap<>();
        params.put("appId", "1");
        params.put("deviceToken", DeviceUtil.getDeviceToken(ToolsConfig.context));
        params.put("deviceType", "android");
        params.put("appOs", android.os.Build.VERSION.RELEASE);
        params.put("clientVersion", DeviceUtil.getVersionName(ToolsConfig.context));
        params.put("campaignUrl",AppPrefs.getString("url"));
        params.put("ownId",AppPrefs.getString("ownUid"));
        params.put("mobile",AppPrefs.getString("user_tel"));
        params.put("type","2");
        LoginApi.getInstance().reportDeviceInfo(params,new CampaignCallback());

    }

    @Override
    public Activity getActivity() {
        // The most recently started activity. It is not cleared on stop, so it may already be
        // stopped.
        return currentActivity;
    }

    @Override
    public void refreshPointsView() {
        PointsTaskHelper.cancelPointsTask(this);
    }

    @Override
    public void requestPoints(Map<String, Object> params) {
        PointsTaskHelper.requestPointsTask(this,params);
    }
}
