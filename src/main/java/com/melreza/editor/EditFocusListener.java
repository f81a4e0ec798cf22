/*
 * Tracks which text field has focus for the editor and reports every focus change to the editor's
 * focus listener, if one is set.
 */
package com.melreza.editor;

import android.view.View;
import android.widget.EditText;

import com.melreza.editor.element.BaseItem;
import com.melreza.editor.element.TextElement;

class EditFocusListener implements View.OnFocusChangeListener
{


    final RichEditer editor;


    EditFocusListener(RichEditer richEditer)
    {
        editor = richEditer;
    }

    @Override
    public void onFocusChange(View view, boolean focus)
    {

        if (focus)
        {
            editor.lastFocusEdit = (EditText) view;
            editor.onEditFocused();
            // While a field has focus the editor itself stops taking clicks; losing focus turns
            // them back on.
            editor.setClickable(false);
        } else
        {
            editor.setClickable(true);
            // The field's grandparent is looked up among the editor's children, and the same index
            // is then used in inputWeights, so the two must stay in step.
            int index = editor.indexOfChild((View) view.getParent().getParent());

            if (index != -1)
            {
                BaseItem baseInputWeight = editor.inputWeights.get(index);


                if (baseInputWeight instanceof TextElement)
                {

                } else
                {
                    // Fields of non-text items are hidden once they lose focus, while text items
                    // keep theirs.
                    view.setVisibility(View.GONE);
                }
            }


        }

        if (editor.focusChangeListener != null)
        {
            editor.focusChangeListener.onFocusChange(view, focus);
        }

    }
}
