/*
 * Shows an article card in the editor and serializes it as an essay HTML block. The base
 * constructor inflates the layout and runs initViews before this constructor stores the post and
 * the edit mode. The read-mode focus change and bindData therefore come after those assignments.
 * Clicks on the skip button and on the card are sent, together with the item itself, to the
 * optional listener.
 */
package com.melreza.editor.element;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melreza.editor.R;
import com.melreza.editor.bean.PostBean;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.tools.util.ImageUrlUtils;

public class EssayItem extends BaseItem implements View.OnClickListener {

    private ImageView headImage, skipButton;
    private TextView titleView, contentView, authorView;
    private boolean editMode = true;

    private PostBean post;
    private EditText inputEdit;

    private ActionWeightListener listener;

    public EssayItem(Context context, ViewGroup root, PostBean data, boolean editMode) {
        super(context, root);
        this.post = data;
        this.editMode = editMode;
        // In read mode the input field is made non-focusable right here. inputEdit already exists
        // because initViews ran inside super.
        if (!editMode) {
            inputEdit.setFocusable(false);
        }
        // Runs after editMode is stored, since bindData reads it to show or hide the skip button;
        // a null post leaves the views untouched.
        bindData(data);
    }

    public PostBean getPost() {
        return post;
    }

    public void bindData(PostBean post) {
        if (post == null) return;
        // The cover URL asks for a square of 67dp in pixels, with the same number for both sides.
        int size = DensityUtils.dp2px(context, 67f);

        titleView.setText(post.getTitle());
        authorView.setText(post.getAuthor());
        contentView.setText(post.getContent());

        Glide.with(context)
                .load(ImageUrlUtils.getImageUrl(post.getImage(), size, size))
                .into(headImage);

        if (editMode) {
            skipButton.setVisibility(View.VISIBLE);
        } else {
            skipButton.setVisibility(View.GONE);
        }
    }

    public void setListener(ActionWeightListener listener) {
        this.listener = listener;
    }

    @Override
    public String toHtml() {
        return buildHtml(post);
    }

    /**
     * id and image must be non-null because they are trimmed. Only content is replaced with ""
     * when null, so a null title or author appears as the text null after String.valueOf.
     */
    public String buildHtml(PostBean post) {

        return String.format("<div essayid=\"%s\" " +
                "class=\"essay\" " +
                "onClick=\"jump('essay','%s')\">" +
                "<div class=\"box-left\">" +
                "<img src=\"%s\" alt=\"\">" +
                "</div>" +

                "<div class=\"box-right\">" +
                "<span class=\"title\">%s</span>" +
                "<span class=\"sign\">%s</span> " +
                "<span class=\"author\">%s</span>" +
                "</div> " +
                "<div class=\"corner\">文章</div></div>",
                escapeHtml(post.getId().trim()), escapeJsArg(post.getId().trim()), escapeHtml(post.getImage().trim()), escapeHtml(post.getTitle()), escapeHtml(post.getContent() == null ? "" : post.getContent()), escapeHtml(post.getAuthor()));
    }

    private static String escapeHtml(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    private static String escapeJsArg(Object value) {
        // Backslashes are doubled first, then single quotes get a backslash. The result is
        // HTML-encoded because it sits inside a double-quoted onClick attribute.
        return escapeHtml(String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'"));
    }

    @Override
    int getLayoutId() {
        return R.layout.note_input_article;
    }

    @Override
    public String getText() {
        return "";
    }

    @Override
    public EditText getEditText() {
        return inputEdit;
    }

    /**
     * The skip button and the whole card share this one listener; onClick tells them apart by view
     * id.
     */
    private void bindListeners() {
        skipButton.setOnClickListener(this);
        view.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        titleView = ((TextView) view.findViewById(R.id.title));
        contentView = ((TextView) view.findViewById(R.id.content));
        authorView = ((TextView) view.findViewById(R.id.tvAdmin));
        headImage = ((ImageView) view.findViewById(R.id.head));
        skipButton = ((ImageView) view.findViewById(R.id.skip));
        inputEdit = ((EditText) view.findViewById(R.id.edittext));
        bindListeners();
    }

    @Override
    public void onClick(View v) {
        // 0: 点击 skip 按钮, 1: 点击其他区域
        if (v.getId() == R.id.skip) {
            if (listener != null) {
                listener.onAction(0, this);
            }
        } else {
            if (listener != null) {
                listener.onAction(1, this);
            }
        }
    }
}
