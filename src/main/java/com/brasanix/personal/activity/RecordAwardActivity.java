/*
 * Shows a paged list of prize records in a pull-to-refresh RecyclerView. A pull-down, or the
 * automatic refresh at start, requests the page number held in page. A pull-up requests page + 1.
 * Each request asks for 20 records through PersonalApi with an AwardRecordCallback that is given
 * the requested page. updateEmptyView ends both spinners and toggles the empty-state views. Like
 * the draw screen, it tracks EventMessage status 1 and 2. On restart it reloads the list, posts
 * status 2 and shows a status dialog.
 */
package com.brasanix.personal.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensato.www.base.JGActivityBase;
import com.fensato.www.eventbus.EventMessage;
import com.fensato.www.utils.BrasanixHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.brasanix.customviews.DividerItemDecorationSelf;
import com.brasanix.personal.R;
import com.brasanix.personal.adapter.RecordAwardAdapter;
import com.brasanix.personal.dialog.LuckyStatusDialog;
import com.brasanix.personal.entry.AwardRecordData;
import com.brasanix.personal.api.PersonalApi;
import com.brasanix.tools.util.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 中奖记录
 */
public class RecordAwardActivity extends JGActivityBase implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {

    SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    RecordAwardAdapter adapter;
    List<AwardRecordData.result> records;

    private TextView emptyText;
    private ImageView emptyImage;

    /**
     * Not changed in this class: onRefresh loads this page and onLoadMore loads the one after it.
     */
    int page = 1;
    private LuckyStatusDialog statusDialog;
    /**
     * Set by status 1 and cleared by status 2 on the EventBus background thread; read in
     * onRestart.
     */
    private boolean pendingStatus = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.base_swipe_recycle_layout);
        setDefaultBackButton();
        setTitle("中奖记录");
        initErrorViews();
        initView();
        // Registered once here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    protected void initErrorViews() {
        refreshLayout = findViewById(R.id.swipe_refresh);
        recyclerView = findViewById(R.id.base_recycler);
        BrasanixHeader header = new BrasanixHeader(getBaseContext());
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setHeaderHeight(50.0F);//刷新偏移距离
        // Starts the first load through onRefresh without the user having to pull.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
        emptyImage = findViewById(R.id.empty_baseimg);
        emptyText = findViewById(R.id.tv_empty);
        emptyText.setText("没有抽奖记录");
    }

    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        records = new ArrayList<>();
        adapter = new RecordAwardAdapter(records);
        recyclerView.setAdapter(adapter);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        recyclerView.setNestedScrollingEnabled(false);
        DividerItemDecorationSelf itemDecoration = new DividerItemDecorationSelf(this, 0, DensityUtils.dpToPx(this, 1f), ContextCompat.getColor(this, R.color.color_lightgray));
        recyclerView.addItemDecoration(itemDecoration);

        adapter.setOnItemClickListener(new RecordItemClickListener(this));
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Example: with page at 1, this asks for page 2. The number travels with the request to
        // AwardRecordCallback.
        loadRecords(page + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        loadRecords(page);
    }

    private void loadRecords(int currentPage){
        Map<String, Object> map = new HashMap<>();
        map.put("page", currentPage);
        // Page size is fixed at 20 records.
        map.put("limit", 20);

        PersonalApi.getInstance().getAwardRecords(map, null, new AwardRecordCallback(this, currentPage));
    }

    /**
     * 刷新页面状态
     */
    public void updateEmptyView(){
        // Both indicators are finished because this method ends either a pull-down or a pull-up.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The empty image and text show only when records holds no entries.
        if (records.isEmpty()) {
            emptyImage.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyImage.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventMessage(EventMessage msg){
        // Any other status leaves the flag as it is.
        switch (msg.getStatus()){
            case 1:
                pendingStatus = true;
                break;
            case 2:
                pendingStatus = false;
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On return, the list is reloaded and status 2 is posted so that other listening screens,
        // such as LuckyDrawActivity, clear their flag. The status dialog is then shown.
        if(pendingStatus){
            if(refreshLayout != null){
                refreshLayout.autoRefresh();
            }
            EventBus.getDefault().post(new EventMessage(2));
            showRestartDialog();
        }
    }

    private void showRestartDialog(){
        pendingStatus = false;
        // Built once with RecordAwardNavigator and reused on later restarts.
        if(statusDialog == null){
            statusDialog = new LuckyStatusDialog(this);
            statusDialog.setOnLuckyListener(new RecordAwardNavigator(this));
        }
        statusDialog.show();

    }


    @Override
    public String getTrackName(Context context) {
        return context.getString(R.string.WinPage);
    }
}
