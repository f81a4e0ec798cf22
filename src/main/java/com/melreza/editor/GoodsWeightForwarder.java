/*
 * Routes goods item actions. Action 0 removes the item and the editor's goods listener is still
 * told afterwards; action 1 in edit mode only focuses the item's text at position 0 and stops.
 * Everything else goes straight to the listener when it is set.
 */
package com.melreza.editor;

import com.melreza.editor.element.GoodsActionListener;
import com.melreza.editor.element.GoodsItem;

class GoodsWeightForwarder implements GoodsActionListener
{

    final RichEditer editor;

    GoodsWeightForwarder(RichEditer richEditer)
    {
        editor = richEditer;
    }

    @Override
    public void onAction(int action, GoodsItem item)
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
        if (editor.goodsListener != null)
        {
            editor.goodsListener.onAction(action, item);
        }
    }
}
