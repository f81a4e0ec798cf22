package com.melreza.editor.element;

/**
 * Told when a video in the editor is tapped: action 0 on its delete (or skip) button, 1 elsewhere.
 */
public interface VideoActionListener {
    void onAction(int action, VideoInputItem item);
}
