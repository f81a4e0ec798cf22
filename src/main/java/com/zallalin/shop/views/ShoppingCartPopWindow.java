/*
 * Pop window for choosing a product spec and quantity. The constructor inflates the layout, then
 * bindData builds one chip per spec in a flow layout and selects a default spec. Chip clicks go
 * through ShoppingCartSpecListener to onItemClick, which restyles the chips and calls selectItem
 * to show that spec's image, stock, price and seckill tag. The plus and minus buttons edit the
 * quantity text and the chosen spec's select count, and the getters expose the current selection
 * to the caller once the complete listener fires. The context passed in must be an Activity.
 */
package com.zallalin.shop.views;

import android.graphics.drawable.Drawable;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallalin.shop.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fensato.www.listener.CompleteListener;
import com.fensato.www.listener.ItemCheckListener;
import com.fensato.www.listener.ItemClickListener;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.brasanix.customviews.FlowLayout;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.tools.util.ToastUtils;
import com.zallalin.shop.bean.ProductStorage;

public class ShoppingCartPopWindow extends BasePopWindow implements ItemClickListener, View.OnClickListener {
    private FlowLayout standardLayout;
    /**
     * Loop counter for renderSpecViews, kept as a field; each chip's listener captures its own
     * copy of the index.
     */
    private int loopIndex = 0;
    private ImageView closeButton;
    private TextView completeButton;
    private ItemCheckListener itemCheckListener;
    private ImageView productImage;
    private TextView priceText;
    private TextView storageText;
    private ImageView addNumButton;//添加数量
    private TextView standardText;//已选规格
    private ImageView reduceNumButton;//减少数量
    /**
     * Package-private so ShoppingCartSpecListener can load a spec's stored count; it must always
     * hold an integer, because selectItem and onClick parse it.
     */
    TextView numText;
    private RelativeLayout numLayout;
    private View contentView;
    private TextView killTag;//秒杀标签

    ProductStorage data;
    ItemClickListener itemClickListener;
    CompleteListener completeListener;
    Context context13;
    /**
     * Stays -1 until selectItem first runs; the getters return their defaults while it is
     * negative.
     */
    int selectedPosition = -1;
    /**
     * Stock of the selected spec, set in selectItem; it stays 0 before any selection, and the
     * confirm listener then shows the insufficient inventory toast.
     */
    int inventory;//库存
    /**
     * Index whose select count the plus and minus buttons update; ShoppingCartSpecListener sets it
     * before the click reaches selectItem, which sets it again.
     */
    int selectedIndex;

    public ShoppingCartPopWindow(Context context, ProductStorage data) {
        super(context);
        this.context13 = context;
        this.data = data;
        // Chip clicks are routed through this field, so the window handles them in its own
        // onItemClick.
        this.itemClickListener = this;

        // Views must be found before bindData, which styles the chips and attaches the confirm and
        // close listeners.
        initView(context);
        // With null data nothing is bound, and the confirm and close buttons get no listener until
        // setDataAndSelect is called.
        if (data != null) {
            bindData(-1);
        }
    }

    /**
     * Replaces the data and rebuilds every chip; the index is only honoured when there is more
     * than one spec, and a delisted index falls back as in selectItem.
     */
    public void setDataAndSelect(ProductStorage data, int selcted) {
        this.data = data;
        bindData(selcted);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        contentView = inflater.inflate(R.layout.pop_shoppingcart, null);
        addContentView(contentView);

        setOnTouchDismiss(contentView.findViewById(R.id.layout_popshopping_content));

        standardLayout = contentView.findViewById(R.id.layout_product_standard);
        standardLayout.setChildSpacing(DensityUtils.dp2px(context13, 10.0f));
        standardLayout.setRowSpacing(DensityUtils.dp2px(context13, 12.0f));
        completeButton = contentView.findViewById(R.id.tv_complete);
        closeButton = contentView.findViewById(R.id.imgbtn_shoppingcart_close);
        productImage = contentView.findViewById(R.id.pop_shoppingcart_proimg);
        priceText = contentView.findViewById(R.id.pop_shoppingcart_proPrice);
        storageText = contentView.findViewById(R.id.pop_shoppingcart_proStorage);
        standardText = contentView.findViewById(R.id.pop_shoppingcart_proStandard);
        addNumButton = contentView.findViewById(R.id.pop_shoppingcart_addNum);
        killTag = contentView.findViewById(R.id.tv_kill_tag);
        reduceNumButton = contentView.findViewById(R.id.pop_shoppingcart_reduceNum);
        numText = contentView.findViewById(R.id.pop_shoppingcart_tvNum);
        numLayout = contentView.findViewById(R.id.layout_product_num);


        //监听数量加减按钮
        addNumButton.setOnClickListener(this);
        reduceNumButton.setOnClickListener(this);
    }

    public void setItemCheckListener(ItemCheckListener itemCheckListener) {
        this.itemCheckListener = itemCheckListener;
    }

    private void bindData(int selected) {
        // Returns early, leaving views and listeners untouched, when the Activity is finishing or
        // destroyed, so no image load or view change runs for it.
        if (((Activity) context13).isFinishing() || ((Activity) context13).isDestroyed()) {
            return;
        }

        if (data != null && data.getResult().size() > 0) {
            renderSpecViews();
            // With several specs the caller's index is used unless it is -1; a single spec always
            // uses index 0.
            if (data.getResult().size() > 1) {
                if (selected == -1) {
                    selectItem(0);//默认选第一个item
                } else {
                    selectItem(selected);
                }
            } else {
                selectItem(0);//默认选第一个item
            }
        }

        // Listeners are reattached on each bind, replacing the previous ones.
        completeButton.setOnClickListener(new ShoppingCartCompleteListener(ShoppingCartPopWindow.this));

        closeButton.setOnClickListener(new ShoppingCartCloseListener(ShoppingCartPopWindow.this));
    }

    /**
     * Shows one spec's details. A delisted spec (isOut "1") is swapped for the first spec with
     * isOut "0", or for index 0 if there is none; for example, isOut values 1, 0, 0 with position
     * 0 give position 1.
     */
    public void selectItem(int position) {
        int selectPo = 0;
        for (int i = 0; i < data.getResult().size(); i++) {
            if ("0".equals(data.getResult().get(i).getIsOut())) {
                selectPo = i;
                break;
            }
        }
        if ("1".equals(data.getResult().get(position).getIsOut())) {
            position = selectPo;
        }
        selectedPosition = position;
        selectedIndex = position;
        ProductStorage.ResultBean resultList = data.getResult().get(position);

        RequestBuilder<Drawable> requestBuilder = Glide.with(context13).load(resultList.getImgUrl());
        requestBuilder.centerCrop();
        requestBuilder.into(productImage);

        // Stock arrives as a string and must parse as an integer, or this throws
        // NumberFormatException.
        inventory = Integer.parseInt(resultList.getInventory());
        storageText.setText("库存" + inventory + "件");
        int num = Integer.valueOf(numText.getText().toString());
        // A zero count is raised to 1, so the quantity shown is never 0.
        if (num == 0) {
            numText.setText("1");
            num = 1;
        }
        if (num > 1) {
            reduceNumButton.setImageResource(R.drawable.ic_pro_reduce);
        } else {
            reduceNumButton.setImageResource(R.drawable.icon_subproduct);
        }
        if (inventory > 0) {
            standardText.setText("已选 " + resultList.getSpecifications());
            // A count above the new spec's stock is reset to 1, not to the stock: with count 5 and
            // stock 3, the text becomes 1.
            if (num > inventory) {
                numText.setText("1");
            }
        } else {
            standardText.setText("请选择规格");
        }


        // Relies on renderSpecViews having added one chip per spec in list order, so the chip
        // index matches the position.
        TextView tvChild = (TextView) standardLayout.getChildAt(position);
        // The chosen chip gets the selected style, or the disabled style when it has no stock.
        if (Integer.parseInt(resultList.getInventory()) <= 0) {
            setTextStyle(3, tvChild);
        } else {
            setTextStyle(2, tvChild);
        }


        // isKill "0" marks a seckill item: the tag is shown, and the seckill price is used instead
        // of the normal price.
        if ("0".equals(resultList.getIsKill())) {//是否是秒杀商品
            killTag.setVisibility(View.VISIBLE);
            priceText.setText("¥" + resultList.getSeckillPrice());
        } else {
            killTag.setVisibility(View.GONE);
            priceText.setText("¥" + resultList.getPrice());
        }
    }

    /**
     * Rebuilds one chip per spec. Chips with no stock or that are delisted get the disabled style
     * and no click listener, so only available specs can be chosen by tapping.
     */
    public void renderSpecViews() {
        standardLayout.removeAllViews();
        for (loopIndex = 0; loopIndex < data.getResult().size(); loopIndex++) {
            final int finalIndex = loopIndex;

            // TextView 配置
            TextView textView = new TextView(context13);

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int padding = DensityUtils.dp2px(context13, 20.0f);
            int paddingv = DensityUtils.dp2px(context13, 7.0f);
            textView.setPadding(padding, paddingv, padding, paddingv);
            textView.setText(data.getResult().get(loopIndex).getSpecifications());
            textView.setContentDescription(data.getResult().get(loopIndex).getSpecifications());
            textView.setTextSize(12);
            if (Integer.parseInt(data.getResult().get(loopIndex).getInventory()) <= 0//库存小于等于0
                    || "1".equals(data.getResult().get(loopIndex).getIsOut())) {//是否下架
                setTextStyle(3, textView);
            } else {
                setTextStyle(1, textView);

                textView.setOnClickListener(new ShoppingCartSpecListener(ShoppingCartPopWindow.this, finalIndex));
            }


            textView.setBackground(context13.getResources().getDrawable(R.drawable.cornors_f3f3f3_solid40));
            textView.setContentDescription(textView.getContext().getString(R.string.ProductDetailPage_norm));
            textView.setLayoutParams(layoutParams);
            standardLayout.addView(textView, loopIndex);
        }
    }

    /**
     * 设置状态
     */
    public void setTextStyle(int type, TextView textView) {
        // Type 1 is the normal chip, 2 the selected chip and 3 the disabled chip; any other type
        // leaves the view unchanged.
        switch (type) {
            case 1:
                textView.setBackground(context13.getResources().getDrawable(R.drawable.cornors_f3f3f3_solid40));
                textView.setTextColor(context13.getResources().getColor(R.color.color_text_title));
                break;
            case 2:
                textView.setBackground(context13.getResources().getDrawable(R.drawable.cornors_selecte_solid40));
                textView.setTextColor(context13.getResources().getColor(R.color.color_1fdbc6));
                break;
            case 3:
                textView.setBackground(context13.getResources().getDrawable(R.drawable.cornors_f3f3f3_solid40));
                textView.setTextColor(context13.getResources().getColor(R.color.color_d8d8d8));
                break;
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Clicking the spec that is already selected does nothing.
        if (selectedPosition == position) {
            return;
        }
        // The previous chip goes back to the normal style before the new one is styled as
        // selected.
        if (selectedPosition >= 0) {
            setTextStyle(1, (TextView) standardLayout.getChildAt(selectedPosition));
        }
        selectItem(position);

        //回调
        if (itemCheckListener != null) {
            // Reports the goods code at the clicked position to the check listener, if one is set.
            itemCheckListener.onItemCheck(data.getResult().get(position).getGoodsCode());
        }

    }

    @Override
    public void onClick(View v) {
        Tracker.INSTANCE.trackDialogView(v);
        int viewId = v.getId();
        if (viewId == R.id.pop_shoppingcart_addNum) {

            int i = Integer.valueOf(numText.getText().toString());

            // The count can only rise while it is below the stock: with stock 3, counts 1 and 2 go
            // up, and at 3 a toast shows instead.
            if (i < inventory) {
                i++;
                numText.setText("" + i);
                // The count is saved on the spec, so ShoppingCartSpecListener restores it when
                // that spec's chip is clicked again.
                data.getResult().get(selectedIndex).setSelectNum(i);
            } else {
                ToastUtils.showToast(context13.getString(R.string.the_number_beyond_scope));
            }
            if (i > 1) {
                reduceNumButton.setImageResource(R.drawable.ic_shop_car_reduce);
            } else {
                reduceNumButton.setImageResource(R.drawable.icon_subproduct);
            }
        } else if (viewId == R.id.pop_shoppingcart_reduceNum) {

            int j = Integer.valueOf(numText.getText().toString());
            // The count never drops below 1; at 1, the click only refreshes the minus icon.
            if (j != 1) {
                numText.setText("" + (j - 1));
                data.getResult().get(selectedIndex).setSelectNum(j - 1);
            }
            // The icon follows the count after the click: from 3 the new count is 2 and the icon
            // is ic_shop_car_reduce, and from 2 the new count is 1 and the icon switches to
            // icon_subproduct.
            if (j - 1 > 1) {
                reduceNumButton.setImageResource(R.drawable.ic_shop_car_reduce);
            } else {
                reduceNumButton.setImageResource(R.drawable.icon_subproduct);
            }

        }


    }

    public String getNum() {
        // Returns the quantity exactly as shown in the text, without parsing it.
        return numText.getText().toString();
    }


    /**
     * 货物编号
     */
    public String getGoodsCode() {
        // Returns an empty string when no data is set or no spec has been selected yet.
        String goodsCode = "";
        if (data != null && selectedPosition >= 0) {
            goodsCode = data.getResult().get(selectedPosition).getGoodsCode();
        }
        return goodsCode;
    }

    /**
     * 虚拟货物编号
     */
    public String getVirtualGoodsCode2() {
        // Empty when there is no data or no selection.
        String virtualGoodsCode = "";
        if (data != null && selectedPosition >= 0) {
            virtualGoodsCode = data.getResult().get(selectedPosition).getVirtualGoodsCode();
        }
        return virtualGoodsCode;
    }

    /**
     * 秒杀编码
     */
    public String getKillCode2() {
        // Empty when there is no data or no selection.
        String killCode = "";
        if (data != null && selectedPosition >= 0) {
            killCode = data.getResult().get(selectedPosition).getKillCode();
        }
        return killCode;
    }

    /**
     * 是否是秒杀
     */
    public boolean isKill() {
        boolean isKill = false;
        if (data != null && selectedPosition >= 0) {
            // False with no data or no selection; otherwise true only when the spec's isKill is
            // "0".
            isKill = "0".equals(data.getResult().get(selectedPosition).getIsKill());//0是秒杀商品
        }
        return isKill;
    }

    /**
     * 是否下架
     */
    public String getIsOut2() {
        // Defaults to "0" rather than an empty string when nothing is selected.
        String isOut = "0";
        if (data != null && selectedPosition >= 0) {
            isOut = data.getResult().get(selectedPosition).getIsOut();
        }
        return isOut;
    }
}
