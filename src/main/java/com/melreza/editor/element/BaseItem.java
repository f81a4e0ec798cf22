/*
 * Defines the common shape of one editor element. The constructor stores the context, inflates the
 * subclass's layout and calls initViews, so each subclass finds its child views before its own
 * constructor body runs. Subclasses then supply the HTML, the plain text and the input field for
 * their element. removeSpans is a shared helper that strips styles from an EditText.
 */
package com.melreza.editor.element;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

public abstract class BaseItem {
    /**
     * 是否被选中
     */
    protected boolean checked;
    /**
     * 上下文句柄
     */
    protected Context context;

    protected LayoutInflater inflater;
    /**
     * 布局
     */
    protected View view;

    /**
     * 获取当前的选中状态
     *
     * @return true, checked
     */
    public boolean isChecked() {
        return checked;
    }

    /**
     * 设置当前的选中状态
     *
     * @param checked 选中状态
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }


    /**
     * Because inflateView runs here, subclass fields assigned in initViews must not have
     * initializers of their own, or those would overwrite the found views once super returns.
     * Subclass state such as edit mode is likewise still unset while initViews runs.
     */
    public BaseItem(Context context, ViewGroup root) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        inflateView(root);
    }

    /**
     * 初始化当前布局样式的id
     */
    abstract @LayoutRes
    int getLayoutId();

    /**
     * 初始化各控件
     */
    protected abstract void initViews();


    /**
     * 初始化布局方式
     *
     * @param root 根布局
     */
    public void inflateView(ViewGroup root) {
        // Passing root with attachToRoot false lets the inflated layout take its layout params
        // from the parent without adding the view to it.
        view = inflater.inflate(getLayoutId(), root, false);
        initViews();
    }

    /**
     * 获取布局
     *
     * @return View 当前item 绑定的布局
     */
    public View getView() {
        return view;
    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onDestroy() {
    }

    /**
     * 获取输入控件
     *
     * @return 当前item 的输入控件
     */
    public abstract EditText getEditText();


    /**
     * 转为html
     *
     * @return html字符串
     */
    public abstract String toHtml();

    /**
     * 获取普通文本字符串
     */
    public abstract String getText();


    /**
     * 按照区间移除样式
     *
     * @param editText  目标操作的控件
     * @param start     开始位置
     * @param end       结束位置
     * @param spanClass 样式名称
     */
    public static void removeSpans(EditText editText, int start, int end, Class... spanClass) {
        // With no classes given, nothing is removed. Otherwise every span of each class that
        // overlaps start..end is removed whole, including any part that reaches outside the range.
        if (spanClass == null || spanClass.length == 0) {
            return;
        }
        Editable editable = editText.getText();
        for (Class clazz : spanClass) {
            Object[] spans = editable.getSpans(start, end, clazz);
            if (spans != null && spans.length > 0) {
                for (Object span : spans) {
                    editable.removeSpan(span);
                }
            }
        }
    }

}
