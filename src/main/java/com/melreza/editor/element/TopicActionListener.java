package com.melreza.editor.element;

/**
 * Told when a topic card in the editor is tapped: action 0 on its delete (or skip) button, 1 elsewhere.
 */
public interface TopicActionListener {
    void onAction(int action, TopicInputItem item);
}
