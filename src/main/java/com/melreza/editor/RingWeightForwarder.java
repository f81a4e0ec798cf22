/*
 * Forwards topic input item actions to the editor's topic listener when it is set, after the
 * editor's own handling.
 */
package com.melreza.editor;

import com.melreza.editor.element.TopicActionListener;
import com.melreza.editor.element.TopicInputItem;

class RingWeightForwarder implements TopicActionListener
{


    final RichEditer editor;


    RingWeightForwarder(RichEditer richEditer)
    {
        editor = richEditer;
    }

    @Override
    public void onAction(int action, TopicInputItem label)
    {

        switch (action)
        {
            // Action 0 goes through removeWeight and is forwarded as well, while action 1 in edit
            // mode focuses the text at 0 and returns without being forwarded.
            case 0:
                editor.removeWeight(label, true);
                break;
            case 1:
                if (editor.editMode)
                {
                    label.getEditText().setSelection(0);
                    label.getEditText().requestFocus();
                    return;
                }

        }

        if (editor.topicListener != null)
        {
            editor.topicListener.onAction(action, label);
        }


    }


}
