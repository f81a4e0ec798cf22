/* Stand-in for Tencent's TUIKit (not served): a conversation's picture, the first of its icon URLs. */
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class ConversationIconView extends ImageView {
    public ConversationIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDefaultImageResId(int resId) {
        setImageResource(resId);
    }

    public void setIconUrls(List<String> urls) {
        if (!urls.isEmpty()) {
            Glide.with(this).load(urls.get(0)).into(this);
        }
    }
}
