package com.melreza.editor;

import android.view.View;

/**
 * Told when a field of the editor gains or loses the focus.
 */
public interface OnEditorFocusChangeListener {
    void onFocusChange(View view, boolean hasFocus);
}
