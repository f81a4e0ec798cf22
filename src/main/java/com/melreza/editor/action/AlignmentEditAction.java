package com.melreza.editor.action;

import android.text.Editable;
import android.text.style.AlignmentSpan;
import android.widget.EditText;

public class AlignmentEditAction extends EditAction {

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
        // Collects alignment spans intersecting the deleted range from start to end.
        AlignmentSpan.Standard[] spans = editable.getSpans(start, end, AlignmentSpan.Standard.class);
        // With no alignment span here, return false so other delete handling still runs.
        if (spans == null || spans.length == 0) {
            return false;
        }
        // 删除到开头时移除对齐样式
        if (end == 0)
            for (AlignmentSpan.Standard span : spans) {
                editable.removeSpan(span);
            }

        // Once a span is found, the delete is claimed even when end is above 0 and no span was
        // removed.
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
        // Input is never handled here.
        return false;
    }


}
