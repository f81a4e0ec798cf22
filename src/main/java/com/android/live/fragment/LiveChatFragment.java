/*
 * Shows the live room's chat messages. The fragment registers itself with the shared listener
 * helper in onCreate and removes itself in onDestroy. Each message it is told of goes into an
 * adapter held as a field, so messages that arrive before the list exists are kept and appear once
 * onCreateView attaches that adapter. After each message, the list scrolls to the end if the view
 * exists.
 */
package com.android.live.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.live.R;
import com.android.live.comment.msg.ChatMsgAdapter;
import com.android.live.comment.msg.TCChatEntity;
import com.android.live.linstener.EventLinsenterHelper;
import com.android.live.linstener.LiveCharLinstener;

/**
 * The chat tab of a live show: the room's messages as they come, the newest in view.
 */
public class LiveChatFragment extends Fragment implements LiveCharLinstener {

    /**
     * Created with the fragment rather than the view, so it lives from onCreate to onDestroy and
     * keeps every message told in that span.
     */
    private final ChatMsgAdapter mAdapter = new ChatMsgAdapter();
    private RecyclerView mRvChat;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, not just its view's, so messages keep coming
        // while no view exists; onDestroy removes the same instance.
        EventLinsenterHelper.Companion.getInstener().addListener(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_chat, container, false);
        mRvChat = view.findViewById(R.id.rvChat);
        mRvChat.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvChat.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void success(TCChatEntity entity) {
        // The entity is added even when there is no view, and it is shown when the adapter is next
        // attached.
        mAdapter.addData(entity);
        if (mRvChat != null) {
            // Scrolls to the last index, which is the message just added; with three messages the
            // position is 2. mRvChat stays null until onCreateView runs, and until then only the
            // adapter changes.
            mRvChat.scrollToPosition(mAdapter.getData().size() - 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventLinsenterHelper.Companion.getInstener().removeListener(this);
    }
}
