/*
 * Passes image item actions to the editor's image listener when one is set, after the editor's own
 * handling.
 */
package com.melreza.editor;

import com.melreza.editor.element.ImageActionListener;
import com.melreza.editor.element.ImageItem;

class ImageWeightForwarder implements ImageActionListener
{


    final RichEditer editor;


    ImageWeightForwarder(RichEditer richEditer)
    {
        editor = richEditer;
    }

    @Override
    public void onAction(int action, ImageItem label)
    {

        switch (action)
        {
            // removeWeight runs first, so the listener sees action 0 only after that call.
            case 0:
                editor.removeWeight(label, true);
                break;
            case 1:
                // In edit mode action 1 stays here: caret to 0, focus, then return.
                if (editor.editMode)
                {
                    label.getEditText().setSelection(0);
                    label.getEditText().requestFocus();
                    return;
                }

        }

        if (editor.imageListener != null)
        {
            editor.imageListener.onAction(action, label);
        }


    }
}
