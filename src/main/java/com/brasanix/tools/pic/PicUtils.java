package com.brasanix.tools.pic;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * Backgrounds drawn from a skin's colour (SkinConfigData).
 */
public class PicUtils {

    /**
     * A rounded rectangle of the colour ("#RRGGBB"), with corners of radius pixels.
     */
    public static GradientDrawable roundedBackground(int radius, String color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(Color.parseColor(color));
        return drawable;
    }
}
