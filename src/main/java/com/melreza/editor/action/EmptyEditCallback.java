package com.melreza.editor.action;

import android.widget.EditText;

/**
 * Told when an edit action ends a paragraph (Enter at its end): a new one goes after it.
 */
public interface EmptyEditCallback {
    void onInsertAfter(EditText editText);
}
