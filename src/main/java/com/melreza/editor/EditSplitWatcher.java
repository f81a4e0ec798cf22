/*
 * Moves whatever is typed into its field over to the text item after the focused one, creating
 * that item when needed, then empties the field. The target is found through the focused field's
 * grandparent, whose index among the editor's children is used as the index into inputWeights.
 */
package com.melreza.editor;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.melreza.editor.element.BaseItem;
import com.melreza.editor.element.TextElement;

class EditSplitWatcher implements TextWatcher
{

    final RichEditer editor;

    EditSplitWatcher(RichEditer editer)
    {
        editor = editer;
    }

    // moves the typed text into the following text weight, creating one if needed
    @Override
    public void afterTextChanged(Editable editable)
    {

        // The clear at the end fires this watcher again, and this empty check stops that second
        // pass.
        if (!TextUtils.isEmpty(editable))
        {


            CharSequence text = editable.subSequence(0, editable.length());
            char character = text.charAt(text.length() - 1);

            // Only one trailing newline or zero-width space is dropped, so "ab\n" moves as "ab".
            if (character == '\n' || character == '\u200b')
            {
                text = text.subSequence(0, text.length() - 1);


            }
            int index = editor.indexOfChild((View) editor.lastFocusEdit.getParent().getParent());
            if (index < editor.inputWeights.size() - 1)
            {
                BaseItem nextWeight = editor.inputWeights.get(index + 1);


                if (nextWeight instanceof TextElement)
                {


                    TextElement todoWeight = (TextElement) nextWeight;

                    EditText editText = todoWeight.getEditText();
                    // The text goes in front of the next item's existing text, with the caret
                    // placed right after it and focus moved there.
                    editText.getText().insert(0, text);
                    editText.setSelection(text.length());
                    editText.requestFocus();


                } else
                {


                    // When the next item is not text, a new empty text item is inserted at index +
                    // 1, recorded with the action recorder if there is one, and then filled.
                    TextElement todoWeight = editor.addTextWeight(index + 1, "");
                    if (editor.actionRecorder != null)
                    {
                        editor.actionRecorder.recordAction(5, 1, todoWeight, editor.inputWeights.get(index), 0, todoWeight, 0, index + 1);
                    }

                    todoWeight.getEditText().setText(text);
                    todoWeight.getEditText().setSelection(text.length());
                }


            } else
            {
                // The same path applies when the focused item is the last one.
                TextElement todoWeight = editor.addTextWeight(index + 1, "");
                if (editor.actionRecorder != null)
                {
                    editor.actionRecorder.recordAction(5, 1, todoWeight, editor.inputWeights.get(index), 0, todoWeight, 0, index + 1);
                }

                todoWeight.getEditText().setText(text);
                todoWeight.getEditText().setSelection(text.length());
            }
            editable.clear();
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count)
    {

    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after)
    {

    }
}
