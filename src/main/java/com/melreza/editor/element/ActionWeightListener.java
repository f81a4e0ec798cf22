package com.melreza.editor.element;

/**
 * Told when an article card in the editor is tapped: action 0 on its delete (or skip) button, 1 elsewhere.
 */
public interface ActionWeightListener {
    void onAction(int action, EssayItem item);
}
