package com.melreza.editor.element;

/**
 * Told when a circle card in the editor is tapped: action 0 on its delete (or skip) button, 1 elsewhere.
 */
public interface CircleActionListener {
    void onAction(int action, CircleItem item);
}
