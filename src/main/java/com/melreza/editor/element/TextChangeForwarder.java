/*
 * Relays each TextWatcher callback from a TextElement's EditText to the owner's optional watcher
 * and change listener, skipping whichever one is null.
 */
package com.melreza.editor.element;

import android.text.Editable;
import android.text.TextWatcher;

class TextChangeForwarder implements TextWatcher {
    final TextElement owner;

    TextChangeForwarder(TextElement owner) {
        this.owner = owner;
    }

    /**
     * The plain watcher gets the arguments unchanged, while the change listener also receives the
     * owner's EditText as its first argument.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (owner.watcher != null) {
            owner.watcher.beforeTextChanged(charSequence, i, i1, i2);
        }
        if (owner.changeListener != null) {
            owner.changeListener.beforeTextChanged(owner.editText, charSequence, i, i1, i2);
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (owner.watcher != null) {
            owner.watcher.onTextChanged(charSequence, i, i1, i2);
        }
        if (owner.changeListener != null) {
            owner.changeListener.onTextChanged(owner.editText, charSequence, i, i1, i2);
        }
    }

    /**
     * Only the plain watcher is told after a change; the change listener gets no call here.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (owner.watcher != null) {
            owner.watcher.afterTextChanged(editable);
        }
    }
}
