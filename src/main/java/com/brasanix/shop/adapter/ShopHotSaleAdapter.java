/*
 * Binds hot-sale product rows, each showing a screen-wide image, name, selling-point text, buyer
 * count and minimum price. When an item's kill flag is 0, the row adds a flash-sale unit and
 * badge. The tip set through setBuyTip decides whether the buy button shows a tip or the buy-now
 * text. Both the row and the buy button are bound to the inherited item click with the same
 * position.
 */
package com.brasanix.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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

public class ShopHotSaleAdapter extends BaseDelegateAdapter {
    private Context context;
    List<ShopGoodsData.result> goods;
    private String buyTip;

    public ShopHotSaleAdapter(Context context, LayoutHelper layoutHelper, int viewType, int resId, List<ShopGoodsData.result> goods) {
        // The count given to the base class is the constant 10, while getItemCount below reports
        // the list's live size.
        super(context, layoutHelper, resId, 10, viewType);
        this.context = context;
        this.goods = goods;
    }

    /**
     * The tip is read only during binding, so a new value reaches rows as they are next bound.
     */
    public void setBuyTip(String buyTip) {
        this.buyTip = buyTip;
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ShopGoodsData.result item = goods.get(position);
        ImageView iv_goods = holder.getView(R.id.im_view);
        TextView tv_name = holder.getView(R.id.name);
        TextView tv_good_type = holder.getView(R.id.good_type);
        TextView tv_price = holder.getView(R.id.price);
        TextView tv_unit = holder.getView(R.id.tv_unit);//单位
        TextView tv_buy_num = holder.getView(R.id.tv_buy_num);//购买人数
        View  view_kill_layout = holder.getView(R.id.seconds_kill);
        TextView iv_buy = holder.getView(R.id.tv_buy);

        // A kill flag of 0 sets the price prefix to "秒¥" and shows the flash-sale block; any other
        // value shows a plain "¥" and hides the block.
        tv_unit.setText(item.getIsKill()==0?"秒¥":"¥");
        view_kill_layout.setVisibility(item.getIsKill()==0?View.VISIBLE:View.GONE);
        //加载图片
        RequestBuilder request = Glide.with(context)
                .load(ImageUrlUtils.getThumbnailUrl(item.getShowImg(),
                        ImageUrlUtils.getScreenWidth(context), DensityUtils.dpToPx(context, 250)));
        // The image is requested at the full screen width by 250dp and cropped to fill the view.
        request.centerCrop();
        request.placeholder(R.color.color_line_navbar);
        request.error(R.color.color_line_navbar);
        request.into(iv_goods);
       // 商品名称
        tv_name.setText(item.getGoodsName());
       // 商品类型(简短描述)
        tv_good_type.setText(item.getSellingPointsDesc());
        //购买人数
        tv_buy_num.setText(item.getSoldOutInventory() + "人购买");
        //价格
        tv_price.setText(ImageUrlUtils.formatPrice(item.getMinPrice()));
        // The row layout and the buy button are each bound with the same position.
        bindItemClick(holder.getView(R.id.good_hot_layout), position);
        bindItemClick(iv_buy, position);

        // A non-empty tip goes to bindTip and the button text is cleared; null or "" sets the
        // buy_now string instead, so every bind rewrites the text.
        if (!TextUtils.isEmpty(buyTip)) {
            bindTip(iv_buy, buyTip);//设置tips
            iv_buy.setText("");
        } else {
            iv_buy.setText(R.string.buy_now);
        }
    }
}
