/*
 * Draws a tag label: a haloed dot, a short connector line and a rounded, outlined pill holding the
 * text, pointing right or left from an anchor point. The view places itself inside a FrameLayout
 * through its margins. layoutAt turns an anchor point into margins that put the dot centre on it,
 * then adjustLayout clamps them into limitRect and moves them off another tag that the listener
 * supplies. An infinite reversing ValueAnimator runs while the view is attached and its window has
 * focus. On the first draw the tag is positioned again using the laid-out width.
 */
package com.brasanix.customviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.brasanix.tools.util.ScreenUtils;

public class TagView extends View {

    /**
     * Callbacks to the host; adjustLayout asks getTagView for the tag at this view's index and
     * keeps clear of it.
     */
    public interface TagListener {
        TagView getTagView(int index);
        void onTagSelected(int id);
        void onTagRenamed(int id, String name);
        void onTagRemoved(int id);
        void onTagDragged(int id, int x, int y);
    }

    /**
     * "right" puts the dot at the left edge and grows the pill rightwards; offset() treats every
     * other value as leftwards.
     */
    public String forward = "right";
    private String tagText;
    int width = 0;
    int height = ScreenUtils.dpToPx(getContext(),24);
    boolean laidOut = false;
    int textSize = ScreenUtils.spToPx(getContext(),11);
    int textColor = Color.WHITE;
    int textPadding = ScreenUtils.dpToPx(getContext(),10);
    int fillColor = Color.parseColor("#c8999999");
    int strokeColor = Color.WHITE;
    int strokeWidth = ScreenUtils.dpToPx(getContext(),1);
    /**
     * About half the pill height, so the pill ends are fully rounded.
     */
    int cornerRadius = (height - strokeWidth) / 2;
    int dotInnerColor = Color.WHITE;
    int dotRadius = ScreenUtils.dpToPx(getContext(),3);
    int dotHaloColor = Color.parseColor("#4D000000");
    int dotHaloRadius = ScreenUtils.dpToPx(getContext(),7.5f);
    int dotInset = ScreenUtils.dpToPx(getContext(),11);
    /**
     * Lower bound of the animated value; dotInset is the upper bound.
     */
    int animStart = ScreenUtils.dpToPx(getContext(),7.5f);
    int lineColor = Color.WHITE;
    int lineLength = ScreenUtils.dpToPx(getContext(),10);

    Paint paint = new Paint();
    RectF bgRect = new RectF();
    Path path = new Path();

    ValueAnimator animator;

    /**
     * Anchor point last passed to layoutAt, kept so a direction change or the first draw can place
     * the tag again.
     */
    int posX = 0;
    int posY = 0;
    public int index = 0;

    TagListener listener = null;

    public boolean editable = true;

    PointF downPoint = new PointF(0, 0);
    Point point = new Point(0, 0);
    OnTouchListener touchListener = new TagTouchListener(this);

    /**
     * Empty by default, in which case adjustLayout skips all clamping.
     */
    RectF limitRect = new RectF();

    long time;

    void init() {
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        setOnTouchListener(touchListener);
    }

    public TagView(Context context) {
        super(context);
        init();
    }

    public TagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setText(String tagText) {
        // Keeps at most 12 characters: a 15-character name becomes its first 12 plus "...".
        // requestLayout follows because the measured width grows with the text.
        this.tagText = tagText.length() > 12 ? tagText.substring(0, 12) + "..." : tagText;
        requestLayout();
        invalidate();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    boolean isTap(MotionEvent event) {
        // Manhattan distance in raw screen pixels: a move of 10 px across and 12 px down sums to
        // 22, under 25, so it still counts as a tap.
        return Math.abs(event.getRawX() - downPoint.x) + Math.abs(event.getRawY() - downPoint.y) < 25;
    }

    public void setInRect(RectF limitRect) {
        this.limitRect = limitRect;
    }

    void startAnimation() {
        // The null check stops repeated attach and focus-gain events from starting a second
        // animator.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(animStart, dotInset);
            animator.setDuration(600);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.addUpdateListener(new TagAnimatorListener(this));
            animator.start();
        }
    }

    void stopAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        // Cleared so the next startAnimation builds a fresh animator.
        animator = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    public void setForward(String forward) {
        if (!this.forward.equals(forward)) {
            this.forward = forward;
            invalidate();
            updatePosition(posX, posY);
        }
    }

    public void setTagViewListener(TagListener listener) {
        this.listener = listener;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onDraw(Canvas canvas) {
        // Until now width may only be the estimate from layoutAt; reading getWidth() and
        // positioning again makes the margins match the real width.
        if (!laidOut) {
            width = getWidth();
            updatePosition(posX, posY);
            laidOut = true;
        }
        paint.setAntiAlias(true);

        int baseY = height / 2;
        // Drawing starts at the anchor edge, x=0 for "right" and the far edge otherwise, and
        // offset() walks outward from there.
        int baseX = forward.equals("right") ? 0 : width;

        baseX = offset(baseX, dotInset);
        paint.setColor(dotHaloColor);
        canvas.drawCircle(baseX, baseY, dotHaloRadius, paint);
        paint.setColor(dotInnerColor);
        canvas.drawCircle(baseX, baseY, dotRadius, paint);

        // Steps past the dot so the line starts at its edge.
        baseX = offset(baseX, dotRadius);

        int lineEnd = offset(baseX, lineLength);
        paint.setColor(lineColor);
        canvas.drawLine(baseX, baseY, lineEnd, baseY + 1, paint);
        baseX = lineEnd;

        // The pill runs from the line end to the opposite edge, inset by strokeWidth so the
        // outline stays inside the view.
        if (forward.equals("right")) {
            bgRect.set(baseX, strokeWidth, width - strokeWidth, height - strokeWidth);
        } else {
            bgRect.set(strokeWidth, strokeWidth, baseX, height - strokeWidth);
        }
        paint.setColor(fillColor);
        canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, paint);
        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, paint);
        paint.setStyle(Paint.Style.FILL);

        baseX = offset(baseX, textPadding);

        paint.setTextSize(textSize);
        paint.setFakeBoldText(true);

        // drawText places text from its left x, so when drawing leftwards the start point is moved
        // back by the text width.
        if (forward.equals("left")) {
            float textWidth = paint.measureText(tagText);
            baseX = offset(baseX, (int) textWidth);
        }
        paint.setColor(textColor);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Centres the glyphs vertically: fm.top is negative, so with height 72, top -30 and bottom
        // 8 the baseline is (72 - 8 + 30) / 2 = 47.
        int baseline = (int) ((height - fm.bottom - fm.top) / 2);
        canvas.drawText(tagText, baseX, baseline, paint);

    }

    /**
     * Moves a coordinate in the drawing direction: added for "right", subtracted otherwise.
     */
    int offset(int base, int offset) {
        return forward.equals("right") ? base + offset : base - offset;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSize);
        // Measure specs are ignored; the size is always this text-based width and the fixed pill
        // height.
        width = ScreenUtils.dpToPx(getContext(),46) + (int) paint.measureText(tagText);
        setMeasuredDimension(width, height);
    }

    final void updatePosition(int x, int y) {
        layoutAt(x, y, true);
    }

    public void layoutAt(int x, int y, boolean detect) {
        // Before the first measure width is 0, so it is estimated with the same formula as
        // onMeasure.
        if (width == 0) {
            paint.setTextSize(textSize);
            width = ScreenUtils.dpToPx(getContext(),46) + (int) paint.measureText(tagText);
        }
        posX = x;
        posY = y;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        // Puts the dot centre on x. For a leftward tag with width 200 and dotInset 33, x=500 gives
        // a left margin of 333, and the dot sits at 333 + 200 - 33 = 500.
        lp.leftMargin = posX - (forward.equals("right") ? dotInset : width - dotInset);
        lp.topMargin = posY - height / 2;
        lp = adjustLayout(lp, detect);
        setLayoutParams(lp);
    }

    /**
     * Check order matters: when the tag is wider than limitRect, the last horizontal check wins,
     * so a "right" tag keeps its left edge and others keep their right edge. Vertically the bottom
     * check runs last and wins. Overlap handling runs only when detect is true and a listener is
     * set.
     */
    FrameLayout.LayoutParams adjustLayout(FrameLayout.LayoutParams lp, boolean detect) {
        if (!limitRect.isEmpty()) {
            if (forward.equals("right")) {
                if (lp.leftMargin + width > limitRect.right) {
                    lp.leftMargin = (int) (limitRect.right - width);
                }
                if (lp.leftMargin < limitRect.left) {
                    lp.leftMargin = (int) limitRect.left;
                }
            } else {
                if (lp.leftMargin < limitRect.left) {
                    lp.leftMargin = (int) limitRect.left;
                }
                if (lp.leftMargin + width > limitRect.right) {
                    lp.leftMargin = (int) (limitRect.right - width);
                }
            }
            if (lp.topMargin < limitRect.top) {
                lp.topMargin = (int) limitRect.top;
            }
            if (lp.topMargin + height > limitRect.bottom) {
                lp.topMargin = (int) (limitRect.bottom - height);
            }
        }
        if (listener != null && detect) {
            TagView tagView = listener.getTagView(index);
            if (tagView != null) {
                lp = avoidOverlap(lp, tagView);
            }
        }
        return lp;
    }

    /**
     * The overlap test compares margin boxes with inclusive bounds, so tags that just touch count
     * as overlapping. Near the top of limitRect the tag goes one height below the other, and near
     * the bottom one height above. Otherwise it moves 20 px clear, above when it was at or above
     * the other and below when it was lower.
     */
    public FrameLayout.LayoutParams avoidOverlap(FrameLayout.LayoutParams lp, TagView other) {
        FrameLayout.LayoutParams lp0 = (FrameLayout.LayoutParams) other.getLayoutParams();
        if (lp.leftMargin <= lp0.leftMargin + other.width && lp0.leftMargin <= lp.leftMargin + width
                && lp.topMargin <= lp0.topMargin + other.height && lp0.topMargin <= lp.topMargin + height) {
            if (!limitRect.isEmpty()) {
                if (lp0.topMargin - limitRect.top < height) {
                    lp.topMargin = lp0.topMargin + height;
                    return lp;
                } else if (lp0.topMargin + 2 * height > limitRect.bottom) {
                    lp.topMargin = lp0.topMargin - height;
                    return lp;
                }
            }
            if (lp.topMargin <= lp0.topMargin) {
                lp.topMargin = lp0.topMargin - height - 20;
            }
            // After the previous branch the margin is already smaller than lp0.topMargin, so this
            // runs only for tags that started lower; equal margins end above.
            if (lp.topMargin >= lp0.topMargin) {
                lp.topMargin = lp0.topMargin + height + 20;
            }
        }
        return lp;
    }
}
