/*
 * Takes the message response and replaces the screen's message list with it. It ends the refresh
 * animation and shows the empty view when the adapter holds nothing. Errors also end the refresh
 * and keep whatever the adapter already showed.
 */
package com.brasanix.zimeihui.activity.collage;

import android.view.View;

import com.brasanix.zimeihui.api.CallbackBase;
import com.brasanix.zimeihui.entity.collage.CollageMessageData;

/**
 * Shows one page of group-buy messages, and the empty view when there are none.
 */
class MessageListCallback extends CallbackBase<CollageMessageData> {
    final CollageMessageActivity activity;
    final int page;

    MessageListCallback(CollageMessageActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onSuccess(CollageMessageData data) {
        // A missing result and a missing message list are handled the same way: the list is left
        // untouched.
        CollageMessageData.ResultBean.MsgListBean msgList = data.getResult() == null ? null : data.getResult().getMsgList();
        // Ends the refresh first, whatever the data holds, so the spinner never stays up.
        activity.refreshLayout.finishRefresh();
        if (msgList != null) {
            // pageCount takes the server's total.
            activity.pageCount = msgList.getTotal();
            // Replaces rather than appends, so the adapter shows only this response's messages.
            activity.messageList = msgList.getData();
            activity.adapter.setData(activity.messageList);
        }
        showEmpty();
    }

    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
        activity.refreshLayout.finishRefresh();
        showEmpty();
    }

    private void showEmpty() {
        // Decides from the adapter, not the response, so a failed reload keeps the old items
        // visible.
        int visibility = activity.adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE;
        // The list and the empty view are opposites: exactly one of them shows.
        activity.recyclerView.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        activity.findViewById(com.android.live.R.id.img_empty).setVisibility(visibility);
        activity.findViewById(com.android.live.R.id.tv_empty).setVisibility(visibility);
    }
}
