/*
 * Shows a circle card inside the editor and turns it into an HTML block. The base constructor
 * inflates the layout and runs initViews, which finds the views and routes clicks on the card and
 * its skip button to onClick. Only afterwards does this constructor store the bean and the edit
 * mode. It then calls bindData to fill the views and applyEditMode to lock the input field in read
 * mode. toHtml renders the stored bean, and clicks are forwarded with this item to an optional
 * listener.
 */
package com.melreza.editor.element;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melreza.editor.R;
import com.melreza.editor.bean.CircleBean;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.tools.util.ImageUrlUtils;

/**
 * 圈子元素
 */

public class CircleItem extends BaseItem implements View.OnClickListener {

    /**
     * May stay null, in which case onClick drops clicks without effect.
     */
    private CircleActionListener listener;

    private boolean editMode = true;
    private ImageView imageView;
    private ImageView skipButton;
    private TextView titleView;
    private TextView contentView, adminView;

    private CircleBean circle;
    private EditText inputEdit;


    public CircleItem(Context context, ViewGroup root, CircleBean circle, boolean editMode) {
        super(context, root);
        this.circle = circle;
        this.editMode = editMode;
        // editMode must be assigned before this call, because bindData reads the field to decide
        // whether the skip button shows.
        bindData(circle);
        applyEditMode();
    }

    public CircleBean getCircle() {
        return circle;
    }

    public void bindData(CircleBean circle) {
        // A null bean leaves every view as the layout defines it, including the skip button's
        // visibility.
        if (circle == null) return;
        // The thumbnail URL is requested as a square of 67dp converted to pixels, the same value
        // for width and height.
        int size = DensityUtils.dp2px(context, 67f);
        RequestBuilder<Drawable> cRequestBuilder = Glide.with(context)
                .load(ImageUrlUtils.getImageUrl(circle.getImage(), size, size));
        cRequestBuilder.dontAnimate();
        cRequestBuilder.into(imageView);
        titleView.setText(circle.getCircleName());
        // TextUtils.isEmpty covers both null and "", so either case sets an empty string.
        adminView.setText(TextUtils.isEmpty(circle.getNickName()) ? "" : circle.getNickName());
        contentView.setText(circle.getContent());

        if (editMode) {
            skipButton.setVisibility(View.VISIBLE);
        } else {
            skipButton.setVisibility(View.GONE);
        }
    }

    public void setListener(CircleActionListener listener) {
        this.listener = listener;
    }

    @Override
    public String toHtml() {
        return buildHtml(circle);
    }

    /**
     * The bean's id and image must be non-null, since trim is called on them. Name, content and
     * nickname go through String.valueOf, so content and nickname are first mapped to "" to avoid
     * the literal text null. Each value is HTML-encoded for its attribute or text position, and
     * the id inside the jump call is escaped as a JavaScript string first.
     */
    public String buildHtml(CircleBean circle) {
        return String.format(
                "<div groupsId=\"%s\" " +
                        "class=\"groups\" " +
                        "onClick=\"jump('groups','%s')\">" +
                        "<div class=\"box-left\">" +
                        "<img src=\"%s\" alt=\"\">" +
                        "</div>" +
                        "<div class=\"box-right\">" +
                        "<span class=\"title\">%s</span>" +
                        "<span class=\"sign\">%s</span> " +
                        "<span class=\"author\">%s</span>" +
                        "</div>" +
                        "  <div class=\"corner\">圈子</div></div>",
                escapeHtml(circle.getId().trim()), escapeJsArg(circle.getId().trim()), escapeHtml(circle.getImage().trim()), escapeHtml(circle.getCircleName()), escapeHtml(circle.getContent() == null ? "" : circle.getContent()), escapeHtml(circle.getNickName() != null ? circle.getNickName() : ""));
    }

    private static String escapeHtml(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    private static String escapeJsArg(Object value) {
        // Backslashes are doubled before quotes are escaped; otherwise the backslash added before
        // a quote would be doubled too and close the string. For example, a'b becomes a\'b, then
        // htmlEncode yields a\&#39;b, which the browser decodes back to a\'b inside the onClick
        // attribute.
        return escapeHtml(String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'"));
    }

    @Override
    int getLayoutId() {
        return R.layout.note_input_circle;
    }

    @Override
    public String getText() {
        return "";
    }

    @Override
    public EditText getEditText() {
        return inputEdit;
    }

    private void bindListeners() {
        view.setOnClickListener(this);
        skipButton.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        imageView = ((ImageView) view.findViewById(R.id.src));
        skipButton = ((ImageView) view.findViewById(R.id.skip));
        titleView = ((TextView) view.findViewById(R.id.title));

        contentView = ((TextView) view.findViewById(R.id.content));
        adminView = ((TextView) view.findViewById(R.id.tvAdmin));
        this.inputEdit = ((EditText) view.findViewById(R.id.edittext));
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


    public void applyEditMode() {
        // Only read mode changes anything; in edit mode the input keeps the focus settings from
        // the layout.
        if (!editMode) {
            inputEdit.setFocusableInTouchMode(false);
            inputEdit.setFocusable(false);
        }
    }
}
