/*
 * Binds product cards for a vlayout section; the type value passed at construction chooses the
 * card's accessibility description. Each bind loads a 175dp square thumbnail and toggles the hot
 * and flash-sale markers. It renders the price with a small currency prefix and an enlarged first
 * character, then wires the card to the inherited item click.
 */
package com.brasanix.shop.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensato.www.base.BaseDelegateAdapter;
import com.brasanix.shop.R;
import com.brasanix.shop.bean.ShopGoodsData;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.tools.util.ImageUrlUtils;
import java.util.List;

public class ShopHotLikeGoodAdapter extends BaseDelegateAdapter {
    private Context context;
    List<ShopGoodsData.result> goods;
    /**
     * Chooses the content description: 1 and 2 share one string, 0 and 3 each have their own, and
     * other values set nothing.
     */
    private int type;

    public ShopHotLikeGoodAdapter(Context context, LayoutHelper layoutHelper, int viewType, List<ShopGoodsData.result> goods, int type) {
        super(context, layoutHelper, R.layout.item_shop_good_layout, goods.size(), viewType);
        this.context = context;
        this.goods = goods;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        View tv_hot = holder.getView(R.id.tv_goods_type);
        RelativeLayout relativeLayout = holder.getView(R.id.good_item_layout);
        ImageView iv_goods = holder.getView(R.id.iv_shop_goods);
        TextView tv_describe = holder.getView(R.id.tv_shop_goods_describe);
        TextView tv_price = holder.getView(R.id.tv_shop_now_price);
        TextView tv_old_price = holder.getView(R.id.tv_shop_old_price);
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        TextView tv_second_price = holder.getView(R.id.tv_kill);
        // A type outside 0 to 3 leaves the description untouched, so a reused holder keeps
        // whatever it had before.
        if (type==1){
            relativeLayout.setContentDescription(relativeLayout.getContext().getString(R.string.SettingModulePage_commodity));
        }else if(type==2){
            relativeLayout.setContentDescription(relativeLayout.getContext().getString(R.string.SettingModulePage_commodity));
        }else if(type==0){
            relativeLayout.setContentDescription(relativeLayout.getContext().getString(R.string.GlobalSearchPage_view_product));
        }else if(type==3){
            relativeLayout.setContentDescription(relativeLayout.getContext().getString(R.string.ShoppingCartPage_push_product));
        }
        final ShopGoodsData.result good = goods.get(position);
        // Both sides of the requested thumbnail are 175dp, converted to pixels for the current
        // device by dpToPx.
        String url = ImageUrlUtils.getThumbnailUrl(good.getImgUrl(), DensityUtils.dpToPx
                (context, 175), DensityUtils.dpToPx(context, 175));
        RequestBuilder request = Glide.with(context).load(url);
        request.placeholder(R.color.color_line_navbar);
        request.error(R.color.color_line_navbar);
        request.into(iv_goods);
        // A hot flag of 0 shows the hot marker; any other value hides it.
        tv_hot.setVisibility(good.getIsHot() == 0 ? View.VISIBLE : View.GONE);


        tv_describe.setText(good.getGoodsName());
        // A kill flag of 0 shows the flash-sale label and puts 2dp of left padding before the
        // price. Otherwise the label is hidden and the padding reset to 0, which also clears it on
        // a reused holder.
        if (good.getIsKill()==0) {
            tv_second_price.setVisibility(View.VISIBLE);
            tv_price.setPadding(DensityUtils.dpToPx(context,2), 0, 0, 0);
        } else {
            tv_second_price.setVisibility(View.GONE);
            tv_price.setPadding(DensityUtils.dpToPx(context,0), 0, 0, 0);
        }
        //设置部分的字体大小
        String priceStr = "¥ " + good.getPrice();
        SpannableString spanText = new SpannableString(priceStr);
        // The first span covers "¥ " at 13dp and the second covers only the first price character
        // at 19dp. For a price of 59.9, the text "¥ 59.9" shows "5" at 19dp and "9.9" at the
        // view's own size. The price text must have at least one character for the second span to
        // fit.
        spanText.setSpan(new AbsoluteSizeSpan(13,true), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanText.setSpan(new AbsoluteSizeSpan(19,true), 2, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_price.setText(spanText);
        tv_old_price.setText(ImageUrlUtils.formatPrice(good.getLowMarketPrice()));
        // The whole card is bound to the inherited item click with this position.
        bindItemClick(relativeLayout, position);
    }
}
