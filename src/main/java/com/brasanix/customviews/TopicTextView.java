/*
 * Provides a text view that turns each known topic name in its text into a TopicSpan handled by
 * TopicLinkMovement. It also shortens text that runs past the max line count so that it ends in
 * "...". Every setText applies highlighting again, and the updating flag guards this because
 * highlightTopics itself calls setText.
 */
package com.brasanix.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.List;

public class TopicTextView extends AppCompatTextView implements TagModels {

    String[] topicNames;
    TopicClickListener clickListener;
    boolean updating = false;

    public TopicTextView(Context context) {
        super(context);
    }

    public TopicTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TopicTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        if (topicNames != null && !updating) {
            highlightTopics();
        }
    }

    public void setTopics(List<String> topicNames) {
        // A null or empty list leaves the previous topics in place.
        if (topicNames == null || topicNames.isEmpty()) return;
        this.topicNames = new String[topicNames.size()];
        topicNames.toArray(this.topicNames);
        highlightTopics();
    }

    public void setTopics(String name) {
        // Takes a comma-joined list such as the one TopicEditText.getTopicName builds.
        this.topicNames = name.split(",");
        highlightTopics();
    }

    public void setOnTopicClickListener(TopicClickListener clickListener) {
        this.clickListener = clickListener;
    }

    void highlightTopics() {
        if (topicNames.length == 0) return;
        updating = true;
        setMovementMethod(TopicLinkMovement.getInstance());
        SpannableString spannableString = new SpannableString(getText());
        for (int i = 0; i < topicNames.length; i++) {
            String name = topicNames[i];
            // Names are wrapped in '#' to match how topics appear in the text; only the first
            // occurrence of each gets a span.
            if (!name.startsWith("#")) name = "#" + name;
            if (!name.endsWith("#")) name += "#";
            int start = getText().toString().indexOf(name);
            int end = start + name.length();
            if (start != -1 && end <= spannableString.length()) {
                spannableString.setSpan(new TopicSpan(TopicTextView.this, name), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(spannableString);
        updating = false;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (getLineCount() > getMaxLines()) {//有折叠
            CharSequence text = getText();
            int lineEnd = getLayout().getLineVisibleEnd(getMaxLines() - 1);
            // Cuts back to 4 characters before the visible end of the last allowed line and
            // appends "...": a line end of 120 keeps 116 characters. When topics are set, the
            // setText call highlights the shortened text again.
            int keepEnd = lineEnd - 4;
            if (keepEnd > 0 && text.length() > lineEnd) {
                SpannableStringBuilder suffixBuilder = new SpannableStringBuilder();
                suffixBuilder.append(text.subSequence(0, keepEnd)).append("...");
                setText(suffixBuilder);
            }
        }
        super.onDraw(canvas);
    }

    public interface TopicClickListener {
        void onTopicClick(String name);
    }
}
