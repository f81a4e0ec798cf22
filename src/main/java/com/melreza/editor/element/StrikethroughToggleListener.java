/*
 * Applies or removes strike-through over a TextElement's whole text when a checkable button is
 * toggled.
 */
package com.melreza.editor.element;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.widget.CompoundButton;

class StrikethroughToggleListener implements CompoundButton.OnCheckedChangeListener {
    final TextElement owner;

    StrikethroughToggleListener(TextElement owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // INCLUSIVE_INCLUSIVE lets the span grow over text typed at either end, and the text is
        // greyed; unchecking hands removal to the owner's clearStrikethrough.
        if (checked) {
            Editable editable = owner.editText.getText();
            StrikethroughSpan span = new StrikethroughSpan();
            editable.setSpan(span, 0, editable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            owner.editText.setTextColor(Color.parseColor("#cccccc"));
        } else {
            owner.clearStrikethrough();
        }
    }
}
