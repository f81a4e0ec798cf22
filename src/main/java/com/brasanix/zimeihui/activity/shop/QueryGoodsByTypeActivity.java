/*
 * Shows a paged two-column list of shop goods with pull-to-refresh and load-more. A
 * SmartRefreshLayout drives loading: a refresh resets page to 1, and each load-more raises page by
 * one. Both call loadGoods, which filters by the categoryId extra or, when that is empty, by a
 * fixed shopId, and passes the reply to GoodsListCallback. The goods appear in a vlayout
 * RecyclerView whose single adapter wraps goodsList, so results must go into that list.
 */
package com.brasanix.zimeihui.activity.shop;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.android.live.R;
import com.fensato.www.base.JGActivityBase;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brasanix.zimeihui.api.ShopApiClient;
import com.zallalin.shop.adapter.ShopHotLikeGoodAdapter;
import com.zallalin.shop.bean.ShopGoodsData;
import com.zallalin.shop.fragment.ShopHotFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/shop/type/good")
public class QueryGoodsByTypeActivity extends JGActivityBase implements OnRefreshLoadMoreListener {
    RecyclerView recyclerView;
    /**
     * Starts at 0, but onRefresh sets it to 1 before the first request, so the first page asked
     * for is page 1.
     */
    int page;
    ShopHotLikeGoodAdapter goodsAdapter;
    private DelegateAdapter delegateAdapter;
    private String categoryId;
    ImageView backImage;
    SmartRefreshLayout refreshLayout;
    TextView titleText;
    TextView rightText;
    private RelativeLayout cartLayout;
    ImageView emptyImage;
    TextView emptyText;
    TextView cartNumView;
    /**
     * Shared with goodsAdapter in initView, so the list instance must stay the same.
     */
    ArrayList<ShopGoodsData.result> goodsList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_query_goods_by_type);
        setDefaultBackButton();
        // Uses the "name" extra as the title; a null or empty extra falls back to the fixed
        // default title.
        String title ="";
        String name = getIntent().getStringExtra("name");
        if (TextUtils.isEmpty(name)) {
            title = "姿美优品";
        } else {
            title = name;
        }
        setTitle(title);
        initViews();
        // Any exception from building the list is printed and dropped, so the page still opens,
        // but it may have no adapter.
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads categoryId here, so it is set before any loadGoods call, which the refresh listener
     * triggers.
     */
    protected void initViews() {
        categoryId = getIntent().getStringExtra("categoryId");
        cartLayout = (RelativeLayout) findViewById(R.id.shopcart_relative);
        titleText = (TextView) findViewById(R.id.commonAppbarTitle);
        cartLayout.setOnClickListener(new ShoppingCartClickListener(this));
        rightText = (TextView) findViewById(R.id.button_right);
        refreshLayout = findViewById(R.id.refresh_recy);
        recyclerView = findViewById(R.id.hot_recycler);
        // Both refresh and load-more are turned on, and this activity handles both through
        // onRefresh and onLoadMore.
        refreshLayout.setEnableRefresh(true);
        MaterialHeader header = new MaterialHeader(this);
        header.setColorSchemeColors(getResources().getColor(R.color.color_31D2D0), getResources().getColor(R.color.color_31D2D0));
        refreshLayout.setRefreshHeader(header);
        BallPulseFooter footer = new BallPulseFooter(this);
        ClassicsFooter cFooter = new ClassicsFooter(this);
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setHeaderHeight(50.0f);
        // Starts a refresh as soon as the page opens, so the first page loads without the user
        // pulling down.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableLoadMore(true);
        backImage = findViewById(R.id.commonAppbarBack);
        emptyImage = findViewById(R.id.empty_image);
        emptyText = findViewById(R.id.empty_text);
        cartNumView = findViewById(R.id.cart_num);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Builds the vlayout stack: a DelegateAdapter holding one ShopHotLikeGoodAdapter laid out by a
     * 2-column GridLayoutHelper from ShopHotFragment.
     */
    protected void initView() {
        GridLayoutHelper helper = ShopHotFragment.Companion.createGridLayoutHelper(this, 2);
        goodsAdapter = new ShopHotLikeGoodAdapter(getBaseContext(), helper, 1, goodsList, 4);
        goodsAdapter.setItemClickListener(new ProductClickListener(this));
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getBaseContext());
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);

        delegateAdapter.addAdapter(goodsAdapter);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void loadGoods() {
        Map<String, Object> params = new HashMap<>();
        // Without a categoryId the request filters by shopId 76; with one it filters by
        // secondCode, so the two filters are never sent together.
        if (TextUtils.isEmpty(categoryId)) {
            params.put("shopId", 76);
        } else {
            params.put("secondCode", categoryId);
        }
        // For example, after a refresh and two load-mores, the request carries page 3 and limit
        // 20.
        params.put("page", page);
        params.put("limit", 20);
        ShopApiClient.getInstance().searchShopGoods(params, null, new GoodsListCallback(this));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The page counter is raised before the request and is not lowered here if the request
        // fails.
        page++;
        loadGoods();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // A refresh always starts again from page 1.
        page = 1;
        loadGoods();
    }
}
