/*
 * Shows a topic card, with image and name, inside the editor and turns the stored topic into HTML.
 * The constructor keeps the bean and fills the card with bindTopic, which hides the skip icon in
 * read-only mode; applyEditMode then makes the EditText unfocusable. Both steps need the views
 * found by initViews. Taps go to a TopicActionListener as code 0 for the skip icon and 1 for the
 * rest of the card, and toHtml reads only the bean, never the views.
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
import com.melreza.editor.bean.TopicEditBean;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.tools.util.ImageUrlUtils;

public class TopicInputItem extends BaseItem implements View.OnClickListener {
    /**
     * Set once in the constructor; toHtml and getTopicName read it and need it non-null, while
     * bindTopic merely skips a null bean.
     */
    private TopicEditBean topicBean;
    private TopicActionListener actionListener;

    private ImageView srcImage,skipIcon;
    private TextView titleText;

    private EditText editText;
    private boolean isEdit=true;

    public TopicInputItem(Context context, ViewGroup viewGroup, TopicEditBean item, boolean isEdit) {
        super(context, viewGroup);
        topicBean=item;
        this.isEdit=isEdit;
        bindTopic(item);
        applyEditMode();
    }
    public TopicEditBean getTopicBean(){
        return topicBean;
    }
    /**
     * Returns on null without touching the views; otherwise loads the image at 67dp square and
     * sets the name.
     */
    public void bindTopic(TopicEditBean item) {
        if (item == null) return;
        int margin = DensityUtils.dpToPx(context, 67.0F);
        RequestBuilder<Drawable> request = Glide.with(context).load(ImageUrlUtils.getSizedUrl(item.getTopicImg(), margin, margin));
        request.dontAnimate();
        request.into(srcImage);
        titleText.setText(item.getTopicName());
        if(isEdit){
            skipIcon.setVisibility(View.VISIBLE);
        }else {
            skipIcon.setVisibility(View.GONE);
        }
    }

    public void setActionListener(TopicActionListener l) {
        this.actionListener = l;
    }

    /**
     * 将当前的TOPIC对象转换成指定的html字符串 返回
     *
     * @return html格式的TOPIC字符串
     */
    @Override
    public String toHtml() {
        return buildTopicHtml(topicBean);
    }

    private static String html(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * Same escaping as the product card: backslashes, single quotes and line breaks are escaped
     * for a single-quoted JavaScript string, then the result is HTML-encoded for the double-quoted
     * onclick attribute.
     */
    private static String js(Object value) {
        return html(String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r"));
    }

    /**
     * The trimmed id appears twice, HTML-escaped in topicid and JS-escaped in the jump('topic',
     * ...) call; id, image and name are all trimmed, so each must be non-null.
     */
    public String buildTopicHtml(TopicEditBean item) {
        return String.format("<div topicid=\"%s\" class=\"topic\" onclick=\"jump('topic','%s')\">" +
                "<div class=\"box-left\"><img src=\"%s\" alt=\"\" /></div><div class=\"box-right\">" +
                "<span class=\"title\">%s</span></div><div class=\"corner\">话题</div></div>",
                html(item.getTopicId().trim()),js(item.getTopicId().trim()),html(item.getTopicImg().trim()),html(item.getTopicName().trim())
        );
    }

    @Override
    int getLayoutId() {
        return R.layout.note_input_topic;
    }

    /**
     * The topic card holds no text of its own.
     */
    @Override
    public String getText() {
        return "";
    }

    public String getTopicName(){
        return topicBean.getTopicName();
    }

    @Override
    public EditText getEditText() {
        return editText;
    }


    private void setupClicks() {
        view.setOnClickListener(this);
        skipIcon.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        srcImage = ((ImageView)view.findViewById(R.id.src));
        skipIcon = ((ImageView) view.findViewById(R.id.skip));
        titleText = ((TextView) view.findViewById(R.id.title));

        editText=(EditText) view.findViewById(R.id.edittext);
        setupClicks();
    }

    /**
     * 事件处理
     */
    @Override
    public void onClick(View v) {
        // Code 0 for the skip icon, 1 for any other tap on the card; nothing happens without a
        // listener.
        if (v.getId() == R.id.skip) {
            if (actionListener != null) {
                actionListener.onAction(0, this);
            }
        } else {
            if (actionListener != null) {
                actionListener.onAction(1, this);
            }
        }
    }

    public void applyEditMode() {
        if (!isEdit) {
            editText.setFocusableInTouchMode(false);
            editText.setFocusable(false);
        }
    }
}
