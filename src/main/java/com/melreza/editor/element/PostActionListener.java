package com.melreza.editor.element;

/**
 * Told when a post card in the editor is tapped: action 0 on its delete (or skip) button, 1 elsewhere.
 */
public interface PostActionListener {
    void onAction(int action, PostItem item);
}
