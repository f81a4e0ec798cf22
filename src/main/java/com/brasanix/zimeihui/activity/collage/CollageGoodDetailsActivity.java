package com.brasanix.zimeihui.activity.collage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.fensato.www.base.JGActivityBase;
import com.fensato.www.web.Urls;
import com.fensato.www.utils.activity.launch.ActivityLauncher;
import com.fensato.www.utils.config.ApiConfig;
import com.brasanix.tools.log.Logger;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.tools.util.ImageSaveUtil;
import com.brasanix.tools.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.brasanix.zimeihui.R;
import com.brasanix.zimeihui.activity.GeneralWebActivity;
import com.brasanix.zimeihui.api.ShopApiClient;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.zimeihui.dialog.CollageOngoingDialog;
import com.brasanix.zimeihui.dialog.ShareDialog;
import com.brasanix.zimeihui.entity.collage.CollageOngoingDialogData;
import com.brasanix.zimeihui.helper.CommonUtils;
import com.brasanix.zimeihui.helper.ShareUtils;
import com.brasanix.zimeihui.views.shop.collage.CollageSpecPopWindow;
import com.zallalin.shop.adapter.SaleseInfoAdapter;
import com.brasanix.shop.bean.OrderBean;
import com.zallalin.shop.bean.ProduceBean;
import com.zallalin.shop.bean.ShareBean;
import com.zallalin.shop.views.DiscountNormalPopWindow;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拼团->拼团商品详情页
 */
@Route(path = "/shop/collage/details")
public class CollageGoodDetailsActivity extends JGActivityBase implements View.OnClickListener {

    /**
     * Set in initErrorViews; set to null in onDestroy after the view is destroyed.
     */
    WebView webView;
    private RelativeLayout errorLayout;
    private TextView actionText;
    private String virtualGoodsId;
    String activityId;
    /**
     * detailUrl adds the user id for loading in this app; shareUrl instead ends with userReferrer,
     * which is taken from the same stored "userID" preference.
     */
    private String detailUrl, shareUrl;//详情URL
    private ProduceBean produceBean;

    private TextView priceText;
    private RelativeLayout joinLayout;
    private String collageType;

    public CollageSpecPopWindow bottomPopup;//参加拼团SpecPopWindow
    String goodsCode;

    private ShareDialog shareDialog;
    int saveAction = 0;//0不操作，1保存图片，2、3交给分享弹窗处理
    /**
     * Read and then cleared by saveImage when saveAction is 1.
     */
    Bitmap posterBitmap;//海报图片

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addContentLayout(R.layout.activity_clollage_good_details);
        setDefaultBackButton();
        addShareButton();
        setTitle("商品详情");
        // initErrorViews must run before initView, because initView writes to webView and
        // priceText, which are only looked up here.
        initErrorViews();
        initView();
    }

    /**
     * 添加分享按钮
     */
    private void addShareButton() {
        android.widget.ImageView shareImg = new android.widget.ImageView(this);
        shareImg.setImageResource(com.android.live.R.drawable.ic_pro_details_share);
        getNavigationBar().addRightView(shareImg);
        shareImg.setOnClickListener(new ProductShareClickListener(this));
        // getLayoutParams is read only after addRightView, because a view gets its layout params
        // when it is added to a parent; the cast requires that parent to hand out
        // LinearLayout.LayoutParams. The icon ends up 20dp square.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) shareImg.getLayoutParams();
        params.height = DensityUtils.dpToPx(getBaseContext(), 20);
        params.width = params.height;
    }

    protected void initErrorViews() {
        webView = (WebView) findViewById(R.id.zallalin_web);
        errorLayout = (RelativeLayout) findViewById(R.id.zallalin_error_layout);
        actionText = (TextView) findViewById(R.id.error_action_text);
        actionText.setOnClickListener(new ReloadClickListener(this));

        joinLayout = findViewById(R.id.collage_good_detail_joinLayout);
        priceText = findViewById(R.id.collage_good_detail_price_text);
        joinLayout.setOnClickListener(this);
    }

    protected void initView() {
        // Any missing extra stays null, and Java string concatenation then writes the text "null"
        // into the URLs built below.
        produceBean = getIntent().getParcelableExtra("bean");
        activityPrice = getIntent().getStringExtra("activityPrice");
        virtualGoodsId = getIntent().getStringExtra("virtualgoodsID");
        grouponGoodsVirtualId = getIntent().getStringExtra("grouponGoodsVirtualId");
        activityId = getIntent().getStringExtra("activityId");
        collageType = getIntent().getStringExtra("mCollageType");

        detailUrl = Urls.ptProductDetailsUrl;
        // Parameters are joined with "&", so the base URL must already carry a query string:
        // "...?a=1" becomes "...?a=1&productId=P&activityId=A".
        detailUrl = ShareUtils.appendUserId(detailUrl, getBaseContext()) + "&productId=" + virtualGoodsId + "&activityId=" + activityId;
        shareUrl = Urls.ptProductDetailsUrl + "&productId=" + virtualGoodsId + "&activityId=" + activityId + "&userReferrer=" + AppPrefs.getString("userID");

        webView.loadUrl(detailUrl);
        priceText.setText(activityPrice);

        /**
         * 本地webView方式加载商品详情
         */
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        WebSettings settings = webView.getSettings();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0之后，可以混合模式，加载http图片
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        settings.setBuiltInZoomControls(false);
        settings.setAppCacheEnabled(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//便WebView内容自适应屏幕大小
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        //不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.requestFocus();
        //webView的加载界面
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    // After each page load the view shown depends on connectivity: the error
                    // layout appears when offline, and if the check throws, the web content is
                    // shown anyway.
                    if (CommonUtils.isNetworkConnected(getBaseContext())) {
                        errorLayout.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                    } else {
                        errorLayout.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    webView.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.info("OverrideUrlLoading===" + url);
                // The parameter scan runs from the last "&" part backwards and keeps the default
                // of 1 if isSupportSevenDayRefund is absent. For
                // "...?type=toSalesInfo&isSupportSevenDayRefund=0" the last part gives 0. A part
                // without a value after "=" throws ArrayIndexOutOfBoundsException, and a
                // non-numeric value throws NumberFormatException.
                if (url.startsWith("jg://com.zallalin.www?type=toSalesInfo")) {// 基础服务弹窗
                    int isSupportSenvenDayRefund = 1;
                    String[] urlParms = url.split("&");
                    for (int i = urlParms.length - 1; i >= 0; i--) {
                        if (urlParms[i].startsWith("isSupportSevenDayRefund")) {
                            isSupportSenvenDayRefund = Integer.valueOf(urlParms[i].split("=")[1]);
                            break;
                        }
                    }
                    showServicePopup(isSupportSenvenDayRefund);

                    return true;
                } else if (url.startsWith("jg://com.zallalin.www?type=ptShowBtn")) {// 正在拼团弹窗
                    requestPtInfo();
                    return true;
                } else if (url.startsWith("jg://com.zallalin.www?type=toCoupon")) {// 领取优惠券
                    int isSupportSenvenDayRefund = 1;
                    String[] urlParms = url.split("&");
                    for (int i = urlParms.length - 1; i >= 0; i--) {
                        if (urlParms[i].startsWith("isSupportSevenDayRefund")) {
                            isSupportSenvenDayRefund = Integer.valueOf(urlParms[i].split("=")[1]);
                            break;
                        }
                    }
                    showServicePopup(isSupportSenvenDayRefund);

                    return true;
                } else if (url.startsWith("jg://com.zallalin.www?type=direct")) { // 立即购买
                    // The goods info is everything after the last "&". For "...type=direct&X" it
                    // is "X"; with no "&", lastIndexOf gives -1, so the whole URL is kept.
                    collageMode = 1; // 1：我不要拼团，单独购买
                    pendingGoodsInfo = url.substring(url.lastIndexOf("&") + 1);
                    Tracker.trackClick(getString(com.android.live.R.string.ProductDetailPage_join_group));
                    // Runs the same user check as the bottom button, but with collageMode 1 and
                    // the pending goods info kept.
                    requestJoinCollage();
                    return true;
                } else if (url.startsWith("jg://com.zallalin.www?type=PtRule")) { // 拼团规则
                    // The rule type is the text after the last "&". "1" and "2" map to their own
                    // pages, and any other value, including an empty one, opens rule page 3.
                    String type = url.substring(url.lastIndexOf("&") + 1);
                    StringBuilder sb = new StringBuilder();
                    sb.append(ApiConfig.baseUrl).append("html/PtRule.html?type=");
                    String title = "";
                    if (type.equals("1")) {
                        title = "新人专享拼团规则";
                        sb.append(1);
                    } else if (type.equals("2")) {
                        title = "普通拼团规则";
                        sb.append(2);
                    } else {
                        title = "团长免单拼团规则";
                        sb.append(3);
                    }
                    Tracker.trackClick(getString(com.android.live.R.string.ProductDetailPage_rule));
                    ActivityLauncher.launchActivityWithExtras(CollageGoodDetailsActivity.this, GeneralWebActivity.class, false, true, "title", title, "url", sb.toString());
                    return true;
                } else {
                    // Other URLs load in this same WebView, and the method then returns the
                    // superclass result.
                    view.loadUrl(url);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Logger.info("onReceivedError  +++++++");
                webView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
            }
        });

        /**
         * webView的进度回调
         */
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        };
        webView.setWebChromeClient(webChromeClient);
    }

    /**
     * 显示分享dialog
     */
    final void showShareDialog() {
        // Listeners and the ShareBean are attached only when the dialog is first created. Later
        // calls reshow the same dialog with its original share data. If create returns null, the
        // field stays null and the next call tries again.
        if (shareDialog == null) {
            shareDialog = ShareDialog.create(this, true);
            if (shareDialog == null) {
                return;
            }
            shareDialog.setOnShareStatusListener(new ShareStatusCallback(this)).setShareType(3).setShareBean(buildShareBean(collageType, produceBean, shareUrl)).setOnShareListener(new ShareCompleteCallback(this)).setOnIsChildPermissionsListener(new DialogSelectCallback(this)).show();
        } else {
            shareDialog.show();
        }
    }

    /**
     * 组装拼团分享信息
     */
    private ShareBean buildShareBean(String collageType, ProduceBean produceBean, String shareUrl) {
        ShareBean shareBean = new ShareBean();
        shareBean.setShareType(collageType);
        shareBean.setShareItemBean(produceBean);
        if (shareUrl.contains("isApp")) {
            shareUrl = shareUrl.replace("isApp=1", "isApp=0");
        }
        shareBean.setShareUrl(shareUrl);

        UMImage image = new UMImage(this, produceBean.getImg());
        shareBean.setUMImage(image);
        shareBean.setShareTitle("姿美汇|" + produceBean.getProductName());
        shareBean.setShareDescribe("【有好货，共分享】快来和我一起参与姿美汇拼团吧");
        return shareBean;
    }

    /**
     * 选择拼团规格
     */
    public void showBottomPopup() {
        // Created once and reused; the popup is anchored to R.id.layout at the bottom center.
        if (bottomPopup == null) {
            bottomPopup = new CollageSpecPopWindow(this, null);
            bottomPopup.setOnDismissListener(new DismissListener(this));
        }
        bottomPopup.showWithAnimation(findViewById(R.id.layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    protected CollageOngoingDialog groupListDialog;

    /**
     * 进行中的拼团列表
     */
    final void showGroupListDialog(List<CollageOngoingDialogData.ResultBean.GroupListBean> list) {
        if (groupListDialog == null) {
            groupListDialog = new CollageOngoingDialog(this, com.tencent.qcloud.tim.uikit.R.style.ActionSheetDialogStyle, list);
        } else {
            groupListDialog.updateGroupList(list);
        }
        groupListDialog.setOnItemClickListener(new GroupItemClickListener(this, list));
        groupListDialog.show();
    }

    /**
     * 正在拼团
     */
    private void requestPtInfo() {
        // Sent for the page's "ptShowBtn" link; the result goes to OngoingGroupCallback, which may
        // call showGroupListDialog with the returned groups.
        HashMap<String, Object> params = new HashMap<>();
        params.put("virtualgoodsID", virtualGoodsId);
        params.put("activityId", activityId);
        ShopApiClient.getInstance().getOngoingCollageDialog(params, this, new OngoingGroupCallback(this));
    }

    // 拼团信息
    public void requestCollageInfo() {
        // Same two parameters as requestPtInfo, sent to the collage-goods endpoint instead.
        HashMap<String, Object> params = new HashMap<>();
        params.put("virtualgoodsID", virtualGoodsId);
        params.put("activityId", activityId);
        ShopApiClient.getInstance().getCollageGoods(params, this, new GoodsPdCallback(this));
    }

    /**
     * 拼团模块-参团
     */
    String grouponGoodsVirtualId;

    /**
     * 我不要拼团，单独购买
     */
    private String activityPrice;// 拼团活动价
    /**
     * Filled by the page's direct-buy link and reset to "" by the bottom join button, so each path
     * starts from its own value.
     */
    String pendingGoodsInfo = ""; // 待提交的商品信息

    /**
     * Serializes a list holding a single order entry to a JSON array. isKill is always "1", and
     * the supplied price is stored as the entry's activity price.
     */
    String buildGoodsInfo(String productCode, String productnum, double activtyPrice) {
        List<OrderBean> beanList = new ArrayList<>();
        OrderBean ob = new OrderBean();
        ob.setGoodsCode(productCode);
        ob.setNum(productnum);
        ob.setIsKill("1"); // 0：普通商品；1：秒杀商品
        ob.setActivityPrice(activtyPrice); // 前端秒杀价格
        beanList.add(ob);
        return JSON.toJSONString(beanList);
    }

    /**
     * 提交单个商品的购买信息
     */
    void requestAddress(String goodsInfo) {
        // goodsInfo goes into the callback so the address result can be paired with the goods
        // being bought.
        ShopApiClient.getInstance().getAddressList(this, new AddressCallback(this, goodsInfo));
    }

    /**
     * 创建订单
     */
    void createOrder(String goodsInfo, String addressId) {
        // activityId is always sent; addressId is added only when it is non-empty, so a null or ""
        // address leaves that key out.
        Map<String, Object> mapParam = new HashMap();
        mapParam.put("goodsInfo", goodsInfo);
        mapParam.put("activityId", activityId);
        if (!TextUtils.isEmpty(addressId)) {
            mapParam.put("addressId", addressId);
        }
        ShopApiClient.getInstance().createOrder(mapParam, this, new CreateOrderCallback(this, goodsInfo));
    }

    @Override
    public void onClick(View view) {
        // Both buttons need the "isLogin" mark; without it the login or settings screen opens.
        // Only the join button goes on to the user check, with mode 2 and cleared pending goods
        // info.
        switch (view.getId()) {
            case R.id.collage_good_detail_joinLayout: // 底部button，参加拼团
                if (!AppPrefs.isMarked("isLogin")) {
                    CommonUtils.openLoginOrSettings(this);
                    return;
                }
                collageMode = 2;
                pendingGoodsInfo = "";
                requestJoinCollage();
                break;
            case R.id.join_subscribe_buyLayout: // 选择规格，我不要拼团，单独购买
                if (!AppPrefs.isMarked("isLogin")) {
                    CommonUtils.openLoginOrSettings(this);
                    return;
                }
                break;
        }
    }

    /**
     * 参加拼团为2，我不要拼团直接购买为1
     */
    int collageMode = 2;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press first closes an open spec popup and is consumed; otherwise normal back
        // handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bottomPopup != null && bottomPopup.isShowing()) {
                bottomPopup.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 校验是否可以拼团
     */
    boolean isJoining;

    final void requestJoinCollage() {
        if (isJoining) {
            return;
        }
        isJoining = true;
        HashMap<String, Object> params = new HashMap<>();
        params.put("activityId", activityId);
        params.put("userid", AppPrefs.getString("userID"));
        ShopApiClient.getInstance().getCollageCheckUser(params, this, new CheckUserCallback(this));
    }

    //产品服务
    DiscountNormalPopWindow servicePopup;

    public void showServicePopup(int isSupportSenvenDayRefund) {
        if (servicePopup == null) {
            servicePopup = new DiscountNormalPopWindow(this);
        }
        // The popup is reused, but a new adapter is built on every call so the current refund flag
        // is shown; the content height is 316dp.
        SaleseInfoAdapter adapter = new SaleseInfoAdapter(this, isSupportSenvenDayRefund);
        servicePopup.setAdapter(adapter);
        servicePopup.setTitle("基础服务");
        servicePopup.setCompleteText("关闭");
        servicePopup.setContentHeight(DensityUtils.dpToPx(this, 316));
        servicePopup.setListener(new RefreshCompleteCallback(this));
        servicePopup.showWithAnimation(findViewById(R.id.layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The WebView is removed from its parent before destroy() and then set to null, so the
            // null check skips this block on a second call.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is handed on to GoodDetailsPermissionHelper, which acts on the grant results for
        // this activity.
        GoodDetailsPermissionHelper.onRequestResult(this, requestCode, grantResults);
    }

    String savePath;

    /**
     * 保存图片，分享图片
     */
    void saveImage() {
        // 1 saves the poster as "pingtuan_" plus the current milliseconds with a ".png" suffix,
        // then clears posterBitmap, so saving again shows the failure toast until a new bitmap is
        // set. 2 and 3 go to the share dialog if it exists. Any other value does nothing.
        if (saveAction == 1) {
            String fileStrName = "pingtuan_" + System.currentTimeMillis() + ".png";

            if (posterBitmap == null) {
                ToastUtils.showToast("获取图片失败");
                return;
            }
            ImageSaveUtil.saveBitmap(this, posterBitmap, fileStrName);
            ToastUtils.showToast(getString(com.brasanix.camrea.R.string.save_pic_success));
            posterBitmap = null;
        } else if (saveAction == 2) {
            if (shareDialog != null) {
                shareDialog.shareToQq();
            }
        } else if (saveAction == 3) {
            if (shareDialog != null) {
                shareDialog.notifyGoodPicRecommended();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share SDK so it can finish share flows started
        // from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 配合自定义埋点
     */
    @Override
    public String getTrackName(Context context) {
        // Supplies the page name used by the custom tracking events for this screen.
        return context.getString(com.android.live.R.string.ProductDetailPage);
    }
}
