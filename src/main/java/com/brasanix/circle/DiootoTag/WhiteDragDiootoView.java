/*
 * Drag viewer whose constructors all pass through the three-argument one, which hides the view
 * with id backgroundView after the parent has built its layout.
 */
package com.brasanix.circle.DiootoTag;

import android.content.Context;
import android.util.AttributeSet;

import net.lanrolia.diooto.DragDiootoView;
import net.lanrolia.diooto.R;

//隐藏背景视图，背景使用白色
public class WhiteDragDiootoView extends DragDiootoView {
public WhiteDragDiootoView(Context context) {
        this(context, null);
        }

public WhiteDragDiootoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        }

public WhiteDragDiootoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
            findViewById(R.id.backgroundView).setVisibility(GONE);
        }

}
