/*
 * Shows a pull-to-refresh list of group-buy products for one group type, taken from the
 * "collage_type" intent extra with "common_pt_groupon" as the fallback. onCreate sets up the
 * toolbar, binds the views and builds an adapter over produceList with a header for the type, then
 * autoRefresh starts the first load. Refresh and load-more both go through loadGroupList, which
 * hands this activity and the requested page to GroupListCallback, and finishRefresh settles the
 * layout afterwards. Every type except "colonel_free_pt_groupon" gets a share icon, and
 * createShareBean builds the share content for the "common" and "new_guest" types.
 */
package com.brasanix.zimeihui.activity.collage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.live.R;
import com.fensato.www.base.JGActivityBase;
import com.fensato.www.utils.BrasanixHeader;
import com.fensato.www.utils.config.ApiConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brasanix.zimeihui.adapter.collage.CollageListAdapter;
import com.brasanix.zimeihui.api.ShopApiClient;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.zimeihui.dialog.ShareDialog;
import com.brasanix.zimeihui.views.SpacesItemDecoration;
import com.zallalin.shop.bean.ProduceBean;
import com.zallalin.shop.bean.ShareBean;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/shop/collage/list")
public class CollageListActivity extends JGActivityBase implements OnRefreshLoadMoreListener {
    private final static String TAG = CollageListActivity.class.getSimpleName();
    /**
     * Only a starting value; onCreate replaces it with the intent extra, or with this same default
     * when the extra is missing or empty.
     */
    String collageType = "common_pt_groupon";
    /**
     * The adapter is built over this same list, and loadVirtualCode indexes into it by position.
     */
    List<ProduceBean> produceList = new ArrayList<>();
    /**
     * onRefresh resets this to 1, while onLoadMore asks for pageNo + 1 without changing it here.
     */
    int pageNo = 1;
    /**
     * dismissDialog does nothing while this is null.
     */
    ShareDialog dialog;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    ImageView emptyImage;
    TextView emptyText;

    CollageListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_collage_list);
        collageType = getIntent().getStringExtra("collage_type");
        // A missing extra (null) and an empty one both fall back here, so the equals and switch
        // calls later never see null. This must run before setupToolbar and initView, because both
        // of them read collageType.
        collageType=TextUtils.isEmpty(collageType)?"common_pt_groupon":collageType;
        setupToolbar();
        initErrorViews();
        // initErrorViews has to run first: initView uses refreshLayout and recyclerView, which
        // stay null until they are bound.
        initView();

    }

    protected void initErrorViews() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        emptyImage = (ImageView) findViewById(R.id.img_empty);
        emptyText = (TextView) findViewById(R.id.tv_empty);
        emptyText.setText("没有正在进行的拼团");
    }

    protected void initView() {
        setupRefreshLayout();
        adapter = createAdapter();
        adapter.addHeaderView(createHeaderView(collageType));
        setupRecyclerView(adapter);
        // This starts a refresh through the listener registered in setupRefreshLayout, so
        // onRefresh loads page 1 without any user gesture.
        refreshLayout.autoRefresh();
        adapter.setOnItemChildClickListener(new ItemChildClickListener(this));
    }

    private void setupToolbar() {
        setTitle("悦选拼团");
        setDefaultBackButton();
        setRootBackgroundColor(R.color.color_feefef);
        // The free-for-leader type gets no share icon; all other types, unknown ones included, get
        // one.
        if (!collageType.equals("colonel_free_pt_groupon")) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.ic_pro_details_share);
            getNavigationBar().addRightView(imageView);
            imageView.setOnClickListener(new CollageListShareClickListener(this));
            // The layout params are read only after addRightView, because the icon has none before
            // it is attached. The cast assumes the navigation bar's container is a LinearLayout;
            // the icon ends up 20dp square.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(getBaseContext(), 20f);
            layoutParams.width=layoutParams.height;
        }

    }

    /**
     * Fills in the title, description and image only for "common_pt_groupon" and
     * "new_guest_pt_groupon". For example, "common_pt_groupon" gives WEB_BASE_URL +
     * "html/PtIndex.html?GroupType=common_pt_groupon". Any other type leaves those fields unset,
     * and its URL ends at "GroupType=" with nothing after it; the share type is still recorded as
     * given.
     */
    final ShareBean createShareBean(String type) {
        ShareBean shareBean=new ShareBean();
        StringBuilder stringBuilderUrl=new StringBuilder(ApiConfig.WEB_BASE_URL);
        stringBuilderUrl.append("html/PtIndex.html?GroupType=");
        if (type.equals("common_pt_groupon")) {
            shareBean.setShareTitle("拼着买更超值");
            shareBean.setShareDescribe("超值产品，马上开团");
            shareBean.setUMImage(new UMImage(this, R.drawable.ic_share_pin));
            stringBuilderUrl.append("common_pt_groupon");
        } else if (type.equals("new_guest_pt_groupon")) {
            shareBean.setShareTitle("Hi,朋友！给你一个专属优惠");
            shareBean.setShareDescribe("悦选新人专享拼团，优质产品，超值享受");
            stringBuilderUrl.append("new_guest_pt_groupon");
            shareBean.setUMImage(new UMImage(this, R.drawable.ic_share_new));
        }
        shareBean.setShareUrl(stringBuilderUrl.toString());
        shareBean.setShareType(type);
        return shareBean;
    }

    private void setupRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        BrasanixHeader header= new BrasanixHeader(this);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setHeaderHeight(50f);
        refreshLayout.setHeaderMaxDragRate(1.5f);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.color_feefef));
    }

    private void setupRecyclerView(CollageListAdapter collageListAdapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtils.dip2px(this, 7f)));
        recyclerView.setAdapter(collageListAdapter);
    }

    private CollageListAdapter createAdapter() {
        CollageListAdapter adapter = new CollageListAdapter(produceList);
        return adapter;
    }

    /**
     * The header text follows the type. An unknown type keeps whatever text the layout defines,
     * and the rule link is wired for every type.
     */
    private View createHeaderView(String type) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_header_collage_list, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvDescribe = (TextView) view.findViewById(R.id.tv_describe);
        switch (type) {
            case "common_pt_groupon":
                tvTitle.setText("拼着买更超值");
                tvDescribe.setText("超值产品，马上开团");
                break;
            case "new_guest_pt_groupon":
                tvTitle.setText("新朋友！给你一个专属优惠");
                tvDescribe.setText("新人专享，超值享受");
                break;
            case "colonel_free_pt_groupon":
                tvTitle.setText("团长免单专场");
                tvDescribe.setText("免单开团，拉新用户，成团发货");
                break;
            default:

                break;
        }
        view.findViewById(R.id.ll_right).setOnClickListener(new RuleClickListener(this));
        return view;
    }

    /**
     * Requests fixed pages of 10 items for the given type. The callback receives the requested
     * page together with this activity.
     */
    private void loadGroupList(String type, int page) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("GroupType", type);
        hashMap.put("pageNo", page);
        hashMap.put("pageSize", 10);
        ShopApiClient.getInstance().getCollageList(hashMap, null,new GroupListCallback(this,page));
    }



    /**
     * position is an index into produceList and has to be in range. Unlike the list request, this
     * call passes the activity as its second argument.
     */
    void loadVirtualCode(int position) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("VirtualCode", produceList.get(position).getVirtualGoodsCode());
        ShopApiClient.getInstance().getCollageDetailJson(hashMap, this, new VirtualCodeCallback(this, position));
    }


    /**
     * Always ends the refresh animation. mLoadMore only decides whether pull-up loading stays
     * enabled; both branches call finishLoadMore.
     */
    final void finishRefresh(boolean mLoadMore) {
        refreshLayout.finishRefresh();
        if (!mLoadMore) {
            refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
            refreshLayout.finishLoadMore();//恢复没有更多数据的原始状态
        } else {
            refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
            refreshLayout.finishLoadMore();//恢复没有更多数据的原始状态
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Going back to page 1 makes a refresh start the list over rather than continue from the
        // last page.
        pageNo = 1;
        loadGroupList(collageType, pageNo);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        loadGroupList(collageType, pageNo+1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to UMShareAPI so that share flows started from this screen get their
        // outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    void dismissDialog() {
        if (dialog != null) {
            dialog.shareToQq();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hand the permission result over to the page's permission handling
        CollageListPermissionHelper.onRequestPermissionsResult(this,requestCode,grantResults);
    }

    @Override
    public String getTrackName(Context context) {
        // The tracking name comes from a string resource, not from the class name.
        return context.getString(R.string.MallActivityPage);
    }
}
