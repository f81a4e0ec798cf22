/*
 * The anchor's camera live-broadcast screen, built on TCBaseAnchorActivity. It starts a local
 * portrait preview with the current beauty settings and pushes the stream once the record
 * permission is granted. It keeps on-screen overlays up to date: broadcast time, audience count, a
 * running praise total with floating hearts, and a toggle for the message list. Two bottom-sheet
 * dialogs load paged lists from the backend: goods on sale, and room members who can be muted
 * through IM group silence. Ending a broadcast runs a chain: showPublishFinishDetailsDialog calls
 * stopLive, which on success calls stopLiveNet, which then shows the statistics fragment.
 */
package com.android.live.prepare;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.live.R;
import com.android.live.RetrofitHelper;
import com.android.live.adapter.LiveMuteAdapter;
import com.android.live.adapter.SellGoodsAdapter;
import com.android.live.bean.JinYanBean;
import com.android.live.bean.LiveMember;
import com.android.live.bean.PraiseBean;
import com.android.live.bean.PushBean;
import com.android.live.bean.SellGoodsBean;
import com.android.live.bean.ShareTbBean;
import com.android.live.bean.StopLiveBean;
import com.android.live.comment.beauty.TCBeautyControl;
import com.android.live.comment.beauty.TCBeautyDialogFragment;
import com.android.live.comment.msg.TCSimpleUserInfo;
import com.android.live.comment.ui.GoodPicDialog;
import com.android.live.comment.ui.LiveShareDiaLog;
import com.android.live.comment.utils.TCUtils;
import com.android.live.liveroom.IMLVBLiveRoomListener;
import com.android.live.liveroom.roomutil.commondef.AnchorInfo;
import com.android.live.login.TCUserMgr;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensato.www.dialog.StopLiveDialog;
import com.fensato.www.utils.ShareUtils;
import com.fensato.www.utils.ViewUtils;
import com.fensato.www.utils.poster.PosterGenerator;
import com.fensato.www.web.Urls;
import com.gyf.barlibrary.ImmersionBar;
import com.miteria.common.rx.BaseSubscriber;
import com.miteria.common.utils.LogUtils;
import com.brasanix.customviews.dialog.BaseLoadingDialog;
import com.brasanix.customviews.dialog.TDialog;
import com.brasanix.customviews.likeview.like.KsgLikeView;
import com.brasanix.customviews.likeview.like.NotificationView;
import com.brasanix.tools.prefs.AppPrefs;
import com.zallalin.mitao.network.net.http.ToastUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.qcloud.tim.uikit.bean.StopLiveEvent;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TCPCameraAnchorActivity extends TCBaseAnchorActivity {
    private static final String    TAG 		    	  = TCPCameraAnchorActivity.class.getSimpleName();

    private TXCloudVideoView       mTXCloudVideoView;
    private ImageView			   mHeadIcon;
    private TextView               mMemberCount;
    private TextView               mBroadcastTime;

    private TCBeautyControl        mBeautyControl;
    private boolean                mFlashOn;
    private boolean                mShowLog;
    /**
     * Next page to request for the goods dialog. Callers reset it to 1 before rebuilding the
     * dialog, and showSellGoodsSuccess advances it only after a non-empty page.
     */
    private int                    mSellGoodsPage = 1;

    private boolean       		   isShowDanmu	  = true;
    private ImageView			   danmuBtn;

    /**
     * Total goods count taken from the first goods page. It is passed to SellGoodsSearchActivity
     * as the "number" extra.
     */
    private int mGoodNumber = 0;
    private TextView tvZanCount;
    /**
     * Running sum of every praise count received, before the animation cap is applied.
     */
    private int zanNum;
    private KsgLikeView mLikeView;
    private BaseLoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The screen is kept awake for the whole broadcast. The EventBus registration lets
        // violationEvent receive StopLiveEvent and is paired with the unregister in onDestroy.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        EventBus.getDefault().register(this);
        Log.v("Anchor", "摄像头推流");
    }

    @Override
    protected void initView() {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.transparent);
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.init();

        // The status bar is set up first, and the layout is set before super.initView runs. The
        // views below are then looked up from this layout.
        setContentView(R.layout.activity_p_camera_anchor);
        super.initView();
        mLikeView = (KsgLikeView) findViewById(R.id.live_view);
        ivNotification = (NotificationView) findViewById(R.id.ivNotification);
        tvZanCount = (TextView) findViewById(R.id.tvZanCount);
        mLikeView.addLikeImage(R.drawable.heart0);
        mLikeView.addLikeImage(R.drawable.heart1);
        mLikeView.addLikeImage(R.drawable.heart2);
        mLikeView.addLikeImage(R.drawable.heart3);
        mLikeView.addLikeImage(R.drawable.heart4);
        mLikeView.addLikeImage(R.drawable.heart5);
        mLikeView.addLikeImage(R.drawable.heart6);

        mTXCloudVideoView = (TXCloudVideoView) findViewById(R.id.anchor_video_view);

        mBroadcastTime = findViewById(R.id.anchor_tv_broadcasting_time);
        mBroadcastTime.setVisibility(View.VISIBLE);
        mBroadcastTime.setText(String.format(Locale.US, "%s", "00:00:00"));
        danmuBtn = findViewById(R.id.btnDanmu);

        findViewById(R.id.btnShop).setOnClickListener(this);
        findViewById(R.id.btnShare).setOnClickListener(this);
        findViewById(R.id.pusherInfo).setOnClickListener(this);

        mHeadIcon = findViewById(R.id.anchor_iv_head_icon);
        showHeadIcon(mHeadIcon, TCUserMgr.getInstance().getAvatar());

        mMemberCount = (TextView) findViewById(R.id.anchor_tv_member_counts);
        mMemberCount.setText("0");
        // Beauty control wraps mLiveRoom, so the room must already exist here. startPublish reads
        // its params later to configure the pusher.
        mBeautyControl = new TCBeautyControl(mLiveRoom);
        // initShare reads mAddLiveBean.getId(), so the live bean must be set before initView runs.
        initShare();
        loadingDialog = new BaseLoadingDialog(this);

    }

    @Override
    public void handlePraiseMsg(PraiseBean msg) {
        super.handlePraiseMsg(msg);
        LogUtils.verboseWithTag("Anchor", "准备放点赞消息" + msg.getPraiseCount());
        // The total is accumulated before the per-message count is capped further down. The
        // displayed number therefore reflects every praise, not just the animated ones.
        zanNum += msg.getPraiseCount() ;
        DecimalFormat df   = new DecimalFormat();
        df.applyPattern("0.0");
        // The value is in units of ten thousand and is shown with one decimal. For example, 25000
        // gives 2.5 and is shown as "2.5w+", and 10500 gives 1.05, which is below 1.1, so it is
        // shown as "1w+".
        float number = (float) zanNum / 10000;
        // Both bounds are strict. Exactly 10000 (1.0) or exactly 1000000 (100.0) falls to the last
        // branch and shows the raw total.
        if(number > 1 && number < 100) {
            if(number < 1.1) {
                tvZanCount.setText("1w+");
            } else {
                tvZanCount.setText(df.format(number) + "w+");
            }
        } else if(number > 100) {
            tvZanCount.setText((int)number + "w+");
        } else {
            tvZanCount.setText("" + zanNum);
        }

        // The animation is capped at 10 hearts per message, no matter how large the praise count
        // is.
        if (msg.getPraiseCount() > 10){
            msg.setPraiseCount(10);
        }
        // The timer lasts 200 ms per heart and ticks every 200 ms, so a count of 3 runs for 600 ms
        // and adds roughly one heart per tick. A count of 0 gives a zero-length timer, which adds
        // no hearts.
        long praiseCount = msg.getPraiseCount()*200;
        new CountDownTimer(praiseCount, 200) {
            @Override
            public void onTick(long millisUntilFinished) {
                mLikeView.addLike();
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    private LiveShareDiaLog liveShareDiaLog;
    private void initShare() {
        // The share link carries the live id and the current user as referrer. The same URL is
        // reused by both the poster and the copy-link actions below.
        final String shareUrl = Urls.liveTestUrl + "liveId=" + mAddLiveBean.getId() + "&userReferrer=" + AppPrefs.getString("userID");
        liveShareDiaLog = new LiveShareDiaLog(this);
        ShareTbBean shareTbBean = new ShareTbBean();
        shareTbBean.setShareUrl(shareUrl);
        shareTbBean.shareTitle = "@" + AppPrefs.getString("user_nickname") + "的直播很精彩，快一起来看看吧!";
        shareTbBean.goodImageUrl = mAddLiveBean.getCoverImgUrl();
        shareTbBean.shareDescribe = "每日精选好物，给您有品质的省钱生活！";
        liveShareDiaLog.setShareBean(shareTbBean);
        liveShareDiaLog.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // The poster path generates an image from these extras. Only the onCopy callback
                // does anything visible: it shows the bitmap in a GoodPicDialog.
                if (id == R.id.haibao_share) {
                    Map<String, String> extras = new HashMap<>();
                    extras.put("goodsType", "5");
                    extras.put("shareUrl", shareUrl);
                    extras.put("id", mUserId);
                    extras.put("name", AppPrefs.getString("user_nickname"));
                    extras.put("ImgUrl", mAddLiveBean.getCoverImgUrl());
                    PosterGenerator.create().generate(TCPCameraAnchorActivity.this, extras, new PosterGenerator.OnSaveListener() {
                        @Override
                        public void onSuccess(String bitmapPath) {
                        }

                        @Override
                        public void onCopy(Bitmap bitmap) {
                            GoodPicDialog mGoodPicRecommendedDialog = new GoodPicDialog(TCPCameraAnchorActivity.this)
                                    .setBitmap(bitmap);
                            mGoodPicRecommendedDialog.show();
                        }

                        @Override
                        public void onFiale() {

                        }
                    },true);
                } else if (id == R.id.link_share) {
                    // The copy-link path puts the invitation text and shareUrl on the clipboard,
                    // then confirms with a toast.
                    ShareUtils.copyToClipboard("@" + AppPrefs.getString("user_nickname") + "的直播很精彩，快一起来看看吧，" + shareUrl + "打开链接，直接观看！");
                    ToastUtils.show("链接已复制");
                }
            }
        });
    }

    private void showHeadIcon(ImageView view, String url) {
        // The avatar loads with a default head drawable. Tapping it opens the personal detail
        // route for the stored userID.
        TCUtils.showPicWithUrl(this, view, url, R.drawable.icon_default_head);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/circle/personal/detail")
                        .withString("user_id", AppPrefs.getString("userID"))
                        .navigation(TCPCameraAnchorActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregister matches the EventBus registration in onCreate. Pending main-handler
        // callbacks are then removed so none run after destroy.
        EventBus.getDefault().unregister(this);
        stopRecordAnimation();
        if (mMainHandler != null)
            mMainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void startPublish() {
        mTXCloudVideoView.setVisibility(View.VISIBLE);
        // The preview and beauty settings are applied even when permission is missing. Only
        // super.startPublish, which actually pushes, waits for the permission check.
        TCBeautyDialogFragment.BeautyParams params = mBeautyControl.getParams();
        mLiveRoom.setmIsPortrait(true);
        mLiveRoom.startLocalPreview(true, mTXCloudVideoView);
        mLiveRoom.setBeautyStyle(params.mBeautyStyle, params.mBeautyProgress, params.mWhiteProgress, params.mRuddyProgress);
        mLiveRoom.setFaceSlimLevel(params.mFaceLiftProgress);
        mLiveRoom.setEyeScaleLevel(params.mBigEyeProgress);
        // If the check fails, pushing is deferred. onRequestPermissionsResult re-enters
        // startPublish for request code 100 once every result is granted.
        if (TCUtils.checkRecordPermission(this)) {
            super.startPublish();
        }
    }

    @Override
    protected void stopPublish() {
        super.stopPublish();
    }

    @Override
    protected void onCreateRoomSuccess() {
        super.onCreateRoomSuccess();
        startRecordAnimation();
    }

    @Override
    public void onAnchorEnter(AnchorInfo anchorInfo) {
        if (anchorInfo != null && anchorInfo.userID != null)
            return;
    }

    @Override
    public void onAnchorExit(AnchorInfo anchorInfo) {
        onDoAnchorExit(anchorInfo);
    }

    private void onDoAnchorExit(AnchorInfo anchorInfo) {
    }

    @Override
    public void onRequestJoinAnchor(final AnchorInfo anchorInfo, String reason){}

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 从商品搜索页返回后刷新商品列表
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used to open SellGoodsSearchActivity, and result 200 rebuilds
        // the goods dialog from page 1. Any other result leaves it closed.
        if (requestCode == 100 && resultCode == 200) {
            mSellGoodsPage = 1;
            initSellGoodsDialog();
        }
    }

    private void startRecordAnimation() {
    }

    private void stopRecordAnimation() {
    }

    @Override
    protected void onBroadcasterTimeUpdate(long timestamp) {
        super.onBroadcasterTimeUpdate(timestamp);
        // The label starts at "00:00:00" in initView and is then replaced by the formatted
        // timestamp on each base-class update.
        mBroadcastTime.setText(TCUtils.formattedTime(timestamp));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.switch_cam) {
            if (mLiveRoom != null) {
                mLiveRoom.switchCamera();
            }
        } else if (id == R.id.beauty_btn) {
            // The beauty panel toggles: a tap hides it when it is already added and shows it
            // otherwise.
            if (mBeautyControl.isAdded()) {
                mBeautyControl.dismiss();
            } else {
                mBeautyControl.show(getFragmentManager(), "");
            }
        } else if (id == R.id.btn_close) {
            showExitInfoDialog("当前正在直播，是否退出直播？", false);
        }
        else if (id == R.id.pusherInfo) {
            mLiveMutePage = 1;
            initLiveMuteDialog();
        }else if (id == R.id.btnShare) {
            liveShareDiaLog.show();
        }else if (id == R.id.btnShop) {
            mSellGoodsPage = 1;
            initSellGoodsDialog();
        }
        else if (id == R.id.btnDanmu) {
            // The message list toggles between visible and gone, and the button drawable is
            // swapped to match. Ids not matched above fall through to the base class handler.
            isShowDanmu = !isShowDanmu;
            if(isShowDanmu){
                danmuBtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_live_danmu_p));
                mLvMessage.setVisibility(View.VISIBLE);
            }else {
                danmuBtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_live_danmu_n));
                mLvMessage.setVisibility(View.GONE);
            }
        }
        else
            super.onClick(v);
    }

    @Override
    protected void showErrorAndQuit(int errorCode, String errorMsg) {
        stopRecordAnimation();
        super.showErrorAndQuit(errorCode, errorMsg);
    }

    @Override
    protected void handleMemberJoinMsg(TCSimpleUserInfo user) {
        super.handleMemberJoinMsg(user);
        // mCurrentMemberCount is updated by the base class. This screen only copies it into the
        // top-bar label, after join and quit alike.
        mMemberCount.setText(mCurrentMemberCount + "");
    }

    @Override
    protected void handleMemberQuitMsg(TCSimpleUserInfo user) {
        super.handleMemberQuitMsg(user);
        mMemberCount.setText(mCurrentMemberCount + "");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any single denied permission ends the broadcast with error -1314. Only when all results
        // are granted does publishing restart.
        if (requestCode == 100) {
            for (int ret : grantResults) {
                if (ret != PackageManager.PERMISSION_GRANTED) {
                    //没有权限
                    showErrorAndQuit(-1314, "获取权限失败");
                    return;
                }
            }
            startPublish();
        }
    }

    @Override
    protected void showPublishFinishDetailsDialog() {
        super.showPublishFinishDetailsDialog();
        // The base dialog logic runs first, then the close request starts. Its success leads to
        // stopLiveNet and the statistics fragment.
        stopLive();
    }

    @Subscribe
    public void violationEvent(StopLiveEvent message){
        // Type 2 shows the violation dialog, and type 1 finishes the screen at once. Any other
        // type is ignored.
        if(message.getType()== 2){
            showViolationDialog();
        }else if(message.getType()== 1){
            finish();
        }
    }

    /**
     * 显示违规关闭的Dialog
     */
    private void showViolationDialog(){
        // The dialog cannot be cancelled by back or an outside touch, so the OK button is the only
        // way out. OK stops the push and then runs the same finish chain as a normal close.
        StopLiveDialog dialog = new StopLiveDialog(this);
        dialog.show();
        dialog.startCountdown();
        dialog.setCallback(new StopLiveDialog.StopLiveCallback() {
            @Override
            public void onBtnOk() {
                dialog.dismiss();
                stopPublish();
                showPublishFinishDetailsDialog();
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    private TextView tvShopName;
    private SellGoodsAdapter sellGoodsAdapter;
    private LinearLayout empryView;

    /**
     * 商品信息
     */
    private void initSellGoodsDialog() {
        // Each call inflates a new view and reassigns tvShopName, sellGoodsAdapter and empryView.
        // showSellGoodsSuccess therefore always writes into the most recently opened dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_sellgoods, null);
        tvShopName = view.findViewById(R.id.tvShopName);
        TextView tvSellGoods = view.findViewById(R.id.tvSellGoods);
        tvSellGoods.setText("上架宝贝");
        empryView = view.findViewById(R.id.empryView);
        RecyclerView rvContent = view.findViewById(R.id.rvContent);
        // Load-more on this adapter calls querySellGoods with the current mSellGoodsPage. Paging
        // therefore continues from where the last non-empty page left off.
        sellGoodsAdapter = new SellGoodsAdapter(true);
        sellGoodsAdapter.setAppUser(true);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(sellGoodsAdapter);
        sellGoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                querySellGoods();
            }
        }, rvContent);
        sellGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SellGoodsBean.ResultBean bean = sellGoodsAdapter.getItem(position);
                // Items with user type 2 open the in-app mall detail page. All others open the
                // external product page, which prefers the coupon click URL and falls back to the
                // plain click URL when it is empty.
                if (bean.getUserType() == 2) {
                    ARouter.getInstance().build("/mall/shop/product/details")
                            .withString("proId", bean.getNumIid())
                            .navigation(TCPCameraAnchorActivity.this);
                } else {
                    ViewUtils.startTmProduct(TCPCameraAnchorActivity.this,
                            bean.getNumIid(),
                            bean.getCouponAmount(),
                            bean.getCouponStartTime(),
                            bean.getCouponEndTime(),
                            TextUtils.isEmpty(bean.getCouponClickUrl()) ?
                                    bean.getClickUrl() : bean.getCouponClickUrl(),
                            bean.getTkRate(), "");
                }
            }
        });

        TDialog.Builder builder = new TDialog.Builder(getSupportFragmentManager());
        builder.setDialogView(view);
        builder.setScreenWidthAspect(this, 1.0f);
        builder.setGravity(Gravity.BOTTOM);
        builder.setDimAmount(0.5f);
        builder.setDialogAnimationRes(R.style.animate_dialog);
        TDialog dialog = builder.create().show();

        tvSellGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen is launched with request code 100, which onActivityResult
                // checks to reload the list. The dialog is dismissed first so a fresh one is built
                // on return.
                Intent intent = new Intent(TCPCameraAnchorActivity.this, SellGoodsSearchActivity.class);
                intent.putExtra("number", mGoodNumber);
                intent.putExtra("liveId", "" + mAddLiveBean.getId());
                startActivityForResult(intent, 100);
                dialog.dismiss();
            }
        });
        // The first page is requested only after the dialog is shown. Callers must reset
        // mSellGoodsPage to 1 beforehand, as onClick and onActivityResult do.
        querySellGoods();
    }


    /**
     * Failure count for the summary request, kept as a field. Failures with a count of 0, 1 or 2
     * retry, so the fourth consecutive failure shows the network toast and dismisses the loading
     * dialog.
     */
    int stopLiveCount = 0;
    public void stopLiveNet(){


        Map<String, Object> map = new HashMap<>();
        map.put("liveshowId", mAddLiveBean.getId());
        // On success, the loading dialog shown by stopLive is closed. The finish statistics
        // fragment is then built from stored user prefs, the live bean, heart and member counts,
        // and the server's stop bean.
        BaseSubscriber<StopLiveBean> querySellGoods = new BaseSubscriber<StopLiveBean>() {
            @Override
            public void onNext(StopLiveBean stopLiveBean) {
                super.onNext(stopLiveBean);
                loadingDialog.dismiss();
                FinishStatisticsDialogFragment fragment = new FinishStatisticsDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("userName", AppPrefs.getString("user_nickname"));
                bundle.putInt("liveId", mAddLiveBean.getId());
                bundle.putString("userAvatar", AppPrefs.getString("user_headimage"));
                bundle.putString("coverImgUrl", mAddLiveBean.getCoverImgUrl());
                bundle.putString("heartCount", String.format(Locale.CHINA, "%d", mHeartCount));
                bundle.putString("totalMemberCount", mTotalMemberCount + "");
                // The recording flag is true only when the bean's value equals "1".
                bundle.putBoolean("isRecording", mAddLiveBean.getIsRecording().equals("1") );
                bundle.putSerializable("stopBean", stopLiveBean);
                fragment.setArguments(bundle);
                fragment.setCancelable(false);
                if (fragment.isAdded()) {
                    fragment.dismiss();
                } else {
                    fragment.show(getSupportFragmentManager(), "");
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // stopLiveNet is called before the increment, but the request runs asynchronously,
                // so the increment finishes before the retry's callback can read it.
                if (stopLiveCount > 2){
                    ToastUtils.show("网络异常");
                    loadingDialog.dismiss();
                }else {
                    stopLiveNet();
                    stopLiveCount ++ ;
                }
            }
        };
        RetrofitHelper.getInstance();
        RetrofitHelper.baseApiService.stopZhuLive(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(querySellGoods);

    }

    /**
     * 请求网络列表
     */
    public void querySellGoods() {
        // The request asks for 20 goods per page for this user and live id. The live id is sent as
        // a string.
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", AppPrefs.getString("userID"));
        map.put("liveId", mAddLiveBean.getId() + "");
        map.put("page", mSellGoodsPage);
        map.put("limit", 20);
        BaseSubscriber<SellGoodsBean> querySellGoods = new BaseSubscriber<SellGoodsBean>() {
            @Override
            public void onNext(SellGoodsBean pushBean) {
                super.onNext(pushBean);
                showSellGoodsSuccess(pushBean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // A failed request is handled the same way as an empty page. On page 1 it shows
                // the empty state, and on later pages it ends load-more; the error text is also
                // shown as a toast.
                showSellGoodsSuccess(null);
                ToastUtils.show(t.getLocalizedMessage());
            }
        };
        RetrofitHelper.getInstance();
        RetrofitHelper.baseApiService.querySellGoods(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(querySellGoods);
        mRxManager.add(querySellGoods);
    }
    /**
     * Running position assigned to goods as cart sort. It restarts at 1 on page 1 and carries on
     * across later pages.
     */
    private int number = 1;

    /**
     * 处理网络请求
     */
    private void showSellGoodsSuccess(SellGoodsBean bean) {
        // An empty or failed first page resets the goods total to 0 and shows both empty views. An
        // empty later page only marks load-more as finished and leaves the page counter unchanged.
        if (bean == null || bean.getResult().isEmpty()) {
            if (mSellGoodsPage == 1) {
                mGoodNumber = 0;
                empryView.setVisibility(View.VISIBLE);
                tvShopName.setText("全部商品(0)");
                sellGoodsAdapter.setEmptyView(R.layout.layout_empty);
            } else {
                sellGoodsAdapter.loadMoreEnd();
            }
            return;
        }
        // On page 1 the total comes from the server and the list is replaced. For example, 20
        // items get sorts 1 to 20, which leaves number at 21.
        if (mSellGoodsPage == 1) {
            number = 1;
            empryView.setVisibility(View.GONE);
            mGoodNumber = bean.getTotal();
            tvShopName.setText("全部商品(" + bean.getTotal() + ")");
            for (int i = 0; i < bean.getResult().size(); i++) {
                bean.getResult().get(i).setCartSort(number);
                number++;
            }
            sellGoodsAdapter.setNewData(bean.getResult());
        } else {
            // Later pages continue numbering and append. Continuing the example, the second page's
            // items get 21 to 40.
            for (int i = 0; i < bean.getResult().size(); i++) {
                bean.getResult().get(i).setCartSort(number);
                number++;
            }
            sellGoodsAdapter.addData(bean.getResult());
        }
        sellGoodsAdapter.loadMoreComplete();
        // The page advances only after a non-empty page has been applied, so the next load-more
        // requests the following page.
        mSellGoodsPage++;
    }

    /**
     * 关闭直播
     */
    public void stopLive() {
        if(loadingDialog!= null){
            loadingDialog.show();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AppPrefs.getString("userID"));
        map.put("id", mAddLiveBean.getId());
        map.put("liveshowStatus", 1);
        // The anchor's recorded peak is reduced by one when positive. For example, 5 is sent as 4,
        // while 0 is sent as 0.
        map.put("maxOnlineNum", maxMember > 0 ? maxMember - 1 : maxMember);
        // Interaction and real-viewer figures are the sizes of the base-class lists at the moment
        // of closing.
        map.put("interactivityNum", hongDongList.size());
        map.put("watchTimes", mTotalMemberCount);
        map.put("liveShowRealNum", memBerList.size());
        // On success the chain continues to stopLiveNet, which keeps the loading dialog open until
        // the summary arrives.
        BaseSubscriber<PushBean> stop = new BaseSubscriber<PushBean>() {
            @Override
            public void onNext(PushBean pushBean) {
                super.onNext(pushBean);
                LogUtils.verboseWithTag("AnchorLive", "直播关闭成功");
                // The detail summary request only runs after the close request succeeds. On
                // failure the loading dialog shown above is dismissed in onError.
                stopLiveNet();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                LogUtils.verboseWithTag("AnchorLive", "直播关闭失败");
                loadingDialog.dismiss();
                ToastUtils.show("网络异常");
            }
        };
        RetrofitHelper.getInstance();
        RetrofitHelper.baseApiService.stopLive(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stop);
        mRxManager.add(stop);
    }

    private LinearLayout memberEmpryView;
    private TextView memberText;
    private LiveMuteAdapter liveMuteAdapter;

    /**
     * 弹出禁言框
     */
    private void initLiveMuteDialog() {
        // Like the goods dialog, each call builds a new view and adapter and reassigns the member
        // fields used by showLiveMuteAdapter. The caller resets mLiveMutePage to 1 first.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_mute, null);
        memberText = view.findViewById(R.id.tvTitle);
        ImageView ivSearch = view.findViewById(R.id.ivSearch);
        RecyclerView rvContent = view.findViewById(R.id.rvContent);
        memberEmpryView = view.findViewById(R.id.empryView);
        liveMuteAdapter = new LiveMuteAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(liveMuteAdapter);
        liveMuteAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                queryLiveMutes();
            }
        }, rvContent);
        liveMuteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LiveMember.ResultBean.MemberListBean bean = liveMuteAdapter.getItem(position);
                // A positive shutUpUntil value counts as muted, so a tap lifts the mute. Otherwise
                // the member is muted for 12 × 60 × 60 = 43200 seconds. The local item is updated
                // right away, before the IM call reports back.
                if (bean.getShutUpUntil() > 0) {
                    setJinYanTime(bean.getMember_Account(), 0);
                    bean.setShutUpUntil(0);
                    adapter.notifyDataSetChanged();
                } else {
                    setJinYanTime(bean.getMember_Account(), 12 * 60 * 60);
                    bean.setShutUpUntil(12 * 60 * 60);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        TDialog.Builder builder = new TDialog.Builder(getSupportFragmentManager());
        builder.setDialogView(view);
        builder.setScreenWidthAspect(this, 1.0f);
        builder.setGravity(Gravity.BOTTOM);
        builder.setDialogAnimationRes(R.style.animate_dialog);
        builder.setDimAmount(0.5f);
        TDialog dialog = builder.create().show();
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TCPCameraAnchorActivity.this, MuteSearchActivity.class);
                // The room id is "room_" plus the part of mUserId before its first underscore. For
                // example, "abc_1" gives "room_abc".
                intent.putExtra("roomId", "room_" + mUserId.split("_")[0]);
                intent.putExtra("roomId", "room_" + mUserId.split("_")[0]);
                intent.putExtra("number", memberNumber);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        queryLiveMutes();
    }

    private int mLiveMutePage = 1;
    public void queryLiveMutes() {
        // Same room id derivation as the search launcher. Members are requested 20 per page, with
        // an empty name filter.
        String roomId = "room_" + mUserId.split("_")[0];
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("page", mLiveMutePage);
        map.put("limit", 20);
        map.put("memberName", "");
        BaseSubscriber<LiveMember> querySellGoods = new BaseSubscriber<LiveMember>() {
            @Override
            public void onNext(LiveMember pushBean) {
                super.onNext(pushBean);
                showLiveMuteAdapter(pushBean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                showLiveMuteAdapter(null);
            }
        };
        RetrofitHelper.getInstance();
        RetrofitHelper.baseApiService.queryLiveroomMember(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(querySellGoods);
        mRxManager.add(querySellGoods);
    }

    private void showLiveMuteAdapter(LiveMember bean) {
        // A null bean means the request failed. On page 1 this shows the empty state, and an
        // empty result also resets the top-bar audience count to 0.
        if (bean == null || bean.getResult().getMemberList().isEmpty()) {
            if (mLiveMutePage == 1) {
                memberNumber = 0;
                memberText.setText("在线观众(0)");
                if (bean != null) {
                    mCurrentMemberCount = 0;
                    mMemberCount.setText("" + mCurrentMemberCount);
                }
                memberEmpryView.setVisibility(View.VISIBLE);
            } else {
                liveMuteAdapter.loadMoreEnd();
            }
            return;
        }
        // A non-empty first page sets the dialog title and the top-bar audience count from the
        // server total, and replaces the list. Later pages only append.
        if (mLiveMutePage == 1) {
            memberEmpryView.setVisibility(View.GONE);
            memberNumber = bean.getResult().getTotal();
            memberText.setText("在线观众(" + bean.getResult().getTotal() + ")");
            mCurrentMemberCount = bean.getResult().getTotal();
            mMemberCount.setText("" + mCurrentMemberCount);
            liveMuteAdapter.setNewData(bean.getResult().getMemberList());
        } else {
            liveMuteAdapter.addData(bean.getResult().getMemberList());
        }
        liveMuteAdapter.loadMoreComplete();
        // The page advances only after data has been applied, so an empty later page leaves it in
        // place.
        mLiveMutePage++;
    }

    private int memberNumber = 0;

    /**
     * Sets IM group silence for one member in this anchor's room. A time of 0 lifts the mute, and
     * a positive time mutes for that many seconds.
     */
    private void setJinYanTime(final String userId, final int time) {
        String roomId = "room_" + mUserId.split("_")[0];
        TIMGroupManager.ModifyMemberInfoParam param = new TIMGroupManager.ModifyMemberInfoParam(roomId, userId);
        param.setSilence(time);
        TIMGroupManager.getInstance().modifyMemberInfo(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // On failure the list is reloaded from page 1. This replaces the locally toggled
                // item state with the server's view.
                ToastUtils.show(time > 0 ? "禁言失败" : "取消禁言失败");
                mLiveMutePage = 1;
                queryLiveMutes();
            }

            @Override
            public void onSuccess() {
                if (time > 0) {
                    ToastUtils.show("禁言成功");
                } else {
                    ToastUtils.show("取消禁言成功");
                }
                // The room message carries the member's IM id and whether they are now muted,
                // which is true exactly when time is positive.
                JinYanBean bean = new JinYanBean();
                bean.setImId(userId);
                bean.setMute(time > 0);
                // After a successful change, a custom message with command "6" is sent to the room
                // carrying the user's IM id and new mute state. If the group change fails, the
                // list is reloaded from page 1.
                mLiveRoom.sendRoomCustomMsg(String.valueOf(6), bean.toString(), new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
                    @Override
                    public void onError(int errCode, String errInfo) {
                        Log.w(TAG, "sendRoomDanmuMsg error: " + errInfo);
                    }

                    @Override
                    public void onSuccess() {
                        Log.d(TAG, "sendRoomDanmuMsg success");
                    }
                });
            }
        });
    }


}
