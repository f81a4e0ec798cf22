/*
 * Plain text element. The text lives in the layout's EditText, getText copies its current contents
 * into a cached field, and toHtml wraps that text in a div with red font.
 */
package com.melreza.editor.element;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melreza.editor.R;

/**
 * 文本
 */

public class TextItem extends BaseItem implements View.OnClickListener {
    private TextView contentView;
    private EditText inputEdit;
    private String text;

    @Override
    public String toHtml() {
        return buildHtml(getText());
    }

    public String buildHtml(String content) {
        // Null or empty text yields "", so an empty paragraph adds nothing to the HTML.
        return TextUtils.isEmpty(content) ? "" : String.format("<div><font color=\"red\">%s</font> </div>", content);
    }

    @Override
    int getLayoutId() {
        return R.layout.note_input_text;
    }

    @Override
    public String getText() {
        // Without an input field, the last cached value is returned, which is null until text has
        // been read once.
        if (inputEdit != null) {
            text = inputEdit.getText().toString();
        }
        return text;
    }

    @Override
    public EditText getEditText() {
        return inputEdit;
    }


    private void bindListeners() {
        contentView.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        contentView = ((TextView) view.findViewById(R.id.tvContent));
        inputEdit = ((EditText) view.findViewById(R.id.edittext));
        bindListeners();
    }

    @Override
    public void onClick(View v) {
    }

    protected TextItem() {
        super(null, null);
    }
}
