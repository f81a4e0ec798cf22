/*
 * Routes post item actions through the editor before the editor's post listener, if set, sees
 * them.
 */
package com.melreza.editor;

import com.melreza.editor.element.PostActionListener;
import com.melreza.editor.element.PostItem;

class PostWeightForwarder implements PostActionListener
{

    final RichEditer editor;

    PostWeightForwarder(RichEditer richEditer)
    {
        editor = richEditer;
    }

    @Override
    public void onAction(int action, PostItem label)
    {

        switch (action)
        {
            case 0:
                editor.removeWeight(label, true);
                break;
            case 1:
                // Only in edit mode does action 1 stay here, moving the caret to the start of the
                // text and focusing it; otherwise it is forwarded.
                if (editor.editMode)
                {
                    label.getEditText().setSelection(0);
                    label.getEditText().requestFocus();
                    return;
                }
        }
        if (editor.postListener != null)
        {
            editor.postListener.onAction(action, label);
        }
    }
}
