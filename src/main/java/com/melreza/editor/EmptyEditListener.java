/*
 * Adds an empty text item right after the item that holds a given field, and records the insertion
 * when an action recorder is set.
 */
package com.melreza.editor;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.melreza.editor.action.EmptyEditCallback;
import com.melreza.editor.element.TextElement;

class EmptyEditListener implements EmptyEditCallback
{

    final RichEditer editor;

    EmptyEditListener(RichEditer richEditer)
    {
        editor = richEditer;
    }

    @Override
    public void onInsertAfter(EditText editText)
    {
        int lastEditIndex = editor.indexOfChild((View) editText.getParent());
        TextElement todoWeight = editor.addTextWeight(lastEditIndex + 1, "");
        if (editor.actionRecorder != null)
        {
            // The first recorded value is 1 for an empty field and 2 otherwise, and the field's
            // length is passed as well, so "hi" records 2 and 2.
            editor.actionRecorder.recordAction(TextUtils.isEmpty(editText.getText()) ? 1 : 2, 1, todoWeight, editor.inputWeights.get(lastEditIndex), editText.getText().length(), todoWeight, 0, lastEditIndex + 1);
        }
    }
}
