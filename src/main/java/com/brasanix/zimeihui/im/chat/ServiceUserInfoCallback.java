/*
 * Turns the service user info response into a C2C ChatInfo and opens ChatFragment inside
 * ChatActivity. The response arrives on the main thread, as ChatActivity requests, so the views
 * and the fragment transaction can be touched here. It writes the activity's chatInfo and
 * chatFragment fields and switches its loadService between the success and error views. A null
 * response or any error leaves the error view shown, and its reload tap makes the activity fetch
 * again.
 */
package com.brasanix.zimeihui.im.chat;

import android.os.Bundle;
import android.text.TextUtils;

import com.fensato.www.bean.ServiceUserInfo;
import com.miteria.common.rx.BaseSubscriber;
import com.kingja.loadsir.callback.SuccessCallback;
import com.brasanix.camrea.R;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import zqx.rj.com.mvvm.common.callback.ErrorCallback;

class ServiceUserInfoCallback extends BaseSubscriber<ServiceUserInfo> {
    final ChatActivity chatActivity;

    ServiceUserInfoCallback(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onNext(ServiceUserInfo serviceUserInfo) {
        super.onNext(serviceUserInfo);
        // A null body counts as a failure: the error view is shown and no fragment is created.
        if (serviceUserInfo==null){
            chatActivity.loadService.showCallback(ErrorCallback.class);
            return;
        }

        // Clears the loading view before the fragment is added over the container.
        chatActivity.loadService.showCallback(SuccessCallback.class);

        chatActivity.chatInfo = new ChatInfo();
        chatActivity.chatInfo.setType(TIMConversationType.C2C);
        // The seller's IM nickname and IM id become the chat's name and peer id.
        chatActivity.chatInfo.setChatName(serviceUserInfo.getResult().getSellerIMNickname());
        chatActivity.chatInfo.setId(serviceUserInfo.getResult().getSellerIMId());
        // The offline message is set only when the field is exactly "0", so it carries that value;
        // any other value leaves it unset.
        if(TextUtils.equals("0",serviceUserInfo.getResult().getOfflineSendMsg())){
            chatActivity.chatInfo.setOffLineMessage(serviceUserInfo.getResult().getOfflineSendMsg());
        }


        // Adds to the intent's own extras, so the fragment gets any original extras plus chatInfo
        // and the forwarded "send" extra.
        Bundle bundle = chatActivity.getIntent().getExtras();
        bundle.putSerializable("chatInfo",chatActivity.chatInfo);
        bundle.putSerializable("send",chatActivity.getIntent().getSerializableExtra("send"));

        chatActivity.chatFragment = new ChatFragment();
        chatActivity.chatFragment.setArguments(bundle);
        chatActivity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, chatActivity.chatFragment).commitAllowingStateLoss();

    }

    /**
     * Any request failure, including one thrown while handling the response, switches to the error
     * view.
     */
    @Override
    public void onError(Throwable t) {
        super.onError(t);
        chatActivity.loadService.showCallback(ErrorCallback.class);
    }
}
