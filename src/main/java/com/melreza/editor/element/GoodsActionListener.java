package com.melreza.editor.element;

/**
 * Told when a goods card in the editor is tapped: action 0 on its delete (or skip) button, 1 elsewhere.
 */
public interface GoodsActionListener {
    void onAction(int action, GoodsItem item);
}
