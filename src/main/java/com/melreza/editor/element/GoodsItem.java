/*
 * Shows a product card with a current price and a struck-through old price, and renders it as a
 * goods HTML block. The base constructor inflates the layout and runs initViews. This constructor
 * then stores the bean and the edit mode, calls bindData to fill the views and calls applyEditMode
 * to disable the input field in read mode. Taps on the card or its skip button are forwarded,
 * together with this item, to an optional listener.
 */
package com.melreza.editor.element;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melreza.editor.R;
import com.melreza.editor.bean.GoodsBean;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.tools.util.ImageUrlUtils;

public class GoodsItem extends BaseItem implements View.OnClickListener {
    private ImageView imageView;
    private ImageView skipButton;
    private TextView titleView;
    private TextView priceView;
    private TextView oldPriceView;
    private boolean editMode = true;

    private GoodsBean goods;
    private EditText inputEdit;


    /**
     * Optional; without it, clicks have no effect.
     */
    private GoodsActionListener listener;

    public GoodsItem(Context context, ViewGroup root, GoodsBean goods, boolean editMode) {
        super(context, root);
        this.goods = goods;
        this.editMode = editMode;
        // Must follow the editMode assignment, because bindData reads it to set the skip button's
        // visibility.
        bindData(goods);
        applyEditMode();
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void bindData(GoodsBean goods) {
        if (goods == null) return;
        int size = DensityUtils.dp2px(context, 67f);
        RequestBuilder<Drawable> cRequestBuilder = Glide.with(context)
                .load(ImageUrlUtils.getImageUrl(goods.getSrc(), size, size));
        cRequestBuilder.dontAnimate();
        cRequestBuilder.into(imageView);
        titleView.setText(goods.getName());
        // The view puts a space after the currency sign while the HTML does not. Prices are
        // inserted with %s, so any object type is accepted and a null price prints as null.
        priceView.setText(String.format("¥ %s", goods.getPirce()));
        oldPriceView.setText(String.format("¥%s", goods.getOldPirce()));
        if (!editMode) {
            skipButton.setVisibility(View.GONE);
        } else {
            skipButton.setVisibility(View.VISIBLE);
        }


    }

    public void setListener(GoodsActionListener listener) {
        this.listener = listener;
    }

    @Override
    public String toHtml() {
        return buildHtml(goods);
    }

    /**
     * Requires a non-null id and src, which are trimmed. The prices are passed as Objects and
     * encoded through String.valueOf. Both price spans sit in a price div that closes together
     * with the right box and the outer div.
     */
    public String buildHtml(GoodsBean goods) {

        return String.format(
                "<div goodsid=\"%s\" " +
                        "class=\"goods\" " +
                        "onClick=\"jump('goods','%s')\">" +
                        "<div class=\"box-left\">" +
                        "<img src=\"%s\" alt=\"\">" +
                        "</div>" +
                        "<div class=\"box-right\">" +
                        "<span class=\"title\">%s</span>" +
                        "<div class=\"price\">" +
                        "<span class=\"now\">¥%s</span>" +
                        "<span class=\"past\">¥%s</span></div></div></div>",
                escapeHtml(goods.getId().trim()), escapeJsArg(goods.getId().trim()), escapeHtml(goods.getSrc().trim()), escapeHtml(goods.getName()), escapeHtml(goods.getPirce()), escapeHtml(goods.getOldPirce()));
    }

    private static String escapeHtml(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    private static String escapeJsArg(Object value) {
        // Example: the id x\y becomes x\\y, so the JavaScript string in the jump call reads back a
        // single backslash.
        return escapeHtml(String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'"));
    }

    @Override
    int getLayoutId() {
        return R.layout.note_input_goods;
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
        priceView = ((TextView) view.findViewById(R.id.pirce));
        oldPriceView = ((TextView) view.findViewById(R.id.old_pirce));
        // OR-ing keeps the paint's existing flags and only adds the strike-through line for the
        // old price.
        oldPriceView.getPaint().setFlags(oldPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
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
        // In read mode the input field can take neither touch nor key focus; edit mode leaves the
        // layout's settings.
        if (!editMode) {
            inputEdit.setFocusableInTouchMode(false);
            inputEdit.setFocusable(false);
        }
    }
}
