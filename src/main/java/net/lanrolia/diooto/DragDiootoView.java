/*
 * Each touch first reaches onInterceptTouchEvent, which records the down point and claims the
 * gesture only for a single-finger downward move. After that, onTouchEvent uses the same down
 * point to move the content and fade the background. The down point and the dragging flag are the
 * state these two methods share. Four optional listeners, each held in a single replaceable slot,
 * hear about page readiness, movement, finger release and dismissal; any slot left null is
 * skipped.
 */
package net.lanrolia.diooto;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * One page of the image viewer: a dark background and the content (the picture) over it. The
 * content can be pulled down: it follows the finger while the background fades, and let go a
 * fifth of the height down it closes the page, else it goes back.
 */
public class DragDiootoView extends FrameLayout {

    private final View backgroundView;
    private final FrameLayout contentLayout;
    /**
     * The platform's scaled touch slop in pixels; a downward move must go past it before this view
     * claims the gesture.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Set per gesture by onInterceptTouchEvent. Once the intercept returns true, the framework
     * sends the rest of the gesture to onTouchEvent and stops asking the intercept.
     */
    private boolean dragging;
    private OnDismissListener onDismissListener;
    private OnPageReadyListener onPageReadyListener;
    private OnFingerReleaseListener onFingerReleaseListener;
    private OnMoveListener onMoveListener;

    public DragDiootoView(Context context) {
        this(context, null);
    }

    public DragDiootoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragDiootoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates content_item into this view itself (attach is true); that layout must hold the
        // backgroundView and contentLayout ids looked up next.
        LayoutInflater.from(context).inflate(R.layout.content_item, this, true);
        backgroundView = findViewById(R.id.backgroundView);
        contentLayout = findViewById(R.id.contentLayout);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addChildView(View view) {
        // Every added child fills the content layout, so the whole content moves as one when
        // dragged.
        contentLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public FrameLayout getContentParentView() {
        return contentLayout;
    }

    /** The first view added to the content. */
    public View getContentView() {
        // Returns null when nothing has been added yet.
        return contentLayout.getChildAt(0);
    }

    /** The page is on screen: its listener may fill it now. */
    public void show(boolean showImmediately) {
        if (onPageReadyListener != null) {
            onPageReadyListener.onPageReady(this, showImmediately);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Each new gesture resets the down point and the flag, so a previous drag never carries
        // over.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && ev.getPointerCount() == 1) {
            // Only single-pointer moves are judged, so a two-finger pinch stays with the zoomable
            // child. Example with a slop of 24: down at y=100 and now at y=140, with x moved by
            // 10, gives dy 40, which beats both 24 and 10, so the page takes over. An upward or
            // mostly sideways move stays with the child.
            float dy = ev.getRawY() - downY;
            dragging = dy > touchSlop && dy > Math.abs(ev.getRawX() - downX);
        }
        // Returning true takes the gesture from the child, which then receives ACTION_CANCEL.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Offsets are measured from the intercepted down point, not from where dragging began, so
        // the first move already shifts the content by at least the touch slop.
        float dx = ev.getRawX() - downX;
        float dy = ev.getRawY() - downY;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                contentLayout.setTranslationX(dx);
                contentLayout.setTranslationY(dy);
                // Alpha falls linearly with vertical distance. On a 2000 px page, a 500 px pull
                // gives 1 - 0.25 = 0.75, and a pull of a full height or more clamps to 0. Because
                // abs is used, upward pulls fade the background too.
                backgroundView.setAlpha(Math.max(0f, 1 - Math.abs(dy) / getHeight()));
                if (onMoveListener != null) {
                    onMoveListener.onMove(this, dx, dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a downward pull past a fifth of the height closes. On a 2000 px page dy
                // must exceed 400, and an upward pull never closes.
                boolean close = dy > getHeight() / 5f;
                if (onFingerReleaseListener != null) {
                    // Exactly one flag is true: isToMax when the content goes back, isToMin when
                    // the page closes.
                    onFingerReleaseListener.onFingerRelease(!close, close);
                }
                if (close) {
                    // The content stays where it was pulled; closing is left entirely to the
                    // dismiss listener.
                    if (onDismissListener != null) {
                        onDismissListener.onDismiss();
                    }
                } else {
                    // The content animates back over 200 ms while the background snaps straight
                    // back to opaque.
                    contentLayout.animate().translationX(0).translationY(0).setDuration(200);
                    backgroundView.setAlpha(1f);
                }
                return true;
            default:
                // Every other action is consumed as well, so the rest of the gesture stays with
                // this view.
                return true;
        }
    }

    /**
     * Each setter replaces the single listener of its kind; passing null clears it.
     */
    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    public void setOnPageReadyListener(OnPageReadyListener listener) {
        onPageReadyListener = listener;
    }

    public void setOnFingerReleaseListener(OnFingerReleaseListener listener) {
        onFingerReleaseListener = listener;
    }

    public void setOnMoveListener(OnMoveListener listener) {
        onMoveListener = listener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnPageReadyListener {
        void onPageReady(DragDiootoView view, boolean showImmediately);
    }

    public interface OnFingerReleaseListener {
        /**
         * onTouchEvent always passes opposite values here, both taken from its close decision.
         */
        void onFingerRelease(boolean isToMax, boolean isToMin);
    }

    public interface OnMoveListener {
        void onMove(DragDiootoView view, float moveX, float moveY);
    }
}
