package com.melreza.editor.element;

/**
 * Told when a Taobao goods card in the editor is tapped: action 0 on its delete (or skip) button, 1 elsewhere.
 */
public interface GoodsInputActionListener {
    void onAction(int action, GoodsInputItem item);
}
