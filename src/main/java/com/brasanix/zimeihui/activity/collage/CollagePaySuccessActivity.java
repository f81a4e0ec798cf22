/*
 * Shows a group-buy detail page, reached after payment or opened for a given group. A header of
 * participant avatars, group status and countdown sits above a paged list of recommended products.
 * initView loads the group info by groupId or stored order id; CollageInfoCallback then fills the
 * header through createHeaderView and fills the list. Load-more pages come from loadHotGroups
 * through HotGroupListCallback. Fields are package-visible so the callback and listener classes
 * can share productList, pageNo, remainingCount, the countdown views, posterBitmap, saveMode and
 * countdownDialog. The share dialog and the storage-permission flow meet in saveImage.
 */
package com.brasanix.zimeihui.activity.collage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fensato.www.base.JGActivityBase;
import com.fensato.www.utils.BrasanixHeader;
import com.fensato.www.utils.config.ApiConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.tools.util.ImageSaveUtil;
import com.brasanix.tools.util.ToastUtils;
import com.brasanix.zimeihui.R;
import com.brasanix.zimeihui.adapter.collage.CollageParticipateAdapter;
import com.brasanix.zimeihui.adapter.collage.CollageRecommendedAdapter;
import com.brasanix.zimeihui.api.ShopApiClient;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.zimeihui.dialog.ShareDialog;
import com.brasanix.zimeihui.entity.collage.CollageInfoData;
import com.brasanix.zimeihui.views.GridSpacingItemDecoration;
import com.brasanix.zimeihui.views.SlidingRecyclerView;
import com.zallalin.shop.bean.ProduceBean;
import com.zallalin.shop.bean.ShareBean;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 支付完成后的拼团成功页面
 */
@Route(path = "/shop/collage/pay/success")
public class CollagePaySuccessActivity extends JGActivityBase implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {
    private static final String TAG = CollagePaySuccessActivity.class.getSimpleName();

    private ImageView headerImage;
    private TextView titleView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private String groupId;  //参与拼团的团ID
    String orderId;  //订单ID，支付结果页面进入
    private String type;  //不为空时为拼团详情，不查询订单信息

    //推荐商品列表
    CollageRecommendedAdapter recommendedAdapter;
    /**
     * Backing list shared with recommendedAdapter. CollageInfoCallback clears and refills it and
     * HotGroupListCallback appends pages to it, so it must stay the same instance the adapter was
     * built with.
     */
    List<ProduceBean> productList = new ArrayList<>();

    //参与、发起的拼团信息
    CollageInfoData.ResultBean.PDinfoBean.GroupDetailBean participateInfo;
    //已参与人员列表
    View participateHeader;
    SlidingRecyclerView participateList;
    TextView moreText;
    ImageView moreArrow;
    CollageParticipateAdapter participateAdapter;
    //全部参团人员（含空位）
    JSONArray actorArray;
    //显示的参团人员
    JSONArray displayArray;

    //已参与的倒计时显示
    TextView hourView;
    TextView minuteView;
    TextView secondView;
    //需要邀请人数
    int remainingCount = 0;
    /**
     * Posts one message per second carrying the remaining seconds. It is cleared before each new
     * countdown starts and in onDestroy.
     */
    Handler mHandler = new CountdownHandler(this);

    //service返回的page信息
    int pageNo = 1;

    /**
     * Poster handed over by PosterReadyListener. saveImage writes it when saveMode is 1 and then
     * sets it back to null.
     */
    Bitmap posterBitmap = null;
    /**
     * 保存或者下载时，用于权限回调
     */
    int saveMode = 0;
    /**
     * Created lazily by showCountdownDialog and reused afterwards. CountdownHandler pushes
     * countdown text to it only while it is showing.
     */
    ShareDialog countdownDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_collage_pay_success);
        // Must run before initView, because setupRefresh and setupList use the views it looks up.
        initErrorViews();
        initView();
    }


    private void initTitle(String title) {
        setTitle(title);
        setDefaultBackButton();
    }
    /**
     * Adds the share icon on the right of the navigation bar, wired to ShareClickListener.
     * CollageInfoCallback calls it after every successful info load. The layout params are read
     * after addRightView and set to a 20dp square.
     */
    final void addShareButton() {
        ImageView right = new ImageView(this);
        right.setImageResource(com.android.live.R.drawable.ic_pro_details_share);
        getNavigationBar().addRightView(right);
        right.setOnClickListener(new ShareClickListener(this));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) right.getLayoutParams();
        params.height = DensityUtils.dip2px(getBaseContext(), 20.0F);
        params.width = params.height;
    }

    protected void initErrorViews() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.collage_pay_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.collage_pay_recycler);
        headerImage = (ImageView) findViewById(R.id.collagePay_image);
        titleView = (TextView) findViewById(R.id.pay_status_text);
    }

    protected void initView() {
        groupId = getIntent().getStringExtra("groupId");
        // The order id comes from shared preferences under order_id, not from the intent.
        orderId = AppPrefs.getString("order_id");

        type = getIntent().getStringExtra("type");

        setupRefresh();
        recommendedAdapter = createAdapter();
        setupList(recommendedAdapter);
        // The info request is sent before the title is set. An empty type marks the payment-result
        // page, which also loads the order pay info; any other type gets the detail title only.
        loadCollageInfo();

        if (TextUtils.isEmpty(type)) {
            initTitle("支付成功");
            loadOrderInfo();
        } else {
            initTitle("拼团详情");
        }
    }

    private void setupRefresh() {
        refreshLayout.setEnableRefresh(true);
        BrasanixHeader header = new BrasanixHeader(this);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setHeaderHeight(50.0F);
        refreshLayout.setHeaderMaxDragRate(1.5f);
        // The activity receives both events: refresh reloads the group info and load-more fetches
        // the next hot-group page.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setBackgroundColor(getResources().getColor(com.brasanix.camrea.R.color.white));
    }

    private void setupList(CollageRecommendedAdapter adapter) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    private CollageRecommendedAdapter createAdapter() {
        // The adapter wraps productList directly, so changes to the list show after
        // notifyDataSetChanged.
        CollageRecommendedAdapter adapter = new CollageRecommendedAdapter(productList);
        adapter.setOnItemClickListener(new GoodsItemClickListener(this));
        return adapter;
    }

    /**
     * Binds the group detail to the header and returns it, creating the view on first use. It also
     * stores the bean as participateInfo for sharing. Each call recomputes actorArray and
     * displayArray and sets the status views, the countdown and whether the recommendation section
     * is visible.
     */
    View createHeaderView(CollageInfoData.ResultBean.PDinfoBean.GroupDetailBean participateBean, boolean isShow) {
        participateInfo = participateBean;
        //初始化RecyclerView
        if (participateHeader == null) {
            // Inflated once and kept. The grid layout manager and its spacing decoration are set
            // only inside this block, so repeated calls do not stack decorations.
            participateHeader = LayoutInflater.from(this).inflate(R.layout.collage_success_participation_goods_header, null);
            participateList = (SlidingRecyclerView) participateHeader.findViewById(R.id.collage_success_recycler);
            moreText = (TextView) participateHeader.findViewById(R.id.goods_participation_more_txt);
            moreArrow = (ImageView) participateHeader.findViewById(R.id.goods_participation_more_imv);
            participateAdapter = new CollageParticipateAdapter(null);
            participateList.setAdapter(participateAdapter);
            moreText.setOnClickListener(new ExpandClickListener(this));

            // The see-order link is shown only when getSaleOrderExist is y and the caller did not
            // pass is_show_order_dateil as false; that extra defaults to true.
            if (participateBean.getSaleOrderExist().equals("y") && getIntent().getBooleanExtra("is_show_order_dateil", true)) {
                participateHeader.findViewById(R.id.collage_success_see_order).setOnClickListener(new OrderClickListener(this, participateBean));
            } else {
                participateHeader.findViewById(R.id.collage_success_see_order).setVisibility(View.GONE);
            }

            //设置当前展现的行数，实际参与的人数是否超过最大行数
            int lineCount = 0;
            // The column count is the group size capped at 5: limit 3 gives 3 columns, limit 8
            // gives 5.
            if (participateBean.getLimitActorNum() > 5) {
                lineCount = 5;
            } else {
                lineCount = participateBean.getLimitActorNum();
            }
            setupGridLayout(participateList, lineCount);
        }
        // Every call resets to the collapsed state: one 52dp row, touch off, and the look-more
        // label and arrow, whatever ExpandClickListener had set before.
        participateList.getLayoutParams().height = DensityUtils.dip2px(CollagePaySuccessActivity.this, 52.0F);  //默认展现一行，收起状态
        participateList.setTouchStatus(false);

        moreText.setText("查看更多");
        moreArrow.setImageResource(R.drawable.arrow_look_more_you);

        actorArray = buildActorArray(participateBean);
        //根据模型设置头部人员参团信息
        displayArray = firstFiveActors(actorArray);
        int actorSize = actorArray.size();

        // The expand control appears only when there are more than five entries, counting the
        // starter and the empty slots.
        moreText.setVisibility(actorSize > 5 ? View.VISIBLE : View.GONE);
        moreArrow.setVisibility(actorSize > 5 ? View.VISIBLE : View.GONE);

        // 设置状态布局内容
        participateAdapter.setData(displayArray);
        updateGrouponStatus(participateHeader, participateBean);
        // isShow comes from the response's group list and toggles the recommendation title and
        // divider in the header.
        if (!isShow) {
            participateHeader.findViewById(R.id.collage_success_show).setVisibility(View.GONE);
            participateHeader.findViewById(R.id.collage_success_line).setVisibility(View.GONE);
        } else {
            participateHeader.findViewById(R.id.collage_success_show).setVisibility(View.VISIBLE);
            participateHeader.findViewById(R.id.collage_success_line).setVisibility(View.VISIBLE);
        }
        return participateHeader;
    }

    //实际参团头像信息
    private JSONArray buildActorArray(CollageInfoData.ResultBean.PDinfoBean.GroupDetailBean participateBean) {
        //解析数组模型
        JSONArray actorArray = null;
        // A null or empty actor string, or one that parses to null, yields an empty array rather
        // than null.
        String actorString = participateBean.getActorUserInfo();
        if (!TextUtils.isEmpty(actorString)) {
            actorArray = JSON.parseArray(actorString);
        }
        if (actorArray == null) {
            actorArray = new JSONArray();
        }
        // Blank slots pad the list to limitActorNum - 1. With the starter inserted at index 0, the
        // result then has limitActorNum entries: limit 4 with one actor adds two blanks, giving
        // four. If the actors already reach that count, nothing is added and the total is actors
        // plus one.
        int count = participateBean.getLimitActorNum() - 1;
        //补全模型，然后替换第一个数据
        for (int i = actorArray.size(); i < count; i++) {
            JSONObject itemObject = new JSONObject();
            itemObject.put("nickName", "");
            itemObject.put("headImageUrl", "");
            itemObject.put("isPerson", false);
            actorArray.add(itemObject);
        }
        JSONObject itemObject = new JSONObject();
        itemObject.put("nickName", participateBean.getStarterNickName());
        itemObject.put("headImageUrl", participateBean.getStarterHeadImageUrl());
        itemObject.put("isHead", true);
        // The starter goes first, marked isHead, which shifts the joined users and blanks down by
        // one.
        actorArray.add(0, itemObject);
        return actorArray;
    }
    //处理未展开和展开的数组
    private JSONArray firstFiveActors(JSONArray actorArray) {
        JSONArray results;
        // Above five entries, only the first five (the collapsed row) are copied. Otherwise the
        // same array object is returned, so displayArray and actorArray are then one instance.
        if (actorArray.size() > 5) {
            results = new JSONArray();
            for (int i = 0; i < 5; i++) {
                results.add(actorArray.getJSONObject(i));
            }
        } else {
            results = actorArray;
        }
        return results;
    }

    private void setupGridLayout(RecyclerView recyclerView, int count) {
        // A vertical grid whose span count is the column count, so one row holds at most five
        // avatars.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, count);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(count, DensityUtils.dip2px(this, 20.0F), DensityUtils.dip2px(this, 5.0F), false));
    }

    private void updateGrouponStatus(View headView, CollageInfoData.ResultBean.PDinfoBean.GroupDetailBean participateBean) {
        // Status 0, 1 and 2 each pick one indicator view and a role for the share button. Any
        // other value hides all three indicators and leaves the button untouched.
        int groupStatus = participateBean.getGrouponStatus();
        TextView shareToFriend = (TextView) headView.findViewById(R.id.collage_share_to_friend);
        if (groupStatus == 0) {
            //标识，参与拼团 还未成功
            headView.findViewById(R.id.collage_success_is_ILP).setVisibility(View.GONE);
            headView.findViewById(R.id.collage_success_is_IL).setVisibility(View.GONE);
            headView.findViewById(R.id.collage_success_is_IJP).setVisibility(View.VISIBLE);

            //计算需要召集多少人
            remainingCount = participateBean.getLimitActorNum() - participateBean.getRealActorNum();

            //展示剩余额数
            TextView extraCount = (TextView) headView.findViewById(R.id.collage_success_extra_number_tv);
            // remainingCount, set just above, is also what the share dialog shows as its slot
            // count.
            extraCount.setText(String.format("%d", remainingCount));

            //查找倒计时控件
            hourView = (TextView) headView.findViewById(R.id.collage_success_hour);
            minuteView = (TextView) headView.findViewById(R.id.collage_success_minute);
            secondView = (TextView) headView.findViewById(R.id.collage_success_second);
            //制定倒计时
            long mTimeDifference = participateBean.getEndTime() - participateBean.getCurrentTime();
            // Differences of 1000 ms or less count as zero, and the rest is truncated to whole
            // seconds. For example, 90500 ms becomes 90, shown as 00:01:30.
            mTimeDifference = mTimeDifference > 1000 ? mTimeDifference : 0;
            Message message = mHandler.obtainMessage();
            // The value is boxed as a Long, which CountdownHandler casts back.
            message.obj = mTimeDifference / 1000;
            // Pending ticks are dropped before the first message, so a refresh restarts the
            // countdown instead of running a second chain beside it.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendMessage(message);

            shareToFriend.setText("邀请好友来参团");
            shareToFriend.setOnClickListener(new ShareTypeClickListener(this));

        } else if (groupStatus == 1) {
            headView.findViewById(R.id.collage_success_is_ILP).setVisibility(View.GONE);
            TextView successView = (TextView) headView.findViewById(R.id.collage_success_is_IL);
            successView.setVisibility(View.VISIBLE);
            // Casts the indicator's background to AnimationDrawable and starts its frames.
            AnimationDrawable successAnimation = (AnimationDrawable) successView.getBackground();
            successAnimation.start();

            headView.findViewById(R.id.collage_success_is_IJP).setVisibility(View.GONE);

            // Status 1 turns the button into a link to more group deals, then queries the group
            // order result, passing the group id as grouponOrderId.
            shareToFriend.setText("更多超值拼团");
            shareToFriend.setContentDescription(getString(com.android.live.R.string.GroupDetailPage_more_group));
            shareToFriend.setOnClickListener(new NewListClickListener(this));

            //拼团成功后查询拼团订单结果
            loadGrouponOrder(participateBean.getGroupId());
        } else if (groupStatus == 2) {
            headView.findViewById(R.id.collage_success_is_ILP).setVisibility(View.VISIBLE);
            headView.findViewById(R.id.collage_success_is_IL).setVisibility(View.GONE);
            headView.findViewById(R.id.collage_success_is_IJP).setVisibility(View.GONE);
            shareToFriend.setText("发起新拼团");
            // Status 2 turns the button into starting a new group, handled by
            // GoodsBuyClickListener with this bean.
            shareToFriend.setOnClickListener(new GoodsBuyClickListener(this, participateBean));
        } else {
            headView.findViewById(R.id.collage_success_is_ILP).setVisibility(View.GONE);
            headView.findViewById(R.id.collage_success_is_IL).setVisibility(View.GONE);
            headView.findViewById(R.id.collage_success_is_IJP).setVisibility(View.GONE);
        }
    }


    /**
     * The first call creates the dialog, wires its listeners and share content, and shows it.
     * Later calls only show it again.
     */
    void showCountdownDialog(int type) {
        if (countdownDialog == null) {
            countdownDialog = ShareDialog.create(this, true);
        } else {
            // Re-shows the dialog with the remaining count and zero placeholders; the next
            // CountdownHandler tick overwrites the time.
            countdownDialog.show();
            countdownDialog.updateCountdown(String.valueOf(remainingCount),
                    "00", "00", "00");
            return;
        }
        if (countdownDialog == null) {
            return;
        }
        // Listeners, the share bean built from participateInfo, and the share type are set only on
        // the first call. Later calls keep the type and content from that call.
        countdownDialog.setOnShareListener(new DialogShowListener(this))
                .setOnSaveScreenListener(new PosterReadyListener(this))
                .setOnIsPermissionsListener(new ShareDialogListener(this))
                .setOnIsChildPermissionsListener(new SaveImageDialogCallback(this))
                .setOnShareStatusListener(new ShareResultCallback(this))
                .setShareBean(buildShareBean(participateInfo))
                .setShareType(type)
                .show();
        countdownDialog.updateCountdown(String.valueOf(remainingCount),
                "00", "00", "00");
    }

    private ShareBean buildShareBean(CollageInfoData.ResultBean.PDinfoBean.GroupDetailBean participate) {
        ShareBean shareBean = new ShareBean();
        int grouponStatus = participate.getGrouponStatus();
        //拼团优惠金额
        double oldPrice = participate.getOldPrice();
        double activityPrice = participate.getActivityPrice();
        // Savings are the old price minus the group price, floored at 0. The .00 pattern drops the
        // leading zero, which the next lines restore: 0.5 gives .50, then 0.50, and 12.3 gives
        // 12.30.
        double zi = oldPrice - activityPrice;
        zi = zi > 0 ? zi : 0;
        String format = new DecimalFormat(".00").format(zi);
        if (format.startsWith(".")) {
            format = "0" + format;
        }
        String shareTitle = String.format("和我一起，立省%s元拼", format);
        shareTitle += participate.getGoodsName();
        shareBean.setShareTitle(shareTitle);
        // Status 0 puts the remaining slot count, limit minus real actors, in front of the selling
        // points. Other statuses use the selling points alone.
        if (grouponStatus == 0) {  //参团状态
            shareBean.setShareDescribe(String.format("【仅剩%d个名额，机会有限】",
                    participate.getLimitActorNum() - participate.getRealActorNum()) + participate.getSellingPointsDesc());
        } else {   //发起新团
            shareBean.setShareDescribe(participate.getSellingPointsDesc());
        }
        UMImage image = new UMImage(CollagePaySuccessActivity.this, participate.getImgUrl());
        shareBean.setUMImage(image);
        shareBean.setShareUrl(buildShareUrl(participate));
        shareBean.setShareItemBean(participate);
        return shareBean;
    }

    /**
     * Builds the share page URL from ApiConfig.baseUrl with the group, goods, activity and type
     * ids. The stored userID fills both userId and userReferrer.
     */
    private String buildShareUrl(CollageInfoData.ResultBean.PDinfoBean.GroupDetailBean participate) {
        //分享链接
        StringBuilder url = new StringBuilder(ApiConfig.baseUrl);
        url.append("html/PtShare.html?");
        url.append("groupId=");
        url.append(participate.getGroupId());
        url.append("&virtualgoodsID=");
        url.append(participate.getVirtualGoodsCode());
        url.append("&activityId=");
        url.append(participate.getActivityId());
        url.append("&GroupType=");
        url.append(participate.getActivityType());
        url.append("&userId=");
        url.append(AppPrefs.getString("userID"));
        url.append("&userReferrer=");
        url.append(AppPrefs.getString("userID"));
        return url.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued countdown ticks so the handler stops updating this page's views once it is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    //通过 groupId 或者 orderId 获取拼团信息
    private void loadCollageInfo() {
        HashMap<String, Object> params = new HashMap<>();
        // groupId from the intent takes precedence; the stored order id is used only when groupId
        // is empty.
        if (TextUtils.isEmpty(groupId)) {
            params.put("orderId", orderId);
        } else {
            params.put("groupId", groupId);
        }
        ShopApiClient.getInstance().getCollageInfo(params, this, new CollageInfoCallback(CollagePaySuccessActivity.this));
    }

    //加载拼团数据
    private void loadHotGroups(int pagePo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", pagePo);
        // A page size of 20 matches the full-page threshold in HotGroupListCallback that keeps
        // load-more enabled.
        params.put("pageSize", 20);
        ShopApiClient.getInstance().getHotGroupList(params, null, new HotGroupListCallback(CollagePaySuccessActivity.this, pagePo));
    }

    //查询拼团订单结果
    private void loadGrouponOrder(String grouponOrderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("grouponOrderId", grouponOrderId);
        // The response goes to CouponResultCallback.
        ShopApiClient.getInstance().getUserJson(params, null, new CouponResultCallback(CollagePaySuccessActivity.this));
    }

    /**
     * 刷新头部和加载更多完成后的设置
     *
     * @param isLoadMore 是否有加载更多
     */
    void finishLoading(boolean isLoadMore) {
        // The refresh always ends. Load-more is enabled only when more data is expected, and any
        // pending load-more is ended in both cases.
        refreshLayout.finishRefresh();
        if (!isLoadMore) {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.finishLoadMore();
        }
    }


    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads only the group info; CollageInfoCallback then replaces
        // productList with the response's group list.
        loadCollageInfo();
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Requests the page after pageNo. pageNo advances only when HotGroupListCallback succeeds,
        // so a failed page is requested again next time.
        loadHotGroups(pageNo + 1);
    }

    /**
     * Carries out the pending action chosen by saveMode. Mode 1 saves the poster as a timestamped
     * PNG and clears it; 2 shares to QQ through the dialog; 3 asks the dialog to share the
     * picture. Any other value does nothing.
     */
    void saveImage() {
        if (saveMode == 1) {
            String fileName = "pingtuan_" + System.currentTimeMillis() + ".png";
            if (posterBitmap == null) {
                ToastUtils.showToast("获取图片失败");
                return;
            }
            ImageSaveUtil.saveBitmap(CollagePaySuccessActivity.this, posterBitmap, fileName);
            ToastUtils.showToast(getString(com.brasanix.camrea.R.string.save_pic_success));
            posterBitmap = null;
        } else if (saveMode == 2) {
            if (countdownDialog != null) {
                countdownDialog.shareToQq();
            }
        } else if (saveMode == 3) {
            if (countdownDialog != null) {
                countdownDialog.notifyPicShare();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed to StoragePermissionHelper together with this activity.
        StoragePermissionHelper.handleStorageResult(CollagePaySuccessActivity.this, requestCode, grantResults);
    }

    //拼团完成，根据订单查询进入的参团页面
    private void loadOrderInfo() {
        // Called only when type is empty; the result goes to PayCompleteCallback.
        ShopApiClient.getInstance().getOrderPayInfo(orderId, this, new PayCompleteCallback(CollagePaySuccessActivity.this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so Umeng share can handle the results of share flows
        // started from this page.
        UMShareAPI.get(CollagePaySuccessActivity.this).onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public String getTrackName(Context context) {
        return context.getString(com.android.live.R.string.GroupDetailPage);
    }
}
