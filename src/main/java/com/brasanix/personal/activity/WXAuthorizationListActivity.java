/*
 * Shows the WeChat authorizations in a pull-to-refresh list and starts the chain for binding
 * another account. A refresh calls loadAuthList, whose WXAuthListCallback rewrites resultList,
 * notifies the adapter and ends the refresh in onComplete. resultList and the views are package
 * fields shared with the adapter and the listener classes. deleteWeChatOauth runs
 * WXDeleteOauthListener and then WXBindAuthListener, which opens BindWeChatActivity. A later
 * refresh_list event sets a flag so the list reloads on the next onResume.
 */
package com.brasanix.personal.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensato.www.base.JGActivityBase;
import com.fensato.www.eventbus.BindWXMessage;
import com.fensato.www.utils.BrasanixHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.brasanix.personal.R;
import com.brasanix.personal.adapter.WXAuthorizationListAdapter;
import com.brasanix.personal.api.PersonalApi;
import com.brasanix.personal.entry.WXAuthorizationListData;
import com.brasanix.tools.params.MapBuilder;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WXAuthorizationListActivity extends JGActivityBase implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    /**
     * Created once in the constructor and never replaced, so the adapter built in createAdapter
     * and the callbacks all work on the same list.
     */
    List<WXAuthorizationListData.ResultBean> resultList;
    ImageView emptyImage;
    TextView emptyText;

    /**
     * Set by a refresh_list event and consumed in onResume, which triggers one reload and clears
     * the flag.
     */
    private boolean needRefresh = false;

    public WXAuthorizationListActivity() {
        resultList = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_wx_authorization_list);
        setDefaultBackButton();
        setTitle("微信绑定");
        this.initErrorViews();
        this.initView();
    }

    protected void initErrorViews() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.swipe_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.base_recycler);
        // A tap on the add button goes to WXAuthorizationRegisterClickListener with this activity.
        findViewById(R.id.add_wx).setOnClickListener(new WXAuthorizationRegisterClickListener(this));
        emptyImage = (ImageView)findViewById(R.id.empty_baseimg);
        emptyText = (TextView) findViewById(R.id.tv_empty);
        emptyText.setText("亲，还没有授权微信哦");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(BindWXMessage bus) {
        // After the first refresh_list message the activity unregisters, so later messages no
        // longer reach this instance.
        if (bus.getType().equals("refresh_list")) {
            needRefresh = true;
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    protected void initView() {
        // The refresh layout and the recycler are set up before autoRefresh, which calls onRefresh
        // and so starts the first load.
        this.setupRefresh();
        this.setupRecycler(this.createAdapter());
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            // The reload waits for onResume, so the list refreshes when the user returns to this
            // screen, not while another screen is on top.
            refreshLayout.autoRefresh();
            needRefresh = false;
        }
    }

    private void setupRefresh() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setRefreshHeader(new BrasanixHeader(this));
        refreshLayout.setHeaderHeight(50.0F);
        refreshLayout.setHeaderMaxDragRate(1.5F);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load more is disabled, so the whole list comes from a single refresh request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
    }

    private void setupRecycler(WXAuthorizationListAdapter wxAuthorizationListAdapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(wxAuthorizationListAdapter);
    }

    /*填充列表*/
    private WXAuthorizationListAdapter createAdapter() {
        WXAuthorizationListAdapter wxAuthorizationListAdapter = new WXAuthorizationListAdapter(resultList);
        wxAuthorizationListAdapter.setOnItemClickListener(new WXAuthorizationItemClickListener(this));
        wxAuthorizationListAdapter.setOnItemChildClickListener(new WXAuthItemChildClickListener(this));
        return wxAuthorizationListAdapter;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        this.loadAuthList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
    }

    /*删除微信授权后重新获取授权信息*/
    final void deleteWeChatOauth() {
        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
        // loadingDialog stays open through the whole authorization chain, and the listener classes
        // cancel it on each outcome.
        loadingDialog = new com.zallalin.mitao.network.net.dialog.CustomProgressDialog.Builder(this).setTheme(com.zallalin.mitao.network.R.style.ProgressDialogStyle).build();
        loadingDialog.show();
        // The existing WeChat authorization is removed first; WXDeleteOauthListener then asks for
        // fresh platform info.
        UMShareAPI.get(this.getApplicationContext()).deleteOauth(this, platform, new WXDeleteOauthListener(this, platform));
    }

    /**
     * 请求数据
     */
    private void loadAuthList() {
        // No parameters are sent; WXAuthListCallback fills resultList and ends the refresh.
        PersonalApi.getInstance().getWxAuthorizations(null, new WXAuthListCallback(this));
    }


    /*取消绑定*/
    final void unbindOpenId(String openId) {
        // Sends only the openId through queryOrderJson; WXAuthorizationRefreshCallback handles the
        // reply.
        Map<String, Object> params = MapBuilder.buildMap("openId", openId);
        PersonalApi.getInstance().queryOrderJson(params, this, new WXAuthorizationRefreshCallback(this));
    }

    /*绑定微信号*/
    void bindWeChatAccount(String openId, String unionId) {
        // Sends openId and unionId through queryExchangeJson; WXAuthorizationReloadCallback
        // handles the reply.
        Map<String, Object> params = MapBuilder.buildMap("openId", openId, "unionId", unionId);
        PersonalApi.getInstance().queryExchangeJson(params, this, new WXAuthorizationReloadCallback(this));
    }

    final void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public String getTrackName(Context context) {
        return context.getString(R.string.ConnectedPage);
    }
}
