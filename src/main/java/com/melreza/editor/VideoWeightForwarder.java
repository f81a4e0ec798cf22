/*
 * Handles video input item actions. Action 0 runs removeWeight and then reaches the editor's video
 * listener; action 1 in edit mode focuses the item's text at the start without reaching it; all
 * other actions go to the listener when it is set.
 */
package com.melreza.editor;

import com.melreza.editor.element.VideoActionListener;
import com.melreza.editor.element.VideoInputItem;

class VideoWeightForwarder implements VideoActionListener
{

    final RichEditer editor;


    VideoWeightForwarder(RichEditer richEditer)
    {
        editor = richEditer;
    }

    @Override
    public void onAction(int action, VideoInputItem label)
    {

        switch (action)
        {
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

        if (editor.videoListener != null)
        {
            editor.videoListener.onAction(action, label);
        }


    }
}
