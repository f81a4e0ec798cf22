/*
 * An AppCompatEditText that adds only the two stock constructors, so it behaves as its parent; the
 * second lets layouts inflate it with attributes.
 */
package com.brasanix.customviews;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The comment and search input field.
 */
public class CommentsEditText extends AppCompatEditText {

    public CommentsEditText(Context context) {
        super(context);
    }

    public CommentsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
