package com.android.live.linstener;

import com.android.live.comment.msg.TCChatEntity;

/**
 * A live room's chat list: told of each new chat message.
 */
public interface LiveCharLinstener extends BaseLinstener {
    void success(TCChatEntity entity);
}
