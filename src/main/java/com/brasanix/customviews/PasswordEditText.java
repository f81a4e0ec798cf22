/*
 * Draws a row of input boxes over a hidden EditText that actually receives the digits. Touches
 * never reach the EditText: a finger lift focuses it and opens the soft keyboard, and a
 * PasswordTextWatcher created with this view is registered on it. onLayout computes the box
 * rectangles and parks the EditText in a 1px-wide, zero-height spot. onDraw strokes each box,
 * highlights the one at the current text length, and draws each box's text or a dot. Detaching
 * releases the paint, the boxes and the EditText field, and attaching again rebuilds them from the
 * EditText's kept text.
 */
package com.brasanix.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 可定制密码输入框
 */

@SuppressLint("AppCompatCustomView")
public class PasswordEditText extends ViewGroup {
    /**
     * 输入框长度
     */
    int length = 6;
    /**
     * 结果监听器
     */
    PasswordListener listener;

    /**
     * 真正的输入框
     */
    private EditText editText;
    /**
     * 画笔
     */
    private Paint paint;
    /**
     * 输入法管理
     */
    private InputMethodManager inputMethodManager;
    /**
     * 是否以圆点隐藏密码
     */
    private boolean isPassword;
    /**
     * 输入框颜色
     */
    private int focusColor;
    /**
     * Stroke color of every box except the one at the cursor position.
     */
    private int normalColor;
    /**
     * Fill color of both the digits and the password dots.
     */
    private int textColor;

    /**
     * 小格子的间距
     */
    private float boxPadding;
    /**
     * 小格子的大小
     */
    private float boxSize;
    /**
     * 小格子列表
     */
    List<PasswordBox> boxes = new ArrayList<>();

    /**
     * 密度
     */
    private float density;
    /**
     * 小格子矩形
     */
    private RectF boxRect = new RectF();
    /**
     * 字符区域
     */
    private Rect textBounds = new Rect();

    /**
     * One box's rectangle, written by onLayout, and its character, drawn by onDraw. An empty text
     * draws nothing in plain mode and no dot in password mode.
     */
    class PasswordBox {
        float left = 0;
        float top = 0;
        float right = 0;
        float bottom = 0;
        String text = "";
    }

    public PasswordEditText(Context context) {
        super(context);
        init(context);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PasswordEditText);
        // init has already run with the initial length of 6 to build the boxes list and the length
        // filter, so both are set again for the length given here: clear, onLayout and onDraw index
        // boxes up to length.
        length = typedArray.getInt(R.styleable.PasswordEditText_length, 6);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        // The list only grows here; for a length below 6, the extra entries left by init are never
        // indexed.
        while (boxes.size() < length) {
            boxes.add(new PasswordBox());
        }
        focusColor = typedArray.getColor(R.styleable.PasswordEditText_focus_color, Color.RED);
        normalColor = typedArray.getColor(R.styleable.PasswordEditText_normal_color, Color.BLACK);
        textColor = typedArray.getColor(R.styleable.PasswordEditText_text_color, Color.BLACK);
        // The default relies on init having set density first, so it comes to 5dp.
        boxPadding = typedArray.getDimension(R.styleable.PasswordEditText_box_padding, density * 5);
        isPassword = typedArray.getBoolean(R.styleable.PasswordEditText_is_password, false);
        typedArray.recycle();
    }

    /**
     * 点击后获取焦点，显示键盘，点击的时候调用
     */
    public void showKeyboard() {
        editText.setFocusable(true);
        editText.requestFocus();
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 清空输入内容
     */
    public void clear() {
        // setText notifies the registered watcher; the loop then blanks only the first length
        // boxes.
        editText.setText("");
        for (int i = 0; i < length; i++) {
            boxes.get(i).text = "";
        }
        editText.setFocusable(true);
        editText.requestFocus();
        invalidate();
    }

    /**
     * 设置监听器
     * @param listener 密码变化监听器
     */
    public void setListener(PasswordListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化
     * @param context 上下文
     */
    private void init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        editText = new EditText(context);
        addView(editText);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The cap uses the value length has at this point; the constructor sets it again for a
        // length given in the layout.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        editText.addTextChangedListener(new PasswordTextWatcher(this));
        density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < length; i++) {
            PasswordBox box = new PasswordBox();
            boxes.add(box);
        }
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        //关闭硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // A ViewGroup skips onDraw unless this is cleared, and the boxes are drawn there.
        setWillNotDraw(false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // This returns true for every event and never calls super, so neither the EditText nor any
        // click handling gets touches. Only the lift of a finger opens the keyboard.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showKeyboard();
        }
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //重新计算边界区域
        int realWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int realHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Width the row would take if every box were as tall as the content height.
        float calcuWidth = length * realHeight + (length - 1) * boxPadding;

        float left = getPaddingLeft();
        float top = getPaddingTop();

        // For a 400x50 content area, 6 boxes and 10px padding, calcuWidth is 350 and boxSize
        // starts at 58.3. The row is wider, so left moves 25 to the right and, with no left
        // padding, boxSize drops by 10 to 48.3. Since left includes the padding, a larger left
        // padding shrinks the boxes more.
        boxSize = (realWidth - boxPadding * (length - 1)) / length;
        if (realWidth > calcuWidth) {
            //如果有富余的空间，就居中并缩小格子
            left += (realWidth - calcuWidth) / 2;
            boxSize -= 2 * left / 5;
        } else {
            // Narrow case: the boxes keep the width-derived size and are centred vertically. For
            // example, 300x60 gives a boxSize of 41.7 and moves top down by 9.2.
            top += (realHeight - boxSize) / 2;
        }
        float bottom = top + boxSize;

        for (int i = 0; i < length; i++) {
            float size = boxSize;
            // Each box starts one box width plus one padding after the previous one.
            float start = left + (size + boxPadding) * i;
            float end = start + boxSize;
            boxes.get(i).left = start;
            boxes.get(i).top = top;
            boxes.get(i).right = end;
            boxes.get(i).bottom = bottom;
        }

        //把EditText放到看不到的地方
        editText.layout(0, 0, 1, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //设置画笔

        paint.setStrokeWidth(3);
        // Text size is three quarters of the box, and the corner radius below is a tenth: 36 and
        // 4.8 for a 48px box.
        paint.setTextSize(boxSize / 4 * 3);

        // The box whose index equals the typed length is the next one to fill, and it gets the
        // focus color and glow. Once all length boxes hold text, none is highlighted.
        int start = editText.getText().toString().length();
        for (int i = 0; i < length; i++) {

            //画矩形，确定边界
            PasswordBox box = boxes.get(i);
            boxRect.left = box.left;
            boxRect.top = box.top;
            boxRect.right = box.right;
            boxRect.bottom = box.bottom;
            paint.setColor(normalColor);
            paint.setStyle(Paint.Style.STROKE);


            //先处理好边框
            if (start == i) {
                paint.setColor(focusColor);
                paint.setShadowLayer(density / 2, 0, 0, focusColor);
            } else {
                paint.clearShadowLayer();
            }
            canvas.drawRoundRect(boxRect, boxSize / 10, boxSize / 10, paint);


            //再处理文字
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            // In password mode a filled box shows a dot whose radius is a fifth of the box. An
            // empty box falls to the text branch, which measures and draws an empty string.
            if (isPassword && !box.text.isEmpty()) {
                canvas.drawCircle(boxRect.centerX(), boxRect.centerY(), boxSize / 5, paint);
            } else {
                paint.clearShadowLayer();
                paint.getTextBounds(box.text, 0, box.text.length(), textBounds);

                //计算文字左边
                float textStart = boxRect.centerX() - textBounds.width() / 2 - density;
                if (box.text.equals("1")) {
                    textStart -= density * 3;
                }
                // Places the baseline so the measured glyph height sits centred in the box, raised
                // by one density unit.
                float textBottom = box.bottom - (boxSize - textBounds.height()) / 2 - density;
                canvas.drawText(box.text, textStart, textBottom, paint);
            }
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attached again after onDetachedFromWindow (as in a list, a pager or a fragment), the view
        // gets back what that let go: the boxes are filled again from the hidden input, which kept
        // the text, and laid out anew.
        if (editText == null) {
            // onDetachedFromWindow only drops the field, so the EditText added in init is still
            // child 0 and still has its text and watcher.
            editText = (EditText) getChildAt(0);
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            boxRect = new RectF();
            textBounds = new Rect();
            boxes = new ArrayList<>();
            String text = editText.getText().toString();
            for (int i = 0; i < length; i++) {
                PasswordBox box = new PasswordBox();
                // Each box takes the character at its index: text "12" fills boxes 0 and 1 and
                // leaves the rest empty.
                box.text = i < text.length() ? String.valueOf(text.charAt(i)) : "";
                boxes.add(box);
            }
            // The new boxes hold zero rectangles until onLayout runs again.
            requestLayout();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // clear, showKeyboard and onDraw all use these fields; onAttachedToWindow makes them again
        // when the view is attached anew.
        paint = null;
        boxes.clear();
        boxes = null;
        boxRect = null;
        editText.clearFocus();
        // Hides any keyboard this view opened before the input manager reference is dropped.
        inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
        inputMethodManager = null;
        editText = null;
        textBounds = null;
        super.onDetachedFromWindow();
    }

    public interface PasswordListener {
        void onTextChanged(String text);
    }
}
