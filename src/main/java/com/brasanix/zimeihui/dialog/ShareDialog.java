/*
 * Shows a bottom-anchored share sheet whose layout, header and button behaviour are chosen by an
 * integer share type, and sends the ShareBean it holds to UMeng share channels. Callers get an
 * instance from create, chain the listener setters plus setShareBean and setShareType, then call
 * show. setShareBean must come before show, since onCreate and every click read the bean without a
 * null check. A channel tap first sends a type-specific statistics request through ShopApiClient,
 * then builds a ShareContent and passes it to ShareAction. The QR and link buttons instead open a
 * follow-up dialog, request a poster or copy the URL, and a click normally ends with dismiss().
 */
package com.brasanix.zimeihui.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasanix.customviews.BaseDialog;
import com.brasanix.tools.params.MapBuilder;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.tools.util.ToastUtils;
import com.brasanix.zimeihui.api.ShopApiClient;
import com.brasanix.zimeihui.dialog.callback.BitmapListener;
import com.brasanix.zimeihui.dialog.callback.ClickListener;
import com.brasanix.zimeihui.dialog.callback.DismissListener;
import com.brasanix.zimeihui.dialog.callback.IndexListener;
import com.brasanix.zimeihui.dialog.callback.StringListener;
import com.brasanix.zimeihui.entity.collage.CollageInfoData;
import com.brasanix.zimeihui.helper.CommonUtils;
import com.zallalin.shop.bean.ProduceBean;
import com.zallalin.shop.bean.ShareBean;
import com.brasanix.shop.bean.ShareContent;
import com.android.live.comment.ui.OnShareStatusListener;
import com.tencent.qcloud.tim.uikit.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

/**
 * 分享Dialog
 */

public class ShareDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Only read by notifyGoodPicRecommended; while it is null that method does nothing.
     */
    GoodPicRecommendedDialog goodPicRecommendedDialog;
    /**
     * Kept from construction; show, startShare and the not-logged-in path of create cast it to
     * Activity, so it must be an Activity on those paths.
     */
    Context context;
    /**
     * Set by copyShareLink for share types 5 and 6, and replaced by a new instance on each such
     * click.
     */
    private ReverseDateilsDialog reverseDetailsDialog;
    /**
     * Created by copyShareLink for types 2 and 4 and kept so notifyPicShare can still reach it
     * after this sheet is dismissed.
     */
    private PicShareDialog picShareDialog;
    /**
     * Bound only by createVoteView, which runs for type 2 only; for every other type they stay
     * null, which is what updateCountdown checks.
     */
    private TextView countdownWhenView, countdownPointsView, countdownSecondsView, personCountView;
    private ShareBean shareBean;
    /**
     * Stays -1 until setShareType is called; any value without its own branch in onCreate,
     * including -1, gets the plain pop_share2 layout with the default head view and no QR or link
     * buttons wired.
     */
    private int shareType = -1;
    /**
     * Container in the inflated layout that receives the header view; assigned by bindShareViews
     * or bindBasicViews inside onCreate, so it is null before the first show.
     */
    private LinearLayout contentLayout;
    /**
     * Not called here; it is only forwarded to each ScanDialog opened from saveOrScanCode.
     */
    private DismissListener onShareListener;
    /**
     * Created once per dialog and attached to every ShareAction in startShare, so it receives the
     * outcome of whichever channel was used.
     */
    private UMShareListener shareListener = new ShareLoggingListener(this);
    /**
     * Fired for share type 14 only, with the channel index: 0 WeChat friend, 1 Moments, 2 QQ, 3
     * Weibo, 4 QR code, 5 copied link.
     */
    private IndexListener onShareCompleteListener;
    /**
     * Forwarded to PicShareDialog and ReverseDateilsDialog as their permission listener; not
     * called in this class.
     */
    StringListener onIsChildPermissionsListener;
    /**
     * Forwarded to PicShareDialog and ReverseDateilsDialog; not called in this class.
     */
    OnShareStatusListener onShareStatusListener;
    /**
     * Called from onClick when QQ is tapped while a storage permission is denied, in place of
     * sharing.
     */
    private ClickListener onIsPermissionsListener;
    /**
     * Passed on as the save listener of PicShareDialog and ReverseDateilsDialog.
     */
    BitmapListener onSaveScreenListener;

    /**
     * Private so that instances come only from create, which may refuse to build one when login is
     * required; the ActionSheetDialogStyle theme is applied through the BaseDialog constructor.
     */
    private ShareDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    /**
     * Like the other setters, this stores the listener and returns this so calls can be chained; a
     * null result from create must be checked before chaining.
     */
    public ShareDialog setOnSaveScreenListener(BitmapListener listener) {
        onSaveScreenListener = listener;
        return this;
    }
    public ShareDialog setOnShareListener(DismissListener listener) {
        onShareListener = listener;
        return this;
    }

    public ShareDialog setOnShareStatusListener(OnShareStatusListener onShareStatusListener) {
        this.onShareStatusListener = onShareStatusListener;
        return this;
    }

    public ShareDialog setOnIsPermissionsListener(ClickListener onIsPermissionsListener) {
        this.onIsPermissionsListener = onIsPermissionsListener;
        return this;
    }

    public ShareDialog setOnIsChildPermissionsListener(StringListener onIsChildPermissionsListener) {
        this.onIsChildPermissionsListener = onIsChildPermissionsListener;
        return this;
    }

    public ShareDialog setOnShareCompleteListener(IndexListener onShareCompleteListener) {
        this.onShareCompleteListener = onShareCompleteListener;
        return this;
    }

    /**
     * @param isLogin 是否在登录以后才能点开窗口 true表示需要登录
     */
    public static ShareDialog create(Context context, boolean isLogin) {
        // With isLogin true and no "isLogin" mark in AppPrefs, the login or settings screen is
        // opened from the context cast to Activity and null is returned, so callers must handle
        // null; with isLogin false a dialog is always built.
        if (isLogin && !AppPrefs.isMarked("isLogin")) {
            CommonUtils.openLoginOrSettings((Activity) context);
            return null;
        }
        return new ShareDialog(context);
    }

    /**
     * Must be called before show, because onCreate for type 13, refreshHeadView and every click
     * read shareBean without a null check; a null argument already fails here at getShareUrl.
     */
    public ShareDialog setShareBean(ShareBean shareBean) {
        // The URL is examined only when it is non-empty and has no "&shareUserId=" parameter yet;
        // the bean is stored in either case.
        if (!TextUtils.isEmpty(shareBean.getShareUrl())&&!shareBean.getShareUrl().contains("&shareUserId=")) {
            String shareUrl=shareBean.getShareUrl();
            formatShareUrl(shareUrl);
            shareBean.setShareUrl(shareUrl);
        }

        this.shareBean = shareBean;
        return this;
    }

    private String formatShareUrl(String url) {
        return url;
    }

    /**
     * Selects layout, header, statistics and button actions; the layout part only takes effect if
     * this is set before the first show, because onCreate runs once per dialog.
     */
    public ShareDialog setShareType(int shareType) {
        this.shareType = shareType;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();

        // Each branch inflates one of three sheet layouts and calls a bind method before adding a
        // header, because contentLayout is only assigned by that bind call; adding first would hit
        // a null contentLayout.
        View view;
        // The pop_share2 branches (1, 7 to 11 and the default) wire only the four platforms and
        // cancel, while the pop_share and pop_share3 branches (2 to 6, 13 and 14) also wire the QR
        // and link buttons.
        if (shareType == 1) {//拼团列表
            view = LayoutInflater.from(context).inflate(R.layout.pop_share2, null);
            bindBasicViews(view);
            contentLayout.addView(createHeadView());
        } else if (shareType == 2) {//活动倒计时
            // Only this branch creates the countdown views, so updateCountdown has an effect only
            // for type 2.
            view = LayoutInflater.from(context).inflate(R.layout.pop_share, null);
            bindShareViews(view);
            contentLayout.addView(createVoteView());
        } else if (shareType == 3) {//分享拼团任务
            view = LayoutInflater.from(context).inflate(R.layout.pop_share3, null);
            bindShareViews(view);
            View viewHead = createHeadView();
            TextView textView = (TextView) viewHead.findViewById(R.id.titleView);
            textView.setText("分享给你的好友一起来参团吧");
            contentLayout.addView(viewHead);
        } else if (shareType == 4) {
            view = LayoutInflater.from(context).inflate(R.layout.pop_share, null);
            bindShareViews(view);
            contentLayout.addView(createGoodsHeadView());
        } else if (shareType == 5) {
            // The image in skipView and the text in labelView are replaced, and contentLayout's
            // background is removed before the poster view is added.
            view = LayoutInflater.from(context).inflate(R.layout.pop_share, null);
            ((ImageView) view.findViewById(R.id.skipView)).setImageResource(com.android.live.R.drawable.ic_share_posters);
            ((TextView) view.findViewById(R.id.labelView)).setText("分享海报");
            bindShareViews(view);
            contentLayout.setBackground(null);
            contentLayout.addView(createPosterView());
        } else if (shareType == 6) {
            // Type 6 builds exactly the same sheet as type 5; the two differ only in what their
            // buttons report and open.
            view = LayoutInflater.from(context).inflate(R.layout.pop_share, null);
            ((ImageView) view.findViewById(R.id.skipView)).setImageResource(com.android.live.R.drawable.ic_share_posters);
            ((TextView) view.findViewById(R.id.labelView)).setText("分享海报");
            bindShareViews(view);
            contentLayout.setBackground(null);
            contentLayout.addView(createPosterView());
        } else if (shareType == 7) {
            // Types 7, 10 and 11 share this header title and 8 and 9 share another; within each
            // group they differ only in what they report.
            view = LayoutInflater.from(context).inflate(R.layout.pop_share2, null);
            bindBasicViews(view);
            View viewHead = createHeadView();
            TextView textView = (TextView) viewHead.findViewById(R.id.titleView);
            textView.setText("追溯优质好物的发源");
            contentLayout.addView(viewHead);
        } else if (shareType == 10) {
            view = LayoutInflater.from(context).inflate(R.layout.pop_share2, null);
            bindBasicViews(view);
            View viewHead = createHeadView();
            TextView textView = (TextView) viewHead.findViewById(R.id.titleView);
            textView.setText("追溯优质好物的发源");
            contentLayout.addView(viewHead);
        } else if (shareType == 8) {
            view = LayoutInflater.from(context).inflate(R.layout.pop_share2, null);
            bindBasicViews(view);
            View viewHead = createHeadView();
            TextView textView = (TextView) viewHead.findViewById(R.id.titleView);
            textView.setText("选你想要的，才是最好的");
            contentLayout.addView(viewHead);
        } else if (shareType == 9) {
            view = LayoutInflater.from(context).inflate(R.layout.pop_share2, null);
            bindBasicViews(view);
            View viewHead = createHeadView();
            TextView textView = (TextView) viewHead.findViewById(R.id.titleView);
            textView.setText("选你想要的，才是最好的");
            contentLayout.addView(viewHead);
        } else if (shareType == 11) {
            view = LayoutInflater.from(context).inflate(R.layout.pop_share2, null);
            bindBasicViews(view);
            View viewHead = createHeadView();
            TextView textView = (TextView) viewHead.findViewById(R.id.titleView);
            textView.setText("追溯优质好物的发源");
            contentLayout.addView(viewHead);
        } else if (shareType == 13) {//商品链接
            // Labels are rewritten for a poster QR and a goods link. Visitors get the goods header
            // titled for sharing, and others get the earnings view filled from the "makeMoney"
            // entry of the bean's other map.
            view = LayoutInflater.from(context).inflate(R.layout.pop_share, null);
            ((TextView) view.findViewById(R.id.labelView2)).setText("海报二维码");
            ((ImageView) view.findViewById(R.id.skipView)).setImageResource(com.android.live.R.drawable.ic_good_link);
            ((TextView) view.findViewById(R.id.labelView)).setText("商品链接");
            bindShareViews(view);
            View viewHead;
            if (CommonUtils.isVisitor(context)) {
                viewHead = createGoodsHeadView();
                TextView sourceTitle = (TextView) viewHead.findViewById(com.android.live.R.id.titleView);
                sourceTitle.setText("分享商品");
            } else {
                viewHead = createPriceView();
                TextView moneyView = (TextView) viewHead.findViewById(R.id.moneyView);
                // E.g. with makeMoney "5.5" this shows 赚¥5.5起, and the description below embeds
                // 5.5元 inside the #FF8e9c font tag that Html.fromHtml renders.
                moneyView.setText("赚¥" + shareBean.getOther().get("makeMoney") + "起");

                String sourceTitle = "只要你的好友通过你的链接购买此商品,你就能赚到至少<font color='#FF8e9c'>" + shareBean.getOther().get("makeMoney") + "元</font>的利润";
                TextView textView = (TextView) viewHead.findViewById(R.id.descTitleView);
                textView.setText(Html.fromHtml(sourceTitle));
            }
            contentLayout.addView(viewHead);
        } else if (shareType == 14) {
            // No header is added, so contentLayout stays empty and refreshHeadView returns early
            // for this type.
            view = LayoutInflater.from(context).inflate(R.layout.pop_share3, null);
            ((TextView) view.findViewById(R.id.labelView2)).setText("二维码");
            ((TextView) view.findViewById(R.id.labelView)).setText("素材链接");
            bindShareViews(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.pop_share2, null);
            bindBasicViews(view);
            contentLayout.addView(createHeadView());
        }
        // setContentView comes last, once all labels and the header are in place on the view tree.
        setContentView(view);
    }

    /**
     * Anchors the sheet to the bottom edge and lets a touch outside it cancel the dialog.
     */
    private void setupWindow() {
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void show() {
        // super.show() comes first: on the first call it runs onCreate, which assigns
        // contentLayout and builds the header that refreshHeadView then updates.
        super.show();
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Only the width is changed, to the default display's width in pixels; the other window
        // attributes are written back unchanged.
        lp.width = display.getWidth(); //设置宽度
        getWindow().setAttributes(lp);
        // Runs on every show, so a dialog shown again after setShareBean with new data gets its
        // header text refreshed.
        refreshHeadView();
    }

    /**
     * Reapplies the header texts that onCreate set, treating child 0 of contentLayout as the
     * header. For type 13 the money text is rebuilt from the current shareBean, so a new makeMoney
     * value appears on the next show. Types without a branch are left unchanged.
     */
    private void refreshHeadView() {
        // Returns before the first onCreate has run, and for layouts that add no header, such as
        // type 14.
        if (contentLayout == null || contentLayout.getChildCount() <= 0) return;//没有初始化该View
        if (shareType == 3) {//分享拼团任务
            View viewHead = contentLayout.getChildAt(0);
            TextView textView = (TextView) viewHead.findViewById(R.id.titleView);
            textView.setText("分享给你的好友一起来参团吧");
        } else if (shareType == 7) {
            View viewHead = contentLayout.getChildAt(0);
            TextView textView = (TextView) viewHead.findViewById(R.id.titleView);
            textView.setText("追溯优质好物的发源");
        } else if (shareType == 10) {
            View viewHead = contentLayout.getChildAt(0);
            TextView textView = (TextView) viewHead.findViewById(R.id.titleView);
            textView.setText("追溯优质好物的发源");
        } else if (shareType == 8) {
            View viewHead = contentLayout.getChildAt(0);
            TextView textView = (TextView) viewHead.findViewById(R.id.titleView);
            textView.setText("选你想要的，才是最好的");
        } else if (shareType == 9) {
            View viewHead = contentLayout.getChildAt(0);
            TextView textView = (TextView) viewHead.findViewById(R.id.titleView);
            textView.setText("选你想要的，才是最好的");
        } else if (shareType == 11) {
            View viewHead = contentLayout.getChildAt(0);
            TextView textView = (TextView) viewHead.findViewById(R.id.titleView);
            textView.setText("追溯优质好物的发源");
        } else if (shareType == 13) {
            if (CommonUtils.isVisitor(context)) {
                TextView sourceTitle = (TextView) contentLayout.getChildAt(0).findViewById(com.android.live.R.id.titleView);
                sourceTitle.setText("分享商品");
            } else {
                View viewHead = contentLayout.getChildAt(0);
                TextView moneyView = (TextView) viewHead.findViewById(R.id.moneyView);
                moneyView.setText("赚¥" + shareBean.getOther().get("makeMoney") + "起");

                String sourceTitle = "只要你的好友通过你的链接购买此商品,你就能赚到至少<font color='#FF8e9c'>" + shareBean.getOther().get("makeMoney") + "元</font>的利润";
                TextView textView = (TextView) viewHead.findViewById(R.id.descTitleView);
                textView.setText(Html.fromHtml(sourceTitle));
            }
        }
    }

    /**
     * Used for the pop_share and pop_share3 layouts. Besides the four platforms and cancel it
     * wires maTv and urlSubmit, the only buttons that lead to saveOrScanCode and copyShareLink.
     */
    private void bindShareViews(View view) {
        contentLayout = (LinearLayout) view.findViewById(R.id.contentLayout);
        view.findViewById(R.id.friendTv).setOnClickListener(this);
        view.findViewById(R.id.zoneTv).setOnClickListener(this);
        view.findViewById(R.id.qqTv).setOnClickListener(this);
        view.findViewById(R.id.weiboTv).setOnClickListener(this);
        view.findViewById(R.id.maTv).setOnClickListener(this);
        view.findViewById(R.id.urlSubmit).setOnClickListener(this);
        view.findViewById(R.id.cancelTv).setOnClickListener(this);
    }

    /**
     * Variant for pop_share2: no QR or link buttons are wired, so for these types only the
     * platform shares and cancel respond.
     */
    private void bindBasicViews(View view) {
        contentLayout = (LinearLayout) view.findViewById(R.id.contentLayout);
        view.findViewById(R.id.friendTv).setOnClickListener(this);
        view.findViewById(R.id.zoneTv).setOnClickListener(this);
        view.findViewById(R.id.qqTv).setOnClickListener(this);
        view.findViewById(R.id.weiboTv).setOnClickListener(this);
        view.findViewById(R.id.cancelTv).setOnClickListener(this);
    }

    /**
     * Keeps its four text views in fields so updateCountdown can write to them later.
     */
    private View createVoteView() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_share_vote, null);
        countdownWhenView = (TextView) view.findViewById(R.id.countdownWhenView);
        countdownPointsView = (TextView) view.findViewById(R.id.countdownPointsView);
        countdownSecondsView = (TextView) view.findViewById(R.id.countdownSecondsView);
        personCountView = (TextView) view.findViewById(R.id.personCountView);
        return view;
    }

    /**
     * Header for the default, 1, 3 and 7 to 11 branches; its titleView is overwritten for all of
     * those except 1 and the default.
     */
    private View createHeadView() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_share_head, null);
        return view;
    }

    private View createGoodsHeadView() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_share_goods_head, null);
        return view;
    }

    private View createPosterView() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_share_pic, null);
        return view;
    }

    /**
     * Holds moneyView and descTitleView, which are filled only for non-visitors in type 13.
     */
    private View createPriceView() {//赚钱的View
        View view = LayoutInflater.from(context).inflate(R.layout.pop_share_money, null);
        return view;
    }

    /**
     * Arguments are written as given. Only countdownWhenView is null-checked because
     * createVoteView assigns all four together, so before the first show or for any type other
     * than 2 the call does nothing.
     */
    public void updateCountdown(String personCount, String countdownWhen, String countdownPoints, String countdownSeconds) {
        if (countdownWhenView != null) {
            countdownWhenView.setText(countdownWhen);
            countdownPointsView.setText(countdownPoints);
            countdownSecondsView.setText(countdownSeconds);
            personCountView.setText(personCount);
        }
    }

    @Override
    public void onClick(View view) {
        // Runs the action for the tapped button and then dismisses the sheet, including for cancel
        // and for a QQ tap refused for permissions. An exception from buildShareContent leaves the
        // sheet open because dismiss is never reached.
        switch (view.getId()) {
            case R.id.friendTv://分享到微信朋友
                shareToWeixin();
                break;
            case R.id.zoneTv://分享到微信朋友圈
                shareToWeixinCircle();
                break;
            case R.id.qqTv://分享到QQ
                // QQ sharing is attempted only when both external storage permissions are granted;
                // otherwise the caller's listener is notified so it can ask for them, and nothing
                // is shared.
                if (hasStoragePermissions(context)) {
                    shareToQq();
                } else {
                    if (onIsPermissionsListener != null) {
                        onIsPermissionsListener.onClick();
                    }
                }
                break;
            case R.id.weiboTv://分享到微博
                shareToWeibo();
                break;
            case R.id.maTv://二维码
                saveOrScanCode();
                break;
            case R.id.urlSubmit://复制链接
                copyShareLink();
                break;
            case R.id.cancelTv://取消
                break;
        }
        dismiss();
    }

    /**
     * 分享到微信朋友
     */
    private void shareToWeixin() {
        // The statistics request goes out before startShare, so it is sent whether or not the
        // share then succeeds. Types 2 and 4 need shareItemBean to be a GroupDetailBean and type 5
        // a Gson JsonObject holding voteItemCode and voteActivityCode, or the cast or lookup
        // throws. Type 13 and unlisted types share without reporting.
        if (shareType == 2 || shareType == 4) {
            CollageInfoData.ResultBean.PDinfoBean.GroupDetailBean participateBean = (CollageInfoData.ResultBean.PDinfoBean.GroupDetailBean) shareBean.getShareItemBean();
            reportGrouponShare(participateBean.getGroupId(), "weixin", participateBean.getActivityType(), "pageGrouponOrderDetail");
        } else if (shareType == 1) {//拼团列表
            reportGrouponShare("", "weixin", shareBean.getShareType(), "pageGrouponGoodsList");
        } else if (shareType == 3) {//分享拼团任务
            reportGrouponShare("", "weixin", shareBean.getShareType(), "pageGrouponGoodsDetail");
        } else if (shareType == 7) {
            reportVoteShare("weixin", "pageVoteActivitySourceDetail",
                    shareBean.getOther().get("voteItemCode"), shareBean.getOther().get("voteActivityCode"));
        } else if (shareType == 10) {
            reportVoteShare("weixin", "pageVoteActivitySourceDetail",
                    shareBean.getOther().get("voteItemCode"), shareBean.getOther().get("voteActivityCode"));
        } else if (shareType == 5) {
            com.google.gson.JsonObject jsonObject = (com.google.gson.JsonObject) shareBean.getShareItemBean();
            reportVoteShare("weixin", "pageVoteActivityPaySuccess",
                    jsonObject.get("voteItemCode").getAsString(), jsonObject.get("voteActivityCode").getAsString());
        } else if (shareType == 6) {
            reportVoteShare("weixin", "pageVoteActivityItemDetail",
                    shareBean.getOther().get("voteItemCode"), shareBean.getOther().get("voteActivityCode"));
        } else if (shareType == 8) {
            reportVoteShare("weixin", "pageVoteActivityList", "", shareBean.getOther().get("code"));
        } else if (shareType == 9) {
            reportVoteShare("weixin", "pageVoteActivityShareStar", "", shareBean.getOther().get("code"));
        } else if (shareType == 11) {
            reportVoteShare("weixin", "pageVoteActivitySourceList", "", "");
        } else if (shareType == 14) {
            // Type 14 counts the share on the server and reports channel index 0 to the caller
            // before the share starts.
            reportShareCount(shareBean.getOther().get("id"));
            if (onShareCompleteListener != null) {
                onShareCompleteListener.onIndex(0);
            }
        }
        // Friend shares always use the bean's own title; with isTitleOther false the empty
        // otherTitle is never used.
        startShare(buildShareContent(SHARE_MEDIA.WEIXIN, shareBean, false, ""));
    }

    /**
     * 分享到微信朋友圈
     */
    private void shareToWeixinCircle() {
        // Set only for types 7, 10 and 11, which makes the Moments title the share description.
        // E.g. title "A" and description "B" share with title "B" and content "B".
        boolean isOtherTitle = false;
        if (shareType == 2 || shareType == 4) {
            CollageInfoData.ResultBean.PDinfoBean.GroupDetailBean participateBean = (CollageInfoData.ResultBean.PDinfoBean.GroupDetailBean) shareBean.getShareItemBean();
            reportGrouponShare(participateBean.getGroupId(), "pengyouquan", participateBean.getActivityType(), "pageGrouponOrderDetail");
        } else if (shareType == 1) {//拼团列表
            reportGrouponShare("", "pengyouquan", shareBean.getShareType(), "pageGrouponGoodsList");
        } else if (shareType == 3) {//分享拼团任务
            reportGrouponShare("", "pengyouquan", shareBean.getShareType(), "pageGrouponGoodsDetail");
        } else if (shareType == 7) {
            isOtherTitle = true;
            reportVoteShare("pengyouquan", "pageVoteActivitySourceDetail",
                    shareBean.getOther().get("voteItemCode"), shareBean.getOther().get("voteActivityCode"));
        } else if (shareType == 10) {
            isOtherTitle = true;
            reportVoteShare("pengyouquan", "pageVoteActivitySourceDetail",
                    shareBean.getOther().get("voteItemCode"), shareBean.getOther().get("voteActivityCode"));
        } else if (shareType == 5) {
            com.google.gson.JsonObject jsonObject = (com.google.gson.JsonObject) shareBean.getShareItemBean();
            reportVoteShare("pengyouquan", "pageVoteActivityPaySuccess",
                    jsonObject.get("voteItemCode").getAsString(), jsonObject.get("voteActivityCode").getAsString());
        } else if (shareType == 6) {
            reportVoteShare("pengyouquan", "pageVoteActivityItemDetail",
                    shareBean.getOther().get("voteItemCode"), shareBean.getOther().get("voteActivityCode"));
        } else if (shareType == 8) {
            reportVoteShare("pengyouquan", "pageVoteActivityList", "", shareBean.getOther().get("code"));
        } else if (shareType == 9) {
            reportVoteShare("pengyouquan", "pageVoteActivityShareStar", "", shareBean.getOther().get("code"));
        } else if (shareType == 11) {
            isOtherTitle = true;
            reportVoteShare("pengyouquan", "pageVoteActivitySourceList", "", "");
        } else if (shareType == 14) {
            reportShareCount(shareBean.getOther().get("id"));
            if (onShareCompleteListener != null) {
                onShareCompleteListener.onIndex(1);
            }
        }
        startShare(buildShareContent(SHARE_MEDIA.WEIXIN_CIRCLE, shareBean, isOtherTitle, shareBean.getShareDescribe()));
    }

    /**
     * 分享到QQ
     */
    public void shareToQq() {
        if (shareType == 2 || shareType == 4) {
            CollageInfoData.ResultBean.PDinfoBean.GroupDetailBean participateBean = (CollageInfoData.ResultBean.PDinfoBean.GroupDetailBean) shareBean.getShareItemBean();
            reportGrouponShare(participateBean.getGroupId(), "qq", participateBean.getActivityType(), "pageGrouponOrderDetail");
        } else if (shareType == 1) {//拼团列表
            reportGrouponShare("", "qq", shareBean.getShareType(), "pageGrouponGoodsList");
        } else if (shareType == 3) {//分享拼团任务
            reportGrouponShare("", "qq", shareBean.getShareType(), "pageGrouponGoodsDetail");
        } else if (shareType == 7) {
            reportVoteShare("qq", "pageVoteActivitySourceDetail",
                    shareBean.getOther().get("voteItemCode"), shareBean.getOther().get("voteActivityCode"));
        } else if (shareType == 10) {
            reportVoteShare("qq", "pageVoteActivitySourceDetail",
                    shareBean.getOther().get("voteItemCode"), shareBean.getOther().get("voteActivityCode"));
        } else if (shareType == 5) {
            com.google.gson.JsonObject jsonObject = (com.google.gson.JsonObject) shareBean.getShareItemBean();
            reportVoteShare("qq", "pageVoteActivityPaySuccess",
                    jsonObject.get("voteItemCode").getAsString(), jsonObject.get("voteActivityCode").getAsString());
        } else if (shareType == 6) {
            reportVoteShare("qq", "pageVoteActivityItemDetail",
                    shareBean.getOther().get("voteItemCode"), shareBean.getOther().get("voteActivityCode"));
        } else if (shareType == 8) {
            reportVoteShare("qq", "pageVoteActivityList", "", shareBean.getOther().get("code"));
        } else if (shareType == 9) {
            reportVoteShare("qq", "pageVoteActivityShareStar", "", shareBean.getOther().get("code"));
        } else if (shareType == 11) {
            reportVoteShare("qq", "pageVoteActivitySourceList", "", "");
        } else if (shareType == 14) {
            reportShareCount(shareBean.getOther().get("id"));
            if (onShareCompleteListener != null) {
                onShareCompleteListener.onIndex(2);
            }
        }
        startShare(buildShareContent(SHARE_MEDIA.QQ, shareBean, false, ""));
    }

    /**
     * 分享到微博
     */
    private void shareToWeibo() {
        // Uses the same reporting table as the other channels with channel "weibo" and index 3,
        // then shares to SHARE_MEDIA.SINA with the bean's own title.
        if (shareType == 2 || shareType == 4) {
            CollageInfoData.ResultBean.PDinfoBean.GroupDetailBean participateBean = (CollageInfoData.ResultBean.PDinfoBean.GroupDetailBean) shareBean.getShareItemBean();
            reportGrouponShare(participateBean.getGroupId(), "weibo", participateBean.getActivityType(), "pageGrouponOrderDetail");
        } else if (shareType == 1) {//拼团列表
            reportGrouponShare("", "weibo", shareBean.getShareType(), "pageGrouponGoodsList");
        } else if (shareType == 3) {//分享拼团任务
            reportGrouponShare("", "weibo", shareBean.getShareType(), "pageGrouponGoodsDetail");
        } else if (shareType == 7) {
            reportVoteShare("weibo", "pageVoteActivitySourceDetail",
                    shareBean.getOther().get("voteItemCode"), shareBean.getOther().get("voteActivityCode"));
        } else if (shareType == 10) {
            reportVoteShare("weibo", "pageVoteActivitySourceDetail",
                    shareBean.getOther().get("voteItemCode"), shareBean.getOther().get("voteActivityCode"));
        } else if (shareType == 5) {
            com.google.gson.JsonObject jsonObject = (com.google.gson.JsonObject) shareBean.getShareItemBean();
            reportVoteShare("weibo", "pageVoteActivityPaySuccess",
                    jsonObject.get("voteItemCode").getAsString(), jsonObject.get("voteActivityCode").getAsString());
        } else if (shareType == 6) {
            reportVoteShare("weibo", "pageVoteActivityItemDetail",
                    shareBean.getOther().get("voteItemCode"), shareBean.getOther().get("voteActivityCode"));
        } else if (shareType == 8) {
            reportVoteShare("weibo", "pageVoteActivityList", "", shareBean.getOther().get("code"));
        } else if (shareType == 9) {
            reportVoteShare("weibo", "pageVoteActivityShareStar", "", shareBean.getOther().get("code"));
        } else if (shareType == 11) {
            reportVoteShare("weibo", "pageVoteActivitySourceList", "", "");
        } else if (shareType == 14) {
            reportShareCount(shareBean.getOther().get("id"));
            if (onShareCompleteListener != null) {
                onShareCompleteListener.onIndex(3);
            }
        }
        startShare(buildShareContent(SHARE_MEDIA.SINA, shareBean, false, ""));
    }

    /**
     * 二维码：显示扫码弹窗或生成分享图
     */
    private void saveOrScanCode() {
        // Types 2, 4, 5, 6 and 14 open a ScanDialog, call show on it and then generate the code
        // from the share URL. Types 3 and 13 request a poster instead, and other types do nothing
        // here before onClick dismisses.
        if (shareType == 2 || shareType == 4) {
            ScanDialog scanDialog = new ScanDialog(context).setShareListener(onShareListener);
            scanDialog.show();
            scanDialog.generateCode(shareBean.getShareUrl());
            CollageInfoData.ResultBean.PDinfoBean.GroupDetailBean participateBean = (CollageInfoData.ResultBean.PDinfoBean.GroupDetailBean) shareBean.getShareItemBean();
            reportGrouponShare(participateBean.getGroupId(), "dangmian", participateBean.getActivityType(), "pageGrouponOrderDetail");
        } else if (shareType == 3) {//分享拼团任务
            // Type 3 builds the poster parameters from the ProduceBean, formatting both prices
            // through CommonUtils.formatPrice and putting the share URL under codeUrl, where
            // uploadGoodsPoster reads it.
            ProduceBean produceBean = (ProduceBean) shareBean.getShareItemBean();
            Map<String, String> params = new HashMap<>();
            params.put("GoodsName", produceBean.getProductName());
            params.put("SellingPointsDesc", produceBean.getProductDesc());
            params.put("ImgUrl", produceBean.getImg());
            params.put("goodsType", "3");
            params.put("Price", CommonUtils.formatPrice(produceBean.getActivityPrice()));
            params.put("OlderPrice", CommonUtils.formatPrice(produceBean.getOldPrice()));
            params.put("codeUrl", shareBean.getShareUrl());
            params.put("activityId", String.valueOf(produceBean.getActivityId()));
            uploadGoodsPoster(params);
            reportGrouponShare("", "tupian", shareBean.getShareType(), "pageGrouponGoodsDetail");
        } else if (shareType == 5) {
            ScanDialog scanDialog = new ScanDialog(context).setShareListener(onShareListener);
            scanDialog.show();
            scanDialog.generateCode(shareBean.getShareUrl());
            // Passes empty codes, so reportVoteShare sends only pageType and shareType for this QR
            // share.
            reportVoteShare("dangmian", "pageVoteActivityPaySuccess", "", "");
        } else if (shareType == 6) {
            ScanDialog scanDialog = new ScanDialog(context).setShareListener(onShareListener);
            scanDialog.show();
            scanDialog.generateCode(shareBean.getShareUrl());
            reportVoteShare("dangmian", "pageVoteActivityItemDetail",
                    shareBean.getOther().get("voteItemCode"),
                    shareBean.getOther().get("voteActivityCode"));
        } else if (shareType == 13) {//商品链接
            // Type 13 passes the bean's other map itself as the poster parameters, and
            // uploadGoodsPoster reads its codeUrl entry; no statistics request is sent.
            uploadGoodsPoster(shareBean.getOther());
        } else if (shareType == 14) {
            ScanDialog scanDialog = new ScanDialog(context).setShareListener(onShareListener);
            scanDialog.show();
            scanDialog.generateCode(shareBean.getShareUrl());
            reportShareCount(shareBean.getOther().get("id"));
            if (onShareCompleteListener != null) {
                onShareCompleteListener.onIndex(4);
            }
        }
    }

    /**
     * 复制分享链接，或显示分享图片弹窗
     */
    private void copyShareLink() {
        // Types 3, 13 and 14 copy the share URL to the clipboard and show a toast. Types 2, 4, 5
        // and 6 open an image-share dialog with the caller's listeners forwarded, and other types
        // do nothing.
        if (shareType == 2 || shareType == 4) {
            CollageInfoData.ResultBean.PDinfoBean.GroupDetailBean participateBean = (CollageInfoData.ResultBean.PDinfoBean.GroupDetailBean) shareBean.getShareItemBean();
            picShareDialog = new PicShareDialog(context).setSaveListener(onSaveScreenListener).setShareStatusListener(onShareStatusListener).setParticipateBean(participateBean).setPermissionListener(onIsChildPermissionsListener);
            picShareDialog.show();
            picShareDialog.setShareUrl(shareBean.getShareUrl());
            // An empty group id is passed, so grouponOrderId is left out of this report, unlike
            // the channel reports for types 2 and 4.
            reportGrouponShare("", "tupian", participateBean.getActivityType(), "pageGrouponOrderDetail");
        } else if (shareType == 3) {//分享拼团任务
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(shareBean.getShareUrl());
            ToastUtils.showToast(context.getString(com.android.live.R.string.copy_success));
            reportGrouponShare("", "other", shareBean.getShareType(), "pageGrouponGoodsDetail");
        } else if (shareType == 5) {
            // Type 5 gives the dialog the Gson JsonObject from shareItemBean, while type 6 below
            // gives it the other map; each sets its own statistical page name.
            reverseDetailsDialog = new ReverseDateilsDialog(context).setSaveScreenListener(onSaveScreenListener).setShareStatusListener(onShareStatusListener).setChildPermissionsListener(onIsChildPermissionsListener).setJsonData((com.google.gson.JsonObject) shareBean.getShareItemBean()).setStatisticalName("pageVoteActivityPaySuccess");
            reverseDetailsDialog.show();
            reverseDetailsDialog.generateCode(shareBean.getShareUrl());
            reportVoteShare("tupian", "pageVoteActivityPaySuccess", "", "");
        } else if (shareType == 6) {
            reverseDetailsDialog = new ReverseDateilsDialog(context).setSaveScreenListener(onSaveScreenListener).setShareStatusListener(onShareStatusListener).setChildPermissionsListener(onIsChildPermissionsListener).setStatisticalName("pageVoteActivityItemDetail").setValueMap(shareBean.getOther());
            reverseDetailsDialog.show();
            reverseDetailsDialog.generateCode(shareBean.getShareUrl());
            reportVoteShare("tupian", "pageVoteActivityItemDetail",
                    shareBean.getOther().get("voteItemCode"),
                    shareBean.getOther().get("voteActivityCode"));
        } else if (shareType == 13) {
            // Type 13 copies without any statistics request.
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(shareBean.getShareUrl());
            ToastUtils.showToast(context.getString(com.android.live.R.string.copy_success));
        } else if (shareType == 14) {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(shareBean.getShareUrl());
            ToastUtils.showToast(context.getString(com.android.live.R.string.copy_success));
            // Type 14 also counts the share and reports index 5 to the caller.
            reportShareCount(shareBean.getOther().get("id"));
            if (onShareCompleteListener != null) {
                onShareCompleteListener.onIndex(5);
            }
        }
    }

    /**
     * Forwards a QQ share to the recommended-picture dialog when that field has been set;
     * otherwise does nothing.
     */
    public void notifyGoodPicRecommended() {
        if (goodPicRecommendedDialog != null) {
            goodPicRecommendedDialog.shareToQQ();
        }
    }

    /**
     * Lets the caller continue a QQ share in the PicShareDialog opened by copyShareLink, even
     * after this sheet has been dismissed; does nothing if no such dialog was opened.
     */
    public void notifyPicShare() {
        if (picShareDialog != null) {
            picShareDialog.shareToQQ();
        }
    }

    /**
     * 检查存储权限
     */
    private boolean hasStoragePermissions(Context context) {
        // True only when neither WRITE_EXTERNAL_STORAGE nor READ_EXTERNAL_STORAGE is denied; the
        // write check runs first and returns early.
        if (isPermissionDenied(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return false;
        }
        if (isPermissionDenied(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return false;
        }
        return true;
    }

    /**
     * 是否拒绝权限
     */
    private boolean isPermissionDenied(Context context, String permission) {
        // checkSelfPermission yields either PERMISSION_GRANTED or PERMISSION_DENIED, so false here
        // means granted.
        int permissionResult = ContextCompat.checkSelfPermission(context, permission);
        return permissionResult == PackageManager.PERMISSION_DENIED;
    }

    /**
     * desc:创建 ShareContent, 当ICON_ID = -1，使用gooImageUrl网络图片
     *
     * @param media
     * @param shareBean
     * @param isTitleOther
     * @param otherTitle
     */
    private ShareContent buildShareContent(SHARE_MEDIA media, ShareBean shareBean, boolean isTitleOther, String otherTitle) {
        // Copies URL and description from the bean and picks the title. The thumbnail follows a
        // fixed order: a drawable resource id unless it is -1, else a non-empty goodImageUrl, else
        // a prepared UMImage.
        ShareContent shareContent = new ShareContent();
        shareContent.setShare_media(media);
        shareContent.setSharUrl(shareBean.getShareUrl());
        shareContent.setContent(shareBean.getShareDescribe());
        if (isTitleOther) {
            shareContent.setMtitle(otherTitle);
        } else {
            shareContent.setMtitle(shareBean.getShareTitle());
        }

        UMImage image = null;
        // E.g. an image id of -1 with goodImageUrl set uses the URL image, even if a UMImage is
        // also present.
        if (shareBean.getShareImageId() != -1) {
            image = new UMImage(context, shareBean.getShareImageId());
        } else if (!TextUtils.isEmpty(shareBean.getGoodImageUrl())) {
            image = new UMImage(context, shareBean.getGoodImageUrl());
        } else if (shareBean.getUMImage() != null) {
            image = shareBean.getUMImage();
        }
        if (image != null) {
            shareContent.setImage(image);
        } else {
            // With no image source at all this throws and the exception escapes through the
            // channel method and onClick. By then the statistics request, and for type 14 the
            // completion callback, have already run.
            throw new NullPointerException("UMImage 为空 不能分享");
        }
        return shareContent;

    }

    public void startShare(ShareContent shareContent) {
        // Shares as a web link: the URL is wrapped in a UMWeb with thumbnail, title and
        // description, and the description also goes in as plain text. share() runs on the
        // platform picked in buildShareContent, and the result reaches shareListener.
        ShareAction shareAction = new ShareAction((Activity) context);
        UMWeb web = new UMWeb(shareContent.getSharUrl());
        web.setThumb(shareContent.getImage());
        web.setTitle(shareContent.getMtitle());
        web.setDescription(shareContent.getContent());
        shareAction.withMedia(web);
        shareAction.withText(shareContent.getContent());
        shareAction.setCallback(shareListener);
        shareAction.setPlatform(shareContent.getShare_media()).share();
    }

    //上报参团分享结果
    private void reportGrouponShare(String grouponOrderId, String shareType, String grouponType, String pageType) {
        // The shareType parameter here is the channel string such as "weixin" or "tupian", not the
        // int field of the same name. grouponOrderId is sent only when non-empty, the other three
        // keys always, and the reply goes to ShareJsonCallback.
        HashMap<String, Object> paramsMap = new HashMap<>();
        if (!TextUtils.isEmpty(grouponOrderId)) {
            paramsMap.put("grouponOrderId", grouponOrderId);
        }
        paramsMap.put("shareType", shareType);
        paramsMap.put("grouponType", grouponType);
        paramsMap.put("pageType", pageType);
        ShopApiClient.getInstance().getSettingsJson(paramsMap, null, new ShareJsonCallback(ShareDialog.this));
    }

    //投票活动分享上报
    private void reportVoteShare(String shareType, String pageType, String voteItemCode, String voteActivityCode) {
        // pageType and shareType are always sent, and each code is added only when non-empty. E.g.
        // type 11 sends just pageType "pageVoteActivitySourceList" and the channel, while type 8
        // adds voteActivityCode taken from the "code" entry.
        Map<String, Object> params = MapBuilder.buildMap("pageType", pageType, "shareType", shareType);
        if (!TextUtils.isEmpty(voteItemCode)) {
            params.put("voteItemCode", voteItemCode);
        }
        if (!TextUtils.isEmpty(voteActivityCode)) {
            params.put("voteActivityCode", voteActivityCode);
        }
        ShopApiClient.getInstance().getCollageJson(params, null, new ShareEmptyCallback(ShareDialog.this));
    }

    //生成分享图
    private void uploadGoodsPoster(Map<String, String> params) {
       // Only the code URL is sent, under the key "url"; the full parameter map goes with this
       // dialog to ShareUrlCallback.
       String codeUrl=params.get("codeUrl");
        if (!TextUtils.isEmpty(codeUrl)&&!codeUrl.contains("&shareUserId=")) {
         codeUrl=formatShareUrl(codeUrl);
        }
        Map<String, Object> paramsCode = MapBuilder.buildMap("url", codeUrl);
        ShopApiClient.getInstance().getCollageOrderJson(paramsCode, null, new ShareUrlCallback(ShareDialog.this, params));
    }

    //上报分享次数
    private void reportShareCount(String id) {
        // Each call reports one share for the given id: shareCount is always the fixed value 1,
        // not a running total.
        Map<String, Object> params = MapBuilder.buildMap("Id", id, "shareCount", 1);
        ShopApiClient.getInstance().getCollageRecordJson(params, null, new ShareResultCallback(ShareDialog.this));
    }
}
