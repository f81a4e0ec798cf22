/*
 * Forces each line it covers to a fixed pixel height by rewriting the font metrics in
 * chooseHeight. It trims from the largest overflow case first, or pads the line when it is too
 * short.
 */
package com.melreza.editor.span;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public class FixedLineHeightSpan implements LineHeightSpan {
    private final int height;

    public FixedLineHeightSpan(float height) {
        // The height is rounded up, so 20.3 becomes 21.
        this.height = (int) Math.ceil(height);
    }

    @Override
    public void chooseHeight(final CharSequence text, final int start, final int end, final int spanstartv, final int lineHeight,
                             final Paint.FontMetricsInt fm) {
        if (fm.descent > height) {
            fm.bottom = fm.descent = Math.min(height, fm.descent);
            fm.ascent = 0;
            fm.top = 0;
        } else if (fm.descent - fm.ascent > height) {
            fm.bottom = fm.descent;
            fm.ascent = -height + fm.descent;
            fm.top = fm.ascent;
        } else if (fm.bottom - fm.ascent > height) {
            fm.top = fm.ascent;
            fm.bottom = fm.ascent + height;
        } else if (fm.bottom - fm.top > height) {
            fm.top = fm.bottom - height;
        } else {
            // spread the missing height evenly above and below the line
            final int difference = height - (fm.bottom - fm.top);
            fm.top -= (int) Math.ceil(difference / 2f);
            fm.bottom += (int) Math.floor(difference / 2f);
            fm.ascent = fm.top;
            fm.descent = fm.bottom;
        }
    }
}
