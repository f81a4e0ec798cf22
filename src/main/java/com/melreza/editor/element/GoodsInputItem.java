/*
 * Shows a product card inside the editor and turns the same product into HTML for the saved
 * document. The constructor stores the bean, fills the card through bindGoods and then, in
 * read-only mode, makes the embedded EditText unfocusable; both steps use the views that initViews
 * looks up, so those must already exist. Taps go to a GoodsInputActionListener with a code that
 * tells the skip icon apart from the rest of the card. toHtml ignores the views and builds markup
 * only from the stored bean, escaping each value for its HTML or JavaScript context.
 */
package com.melreza.editor.element;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melreza.editor.R;
import com.melreza.editor.bean.TbGoodsBean;
import com.brasanix.customviews.utils.TagImageSpan;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.tools.util.ImageUrlUtils;

public class GoodsInputItem extends BaseItem implements View.OnClickListener {
    /**
     * Set in the constructor and read by toHtml; bindGoods can show another bean without replacing
     * this one.
     */
    private TbGoodsBean goodsBean;
    private GoodsInputActionListener actionListener;

    private ImageView srcImage,skipIcon;
    private TextView titleText;
    private TextView oldPriceText,priceText;
    private TextView volumeText,commissionText;
    private RelativeLayout commissionLayout;
    private EditText editText;
    /**
     * When false, bindGoods hides the skip icon and applyEditMode makes the EditText unable to
     * take focus.
     */
    private boolean isEdit=true;
    public GoodsInputItem(Context context, ViewGroup viewGroup, TbGoodsBean item, boolean isEdit) {
        super(context, viewGroup);
        goodsBean=item;
        this.isEdit=isEdit;
        bindGoods(item);
        applyEditMode();
    }
    public TbGoodsBean getGoodsBean(){
        return goodsBean;
    }

    /**
     * Returns at once on a null bean and leaves the earlier content in place; otherwise values are
     * shown as given, apart from the currency prefix and the price sizing.
     */
    public void bindGoods(TbGoodsBean item) {
        if (item == null) return;

        // 67dp converted to pixels serves as both the requested width and height of the thumbnail
        // URL.
        int margin = DensityUtils.dpToPx(context, 67.0F);
        RequestBuilder<Drawable> request = Glide.with(context).load(ImageUrlUtils.getSizedUrl(item.getSrc(), margin, margin));
        request.dontAnimate();
        request.into(srcImage);

        // The leading "v" is only a placeholder character that the TagImageSpan replaces with the
        // platform icon, so the name itself starts at index 1.
        SpannableString sp = new SpannableString("v" + item.getName());
        TagImageSpan span = new TagImageSpan(context, getTypeIcon(item.getIsTm()));
        sp.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        titleText.setText(sp);

        // The commission row is shown only for a share price that parses as a float above zero;
        // otherwise its visibility is left as it was.
        if(!TextUtils.isEmpty(item.getSharePrice())&&Float.parseFloat(item.getSharePrice())>0.0f){
            commissionLayout.setVisibility(View.VISIBLE);
            commissionText.setText("¥"+item.getSharePrice());
        }

        // The 12 is in dip and applies only to the currency sign and the decimals, as setPriceText
        // shows.
        setPriceText(priceText, String.format("¥%s", item.getPirce()), 12);
        // Any failure while setting the coupon label hides the label instead of propagating.
        try {
            if(!TextUtils.isEmpty(item.getCouponAmount())){
                volumeText.setText(item.getCouponAmount()+"元");
                volumeText.setVisibility(View.VISIBLE);
            }else{
                volumeText.setVisibility(View.GONE);
            }
        } catch (Throwable throwable) {
            volumeText.setVisibility(View.GONE);
        }
        oldPriceText.setText(String.format("¥%s", item.getOldPirce()));

        if (!isEdit) {
            skipIcon.setVisibility(View.GONE);
        } else {
            skipIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps the bean's type flag to the title icon: 0 and 1 each have their own drawable, and every
     * other value falls back to a third one.
     */
    private int getTypeIcon(int type) {
        if (type == 0) {
            return R.drawable.iv__sm_tb;
        } else if (type == 1) {
            return R.drawable.iv_sm_tm;
        }
        return R.drawable.cornors_0000000;
    }


    /**
     * Shrinks parts of a price to textSize dip while the rest keeps the TextView's own size. For
     * "¥19.90" the dot is at index 3, so spans cover index 0 (the ¥) and indexes 4 to 6 ("90"),
     * leaving "19." at full size. Without a dot, indexOf gives -1 and only the sign shrinks; the
     * check against 1 also skips a dot right after the sign.
     */
    private void setPriceText(TextView tvPrice, String price, int textSize) {
        SpannableString sp = new SpannableString(price);
        int indexPonint = sp.toString().indexOf(".");
        sp.setSpan(new AbsoluteSizeSpan(textSize, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if (indexPonint > 1) {
            sp.setSpan(new AbsoluteSizeSpan(textSize, true), indexPonint + 1, sp.toString().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvPrice.setText(sp);
    }

    public void setActionListener(GoodsInputActionListener l) {
        this.actionListener = l;
    }

    /**
     * 将当前的Goods对象转换成指定的html字符串 返回
     *
     * @return html格式的Goods字符串
     */
    @Override
    public String toHtml() {
        return buildGoodsHtml(goodsBean);
    }

    /**
     * String.valueOf turns null into the text "null" before TextUtils.htmlEncode escapes angle
     * brackets, ampersands and quotes.
     */
    private static String html(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * Escapes for a single-quoted JavaScript string, backslashes first so the backslashes added
     * for quotes and line breaks are not doubled, then HTML-encodes because the result sits inside
     * a double-quoted onClick attribute. For O'Neil the JS step gives O\'Neil, and the encoding
     * then turns the quote into an entity.
     */
    private static String js(Object value) {
        return html(String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r"));
    }

    /**
     * Builds one div whose attributes carry the coupon and referral data and whose onClick passes
     * the same values to jump(). getId() and getSrc() are trimmed, so they must not be null. The
     * 25 placeholders are filled in order, and the type flag goes in unescaped as a number.
     */
    public String buildGoodsHtml(TbGoodsBean item) {
        // A coupon badge is added only when the amount parses above zero: "5" gives 5元券, while an
        // empty or "0" amount gives no badge.
        String coupon = "";
        if(!TextUtils.isEmpty(item.getCouponAmount())&&Float.parseFloat(item.getCouponAmount())>0){
            coupon="<span class=\"coupon\">"+html(item.getCouponAmount())+"元券</span>";
        }
        String eran="";
        if(!TextUtils.isEmpty(item.getSharePrice())&&Float.parseFloat(item.getSharePrice())>0){
            eran="<span class=\"earn\">"+html(item.getSharePrice())+"</span>";
        }
        // The goods id gets "_" plus the coupon id when one exists, so id " 123 " with coupon
        // "abc" gives 123_abc, while jump() receives the bare trimmed id.
        return String.format("<div tbgoodsid=\"%s\"  couponshareurl='%s' starttime='%s' endtime='%s' tkRate='%s' relationId='%s' shopName='%s' sharePrice='%s' coupon='%s'   " +
                        "class=\"tbGoods\" onClick=\"jump('tbGoods',{id:'%s',couponAmount:'%s',couponStartTime:'%s',couponEndTime:'%s'," +
                        "couponShareUrl:'%s',tkRate:'%s',relationId:'%s' })\"><div class=\"box-left\"><img src=\"%s\" " +
                        "alt=\"\"></div><div class=\"box-right\"><div class=\"title\"><img class=\"title-from\" src=\"%s\" alt=\"\" type=\"%s\" />" +
                        "<span class=\"title-text\">%s</span></div> <div class=\"shop-label\">%s%s</div><div class=\"price\"><span class=\"now\">¥%s</span>" +
                        "<span class=\"past\">¥%s</span>" +
                        "<span class=\"shop-title\">%s</span></div></div></div>",
                html(TextUtils.isEmpty(item.getCouponId())?item.getId().trim():item.getId().trim()+"_"+item.getCouponId()),html(item.getShareUrl()),html(item.getCounponStartTime()),html(item.getCounponEndTime()),html(item.getTkRate()),html(item.getTbRId()),
                html(item.getShopName()),html(item.getSharePrice()),html(item.getCouponAmount()),
                js(item.getId().trim()),js(item.getCouponAmount()),js(item.getCounponStartTime()),js(item.getCounponEndTime()),js(item.getShareUrl()),js(item.getTkRate()),js(item.getTbRId()),html(item.getSrc().trim()),html(item.getIconSrc()),
                item.getIsTm(),html(item.getName()),coupon,eran,html(item.getPirce()),html(item.getOldPirce()),html(item.getShopName()));
    }

    @Override
    int getLayoutId() {
        return R.layout.note_input_tbgoods;
    }

    /**
     * The card holds no typed text, so it contributes an empty string.
     */
    @Override
    public String getText() {
        return "";
    }


    @Override
    public EditText getEditText() {
        return editText;
    }


    private void setupClicks() {
        view.setOnClickListener(this);
        skipIcon.setOnClickListener(this);
    }

    /**
     * Looks up the views from the inflated layout and adds the strike-through flag to the old
     * price while keeping its other paint flags; clicks are wired last because they need skipIcon.
     */
    @Override
    public void initViews() {
        srcImage = ((ImageView)view.findViewById(R.id.src));
        skipIcon = ((ImageView) view.findViewById(R.id.skip));
        titleText = ((TextView) view.findViewById(R.id.title));

        commissionLayout=((RelativeLayout)view.findViewById(R.id.commission_layout));
        commissionText=((TextView) view.findViewById(R.id.tvCommission));
        priceText = ((TextView) view.findViewById(R.id.pirce));
        volumeText = ((TextView) view.findViewById(R.id.tvVolume));

        oldPriceText = ((TextView) view.findViewById(R.id.old_pirce));
        oldPriceText.getPaint().setFlags(oldPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        editText=(EditText) view.findViewById(R.id.edittext);
        setupClicks();
    }

    /**
     * 事件处理
     */
    @Override
    public void onClick(View v) {
        // The skip icon reports action 0, and a tap anywhere else on the card reports 1; without a
        // listener, taps are ignored.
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

    /**
     * Only ever turns focus off; with isEdit true it leaves the EditText as the layout made it.
     */
    public void applyEditMode() {
        if (!isEdit) {
            editText.setFocusableInTouchMode(false);
            editText.setFocusable(false);
        }
    }
}
