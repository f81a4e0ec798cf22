/*
 * Finishes saving a new QR card URL: on success it marks the card changed for
 * WeChatActivity.onDestroy, shows a new-or-modified toast, broadcasts UserEventMessage(7) and,
 * when the result reports updated totals, calls notifyUpdate; on error it shows the matching retry
 * toast.
 */
package com.brasanix.personal.activity;

import com.fensato.www.bean.IntegralBean;
import com.fensato.www.eventbus.UserEventMessage;
import com.brasanix.circle.other.PostIdCacheKtKt;
import com.brasanix.personal.R;
import com.brasanix.tools.util.ToastUtils;
import com.brasanix.mitao.network.net.RxCallback;
class WeChatSaveCallback extends RxCallback<IntegralBean> {

    final WeChatActivity wechatActivity;

    WeChatSaveCallback(WeChatActivity wechatActivity) {
        this.wechatActivity = wechatActivity;
    }

    @Override
    public void onSuccess(IntegralBean entity) {
        wechatActivity.cardUpdated = true;
        // isNewCard is read for the toast before being cleared, so the first upload says
        // update_success and later ones modify_success.
        ToastUtils.showToastIfEnabled(wechatActivity.getString(wechatActivity.isNewCard ? R.string.update_success : R.string.modify_success));
        wechatActivity.isNewCard = false;
        org.greenrobot.eventbus.EventBus.getDefault().post(new UserEventMessage(7));
        if(entity.getResult().getUpdateTotal()>0)
        PostIdCacheKtKt.notifyUpdate(wechatActivity,entity.getResult().getUpdateTotal());

    }

    @Override
    public void handleError(Throwable throwable) {
        super.handleError(throwable);
        ToastUtils.showToastIfEnabled(wechatActivity.getString(wechatActivity.isNewCard ? R.string.update_failues_retry : R.string.modify_failues_retry));
    }
}
