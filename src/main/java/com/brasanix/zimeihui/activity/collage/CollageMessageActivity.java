/*
 * Shows group-buy messages in a pull-to-refresh list, with pull-up loading turned off. onCreate
 * sets the title, binds the views, attaches an adapter created from messageList and calls
 * autoRefresh. loadMessages asks for one page of 10 and hands the page number, along with this
 * activity, to MessageListCallback.
 */
package com.brasanix.zimeihui.activity.collage;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.live.R;
import com.fensato.www.base.JGActivityBase;
import com.fensato.www.utils.BrasanixHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brasanix.zimeihui.adapter.collage.CollageMessageAdapter;
import com.brasanix.zimeihui.api.ShopApiClient;
import com.brasanix.zimeihui.entity.collage.CollageMessageData;

import java.util.HashMap;
import java.util.List;

public class CollageMessageActivity extends JGActivityBase implements OnRefreshLoadMoreListener {

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private ImageView emptyImage;
    private TextView emptyText;
    CollageMessageAdapter adapter;
    /**
     * pageNo starts at 0, so the first request made from onRefresh() asks for page 1.
     */
    int pageNo=0;
    int pageCount=0;
    List<CollageMessageData.ResultBean.MsgListBean.DataBean> messageList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_collage_message);
        setupToolbar();
        initErrorViews();
        initView();
    }

    protected void initErrorViews() {
        // Uses the generic findViewById, so no casts are needed, unlike the list screen.
        refreshLayout=findViewById(R.id.refreshLayout);
        recyclerView=findViewById(R.id.recycler_view);
        emptyImage=findViewById(R.id.img_empty);
        emptyText=findViewById(R.id.tv_empty);
    }


    protected void initView() {
        setupRefreshLayout();
        adapter=createAdapter(messageList);
        setupRecyclerView(adapter);
        refreshLayout.autoRefresh();
    }
    private void setupToolbar() {
        setTitle("拼团消息");
        setDefaultBackButton();
    }

    private void setupRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        BrasanixHeader header= new BrasanixHeader(this);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setHeaderHeight(50f);
        refreshLayout.setHeaderMaxDragRate(1.5f);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        //不能加载更多
        refreshLayout.setEnableLoadMore(false);
        // A refresh/load-more listener is set a second time here, and this call takes the place of
        // the one registered a few lines above.
        refreshLayout.setOnRefreshLoadMoreListener(new MessageRefreshListener(this));

    }

    private void setupRecyclerView(CollageMessageAdapter collageMessageAdapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(collageMessageAdapter);
    }

    private CollageMessageAdapter createAdapter(List<CollageMessageData.ResultBean.MsgListBean.DataBean> data) {
        CollageMessageAdapter adapter = new CollageMessageAdapter(data);
        return adapter;
    }

    /**
     * The parameter shadows the field of the same name; the field is not updated in this method.
     */
    private void loadMessages(int pageNo) {
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("pageNo",pageNo);
        hashMap.put("pageSize",10);
        ShopApiClient.getInstance().getCollageMessages(hashMap,null,new MessageListCallback(this,pageNo));
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // The field is not changed here, so the request asks for the page after the current value
        // of pageNo.
        loadMessages(pageNo+1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

    }
    @Override
    public String getTrackName(Context context) {
        // The page tracking name comes from a string resource.
        return context.getString(R.string.GroupNewsPage);
    }
}
