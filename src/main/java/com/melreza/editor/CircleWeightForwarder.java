/*
 * Routes circle item actions. Action 0 removes the item through the editor, action 1 in edit mode
 * focuses the item's text, and the other cases reach the editor's circle listener if it is set.
 */
package com.melreza.editor;

import com.melreza.editor.element.CircleActionListener;
import com.melreza.editor.element.CircleItem;

class CircleWeightForwarder implements CircleActionListener
{

    final RichEditer editor;

    CircleWeightForwarder(RichEditer richEditer)
    {
        editor = richEditer;
    }

    @Override
    public void onAction(int action, CircleItem item)
    {
        switch (action)
        {
            case 0:
                editor.removeWeight(item, true);
                break;
            case 1:
                // Outside edit mode, action 1 is forwarded like any other action.
                if (editor.editMode)
                {
                    item.getEditText().setSelection(0);
                    item.getEditText().requestFocus();
                    return;
                }
        }
        if (editor.circleListener != null)
        {
            editor.circleListener.onAction(action, item);
        }
    }
}
