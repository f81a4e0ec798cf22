/*
 * Binds chat entries to item_msg rows in a list adapter whose data starts as an empty list; each
 * row switches between a notice block and a sender message block according to the entry's type.
 */
package com.android.live.comment.msg;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import com.android.live.R;
import com.android.live.comment.utils.TCUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class ChatMsgAdapter extends BaseQuickAdapter<TCChatEntity, BaseViewHolder> {

    public ChatMsgAdapter() {
        super(R.layout.item_msg, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, TCChatEntity item) {
        ConstraintLayout clContent = helper.getView(R.id.clContent);
        ConstraintLayout clNotice = helper.getView(R.id.clNotice);
        // Both visibilities are set in each branch because a recycled row keeps whichever block
        // the previous entry showed; type 1 is the notice case.
        if (item.getType() == 1) {
            clNotice.setVisibility(View.VISIBLE);
            clContent.setVisibility(View.GONE);
            // replace removes every occurrence of the phrase, not only a trailing one.
            helper.setText(R.id.tvNotice, item.getContent().replace("加入直播", ""));
        } else {
            clNotice.setVisibility(View.GONE);
            clContent.setVisibility(View.VISIBLE);
            ImageView img = helper.getView(R.id.ivMsgIcon);
            helper.setText(R.id.tvMsgName, item.getSenderName());
            helper.setText(R.id.tvMsgContent, item.getContent());
            TCUtils.showPicWithUrl(mContext, img, item.getAvatar(), R.drawable.icon_default_head);
        }
    }
}
