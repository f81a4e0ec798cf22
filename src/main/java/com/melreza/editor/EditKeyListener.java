/*
 * Sends backspace key-downs in a text field to the editor, split by whether the field's parent is
 * a direct child of the editor or sits deeper.
 */
package com.melreza.editor;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

class EditKeyListener implements View.OnKeyListener
{

    final RichEditer editor;

    EditKeyListener(RichEditer richEditer)
    {
        editor = richEditer;
    }

    @Override
    public boolean onKey(View view, int action, KeyEvent event)
    {

        if (event.getAction() == KeyEvent.ACTION_DOWN)
        {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DEL)
            {
                if (editor.indexOfChild((View) view.getParent()) != -1)
                {
                    editor.onBackspace((EditText) view);
                } else
                {

                    editor.onNestedBackspace((EditText) view);
                }
            } else
            {
                return false;
            }
        } else
        {
            return false;

        }
        // Every path returns false, so the key event is never consumed and the field still applies
        // its own delete.
        return false;

    }
}
