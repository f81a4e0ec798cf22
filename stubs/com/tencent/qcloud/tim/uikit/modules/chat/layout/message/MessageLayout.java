/* Stand-in for Tencent's TUIKit (not served): the list of a chat's messages, oldest at the top. A
   row shows the sender and the text; a product card about to be sent has its send button. The
   listener gets each row's position counted from 1, as TUIKit's list with its header row does. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {
    /** What a local product card carries as its description. */
    public static final String SEND_SHOP = "send_shop";

    private final List<MessageInfo> messages = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);

        void onSendShopClick(View view, int position, MessageInfo messageInfo);

        void onItemClick(View view, int position, MessageInfo messageInfo);
    }

    public MessageLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Rows());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public List<MessageInfo> getMessages() {
        return messages;
    }

    public void add(MessageInfo info) {
        messages.add(info);
        getAdapter().notifyDataSetChanged();
        scrollToPosition(messages.size() - 1);
    }

    public void remove(MessageInfo info) {
        messages.remove(info);
        getAdapter().notifyDataSetChanged();
    }

    public void clear() {
        messages.clear();
        getAdapter().notifyDataSetChanged();
    }

    /** The long-press menu of a message: delete it from this list. */
    public void showItemPopMenu(int index, final MessageInfo info, View view) {
        // This stub's menu holds a single delete item that only drops the message from this list;
        // TUIKit's own long-press menu also offers copying text and recalling one's own message.
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add("删除");
        menu.setOnMenuItemClickListener(item -> {
            remove(info);
            return true;
        });
        menu.show();
    }

    private final class Rows extends Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(24, 12, 24, 12);
            row.addView(new TextView(parent.getContext()));
            row.addView(new TextView(parent.getContext()));
            Button send = new Button(parent.getContext());
            send.setText("发送商品");
            row.addView(send);
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final MessageInfo info = messages.get(position);
            LinearLayout row = (LinearLayout) holder.itemView;
            TextView sender = (TextView) row.getChildAt(0);
            TextView content = (TextView) row.getChildAt(1);
            View send = row.getChildAt(2);
            boolean card = info.isLocal() && info.isCustom();
            sender.setText(info.isLocal() ? "" : info.getTIMMessage().isSelf() ? "我" : info.getTIMMessage().getSender());
            content.setText(info.getContent());
            send.setVisibility(card ? VISIBLE : GONE);
            send.setOnClickListener(v -> listener.onSendShopClick(v, holder.getAdapterPosition() + 1, info));
            sender.setOnClickListener(v -> listener.onUserIconClick(v, holder.getAdapterPosition() + 1, info));
            row.setOnClickListener(v -> {
                if (info.isCustom() && !card) {
                    listener.onItemClick(v, holder.getAdapterPosition() + 1, info);
                }
            });
            row.setOnLongClickListener(v -> {
                listener.onMessageLongClick(v, holder.getAdapterPosition() + 1, info);
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
