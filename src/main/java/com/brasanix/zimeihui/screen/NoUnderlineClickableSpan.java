/*
 * Base for clickable text spans that draw without an underline and leave the paint's text colour
 * as it is.
 */
package com.brasanix.zimeihui.screen;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class NoUnderlineClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
        ds.linkColor =0;
    }
}
