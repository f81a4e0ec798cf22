/*
 * Fills the view from the top down to a quadratic curve along its lower edge, and progress sets
 * how deep the curve dips. Two 200 ms linear animators, one running 1 to 0 and one 0 to 1, write
 * progress through their listeners, which invalidate the view so onDraw rebuilds the path each
 * frame.
 */
package com.brasanix.customviews.mall;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.brasanix.customviews.R;

public class BezierView extends View {
    /*
    * BezierView 底部为贝塞尔曲线的填充视图
    * */

    private Paint paint;
    private Path path;
    private int viewWidth;
    private int viewHeight;
    private int edgeOffset;

    private ValueAnimator shrinkAnimator;
    private ValueAnimator growAnimator;
    /**
     * Package-visible so the listeners can set it; it starts at 0, and at 1 the control point lies
     * on the endpoints' line.
     */
    float progress;//曲线凸起的比例，0 时底边为直线

    public BezierView(Context context) {
        this(context, null);
    }

    public BezierView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BezierView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        path = new Path();

        shrinkAnimator = ValueAnimator.ofFloat(1f,0f);
        shrinkAnimator.addUpdateListener(new ShrinkUpdateListener(this));
        shrinkAnimator.setInterpolator(new LinearInterpolator());
        shrinkAnimator.setDuration(200);
        growAnimator = ValueAnimator.ofFloat(0f,1f);
        growAnimator.addUpdateListener(new GrowUpdateListener(this));
        growAnimator.setInterpolator(new LinearInterpolator());
        growAnimator.setDuration(200);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without reset, each redraw would append another outline to the same path.
        path.reset();
        viewWidth = getWidth();
        viewHeight = getHeight();
        //底部曲线区域的高度
        edgeOffset = viewHeight / 6;
        int top = (int) (edgeOffset * progress);
        path.moveTo(0, viewHeight - edgeOffset);//起点：左侧曲线端点
        path.lineTo(0, 0);// 左边
        path.lineTo(viewWidth, 0);// 上边
        path.lineTo(viewWidth, 0);
        path.lineTo(viewWidth, viewHeight - edgeOffset);//右边
        // For height 600 and progress 0 the control point is at y 600, so the curve midpoint dips
        // to y 550 below endpoints at y 500; progress 1 puts it at y 500 and the edge is straight.
        path.quadTo(viewWidth / 2, viewHeight - top, 0, viewHeight - edgeOffset);
        //第一点为控制点，第二点为终点，回到左侧曲线端点

        Shader mShader = new LinearGradient(0, 0, viewWidth, viewHeight,
                getContext().getResources().getColor(R.color.color_ff412e),
                getContext().getResources().getColor(R.color.color_ff412e),
                Shader.TileMode.CLAMP);

        path.close();//封闭路径
        paint.setShader(mShader);

        canvas.drawPath(path, paint);
    }

}
