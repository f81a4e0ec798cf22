/*
 * Draws a bullet character in the leading margin of a bulleted paragraph's first line, always
 * reserving a 21dp margin.
 */
package com.melreza.editor.span;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Parcel;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.BulletSpan;

import com.melreza.editor.undo.ScreenUtils;

public class MyBulletSpan extends BulletSpan {
    private static final int defaultColor = Color.parseColor("#999999");
    private static final int defaultGap = ScreenUtils.dp2px(2.0F);
    private static final int defaultOffset = ScreenUtils.dp2px(5.0F);

    private static Path bulletPath = null;

    private int color = defaultColor;
    private int gap = defaultGap;
    private int offset = defaultOffset;
    private int padding = 0;

    @Override
    public int getLeadingMargin(boolean first) {
        return ScreenUtils.dp2px(21.0F);
    }


    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // Only the line where the span starts gets a dot; wrapped lines keep the margin but stay
        // blank.
        if (((Spanned) text).getSpanStart(this) == start) {
            Paint.Style style = p.getStyle();
            int oldcolor = 0;

            oldcolor = p.getColor();
            p.setColor(color);

            p.setStyle(Paint.Style.FILL);

            // The dot sits on the text baseline, 5dp past x plus dir.
            c.drawText("•", x + dir + ScreenUtils.dp2px(5.0F), baseline, p);


            // The shared Paint is restored so that text drawn afterwards keeps its own color and
            // style.
            p.setColor(oldcolor);

            p.setStyle(style);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // color, gap and offset follow the BulletSpan data in the parcel, so a reader must read
        // them back in that order.
        super.writeToParcel(dest, flags);
        dest.writeInt(color);
        dest.writeInt(gap);
        dest.writeInt(offset);
    }
}
