/*
 * Handles actions raised by an essay item: the editor does its own part first, then the action is
 * passed on to the editor's essay listener when one is set.
 */
package com.melreza.editor;

import com.melreza.editor.element.ActionWeightListener;
import com.melreza.editor.element.EssayItem;

class ActionWeightForwarder implements ActionWeightListener
{


    final RichEditer editor;


    ActionWeightForwarder(RichEditer richEditer)
    {
        editor = richEditer;
    }

    @Override
    public void onAction(int action, EssayItem label)
    {

        switch (action)
        {
            case 0:
                editor.removeWeight(label, true);
                break;
            case 1:
                // In edit mode action 1 only puts the caret at 0 and focuses the item's text, then
                // returns before the listener.
                if (editor.editMode)
                {
                    label.getEditText().setSelection(0);
                    label.getEditText().requestFocus();
                    return;
                }

        }

        if (editor.essayListener != null)
        {
            editor.essayListener.onAction(action, label);
        }


    }
}
