package com.melreza.editor.action;

import android.text.Editable;
import android.widget.EditText;

/**
 * 自定义编辑过程相关处理
 */
public abstract class EditAction {

    // 编辑动作回调监听
    private EmptyEditCallback listener;

    /**
     * Only one listener is kept. A later call replaces it, and null turns notifications off.
     */
    public void setListener(EmptyEditCallback listener) {
        this.listener = listener;
    }

    /**
     * Passes the edited view to the listener. Does nothing when no listener is set.
     */
    public void notifyEdit(EditText editText) {
        if (listener != null) {
            listener.onInsertAfter(editText);
        }
    }

    /**
     * 当按下删除键时调用。
     *
     * @param editText 要删除字符的{@link EditText}
     * @param editable {@code editText}的{@link Editable}。
     * @param start    要删除的第一个字符的位置。
     * @param end      要删除的超过最后一个字符的位置或与开始相同。
     * @return 如果此输入事件已被此操作动作处理并且不应做进一步处理，则为true。
     */
    public abstract boolean onDelete(final EditText editText, final Editable editable, int start, int end);

    /**
     * 编辑内容输入新内容时调用。
     *
     * @param edittext 包含输入字符的{@link EditText}
     * @param editable {@code edittext}中的{@link Editable}
     * @param start    要插入的第一个字符的位置。
     * @param end      要插入的超过最后一个字符的位置或与开始相同。
     * @return 如果此输入事件已被此操作动作处理并且不应做进一步处理，则为true。
     */
    public abstract boolean onInput(final EditText edittext, final Editable editable, int start, int end);

}
