/*
 * Spec picker for a CollageGoodPD goods record. It builds one tag per goods-list entry in a
 * FlowLayout and shows the chosen entry's image, price, saving and stock. It also keeps a purchase
 * count that plus and minus change within the stock or a one-item limit. A tag click goes through
 * SpecClickListener into onItemClick, which either selects the spec with selectSpec or, on a
 * second click of the same tag, clears it with resetGoods. selectedPosition marks the chosen spec
 * (-1 for none) and drives the getters and ConfirmClickListener; selectedIndex marks the entry
 * whose count the buttons update. The context must be an Activity, because refresh casts it.
 */
package com.brasanix.zimeihui.views.shop.collage;

import android.graphics.drawable.Drawable;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.live.R;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.fensato.www.listener.CompleteListener;
import com.fensato.www.listener.ItemClickListener;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.brasanix.customviews.FlowLayout;
import com.brasanix.tools.util.ToastUtils;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.zimeihui.helper.CommonUtils;
import com.brasanix.zimeihui.entity.collage.CollageGoodPD;
import com.zallalin.shop.views.BasePopWindow;

public class CollageSpecPopWindow extends BasePopWindow implements ItemClickListener, View.OnClickListener {

    private View contentView;
    private TextView submitButton;
    private ImageView closeButton;
    private ImageView goodsImage;
    private TextView groupPriceText;
    private TextView saveText;
    private TextView stockText;
    private TextView specText;

    /**
     * Package-private, like context, stock, numberText, selectedIndex and listener, so the click
     * listener classes in this package can read and change it.
     */
    CollageGoodPD goodsData;
    Context context;
    private FlowLayout specFlowLayout;

    private ImageView plusButton;
    private ImageView minusButton;
    TextView numberText;
    /**
     * Stock of the chosen spec after selectSpec, or of the whole goods after resetGoods. It caps
     * the plus button and gates confirm.
     */
    int stock;
    private TextView limitText;


    /**
     * -1 means no spec is chosen. The getters then return an empty string or 0.0, and confirm
     * shows a toast instead of completing.
     */
    int selectedPosition = -1;
    /**
     * The entry whose count plus and minus save with setSelectNum. SpecClickListener and
     * selectSpec set it. Unlike selectedPosition, resetGoods does not clear it, and it starts at
     * 0.
     */
    int selectedIndex;
    private RelativeLayout numberLayout;
    private boolean pending = false;
    private int currentIndex = 0;
    /**
     * Set to this window in the constructor; SpecClickListener forwards tag clicks through it to
     * onItemClick.
     */
    ItemClickListener specSelectListener;
    /**
     * Called by ConfirmClickListener once a spec with stock is chosen.
     */
    CompleteListener listener;

    /**
     * refresh runs only for non-null data. A window made without data shows empty views, and has
     * no confirm or close handlers until setData is called.
     */
    public CollageSpecPopWindow(Context context, CollageGoodPD data) {
        super(context);
        this.context = context;
        this.goodsData = data;
        this.specSelectListener = this;
        initViews(context);
        if (data != null) {
            refresh(-1);
        }
    }

    /**
     * Rebuilds the tags and selects position. -1 selects entry 0, or the first entry with stock if
     * entry 0 has none.
     */
    public void setData(CollageGoodPD data, int position) {
        this.goodsData = data;
        refresh(position);
    }

    private void initViews(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.destiny_spec_pop_window, null);
        addContentView(contentView);
        setOnTouchDismiss(contentView.findViewById(R.id.layout_content));

        specFlowLayout = contentView.findViewById(R.id.spec_flow_layout);
        specFlowLayout.setChildSpacing(DensityUtils.dp2px(context, 10.0F));
        specFlowLayout.setRowSpacing(DensityUtils.dp2px(context, 12.0F));

        submitButton = contentView.findViewById(R.id.btn_confirm);
        closeButton = contentView.findViewById(R.id.iv_close);
        goodsImage = contentView.findViewById(R.id.iv_collage_goods);
        groupPriceText = contentView.findViewById(R.id.tv_collage_price);
        saveText = contentView.findViewById(R.id.tv_save_text);
        stockText = contentView.findViewById(R.id.tv_stock_amount);
        specText = contentView.findViewById(R.id.tv_spec);
        plusButton = contentView.findViewById(R.id.iv_plus);
        minusButton = contentView.findViewById(R.id.iv_minus);
        numberText = contentView.findViewById(R.id.tv_count);
        limitText = contentView.findViewById(R.id.tv_limit_text);
        numberLayout = contentView.findViewById(R.id.rl_limit_layout);

        plusButton.setOnClickListener(this);
        // Built as HTML so the number can be drawn in a different color from the surrounding text;
        // the limit shown here is fixed at 1.
        StringBuilder builder = new StringBuilder();
        builder.append("<font color=\"#333333\">限购</font>")
                .append("<font color=\"#ff8e9c\">")
                .append(1)
                .append("</font>")
                .append("<font color=\"#333333\">件</font>");
        limitText.setText(Html.fromHtml(builder.toString()));
        minusButton.setOnClickListener(this);
    }

    /**
     * Returns early when the Activity is finishing or destroyed, before selectSpec starts a Glide
     * load, since Glide.with throws for a destroyed Activity. In that case the confirm and close
     * handlers are not attached either.
     */
    private void refresh(int position) {
        //判断当前Activity是否销毁或finished
        if (((Activity) context).isFinishing()
                || ((Activity) context).isDestroyed()) {
            return;
        }
        // An empty goods list builds no tags and selects nothing, but the buttons below are still
        // wired.
        if (goodsData != null && goodsData.getResult().getGoodlist().size() > 0) {
            buildSpecViews();

            // With one entry the position argument is ignored and entry 0 is used. With more
            // entries, -1 maps to entry 0 and any other value is used as given, so it must be a
            // valid index.
            if (goodsData.getResult().getGoodlist().size() > 1) {
                if (position == -1) {
                    selectSpec(0);
                } else {
                    selectSpec(position);
                }
            } else {
                selectSpec(0);
            }
        }
        // Fresh listener objects are attached on every refresh, replacing those from earlier
        // calls.
        submitButton.setOnClickListener(new ConfirmClickListener(this));
        closeButton.setOnClickListener(new CancelClickListener(this));
    }

    /**
     * 选中position规格，并初始化view数据
     */
    public void selectSpec(int position) {
        //若指定的position规格库存为0，就自动选择其它规格库存大于0的
        int stockGreaterZero = 0;
        // Finds the first entry with stock above 0; if no entry has any, the fallback stays 0. A
        // requested entry whose stock is exactly 0 is then swapped for that fallback. For example,
        // stocks [0, 0, 5] with position 1 select entry 2, while [0, 0] with position 1 select
        // entry 0.
        for (int t = 0; t < goodsData.getResult().getGoodlist().size(); t++) {
            int stock = goodsData.getResult().getGoodlist().get(t).getActivityInventory();
            if (stock > 0) {
                stockGreaterZero = t;
                break;
            }
        }
        if (goodsData.getResult().getGoodlist().get(position).getActivityInventory() == 0) {
            position = stockGreaterZero;
        }
        // Both markers move together here, so plus and minus act on the entry that is displayed.
        selectedPosition = position;
        selectedIndex = position;
        CollageGoodPD.ResultBean.GoodlistBean resultList = goodsData.getResult().getGoodlist().get(position);

        // Loads with Glide defaults, unlike resetGoods, which crops, sizes and sets caching
        // explicitly.
        Glide.with(context).load(resultList.getImgUrl())
                .into(goodsImage);

        stock = resultList.getActivityInventory();

        stockText.setText("库存" + stock + "件");

        groupPriceText.setText("拼团价" + "¥" + CommonUtils.formatNumber(resultList.getActivityPrice()));

        // Saving is old price minus activity price; for example, 99.0 and 79.0 pass 20.0 to
        // formatNumber.
        saveText.setText("省" + CommonUtils.formatNumber(resultList.getOldPrice() - resultList.getActivityPrice()) + "元");

        // The count text must hold a whole number, because Integer.valueOf throws otherwise. A
        // count of 0, as resetGoods sets for zero stock, is raised to 1.
        int currentNum = Integer.valueOf(numberText.getText().toString());

        if (currentNum == 0) {
            numberText.setText("1");
            currentNum = 1;
        }

        // The minus icon is active only above 1, which matches the minus button's floor of 1.
        if (currentNum > 1) {
            minusButton.setImageResource(R.drawable.ic_shop_car_reduce);
        } else {
            minusButton.setImageResource(R.drawable.icon_subproduct);
        }

        if (stock > 0) {
            specText.setText("已选 " + resultList.getSpecifications());
            // A count above the new spec's stock drops to 1 and is saved on that entry; for
            // example, count 4 with stock 3 becomes 1. With zero stock the count is left as is.
            if (currentNum > stock) {
                numberText.setText("1");
                currentNum = 1;
                minusButton.setImageResource(R.drawable.icon_subproduct);
                resultList.setSelectNum(currentNum);
            }
        } else {
            specText.setText("请选择规格");
        }

        // Child i of the flow layout is the tag for entry i. It gets the disabled style when the
        // chosen entry still has stock at or below 0, which happens when the swap above found no
        // entry with stock.
        TextView tvChild = (TextView) specFlowLayout.getChildAt(position);
        if (resultList.getActivityInventory() <= 0) {
            styleSpecView(3, tvChild);
        } else {
            styleSpecView(2, tvChild);
        }

        // A limit flag of 1 hides the count row, shows the limit label and forces the shown count
        // to 1; the count saved on the entry is not changed.
        if (resultList.getIslimitOne() == 1) {
            limitText.setVisibility(View.VISIBLE);
            numberText.setText("1");
            numberLayout.setVisibility(View.GONE);
        } else {
            limitText.setVisibility(View.GONE);
            numberLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the choice and shows goods-level data from getResult(): total stock, entry 0's image,
     * the price range and its saving. The count becomes 0 with no stock and 1 otherwise.
     * selectedIndex is kept.
     */
    public void resetGoods() {
        selectedPosition = -1;
        stock = goodsData.getResult().getStock();

        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(goodsData.getResult().getGoodlist().get(0).getImgUrl());
        requestBuilder.centerCrop();
        requestBuilder.override(200, 200);
        requestBuilder.error(R.color.color_linedeep_color);
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.DATA);
        requestBuilder.into(goodsImage);
        groupPriceText.setText("拼团价¥" + goodsData.getResult().getPriceRange());

        saveText.setText("省" + CommonUtils.formatNumber
                (goodsData.getResult().getOldPrice() - goodsData.getResult().getPriceRange()) + "元");

        stockText.setText("库存" + stock + "件");

        specText.setText("请选择规格");

        if (stock == 0) {
            numberText.setText("0");
        } else {
            numberText.setText("1");
        }

        // With a single entry, the count row gets a 30dp top margin by editing its existing layout
        // params object.
        if (goodsData.getResult().getGoodlist().size() == 1) {
            //设置控件距上端的值
            LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) numberLayout.getLayoutParams();
            layoutParam.setMargins(0, DensityUtils.dp2px(context, 30.0F), 0, 0);
        }
    }

    /**
     * 初始化规格布局
     */
    public void buildSpecViews() {
        // Clears and recreates every tag, so child index i always matches goods entry i.
        specFlowLayout.removeAllViews();

        for (currentIndex = 0; currentIndex < goodsData.getResult().getGoodlist().size(); currentIndex++) {
            // Copied into a final local because the field keeps changing as the loop runs; each
            // SpecClickListener needs its own index.
            final int current = currentIndex;

            TextView textView = new TextView(context);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int padding1 = DensityUtils.dp2px(context, 20.0F);
            int padding2 = DensityUtils.dp2px(context, 7.0F);
            textView.setPadding(padding1, padding2, padding1, padding2);

            textView.setText(goodsData.getResult().getGoodlist().get(currentIndex).getSpecifications());
            textView.setTextSize(12);
            textView.setContentDescription(goodsData.getResult().getGoodlist().get(currentIndex).getSpecifications());
            // Entries with stock 0 or less get the disabled style and no click listener, so
            // tapping cannot pick them.
            if (goodsData.getResult().getGoodlist().get(currentIndex).getActivityInventory() <= 0) {
                styleSpecView(3, textView);
            } else {

                styleSpecView(1, textView);
                textView.setOnClickListener(new SpecClickListener(this, current));
            }
            // Sets the default background again after styleSpecView; for states 1 and 3 this is
            // the same drawable.
            textView.setBackground(context.getResources().getDrawable(R.drawable.cornors_f3f3f3_solid40));
            textView.setLayoutParams(layoutParams);

            specFlowLayout.addView(textView, currentIndex);
        }
    }

    /**
     * Each state replaces both the background and the text color; any other state value leaves the
     * view unchanged.
     */
    public void styleSpecView(int state, TextView textView) {
        switch (state) {
            case 1://非选中状态
                textView.setBackground(context.getResources().getDrawable(R.drawable.cornors_f3f3f3_solid40));
                textView.setTextColor(context.getResources().getColor(R.color.color_text_title));
                break;
            case 2://选中状态
                textView.setBackground(context.getResources().getDrawable(R.drawable.cornors_selecte_solid40
            ));
                textView.setTextColor(context.getResources().getColor(R.color.color_1fdbc6));
                break;
            case 3://无法选择状态
                textView.setBackground(context.getResources().getDrawable(R.drawable.cornors_f3f3f3_solid40
            ));
                textView.setTextColor(context.getResources().getColor(R.color.color_d8d8d8));
                break;
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setListener(CompleteListener listener) {
        this.listener = listener;
    }

    /**
     * For example, with selectedPosition 2, a click on tag 2 unstyles it and calls resetGoods. A
     * click on tag 0 unstyles tag 2 and runs selectSpec(0), which may move to another entry if
     * entry 0 has no stock.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (selectedPosition == position) {//2次点击相同的规格标签则清空已经选中的标签并重置为默认的文字和图片
            final TextView textView = (TextView) specFlowLayout.getChildAt(position);
            styleSpecView(1, textView);
            resetGoods();
        } else {//重新选中不同的标签
            if (selectedPosition >= 0) {//把上一个已经被选中的标签的颜色重置回非选中状态
                TextView textView = (TextView) specFlowLayout.getChildAt(selectedPosition);
                styleSpecView(1, textView);
            }
            selectSpec(position);
        }
    }

    @Override
    public void onClick(View v) {
        Tracker.INSTANCE.trackDialogView(v);
        switch (v.getId()) {
            // Without a limit, the count rises until it equals stock; at stock 3 and count 3 the
            // out-of-range toast shows. With a limit it only rises from 0 to 1, and the toast text
            // embeds getIslimitOne().
            case R.id.iv_plus:
                int val = Integer.valueOf(numberText.getText().toString());
                if (goodsData.getResult().getGoodlist().get(selectedIndex).getIslimitOne() == 0) {
                    if (val < stock) {
                        numberText.setText(++val + "");
                        goodsData.getResult().getGoodlist().get(selectedIndex).setSelectNum(val);
                    } else {
                        ToastUtils.showToast(context.getString(R.string.the_number_beyond_scope));
                    }
                } else {
                    if (val < 1) {
                        numberText.setText(++val + "");
                        goodsData.getResult().getGoodlist().get(selectedIndex).setSelectNum(val);
                    } else {
                        ToastUtils.showToast("限购" + goodsData.getResult().getGoodlist().get(selectedIndex).getIslimitOne() + "件");
                    }
                }
                // The minus icon follows the new count, so it turns active once the count reaches
                // 2.
                if (val > 1) {
                    minusButton.setImageResource(R.drawable.ic_shop_car_reduce);
                } else {
                    minusButton.setImageResource(R.drawable.icon_subproduct);
                }
                break;

            case R.id.iv_minus:
                // This button never takes the count below 1; at 1 it only refreshes the icon.
                int selectNum = Integer.valueOf(numberText.getText().toString());
                if (selectNum > 1) {
                    selectNum--;
                    numberText.setText(selectNum + "");
                    goodsData.getResult().getGoodlist().get(selectedIndex).setSelectNum(selectNum);
                }
                if (selectNum > 1) {
                    minusButton.setImageResource(R.drawable.ic_shop_car_reduce);
                } else {
                    minusButton.setImageResource(R.drawable.icon_subproduct);
                }
                break;
        }
    }

    /**
     * The shown count as text, which is 0 after resetGoods with no stock.
     */
    public String getNumber() {
        return numberText.getText().toString();
    }

    /**
     * The chosen entry's goods code, or an empty string when there is no data or no chosen spec.
     */
    public String initView() {
        String goodsCode = "";
        if (goodsData != null) {
            if (selectedPosition >= 0) {
                goodsCode = goodsData.getResult().getGoodlist().get(selectedPosition).getGoodsCode();
            }
        }
        return goodsCode;
    }

    /**
     * The chosen entry's id converted to a string, or an empty string when there is no data or no
     * chosen spec.
     */
    public String getGoodsId() {
        String goodsId = "";
        if (goodsData != null) {
            if (selectedPosition >= 0) {
                goodsId = goodsData.getResult().getGoodlist().get(selectedPosition).getId() + "";
            }
        }
        return goodsId;
    }

    /**
     * 0.0 when there is no data or no spec is chosen.
     */
    public double getActivityPrice2() {
        double activityPrice2 = 0.0;
        if (goodsData != null) {
            if (selectedPosition >= 0) {
                activityPrice2 = goodsData.getResult().getGoodlist().get(selectedPosition).getActivityPrice();
            }
        }
        return activityPrice2;
    }
}
