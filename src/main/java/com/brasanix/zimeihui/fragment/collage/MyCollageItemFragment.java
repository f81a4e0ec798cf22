/*
 * Shows one tab of the user's collage orders as a paged list with pull-to-refresh and load-more.
 * newInstance stores the tab's type as an argument; loadData, the BaseLazyFragment hook, reads it,
 * finds the views, sets up the refresh layout and adapter, then starts an automatic refresh. Each
 * refresh or load-more sets pageNo and sends a request whose MyCollageDataCallback fills the
 * shared items list and updates the views, and child clicks in a row go to
 * MyCollageItemClickListener.
 */
package com.brasanix.zimeihui.fragment.collage;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.live.R;
import com.fensato.www.utils.BrasanixHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.lifecycle.ITrackerIgnore;
import com.brasanix.zimeihui.adapter.collage.MyCollageItemAdapter;
import com.brasanix.zimeihui.api.ShopApiClient;
import com.brasanix.zimeihui.entity.collage.MyCollageData;
import com.brasanix.zimeihui.fragment.BaseLazyFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * description :我的拼团item页
 **/
public class MyCollageItemFragment extends BaseLazyFragment implements OnRefreshLoadMoreListener, ITrackerIgnore {
    /**
     * Page to request: onRefresh resets it to 1 and onLoadMore increments it before each request;
     * MyCollageDataCallback reads it to tell a first page from a later one.
     */
    int pageNo;
    private View rootView;
    private RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    ImageView emptyImage;
    TextView emptyText;
    MyCollageItemAdapter adapter;
    /**
     * The adapter shows this same instance and MyCollageDataCallback clears and extends it in
     * place, so the field must not be reassigned.
     */
    List<MyCollageData.ResultBean.OrderListBean.DataBean> items = new ArrayList<>();
    private int type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and returned again when the view is recreated, so the layout
        // is inflated once per fragment instance.
        if (rootView == null) {
            presenterEnabled = false;
            rootView = View.inflate(getContext(), R.layout.fragment_mycollage_item, null);
        }
        return rootView;
    }


    @Override
    public void loadData() {
        // Needs the "type" argument set by newInstance; a fragment built any other way has no
        // arguments and fails here.
        type = getArguments().getInt("type");
        initView();
        initRefresh();
        initRecyclerView();
        // The refresh layout calls onRefresh, which sets pageNo to 1 and requests data, so the
        // three init steps above must run first.
        refreshLayout.autoRefresh();
    }

    private void initRecyclerView() {
        adapter = new MyCollageItemAdapter(items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new MyCollageItemClickListener(this));
    }


    public static Fragment newInstance(int type) {
        MyCollageItemFragment fragment = new MyCollageItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        emptyImage = (ImageView)rootView.findViewById(R.id.image_status);
        emptyText = (TextView)rootView.findViewById(R.id.text_status);
        emptyText.setText("暂无拼团订单");
        emptyImage.setImageResource(R.drawable.empty_orders);

    }

    private void initRefresh() {
        refreshLayout.setEnableRefresh(true);
        BrasanixHeader header = new BrasanixHeader(getContext());
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setHeaderHeight(50.0F);
        refreshLayout.setHeaderMaxDragRate(1.5f);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNo++;
        requestData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        requestData();
    }

    private void requestData() {
        HashMap<String, Object> params = new HashMap<>();
        // type 666 sends no status filter
        if (type!=666) {
            params.put("grouponOrderStatus", type);
        }
        params.put("pageNo", pageNo);
        // Twenty rows per page; load-more continues until a page comes back empty, not merely
        // short.
        params.put("pageSize", 20);
        ShopApiClient.getInstance().getMyCollage(params, null, new MyCollageDataCallback(this));

    }

    @Override
    public boolean isIgnored() {
        return true;
    }
}
