package com.brasanix.customviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The flow layout under the name some screens give it.
 */
public class FlowLayoutFix extends FlowLayout {

    public FlowLayoutFix(Context context) {
        super(context);
    }

    public FlowLayoutFix(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
