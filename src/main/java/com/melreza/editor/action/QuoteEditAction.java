package com.melreza.editor.action;

import android.text.Editable;
import android.widget.EditText;

import com.melreza.editor.span.MyQuoteSpan;

public class QuoteEditAction extends EditAction {

    /**
     * 当按下删除键时调用。
     *
     * @param edittext 要删除字符的{@link EditText}
     * @param editable {@code edittext}的{@link Editable}。
     * @param start    要删除的第一个字符的位置。
     * @param end      要删除的超过最后一个字符的位置或与开始相同。
     * @return 如果此输入事件已被此操作动作处理并且不应做进一步处理，则为true。
     */
    @Override
    public boolean onDelete(EditText edittext, Editable editable, int start, int end) {
        // Every delete is claimed, so no later delete handling runs for quotes.
        return true;
    }

    /**
     * 编辑内容输入新内容时调用。
     *
     * @param editText 包含输入字符的{@link EditText}
     * @param editable {@code editText}中的{@link Editable}
     * @param start    要插入的第一个字符的位置。
     * @param end      要插入的超过最后一个字符的位置或与开始相同。
     * @return 如果此输入事件已被此操作动作处理并且不应做进一步处理，则为true。
     */
    @Override
    public boolean onInput(EditText editText, Editable editable, int start, int end) {
        // Only a single inserted character is examined. Longer inserts, such as pastes, are
        // claimed untouched.
        if (end - start != 1) {
            return true;
        }

        // Only an insert at the very end of the text qualifies.
        if (end != editable.length()) {
            return true;
        }

        char inputChar = editable.charAt(end - 1);
        if (inputChar != '\n') {
            return true;
        }

        //如果在末尾输入的是回车键，并且该位置没有引用块，则删除回车
        MyQuoteSpan[] spans = editable.getSpans(start, end, MyQuoteSpan.class);
        if (spans == null || spans.length == 0) {
            // Removes the newline just typed, then tells the listener about the edit.
            editable.delete(end - 1, end);
            notifyEdit(editText);
        }

        return true;
    }


}
