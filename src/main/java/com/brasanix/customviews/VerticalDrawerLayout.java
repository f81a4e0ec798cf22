/*
 * Hosts two children: the first is the content, the second a drawer that slides down from above
 * the top edge over it. Each child's DrawerLayoutParams.onScreen (0 hidden, 1 fully shown) sets
 * where onLayout places the drawer. ViewDragHelper animates the drawer through smoothSlideViewTo,
 * and its callback turns the drawer's top into onScreen and notifies listeners. computeScroll
 * copies the largest onScreen into scrimOpacity, which dims the content in drawChild and lets a
 * tap on the dimmed content close the drawer. While the drawer is not marked open, the layout
 * takes no touches at all, and the back key closes a visible drawer. Before the first layout, open
 * and close only set flags instead of animating.
 */
package com.brasanix.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

/**
 * 这是一个从上至下的抽屉布局
 * 使用此自定义布局时应当注意堆栈顺序问题,后加入的View将会置顶显示,根据这一特征,应当
 * 按照主界面、抽屉的顺序加入到此布局中
 */

public class VerticalDrawerLayout extends ViewGroup {
    /**
     * 观察者监听接口
     */
    public static interface DrawerListener {

        /**
         * 当此滑动层进行滑动操作的时候周期行调用
         * 注意此方法会被不断调用
         *
         * @param drawerView
         * @param slideOffset
         */
        public void onDrawerSlide(View drawerView, float slideOffset);

        /**
         * 当此View被打开的时候进行调用,此时slideOffset == 1
         *
         * @param drawerView
         */
        public void onDrawerOpened(View drawerView);

        /**
         * 当此View闭合之后进行调用
         *
         * @param drawerView
         */
        public void onDrawerClosed(View drawerView);

        /**
         * 当前状态发生变化的时候进行调用
         *
         * @param newState
         */
        public void onDrawerStateChanged(int newState);
    }


    /**
     * Notified at the start of every openDrawer/closeDrawer call, before any animation.
     * DrawerListener's open/close callbacks fire only when the slide settles.
     */
    public static interface DrawerClickListener {
        /**
         * 抽屉显示的时候调用
         */
        public void onDrawerOpened();

        /**
         * 抽屉隐藏的时候调用
         */
        public void onDrawerClosed();
    }

    /**
     * 重载后的抽屉布局参数
     */
    public static class DrawerLayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * 指示布局方向
         */
        public int gravity = Gravity.NO_GRAVITY;
        /**
         * 当前被占用的部分
         */
        float onScreen;
        /**
         * 标记此布局是否处在打开状态
         */
        boolean isOpen;

        /**
         * Index 0 is used because LAYOUT_ATTRS holds only layout_gravity.
         */
        public DrawerLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            final TypedArray a = c.obtainStyledAttributes(attrs, LAYOUT_ATTRS);
            this.gravity = a.getInt(0, Gravity.NO_GRAVITY);
            a.recycle();
        }

        public DrawerLayoutParams(int width, int height) {
            super(width, height);
        }

        public DrawerLayoutParams(LayoutParams source) {
            super(source);
        }

        public DrawerLayoutParams(MarginLayoutParams source) {
            super(source);
        }

        /**
         * Only gravity is carried over; onScreen and isOpen start at 0 and false in the copy.
         */
        public DrawerLayoutParams(DrawerLayoutParams source) {
            super(source);
            this.gravity = source.gravity;
        }

    }

    /**
     * tryCaptureView always refuses, so a finger never captures a child. The drawer moves only
     * when smoothSlideViewTo assigns it as the captured view, and this callback turns those moves
     * into onScreen.
     */
    public class ViewDragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return false;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            //计算出onScreen的值
            int childHeight = changedView.getHeight();
            // Maps the drawer's top to a fraction shown. With height 600, top -150 gives 1 -
            // 150/600 = 0.75, top 0 gives 1, and top -600 gives 0.
            float offset = 1.f - (float) -top / childHeight;
            setDrawerOffset(changedView, offset);
            // Content is hidden only when the drawer is fully down and exactly as tall as this
            // layout, which is the only case where it covers the content completely.
            contentView.setVisibility(offset == 1.f && changedView.getMeasuredHeight() == getMeasuredHeight()
                    ? View.INVISIBLE : View.VISIBLE);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            dispatchDragState(state, dragHelper.getCapturedView());
        }
    }

    /**
     * 存储缓存Shadow
     */
    Drawable shadowDrawable;
    /**
     * Drawer观察者监听
     */
    DrawerListener drawerListener;
    /**
     * ViewDragHelper拖动管理类
     */
    ViewDragHelper dragHelper;
    /**
     * content布局
     */
    View contentView;
    /**
     * drawer布局
     */
    View drawerView;
    /**
     * 标记drawer点击监听
     */
    private DrawerClickListener clickListener;
    /**
     * 标记自定义参数
     */
    private static final int[] LAYOUT_ATTRS = new int[]{
            android.R.attr.layout_gravity
    };
    /**
     * 标记最小的Drawer剩余显示的间距
     */
    private int minDrawerMargin = 0;
    /**
     * 在layout过程中的标记值
     */
    private boolean inLayout;
    /**
     * 标记第一次layout执行状态
     */
    private boolean firstLayout = true;
    /**
     * 标记滑动条当前的状态
     */
    private int drawerState;
    /**
     * Scrim颜色
     */
    private int scrimColor = 0x99000000;
    /**
     * Scrim透明度
     */
    private float scrimOpacity;
    /**
     * Scrim画笔
     */
    private final Paint scrimPaint = new Paint();


    public VerticalDrawerLayout(Context context) {
        this(context, null);
    }

    public VerticalDrawerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        //初始化
        final float density = getResources().getDisplayMetrics().density;
        final float minDrawerMarginDp = 64.f;
        // 64dp rounded to pixels; at density 3 this is 192. onMeasure subtracts it from the
        // drawer's available height.
        minDrawerMargin = (int) (minDrawerMarginDp * density + 0.5f);
        // At density 3 this gives 2400 px/s as the helper's minimum velocity.
        final float minVel = 800 * density;
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragCallback());
        dragHelper.setMinVelocity(minVel);
        // Focusable in touch mode so the layout can receive the back key handled in
        // onKeyDown/onKeyUp.
        setFocusableInTouchMode(true);
    }

    /**
     * 设置Drawer的阴影图片,用于显示阴影效果
     *
     * @param shadowDrawable 阴影图片
     */
    public void setDrawerShadow(Drawable shadowDrawable) {
        this.shadowDrawable = shadowDrawable;
        invalidate();
    }

    /**
     * 设定观察者监听器,检测Drawer行为
     *
     * @param listener
     */
    public void setDrawerListener(DrawerListener listener) {
        drawerListener = listener;
    }

    /**
     * 主动关闭Drawer抽屉
     */
    public void closeDrawer() {
        // Acts on the second child picked in onFinishInflate.
        closeDrawerView(drawerView);
    }

    /**
     * 主动打开Drawer抽屉
     */
    public void openDrawer() {
        openDrawerView(drawerView);
    }

    /**
     * 检测Drawer抽屉是否处在展开状态
     * @return
     */
    public boolean isDrawerOpen() {
        // isOpen changes only when a slide settles at exactly 0 or 1, or directly before the first
        // layout. During an animation it keeps the previous value.
        return ((DrawerLayoutParams) drawerView.getLayoutParams()).isOpen;
    }

    /**
     * 重写滚动事件检测
     */
    @Override
    public void computeScroll() {
        // Runs during drawing. scrimOpacity becomes the largest onScreen among the children; only
        // the drawer's value is ever updated by the drag callback.
        final int childCount = getChildCount();
        float scrimOpacity = 0;
        for (int i = 0; i < childCount; i++) {
            final float onscreen =
                    ((DrawerLayoutParams) getChildAt(i).getLayoutParams()).onScreen;
            scrimOpacity = Math.max(scrimOpacity, onscreen);
        }
        this.scrimOpacity = scrimOpacity;
        // Advances the slide one step and keeps requesting animation frames until the helper
        // reports it has settled.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Resetting firstLayout makes open/close before the next layout set flags rather than
        // animate a view that has not been placed.
        firstLayout = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        firstLayout = true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Exactly two children are required. Index 0 becomes the content and index 1 the drawer,
        // which also draws on top because later children draw later.
        if (getChildCount() != 2) {
            throw new IllegalArgumentException("There must be 2 child in VerticalDrawerLayout");
        }
        contentView = getChildAt(0);
        drawerView = getChildAt(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are used whatever the spec mode, so this layout always takes the full
        // size it is offered.
        final int wantWidth = MeasureSpec.getSize(widthMeasureSpec);//指定宽度
        final int wantHeight = MeasureSpec.getSize(heightMeasureSpec);//指定高度

        //重写OnMeasure()方法必须调用setMeasuredDimension方法
        setMeasuredDimension(wantWidth, wantHeight);

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);//获取Child
            if (child.getVisibility() == GONE) {//跳过Visibility==GONE的View
                continue;
            }
            //获取Child中指定的MarginLayoutParams
            DrawerLayoutParams lp = (DrawerLayoutParams) child.getLayoutParams();
            //检测当前类型的View
            if (isContentView(child)) {//当前是Content类型的View

                //计算当前的高度与宽度
                final int contentWidthSpec = MeasureSpec.makeMeasureSpec(
                        wantWidth - lp.leftMargin - lp.rightMargin, MeasureSpec.EXACTLY);
                // Content is measured exactly to this layout's size minus its own margins.
                final int contentHeightSpec = MeasureSpec.makeMeasureSpec(
                        wantHeight - lp.topMargin - lp.bottomMargin, MeasureSpec.EXACTLY);
                child.measure(contentWidthSpec, contentHeightSpec);

            } else {//当前是Drawer类型的View
                //重新设置计算高度与宽度
                final int drawerWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                        lp.leftMargin + lp.rightMargin, lp.width);
                // minDrawerMargin is counted as vertical padding. A MATCH_PARENT drawer in a
                // 1920px layout at density 3 therefore gets 1920 - 192 = 1728px plus its margins
                // taken off.
                final int drawerHeightSpec = getChildMeasureSpec(heightMeasureSpec,
                        minDrawerMargin + lp.topMargin + lp.bottomMargin, lp.height);
                child.measure(drawerWidthSpec, drawerHeightSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //标记Layout的执行状态
        inLayout = true;
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            DrawerLayoutParams lp = (DrawerLayoutParams) child.getLayoutParams();
            //判定当前View的布局类型
            if (isContentView(child)) {//当前是Content类型的View
                //直接按照原层次进行布局
                final int childLeft = lp.leftMargin;
                final int childTop = lp.topMargin;
                final int childWidth = child.getMeasuredWidth();
                final int childHeight = child.getMeasuredHeight();
                // Content is placed at its margins; padding is not applied.
                child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);

                final View drawer = drawerView;
                if (drawer != null) {
                    final DrawerLayoutParams layoutParams = (DrawerLayoutParams) drawer.getLayoutParams();
                    // Uses the drawer's stored onScreen and measured size, since the drawer itself
                    // is laid out later in this loop.
                    boolean isDrawerFullScreen =
                            (layoutParams.onScreen == 1)
                                    && (drawer.getMeasuredHeight() == getMeasuredHeight());
                    if (isDrawerFullScreen) {//Drawer完全覆盖时隐藏Content
                        // Only hides the content. Making it visible again is done in
                        // onViewPositionChanged.
                        child.setVisibility(View.INVISIBLE);
                    }
                }
            } else {//当前是Drawer类型的View
                if (lp.onScreen == 0) {//完全隐藏在顶部之外
                    // Fully hidden: the drawer's bottom edge sits at y = 0, so all of it is above
                    // this layout.
                    child.layout(lp.leftMargin, -child.getMeasuredHeight(),
                            lp.leftMargin + child.getMeasuredWidth(), 0);
                } else {//正常进行显示
                    // With measured height 800 and onScreen 0.25, top = -800 + 200 = -600 and
                    // bottom = 200.
                    final int childTop = -child.getMeasuredHeight() +
                            (int) (child.getMeasuredHeight() * lp.onScreen);
                    final int childLeft = lp.leftMargin;
                    child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(),
                            (int) (child.getMeasuredHeight() * lp.onScreen));
                }
            }
        }
        //复位inLayout和firstLayout
        inLayout = false;
        // From now on, open/close animate through the drag helper.
        firstLayout = false;
    }

    @Override
    public void requestLayout() {
        //在布局的时候会导致Layout被重复调用
        //这里为了屏蔽掉重复调用的问题,检测到inLayout
        //已经为true,将不允许再执行布局操作
        if (!inLayout) {
            // Layout requests made while onLayout is running are dropped.
            super.requestLayout();
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        //绘制Child
        final int width = getWidth();
        boolean result;
        final int height = getHeight();
        int clipTop = 0;
        int clipBottom = height;

        //首先判定当前View的类型,这里只要带有蒙层
        final boolean drawingContent = isContentView(child);

        //绘制ContentView时裁剪掉被不透明Drawer遮挡的部分
        {
            // The clip is saved and restored around each child, so clipping the content never
            // affects the drawer or the scrim.
            final int restoreCount = canvas.save();
            if (drawingContent) {
                //获取Child总个数
                final int childCount = getChildCount();
                //循环处理
                for (int i = 0; i < childCount; i++) {
                    final View v = getChildAt(i);
                    // Only the drawer counts, and only when it is visible, as wide as this layout,
                    // and has an opaque background.
                    if (v == child || v.getVisibility() != View.VISIBLE
                            || !isOpaque(v) || v != drawerView || v.getWidth() < width) {
                        continue;
                    }
                    //将裁剪的范围设定为距离底部最近的
                    int vedgeBottom = v.getBottom();
                    if (vedgeBottom > clipTop) {
                        // The content is not drawn above the drawer's bottom edge. For example, a
                        // drawer bottom at 300 leaves content drawn from 300 to the layout height.
                        clipTop = vedgeBottom;
                    }
                }

                //对上述部分进行裁剪
                canvas.clipRect(0, clipTop, getWidth(), clipBottom);
            }

            //对区域执行绘制操作
            result = super.drawChild(canvas, child, drawingTime);
            canvas.restoreToCount(restoreCount);

            if (scrimOpacity > 0 && drawingContent) {
                //计算当前透明度
                final int baseAlpha = (scrimColor & 0xFF000000) >>> 24;
                final int imag = (int) (baseAlpha * scrimOpacity);
                final int color = imag << 24 | (scrimColor & 0xFFFFFF);
                //绘制整体蒙层
                scrimPaint.setColor(color);
                //绘制蒙层范围
                canvas.drawRect(0, clipTop, getWidth(), clipBottom, scrimPaint);
            } else if (shadowDrawable != null && !drawingContent) {
                //绘制阴影
                //获取阴影的高度
                int shadowHeight = shadowDrawable.getIntrinsicHeight();
                View bottomView = child;
                int showing = bottomView.getBottom();
                int drawerPeekDistance = dragHelper.getEdgeSize();
                // The shadow fades in as the drawer's bottom leaves the top edge and is fully
                // opaque once the bottom is at least the helper's edge size down. For example,
                // with edge size 40 and bottom 20 it is drawn at alpha 0.5, that is 127.
                float alpha = Math.max(0, Math.min((float) showing / drawerPeekDistance, 1.0f));
                // The shadow hangs below the drawer's bottom edge, one intrinsic height tall.
                shadowDrawable.setBounds(child.getLeft(), child.getBottom(),
                        child.getRight(), child.getBottom() + shadowHeight);
                shadowDrawable.setAlpha((int) (0xff * alpha));
                shadowDrawable.draw(canvas);
            }
        }
        return result;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the drawer is not marked open, every touch is reported unhandled and no child
        // receives it, including the content.
        if (!isDrawerOpen()) {//未打开对事件不进行响应
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = false;
        // Called for every event so the helper can follow the whole gesture.
        boolean interceptForDrag = dragHelper.shouldInterceptTouchEvent(ev);
        final int action = MotionEventCompat.getActionMasked(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {//按下事件
                final float x = ev.getX();
                final float y = ev.getY();
                final View child = dragHelper.findTopChildUnder((int) x, (int) y);
                // A down on the dimmed content is intercepted so onTouchEvent can close the drawer
                // on release. Downs on the drawer go to its children.
                if (isContentView(child) && scrimOpacity > 0) {
                    intercept = true;
                }
                break;
            }
        }
        return intercept || interceptForDrag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        dragHelper.processTouchEvent(ev);
        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {//去掉多点的关联问题
            case MotionEvent.ACTION_DOWN: {
                break;
            }
            case MotionEvent.ACTION_UP: {//手指抬起
                final float x = ev.getX();
                final float y = ev.getY();
                final View view = dragHelper.findTopChildUnder((int) x, (int) y);
                // Releasing outside any child leaves the event unhandled.
                if (view == null) {
                    return false;
                }
                if (isContentView(view) && scrimOpacity > 0) {
                    // A tap on the content while the scrim shows closes the drawer.
                    closeDrawer();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {//手指移动
                return false;
            }
        }
        // Returning true for the down keeps the gesture coming here, so the up that closes the
        // drawer is received.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //监听回退事件
            if (isDrawerVisible()) {
                // Tracking the down lets the matching onKeyUp close the drawer.
                event.startTracking();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Tests onScreen rather than isOpen, so back also closes a drawer that is still partly
            // shown mid-slide.
            boolean handled = isDrawerVisible();
            if (handled) {
                closeDrawer();
            }
            return handled;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 方法用于检测当前是否有Drawer可视
     *
     * @return true:当前存在可视的drawer布局
     */
    private boolean isDrawerVisible() {
        // Visible means any part of the drawer is shown, even while it is sliding.
        return ((DrawerLayoutParams) drawerView.getLayoutParams()).onScreen > 0;
    }

    /**
     * 判定指定View是否为ContentView
     *
     * @param view 指定的view
     * @return true:当前View为ContentView, false:不是当前的contentView
     */
    private boolean isContentView(View view) {
        return view == contentView;
    }

    /**
     * 关闭指定的Drawer
     *
     * @param drawView 需要关闭的Drawer
     */
    private void closeDrawerView(View drawView) {
        // The click listener is called on every request, even when the drawer is already closed.
        if (clickListener != null) {
            clickListener.onDrawerClosed();
        }
        // Before the first layout, the flags are written directly and onLayout places the drawer
        // from onScreen. DrawerListener is not notified on this path.
        if (firstLayout) {
            DrawerLayoutParams layoutParams = (DrawerLayoutParams) drawView.getLayoutParams();
            layoutParams.onScreen = 0;
            layoutParams.isOpen = false;
        } else {
            // Target top -height puts the drawer fully above the edge. The following invalidate
            // starts the draw passes whose computeScroll drives the slide.
            dragHelper.smoothSlideViewTo(drawView, drawView.getLeft(), -drawView.getHeight());
        }
        invalidate();
    }

    /**
     * 展开指定的Drawer
     *
     * @param child 需要展开的Drawer
     */
    private void openDrawerView(View child) {
        if (clickListener != null) {
            clickListener.onDrawerOpened();
        }
        if (firstLayout) {
            DrawerLayoutParams lp = (DrawerLayoutParams) child.getLayoutParams();
            lp.onScreen = 1.0f;
            lp.isOpen = true;
        } else {
            // Top 0 puts the drawer fully in view.
            dragHelper.smoothSlideViewTo(child, child.getLeft(), 0);
        }
        invalidate();
    }

    /**
     * 用于分发Drawer的拖拽状态信息
     *
     * @param drawerClosed 拖拽状态
     * @param background   当前被拖拽的View
     */
    void dispatchDragState(int drawerClosed, View background) {
        final int newState;
        final int viewDrawState = dragHelper.getViewDragState();
        // 1 and 2 are ViewDragHelper's STATE_DRAGGING and STATE_SETTLING values; anything else
        // counts as idle.
        if (viewDrawState == 1) {
            newState = ViewDragHelper.STATE_DRAGGING;
        } else if (viewDrawState == 2) {
            newState = ViewDragHelper.STATE_SETTLING;
        } else {
            newState = ViewDragHelper.STATE_IDLE;
        }

        // Open/closed is settled only when the callback reports idle with a captured view and
        // onScreen is exactly 0 or 1; intermediate values change nothing.
        if (background != null && drawerClosed == ViewDragHelper.STATE_IDLE) {
            final DrawerLayoutParams lp = (DrawerLayoutParams) background.getLayoutParams();
            if (lp.onScreen == 0) {
                notifyDrawerClosed(background);
            } else if (lp.onScreen == 1) {
                notifyDrawerOpened(background);
            }
        }
        // The state listener hears each change once, not every repeated state.
        if (newState != drawerState) {
            drawerState = newState;
            if (drawerListener != null) {
                drawerListener.onDrawerStateChanged(newState);
            }
        }
    }

    /**
     * 方法用于通知Drawer进行关闭
     *
     * @param drawer
     */
    void notifyDrawerClosed(View drawer) {
        DrawerLayoutParams lp = (DrawerLayoutParams) drawer.getLayoutParams();
        // The isOpen guard makes each close notification fire once per transition.
        if (!lp.isOpen) {//不处于open状态,直接退出
            return;
        }
        lp.isOpen = false;
        if (drawerListener != null) {
            drawerListener.onDrawerClosed(drawer);
        }
        // When closed, the content becomes important for accessibility and the drawer is hidden
        // from it.
        updateAccessibility(drawer, false);
        // The window-state event is sent from the root view, and only while the window has focus.
        if (hasWindowFocus()) {
            final View rootView = getRootView();
            if (rootView != null) {
                rootView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
            }
        }
    }

    /**
     * 方法用于通知Drawer进行展开
     *
     * @param view 展开的Drawer
     */
    void notifyDrawerOpened(View view) {
        final DrawerLayoutParams lp = (DrawerLayoutParams) view.getLayoutParams();
        // The isOpen guard makes each open notification fire once per transition.
        if (lp.isOpen) {//已经处于打开状态直接退出
            return;
        }
        lp.isOpen = true;
        if (drawerListener != null) {//通知监听打开
            drawerListener.onDrawerOpened(view);
        }
        updateAccessibility(view, true);
        if (hasWindowFocus()) {
            sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        }
        // Moves focus to the opened drawer.
        view.requestFocus();
    }

    /**
     * 方法用于更新Accessibility
     *
     * @param drawerView   需要展开的Drawer部分
     * @param isDrawerOpen Drawer是否处于打开状态
     */
    private void updateAccessibility(View drawerView, boolean isDrawerOpen) {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            // When closing, every child except the drawer field is marked important. When opening,
            // only the passed view is, and the rest hide their descendants.
            if (!isDrawerOpen && child != this.drawerView
                    || isDrawerOpen && child == drawerView) {
                ViewCompat.setImportantForAccessibility(child, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
            } else {
                ViewCompat.setImportantForAccessibility(child,
                        ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            }
        }
    }

    /**
     * 通知监听器Drawer发生滑动
     *
     * @param drawerView  用来指示具体的操作Drawer对象
     * @param slideOffset 指定当前偏移量
     */
    void notifyDrawerSlide(View drawerView, float slideOffset) {
        if (drawerListener != null) {
            drawerListener.onDrawerSlide(drawerView, slideOffset);
        }
    }

    /**
     * 更新指定Drawer对象的绘制位置
     *
     * @param child
     * @param slideOffset
     */
    void setDrawerOffset(View child, float slideOffset) {
        DrawerLayoutParams lp = (DrawerLayoutParams) child.getLayoutParams();
        // Skips repeats so listeners are told only about real movement.
        if (slideOffset == lp.onScreen) {
            return;
        }
        lp.onScreen = slideOffset;
        notifyDrawerSlide(child, slideOffset);
    }

    /**
     * 检测指定View的背景是否不透明
     *
     * @param v 按照Child View的背景图片或者颜色来判断
     */
    private static boolean isOpaque(View v) {
        final Drawable bg = v.getBackground();
        // A child with no background counts as not opaque, so the content is not clipped behind
        // it.
        return bg != null ? bg.getOpacity() == PixelFormat.OPAQUE : false;
    }

    /**
     * 获取Drawer的点击监听器
     */
    public DrawerClickListener getClickListener() {
        return clickListener;
    }

    /**
     * 设置Drawer的点击监听
     */
    public void setDrawerClickListener(DrawerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 重载ViewGroup的方法,用于生成默认的布局参数
     * @return
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the layout in both directions.
        return new DrawerLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * 方法用于生成布局参数
     *
     * @param p 布局参数
     * @return 返回DrawerLayoutParams对象
     */
    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Conversion keeps margins when present, and gravity when the source is already
        // DrawerLayoutParams.
        return p instanceof DrawerLayoutParams
                ? new DrawerLayoutParams((DrawerLayoutParams) p)
                : p instanceof MarginLayoutParams
                ? new DrawerLayoutParams((MarginLayoutParams) p)
                : new DrawerLayoutParams(p);
    }

    /**
     * 检测布局参数是否为DrawerLayoutParams
     *
     * @param p
     * @return 检测成功返回true, 失败返回false
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting other params types makes ViewGroup convert them through generateLayoutParams.
        return p instanceof DrawerLayoutParams
                && super.checkLayoutParams(p);
    }

    /**
     * 生成默认属性
     *
     * @param attrs
     * @return
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get params that read layout_gravity along with the margins.
        return new DrawerLayoutParams(getContext(), attrs);
    }

}
