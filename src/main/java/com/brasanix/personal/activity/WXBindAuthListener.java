/*
 * Receives the WeChat user info fetched after the old authorization is deleted and decides whether
 * to start binding it. An openid already in the activity's list is refused with a toast. Otherwise
 * the whole info map is passed to BindWeChatActivity. Every outcome cancels the loading dialog
 * that deleteWeChatOauth opened.
 */
package com.brasanix.personal.activity;

import android.content.Intent;
import android.os.Bundle;

import com.brasanix.personal.R;
import com.brasanix.personal.entry.SerializableMap;
import com.brasanix.personal.entry.WXAuthorizationListData;
import com.brasanix.tools.log.Logger;
import com.brasanix.tools.util.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class WXBindAuthListener implements UMAuthListener {
    final WXDeleteOauthListener outer;

    WXBindAuthListener(WXDeleteOauthListener outer) {
        this.outer = outer;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, final int i, Map<String, String> map) {
        // 授权信息含令牌，只记录字段名
        Logger.info(map.keySet().toString());
        if (outer.activity.resultList != null) {
            // The duplicate check compares the reply's "openid" value with each listed entry's
            // openId and stops at the first match.
            final int size = outer.activity.resultList.size();
            final String openId = map.get("openid");
            for (int idx = 0; idx < size; idx++) {
                final WXAuthorizationListData.ResultBean checkBean = outer.activity.resultList.get(idx);
                if (openId.equals(checkBean.getOpenId())) {
                    ToastUtils.showToast("此微信账号已绑定");
                    outer.activity.loadingDialog.cancel();
                    return;
                }
            }
        }
        Intent intent = new Intent(outer.activity, BindWeChatActivity.class);
        Bundle bundle = new Bundle();
        // The map travels as a SerializableMap under "map", inside a bundle stored as the "bundle"
        // extra, and the receiving screen reads it by those keys.
        SerializableMap serializableMap = new SerializableMap();
        serializableMap.setMap(map);
        bundle.putSerializable("map", serializableMap);
        intent.putExtra("bundle", bundle);
        outer.activity.startActivity(intent);
        outer.activity.loadingDialog.cancel();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        outer.activity.loadingDialog.cancel();
        Logger.info(share_media.toString());
        Logger.info(throwable.getMessage());
        // Any authorization error is reported with the no_wechat_installed message.
        ToastUtils.showToast(outer.activity.getString(R.string.no_wechat_installed));
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        outer.activity.loadingDialog.cancel();
        Logger.debug("onCancel");
    }
}
