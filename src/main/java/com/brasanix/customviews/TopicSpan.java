/*
 * Marks a topic in a TopicTextView: a tap passes the topic's text to the view's click listener, if
 * one is set, and the span is drawn in the main pink color.
 */
package com.brasanix.customviews;

import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class TopicSpan extends ClickableSpan {
    final TopicTextView topicTextView;
    final String text;

    TopicSpan(TopicTextView view,String s){
        topicTextView = view;
        text = s;
    }
    @Override
    public void onClick(@NonNull View widget) {
        if (topicTextView.clickListener!=null){
            topicTextView.clickListener.onTopicClick(text);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Only the color is set; super is not called, so ClickableSpan's default underline is not
        // applied.
        ds.setColor(topicTextView.getResources().getColor(R.color.main_pink_color));
    }
}
