/*
 * Handles goods input item actions. Action 0 calls removeWeight with true and then forwards;
 * action 1 in edit mode focuses the item's text and returns early. Every other case, including
 * action 1 outside edit mode, goes to the editor's goods input listener if it is set.
 */
package com.melreza.editor;

import com.melreza.editor.element.GoodsInputActionListener;
import com.melreza.editor.element.GoodsInputItem;

class PageWeightForwarder implements GoodsInputActionListener
{

    final RichEditer editor;

    PageWeightForwarder(RichEditer richEditer)
    {
        editor = richEditer;
    }

    @Override
    public void onAction(int action, GoodsInputItem item)
    {
        switch (action)
        {
            case 0:
                editor.removeWeight(item, true);
                break;
            case 1:
                if (editor.editMode)
                {
                    item.getEditText().setSelection(0);
                    item.getEditText().requestFocus();
                    return;
                }
        }
        if (editor.goodsInputListener != null)
        {
            editor.goodsInputListener.onAction(action, item);
        }

    }
}
