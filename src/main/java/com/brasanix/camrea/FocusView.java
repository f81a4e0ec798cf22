/*
 * Draws a green square outline that fills the whole view and is redrawn at the view's size.
 */
package com.brasanix.camrea;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The square drawn where the user tapped to focus.
 */
public class FocusView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(0xFF00CC66);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 2-pixel inset keeps the entire 3-pixel stroke, which is centred on the rectangle's
        // edge, inside the view's bounds.
        canvas.drawRect(2, 2, getWidth() - 2, getHeight() - 2, paint);
    }
}
