/*
 * Runs the shopping cart page. Each onResume reloads the cart through CartListCallback. Every
 * check, quantity or delete action, from a row or from select-all, goes to the server with a
 * CartChangeCallback that reloads the cart again. Checkout gathers the checked goods as OrderBean
 * JSON and asks for the address list via AddressCallback. submitOrder then has createOrder price
 * the goods and opens CreateOrderActivity with the result. loadRecommendGoods fills the footer
 * grid, and the delete guide is switched off by DeleteGuideTimer or by a delete tap.
 */
package com.brasanix.zimeihui.activity.shop;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.android.live.R;
import com.brasanix.shop.bean.OrderBean;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.tools.util.ToastUtils;
import com.brasanix.zimeihui.adapter.shop.CartGoodsAdapter;
import com.brasanix.zimeihui.adapter.shop.InvalidGoodAdapter;
import com.brasanix.zimeihui.adapter.shop.NewShopGoodsAdapter;
import com.brasanix.zimeihui.api.CallbackBase;
import com.brasanix.zimeihui.api.ShopApiClient;
import com.brasanix.zimeihui.entity.shop.CartData;
import com.brasanix.zimeihui.entity.shop.CartListData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensato.www.base.JGActivityBase;
import com.zallalin.shop.activity.CreateOrderActivity;
import com.zallalin.shop.bean.CreateOrderData;
import com.zallalin.shop.bean.ShopGoodsData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车：勾选、改数量、删除商品，失效商品单列，结算时带上默认地址去填写订单；购物车下方是推荐商品。
 */
@Route(path = "/shop/cart")
public class ShoppingCartActivity extends JGActivityBase implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    /**
     * Given to cartAdapter at creation and read by updateSelectAll and checkout, so it must be
     * changed in place rather than reassigned.
     */
    final List<CartListData.ResultBean.CartResultBean> cartList = new ArrayList<>();
    /**
     * Given to invalidAdapter. Select-all and checkout never read these goods.
     */
    final List<CartListData.ResultBean.CartResultBean> invalidGoodsList = new ArrayList<>();
    /**
     * Given to hotGoodsAdapter and refilled in place by CartRecommendGoodsCallback.
     */
    final List<ShopGoodsData.result> hotGoodsList = new ArrayList<>();
    CartGoodsAdapter cartAdapter;
    InvalidGoodAdapter invalidAdapter;
    NewShopGoodsAdapter hotGoodsAdapter;
    ImageView emptyImage;
    TextView emptyText;
    View invalidLayout;
    View footerView;
    TextView tvTotalPrice;
    TextView checkoutButton;
    ImageView selectAllIcon;
    DeleteGuideTimer deleteGuideTimer;
    /** The default address (as JSON) the order page starts with. */
    String couponId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_shopping_cart);
        setDefaultBackButton();
        setTitle("购物车");
        emptyImage = findViewById(R.id.empty_image);
        emptyText = findViewById(R.id.empty_text);
        invalidLayout = findViewById(R.id.invalid_layout);
        footerView = findViewById(R.id.footer_layout);
        tvTotalPrice = findViewById(R.id.tv_total_price);
        checkoutButton = findViewById(R.id.checkout_button);
        selectAllIcon = findViewById(R.id.select_all);
        RecyclerView cartRecycler = findViewById(R.id.cart_recycler);
        cartRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Turning off nested scrolling on all three lists lets the outer scrolling view move them
        // together as one page.
        cartRecycler.setNestedScrollingEnabled(false);
        cartAdapter = new CartGoodsAdapter(cartList);
        cartAdapter.setOnItemChildClickListener(this);
        cartRecycler.setAdapter(cartAdapter);
        RecyclerView invalidRecycler = findViewById(R.id.invalid_recycler);
        invalidRecycler.setLayoutManager(new LinearLayoutManager(this));
        invalidRecycler.setNestedScrollingEnabled(false);
        invalidAdapter = new InvalidGoodAdapter(invalidGoodsList);
        invalidRecycler.setAdapter(invalidAdapter);
        RecyclerView hotRecycler = findViewById(R.id.hot_recycler);
        // Recommendations are shown two per row.
        hotRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        hotRecycler.setNestedScrollingEnabled(false);
        hotGoodsAdapter = new NewShopGoodsAdapter(R.layout.gridview_shop_module2_2, hotGoodsList);
        hotRecycler.setAdapter(hotGoodsAdapter);
        selectAllIcon.setOnClickListener(this);
        checkoutButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made elsewhere, such as after coming back
        // from the order page.
        loadCart();
    }

    void loadCart() {
        ShopApiClient.getInstance().getCartList(this, new CartListCallback(this));
    }

    void loadRecommendGoods() {
        ShopApiClient.getInstance().getShopGoods(null, new CartRecommendGoodsCallback(this));
    }

    /** The select-all box is checked when every goods on sale is. */
    void updateSelectAll() {
        // Starts false for an empty cart, so an empty cart never shows select-all checked. For
        // example, items checked 1, 1, 0 give false.
        boolean all = !cartList.isEmpty();
        for (CartListData.ResultBean.CartResultBean item : cartList) {
            all &= item.getIsCheck() == 1;
        }
        selectAllIcon.setImageResource(all ? R.drawable.ic_order_select : R.drawable.icon_pay_nochecked);
        // The tag keeps this state for onClick, which reads it to decide whether select-all checks
        // or unchecks everything.
        selectAllIcon.setTag(all);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position comes from cartAdapter, which shows cartList, so both index the same item.
        CartListData.ResultBean.CartResultBean item = cartList.get(position);
        Map<String, Object> params = new HashMap<>();
        int id = view.getId();
        if (id == R.id.cart_check) {
            params.put("id", item.getId());
            // isCheck is sent flipped: a checked item (1) is sent 0, and any other value is sent
            // 1. The row only changes after the reload.
            params.put("isCheck", item.getIsCheck() == 1 ? 0 : 1);
            ShopApiClient.getInstance().selectCartItems(params, this, new CartChangeCallback());
        } else if (id == R.id.cart_minus || id == R.id.cart_plus) {
            // For example, minus on a quantity of 1 gives 0, which returns early with no request.
            // No upper limit is applied here.
            int num = item.getNum() + (id == R.id.cart_plus ? 1 : -1);
            if (num < 1) {
                return;
            }
            params.put("id", item.getId());
            params.put("num", num);
            ShopApiClient.getInstance().modifyCart(params, this, new CartChangeCallback());
        } else if (id == R.id.cart_delete) {
            // Deleting turns the delete guide off in prefs, just as the timer's finish does.
            AppPrefs.setMarked("is_guide_delete", false);
            // The single item's id is sent under ids through queryCart.
            params.put("ids", item.getId());
            ShopApiClient.getInstance().queryCart(params, this, new CartChangeCallback());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.select_all) {
            Map<String, Object> params = new HashMap<>();
            params.put("id", "all");
            // Boolean.TRUE.equals treats a tag that is not set yet (null) as not all checked, so
            // that tap checks everything.
            params.put("isCheck", Boolean.TRUE.equals(v.getTag()) ? 0 : 1);
            // The id "all" asks the server to apply isCheck to the whole cart.
            ShopApiClient.getInstance().selectCartItems(params, this, new CartChangeCallback());
        } else if (v.getId() == R.id.checkout_button) {
            List<OrderBean> goods = new ArrayList<>();
            // Only checked goods on sale go to checkout. Each becomes an OrderBean with its code,
            // its quantity as text and isKill set to "1".
            for (CartListData.ResultBean.CartResultBean item : cartList) {
                if (item.getIsCheck() == 1) {
                    OrderBean orderBean = new OrderBean();
                    orderBean.setGoodsCode(item.getGoodsCode());
                    orderBean.setNum(String.valueOf(item.getNum()));
                    orderBean.setIsKill("1");
                    goods.add(orderBean);
                }
            }
            // With nothing checked, the toast shows and no address request is made.
            if (goods.isEmpty()) {
                ToastUtils.showToast("请选择要结算的商品");
                return;
            }
            // The goods go on as a JSON string, handed to AddressCallback together with the
            // activity.
            ShopApiClient.getInstance().getAddressList(this, new AddressCallback(this, JSON.toJSONString(goods)));
        }
    }

    /** Prices the checked goods for the default address, then opens the order page with them. */
    void submitOrder(final String goodsInfo, String addressId) {
        // orderType "1" is fixed here for cart checkout.
        Map<String, Object> params = new HashMap<>();
        params.put("goodsInfo", goodsInfo);
        params.put("addressId", addressId);
        params.put("orderType", "1");
        ShopApiClient.getInstance().createOrder(params, this, new CallbackBase<CreateOrderData>() {
            @Override
            public void onSuccess(CreateOrderData result) {
                // The order page gets the server's order as JSON, the same goodsInfo string, and
                // couponId under addressInfo. goodsInfo is final so this anonymous callback can
                // read it.
                launchActivityWithExtras(CreateOrderActivity.class, false, true, "orderInfo", JSON.toJSONString(result),
                        "buyWay", "2", "goodsInfo", goodsInfo, "addressInfo", couponId);
            }
        });
    }

    /** Any change of the cart reloads it. */
    class CartChangeCallback extends CallbackBase<CartData> {
        /**
         * Every cart change triggers a full reload, whatever the answer holds, instead of editing
         * the list locally.
         */
        @Override
        public void onSuccess(CartData result) {
            loadCart();
        }
    }

    /** Shows the delete guide for a while after the cart loads, then stops showing it. */
    class DeleteGuideTimer extends CountDownTimer {
        DeleteGuideTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the flag is stored off and the adapter is redrawn so row 0
            // hides its guide. The ticks do nothing.
            AppPrefs.setMarked("is_guide_delete", false);
            cartAdapter.setShowDeleteGuide(false);
            cartAdapter.notifyDataSetChanged();
        }
    }
}
