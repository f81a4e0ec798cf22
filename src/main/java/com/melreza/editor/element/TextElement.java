package com.melreza.editor.element;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.view.ViewGroup;
import android.widget.EditText;

import com.melreza.editor.R;
import com.melreza.editor.undo.UndoManager;

/**
 * A paragraph of the editor: styled text (quotes, alignment, strikes) in its own field. Its HTML
 * is the text's, in a div of class "text".
 */
public class TextElement extends BaseItem {

    EditText editText;
    /** Hears the field's edits first (the editor's edit actions). */
    TextWatcher watcher;
    /** Records the field's edits for undo and redo. */
    UndoManager changeListener;

    public TextElement(Context context, ViewGroup root, boolean editMode) {
        super(context, root);
        if (!editMode) {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
        }
    }

    public void setWatcher(TextWatcher watcher) {
        this.watcher = watcher;
    }

    public void setChangeListener(UndoManager changeListener) {
        this.changeListener = changeListener;
    }

    /** The paragraph from its HTML (as toHtml gives it). */
    public void setHtml(String html) {
        editText.setText(Html.fromHtml(html));
    }

    /** Takes the strikes off the text and gives it its normal colour back. */
    public void clearStrikethrough() {
        removeSpans(editText, 0, editText.length(), StrikethroughSpan.class);
        editText.setTextColor(Color.parseColor("#333333"));
    }

    @Override
    int getLayoutId() {
        return R.layout.note_input_todo;
    }

    @Override
    protected void initViews() {
        editText = view.findViewById(R.id.edittext);
        editText.addTextChangedListener(new TextChangeForwarder(this));
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    @Override
    public String toHtml() {
        Editable text = editText.getText();
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return "<div class=\"text\">" + Html.toHtml((Spanned) text) + "</div>";
    }

    @Override
    public String getText() {
        return editText.getText().toString();
    }
}
