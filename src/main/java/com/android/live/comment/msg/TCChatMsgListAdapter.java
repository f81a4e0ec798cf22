/*
 * Adapts a caller-owned list of TCChatEntity to one TextView per row, built from the sender's name
 * and the message text with a colour span. Overriding notifyDataSetChanged makes every refresh
 * also scroll the list to its last row.
 */
package com.android.live.comment.msg;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.live.R;

import java.util.List;

/**
 * The live room's chat list: each message as its sender's name, in colour, and its text; notices
 * (any type but 0) in another colour. The list follows the newest message.
 */
public class TCChatMsgListAdapter extends BaseAdapter {

    private final Context context;
    private final ListView listView;
    /**
     * The caller's own list, not a copy; the caller adds messages to it and then calls
     * notifyDataSetChanged.
     */
    private final List<TCChatEntity> entities;

    public TCChatMsgListAdapter(Context context, ListView listView, List<TCChatEntity> entities) {
        this.context = context;
        this.listView = listView;
        this.entities = entities;
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public TCChatEntity getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across inserts.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is; the cast requires item_live_chat's root to be a
        // TextView.
        TextView text = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_live_chat, parent, false));
        TCChatEntity entity = getItem(position);
        String name = entity.getSenderName();
        // Name and content are joined with no separator, so any gap must already be part of one of
        // them.
        SpannableString line = new SpannableString(name + entity.getContent());
        // Type 0 colours only the name: for name "Ann" and content "hi", the span covers 0 to 3 of
        // "Annhi"; any other type colours all 5 characters. For type 0, getSenderName must not be
        // null, since its length is taken.
        line.setSpan(new ForegroundColorSpan(entity.getType() == 0 ? Color.parseColor("#FFD26B") : Color.parseColor("#7FE3C6")),
                0, entity.getType() == 0 ? name.length() : line.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setText(line);
        return text;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Runs after the data change is reported, so the last position already counts any new
        // message.
        listView.setSelection(getCount() - 1);
    }
}
