/*
 * Provides an edit field where topics, written as #name#, are inserted as pink
 * ForegroundColorSpans and recorded in topicMap from name to id. Selection handling and the delete
 * key treat each span as one unit. The caret cannot land inside a topic or inside the leading
 * topic protected by setTopic, and delete removes a whole topic together with its map entry. A
 * typed '#' goes to the WellListener instead of the text, and '#' is stripped from pasted text.
 * The getters turn topicMap into lists or comma-joined strings in HashMap order.
 */
package com.brasanix.customviews;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TopicEditText extends AppCompatEditText implements TagModels {

    /**
     * Compared with the number of ForegroundColorSpans in the text; reaching it blocks insertTopic
     * and notifies fullTopicListener.
     */
    int maxTopics = 20;
    /**
     * Length of the topic fixed at the start of the text by setTopic, which the caret and delete
     * key cannot reach; 0 means none.
     */
    int protectedLength = 0;
    Map<String, String> topicMap = new HashMap<>();
    FullTopicListener fullTopicListener;
    WellListener wellListener;

    public TopicEditText(Context context) {
        super(context);
    }

    public TopicEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopicEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Allowed once; a second call throws because protectedLength is already set. The protected
     * range is counted from index 0, so it matches the inserted topic when the cursor is at the
     * start.
     */
    public void setTopic(TagData topic) throws Exception {
        if (protectedLength != 0) {
            throw new Exception("不可删除话题只能添加一个");
        }
        if (!topic.name.startsWith("#")) {
            topic.name = "#" + topic.name;
        }
        if (!topic.name.endsWith("#")) {
            topic.name = topic.name + "#";
        }
        protectedLength = topic.name.length();
        insertTopic(topic);
    }

    public void setWellListener(WellListener wellListener) {
        this.wellListener = wellListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // A single '#' or full-width '＃' that was just typed is removed and reported instead.
        if (wellListener != null && lengthBefore == 0 && lengthAfter == 1 && (text.charAt(start) == '#' || text.charAt(start) == '＃')) {
            getText().delete(start, start + 1);
            wellListener.onWellClicked();
        }
        // Drops map entries whose topic is no longer in the text, e.g. after a cut.
        if (lengthBefore > 0 && topicMap != null) {
            String content = text.toString();
            Iterator<String> names = topicMap.keySet().iterator();
            while (names.hasNext()) {
                if (!content.contains(names.next())) {
                    names.remove();
                }
            }
        }
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    public void setFullTopicListener(FullTopicListener fullTopicListener) {
        this.fullTopicListener = fullTopicListener;
    }

    public boolean insertTopic(TagData topic) {
        ForegroundColorSpan[] spans = getText().getSpans(0, getText().length(), ForegroundColorSpan.class);
        // Every ForegroundColorSpan in the text counts as a topic here.
        if (spans.length == maxTopics) {
            return false;
        }
        // Commas become full-width so the comma-joined output of getTopicName can still be split.
        topic.name = topic.name.replaceAll(",", "，");
        if (!topic.name.startsWith("#")) {
            topic.name = "#" + topic.name;
        }
        if (!topic.name.endsWith("#")) {
            topic.name = topic.name + "#";
        }
        if (topicMap.containsKey(topic.name)) {
            Toast.makeText(getContext(), "不能添加重复话题", Toast.LENGTH_SHORT).show();
            return false;
        }
        topicMap.put(topic.name, topic.id);
        // With 19 topics before, this one makes 20, so the listener receives full=true.
        if (spans.length == maxTopics - 1 && fullTopicListener != null) {
            fullTopicListener.onFullChanged(true);
        }
        int index = getSelectionStart();
        Editable editable = getText();
        SpannableString topicSpan = new SpannableString(topic.name);
        // Exclusive bounds keep text typed right before or after the topic uncoloured.
        topicSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_pink_color)), 0, topic.name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editable.insert(index, topicSpan);
        return true;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        int originalStart = selStart;
        int originalEnd = selEnd;
        // No selection may start inside the protected prefix.
        if (selStart < protectedLength) {
            selStart = protectedLength;
            selEnd = Math.max(selStart, selEnd);
        }
        ForegroundColorSpan[] spans = getText().getSpans(0, getText().length(), ForegroundColorSpan.class);
        // For a topic "#cat#" at 3..8, a caret at 5 moves to 8 and a selection end at 5 moves back
        // to 3, so no selection splits a topic.
        for (ForegroundColorSpan span : spans) {
            if (selStart > getText().getSpanStart(span) && selStart < getText().getSpanEnd(span)) {//selStart在span之内移出span
                selStart = getText().getSpanEnd(span);
                selEnd = Math.max(selStart, selEnd);
            }
            if (selEnd > getText().getSpanStart(span) && selEnd < getText().getSpanEnd(span)) {//selEnd在span之内移出span
                selEnd = getText().getSpanStart(span);
                selStart = Math.min(selStart, selEnd);
            }
        }
        selStart = Math.min(selStart, getText().length());
        selEnd = Math.min(selEnd, getText().length());
        // setSelection calls back into this method; the second pass finds nothing to change, which
        // ends the recursion.
        if (selStart != originalStart || selEnd != originalEnd) {
            setSelection(selStart, selEnd);
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            int start = getSelectionStart();
            int end = getSelectionEnd();
            // Backspace right after the protected topic is swallowed.
            if (start == protectedLength && start == end) return true;
            ForegroundColorSpan[] spans = getText().getSpans(0, getText().length(), ForegroundColorSpan.class);
            for (ForegroundColorSpan span : spans) {
                int spanStart = getText().getSpanStart(span);
                int spanEnd = getText().getSpanEnd(span);
                // Picks the first span outside the protected range that overlaps the selection or
                // ends right at its start. With "#cat#" at 3..8 and the caret at 8, 8 >= 8 and 3 <
                // 8, so one key press deletes the whole topic.
                if (spanStart >= protectedLength && spanEnd >= start && spanStart < end) {
                    topicMap.remove(getText().toString().substring(spanStart, spanEnd));
                    getText().delete(spanStart, spanEnd);
                    // spans was read before the deletion, so a count of maxTopics means the field
                    // has just dropped below the limit.
                    if (spans.length == maxTopics && fullTopicListener != null) {
                        fullTopicListener.onFullChanged(false);
                    }
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            ClipboardManager clip = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clip != null) {
                // The clipboard content itself is replaced, so '#' also stays removed for later
                // pastes.
                clip.setText(clip.getText().toString().replaceAll("#", "").replaceAll("＃", ""));
            }
        }
        return super.onTextContextMenuItem(id);
    }

    /**
     * Built from topicMap, not from the text; order follows the HashMap.
     */
    public List<TagData> getTopics() {
        List<TagData> topics = new LinkedList<>();
        Iterator<Map.Entry<String, String>> iterator = topicMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> pair = iterator.next();
            topics.add(new TagData(pair.getKey(), pair.getValue()));
        }
        return topics;
    }

    /**
     * Joins names with commas and removes every '#': "#a#" and "#b#" give "a,b" or "b,a".
     */
    public String getTopicName() {
        StringBuffer sb = new StringBuffer();
        Iterator<Map.Entry<String, String>> iterator = topicMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> pair = iterator.next();
            sb.append(pair.getKey().replace(",", "，"));
            sb.append(",");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString().replace("#", "");
    }

    /**
     * Unlike getTopicName, these names keep their '#' marks.
     */
    public List<String> getTopicNames() {
        List<String> names = new ArrayList<>();
        Iterator<Map.Entry<String, String>> iterator = topicMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> pair = iterator.next();
            names.add(pair.getKey().replace(",", "，"));
        }
        return names;
    }

    /**
     * While the map is unchanged, ids come in the same order as the names from getTopicName.
     */
    public String getTopicIds() {
        StringBuffer sb = new StringBuffer();
        Iterator<Map.Entry<String, String>> iterator = topicMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> pair = iterator.next();
            sb.append(pair.getValue());
            sb.append(",");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Receives true when the topic count reaches maxTopics and false when a topic is deleted from
     * a full field.
     */
    public interface FullTopicListener {
        void onFullChanged(boolean full);
    }

    /**
     * Called in place of inserting a typed '#'.
     */
    public interface WellListener {
        void onWellClicked();
    }
}
