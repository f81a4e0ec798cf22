/*
 * Opens a one-to-one chat screen. If the starting intent carries a ChatInfo under "chatInfo", it
 * shows ChatFragment at once. Otherwise it shows a loading view over the container, fetches the
 * service user info for the stored im_userID, and lets ServiceUserInfoCallback build the ChatInfo
 * and attach the fragment. The loadService, chatInfo and chatFragment fields are shared with that
 * callback, which writes chatInfo and chatFragment and switches the loadService view.
 */
package com.brasanix.zimeihui.im.chat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fensato.www.base.ZmtBaseActivity;
import com.fensato.www.bean.ServiceUserInfo;
import com.gyf.barlibrary.ImmersionBar;
import com.miteria.common.http.RetrofitManager;
import com.miteria.common.rx.BaseSubscriber;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.brasanix.camrea.R;
import com.brasanix.tools.prefs.AppPrefs;
import com.tencent.qcloud.tim.uikit.http.BaseApiService;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import zqx.rj.com.mvvm.common.callback.LoadingCallback;

/**
 * 聊天
 */
@Route(path = "/app/chat")
public class ChatActivity extends ZmtBaseActivity{

    /**
     * Set only on the branch without a ChatInfo; loadServiceUserInfo and retryLoad use it and need
     * it to be registered first.
     */
    LoadService loadService;
    private RelativeLayout fragmentContainer;

    ChatFragment chatFragment;

    ChatInfo chatInfo;

    BaseSubscriber<ServiceUserInfo> callback;

    @Override
    public int getLayoutUI() {
        return R.layout.activity_chat;
    }

    @Override
    public void initData() {
        // Asks for storage, camera and audio recording permissions under request code 10000.
        requestPermission(10000, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO);
    }

    @Override
    public void initView() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.statusBarDarkFont(true);
        immersionBar.fitsSystemWindows(true);
        immersionBar.keyboardEnable(true);
        immersionBar.init();

        fragmentContainer = (RelativeLayout) findViewById(R.id.fragment_container);
        Bundle bundle = getIntent().getExtras();
        chatInfo = (ChatInfo) bundle.getSerializable("chatInfo");

        // A missing ChatInfo means the chat partner must first be fetched from the server.
        if (chatInfo==null){
            // Registering the container lets the error view's reload tap call retryLoad, which
            // starts the same request again.
            loadService = LoadSir.getDefault().register(fragmentContainer, new Callback.OnReloadListener() {
                @Override
                public void onReload(View v) {
                    retryLoad();
                }
            });

            loadServiceUserInfo();
        }else {
            chatFragment = new ChatFragment();
            chatFragment.setArguments(bundle);
            // commitAllowingStateLoss lets the replace go ahead even after the activity has saved
            // its state.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, chatFragment).commitAllowingStateLoss();

        }
    }

    public void retryLoad(){
        loadServiceUserInfo();
    }

    public void loadServiceUserInfo(){
        // The loading view covers the container until the callback switches it to success or
        // error.
        loadService.showCallback(LoadingCallback.class);

        callback = new ServiceUserInfoCallback(this);

        // The result is delivered on the Android main thread because the callback updates views
        // and commits a fragment; onDestroy disposes of a request still running.
        RetrofitManager.Companion.getInstance(5).create(BaseApiService.class).getServiceUserInfo(AppPrefs.getString("im_userID")).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(callback);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New intents reach the fragment only once it has been created, either directly or by the
        // callback.
        if (chatFragment != null) {
            chatFragment.onNewIntent(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 together with result code 200 makes the chat layout call
        // setBindWx.
        if(requestCode==100&&resultCode==200){
            chatFragment.getmChatLayout().setBindWx();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the chat started with a ChatInfo and no request was made.
        if (callback != null) {
            callback.dispose();
        }
        ImmersionBar.with(this).destroy();
    }

    @Override
    public String getTrackName(Context context) {
        // The tracking name comes from the AdvisoryPage string resource.
        return context.getString(com.android.live.R.string.AdvisoryPage);
    }
}
