package com.melreza.editor.element;

/**
 * Told when a picture in the editor is tapped: action 0 on its delete (or skip) button, 1 elsewhere.
 */
public interface ImageActionListener {
    void onAction(int action, ImageItem item);
}
