/* Stand-in for Tencent's TUIKit (not served): the text box and its send button. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class InputLayout extends LinearLayout {
    public EditText mTextInput;
    public Button mSendButton;
    private TIMConversationType type;

    public interface MessageHandler {
        void sendMessage(MessageInfo info, boolean retry);
    }

    /**
     * Builds only a text box and a send button in code; TUIKit's own InputLayout also offers
     * voice, emoji and a panel of more actions.
     */
    public InputLayout(Context context, final MessageHandler handler) {
        super(context);
        mTextInput = new EditText(context);
        mSendButton = new Button(context);
        mSendButton.setText("发送");
        addView(mTextInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(mSendButton);
        mSendButton.setOnClickListener(v -> {
            String text = mTextInput.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                handler.sendMessage(MessageInfoUtil.buildTextMessage(text), false);
                mTextInput.setText("");
            }
        });
    }

    /** One-to-one and group chats take the same input here. */
    public void setType(TIMConversationType type) {
        this.type = type;
    }
}
