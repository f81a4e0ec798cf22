/*
 * On a click, moves the caret to the end of the last focused text field and focuses that field
 * again; if no field has been focused, it does nothing.
 */
package com.melreza.editor;

import android.view.View;

class EditClickListener implements View.OnClickListener
{


    final RichEditer editor;


    EditClickListener(RichEditer richEditer)
    {
        editor = richEditer;
    }

    @Override
    public void onClick(View view)
    {

        if (editor.lastFocusEdit != null)
        {
            editor.lastFocusEdit.setSelection(editor.lastFocusEdit.getText().length());
            editor.lastFocusEdit.requestFocus();

        }
    }
}
