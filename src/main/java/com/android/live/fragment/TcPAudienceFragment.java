/*
 * Drives an audience-side live-room screen that, depending on the show's status string, plays a
 * running stream, shows a preview page, or shows an ended page with optional recorded playback.
 * Show data arrives either as a LiveBean argument or through the presenter's getLiveShowInfo
 * callback, and showData then branches on the status to start playback, the clock, the member
 * count and several presenter requests. Chat, joins, quits, likes, mutes and follows travel as
 * numbered custom messages through MLVBLiveRoom, received in onRecvRoomCustomMsg and sent from the
 * matching local actions. initLive can run more than once, from prepareData and again from
 * setUserVisibleHint, while onClear tears down playback, timers and the EventBus registration when
 * the page is hidden or destroyed.
 */
package com.android.live.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.android.live.R;
import com.android.live.adapter.SellGoodsAdapter;
import com.android.live.bean.InitJinYan;
import com.android.live.bean.JinYanBean;
import com.android.live.bean.LiveBean;
import com.android.live.bean.LiveDetailBean;
import com.android.live.bean.PraiseBean;
import com.android.live.bean.PushBean;
import com.android.live.bean.SellGoodsBean;
import com.android.live.bean.ShareTbBean;
import com.android.live.comment.msg.TCChatEntity;
import com.android.live.comment.msg.TCChatMsgListAdapter;
import com.android.live.comment.msg.TCSimpleUserInfo;
import com.android.live.comment.ui.ErrorDialogFragment;
import com.android.live.comment.ui.GoodPicDialog;
import com.android.live.comment.ui.LiveShareDiaLog;
import com.android.live.comment.utils.TCUtils;
import com.android.live.comment.widget.TCInputTextMsgDialog;
import com.android.live.comment.widget.TCSwipeAnimationController;
import com.android.live.http.BaseApiService;
import com.android.live.liveroom.IMLVBLiveRoomListener;
import com.android.live.liveroom.MLVBLiveRoom;
import com.android.live.liveroom.roomutil.commondef.AnchorInfo;
import com.android.live.liveroom.roomutil.commondef.AudienceInfo;
import com.android.live.login.TCUserMgr;
import com.android.live.mvp.model.LiveShowModel;
import com.android.live.mvp.presenter.LiveShowPresenter;
import com.android.live.mvp.viewI.LiveShowViewI;
import com.android.live.palyer.StandardVideoController;
import com.android.live.palyer.controller.TikTokController;
import com.android.live.palyer.player.IjkVideoView;
import com.android.live.play.LiveActivity;
import com.android.live.prepare.TCPCameraAnchorActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensato.www.dialog.LiveYuShareTipDialog;
import com.fensato.www.dialog.MessageDialog;
import com.fensato.www.eventbus.EventDeleteLive;
import com.fensato.www.eventbus.RefreshFollowEvent;
import com.fensato.www.utils.ShareUtils;
import com.fensato.www.utils.ViewUtils;
import com.fensato.www.utils.poster.PosterGenerator;
import com.fensato.www.web.Urls;
import com.google.gson.JsonObject;
import com.gyf.barlibrary.ImmersionBar;
import com.miteria.common.http.RetrofitManager;
import com.miteria.common.rx.BaseSubscriber;
import com.miteria.common.rx.DisposableManager;
import com.miteria.common.baseUI.BaseMVPFragment;
import com.miteria.common.utils.CommonUtilsKt;
import com.miteria.common.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.brasanix.customviews.CircleImageView;
import com.brasanix.customviews.DLTitleBar;
import com.brasanix.customviews.RoundImageView;
import com.brasanix.customviews.dialog.BaseLoadingDialog;
import com.brasanix.customviews.dialog.TDialog;
import com.brasanix.customviews.dialog.listener.DialogViewClickListener;
import com.brasanix.customviews.dialog.base.BindViewHolder;
import com.brasanix.customviews.likeview.like.KsgLikeView;
import com.brasanix.customviews.likeview.like.NotificationView;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.tools.util.DensityUtils;
import com.zallalin.mitao.network.net.http.ToastUtils;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.rtmp.TXLog;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's view, the live room's listener and the chat dialog's send listener, so
 * presenter results, room events and typed messages all land on this one instance and share its
 * fields.
 */
public class TcPAudienceFragment extends BaseMVPFragment<LiveShowModel, LiveShowViewI, LiveShowPresenter>
        implements LiveShowViewI, IMLVBLiveRoomListener, View.OnClickListener, TCInputTextMsgDialog.OnTextSendListener {
    private static final String TAG = TcPAudienceFragment.class.getSimpleName();
    /**
     * Main-thread handler used by notifyMsg, so chat list changes and adapter refreshes happen on
     * the UI thread even when room callbacks arrive on another thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private TCSwipeAnimationController mTCSwipeAnimationController;
    /**
     * Backing list shared by reference with mChatMsgListAdapter; notifyMsg appends to it and trims
     * it, then tells the adapter to redraw.
     */
    private ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList<TCChatEntity>();
    private IjkVideoView mTXCloudVideoView;
    private ListView mListViewMsg;
    private TextView tvTitle;
    private ImageView ivFollow;
    private TextView mTvPusherName;
    private LinearLayout btn_message_input;
    private ImageView btn_back, btnShop, btnZan, btnClear2;
    private ImageView danmuBtn;
    private TextView anchor_tv_broadcasting_time, tvShopName;
    private LinearLayout empryView;
    private TextView tvMessage;
    private RelativeLayout liveBottomBar;
    /**
     * Set true by startPlay as soon as it calls enterRoomV, and back to false in stopPlay; it
     * keeps startPlay from entering the room twice and stopPlay from exiting a room that was never
     * entered.
     */
    private boolean mPlaying = false;
    private ImageView mIvAvatar;
    private TextView mMemberCount;
    private TCChatMsgListAdapter mChatMsgListAdapter;
    private TCInputTextMsgDialog mInputTextMsgDialog;
    private String mGroupId = "";
    private String mUserId = "";
    private String mNickname = "";
    private String mAvatar = "";
    private String mFileId = "";
    private String mTimeStamp = "";
    private String mTitle = "";
    private Timer mNoticeTimer;
    private RelativeLayout mControlLayer;
    private BaseLoadingDialog loadingDialog;

    /**
     * Audience joins seen since showData reset it to zero; join messages add one, quit messages
     * subtract one but never below zero, and the shown member count is mInitAudienceCount plus
     * this value.
     */
    private long mCurrentAudienceCount;

    private ErrorDialogFragment mErrDlgFragment = new ErrorDialogFragment();
    private MLVBLiveRoom mLiveRoom;
    private DisposableManager mRxManager = null;
    /**
     * Running like total shown in tvZanCount; seeded by showLiveCount, then raised by each local
     * tap in showZan and by each received praise count in handlePraiseMsg.
     */
    private int zanDefaultNum = 0;
    /**
     * Next sort number for a sold-goods item; reset to 1 when page 1 arrives and advanced once per
     * item, so numbering continues across loaded pages.
     */
    private int number = 1;
    /**
     * Page to request next from querySellGoods; the click handlers reset it to 1 before opening
     * the goods dialog, and showSellGoodsSuccess advances it only after a non-empty page.
     */
    private int mSellGoodsPage = 1;
    private TDialog sellGoodsDialog, moreDialog = null;
    private TextView tvFollow2, tvDeleteYu, tvCreateLive;
    /**
     * Idle delay in milliseconds before the taps collected by showZan are sent as one batch.
     */
    private static final long LINK_MIC_INTERVAL = 3000;
    CountDownTimer zancountDownTimer = null;
    private KsgLikeView mLikeView;
    private NotificationView ivNotification;
    private TextView tvZanCount;
    private ImageView btnPlayBackShop;
    private boolean isShowDanmu = true;
    private SellGoodsAdapter sellGoodsAdapter;
    private LiveBean mLiveBean;
    private long mStartPlayPts;//开始播放的时间戳

    /**
     * Elapsed show seconds: seeded from the begin time, or from the begin-to-end span for ended
     * shows, then raised once a second by BroadcastTimerTask while the live clock runs.
     */
    private long mSecond;
    /**
     * Base audience figure: first parsed from the bean, then replaced by the group member count
     * plus the bean's custom base count once that lookup succeeds.
     */
    private long mInitAudienceCount;
    private Timer mBroadcastTimer;
    private BroadcastTimerTask mBroadcastTimerTask;
    /**
     * Watch count shown on the end overlay; starts from mInitAudienceCount (or base count plus
     * watch times for ended shows) and grows with each join message, without shrinking on quits.
     */
    private long mCount;
    private String mPusherNickname;
    private String mPusherAvatar;
    private int mLiveId;
    private String mPusherId;
    private long mHeartCount;
    private StandardVideoController playBackController;
    /**
     * True while this viewer is muted; the message input button refuses to open the input dialog
     * while it is set.
     */
    private boolean isJinyan = false;
    private boolean isCreateYu = false;
    /**
     * Local follow state; showFollowSuccess flips it because the follow request is sent with the
     * previous value, and initFollow redraws both follow buttons from it.
     */
    private boolean isFollow = false;
    private boolean isFollowClick = false;
    private LiveShareDiaLog liveShareDiaLog;
    private TikTokController controller;
    /**
     * Set by prepareData so that setUserVisibleHint skips a second initLive for the same load;
     * cleared when the page becomes invisible.
     */
    private boolean inInit;
    private boolean inResume;

    @Override
    public int getLayoutUI() {
        return R.layout.fragment_p_audience;
    }

    @Override
    public void prepareData() {
        // Marks that initLive has run for this load, which setUserVisibleHint checks before
        // running it again.
        inInit = true;
        initLive();
        View v = findViewById(R.id.statusBar);
        // Sizes the statusBar spacer to the status bar height reported by ImmersionBar so content
        // starts below it.
        v.getLayoutParams().height = ImmersionBar.getStatusBarHeight(getActivity());
        LogUtils.debugWithTag("QimingLive1", "执行懒加载打开页面");
    }

    @Override
    public void initView() {
        // Subscribes this fragment for follow events; onClear unregisters it, and initLive
        // registers it again when the page is shown later.
        EventBus.getDefault().register(this);
        mRxManager = new DisposableManager();
        mStartPlayPts = System.currentTimeMillis();
        // getArguments() must be non-null here, or these reads throw; the optional "live" bean
        // lets initLive skip the detail request.
        mLiveId = getArguments().getInt("live_id");
        isCreateYu = getArguments().getBoolean("isCreate", false);
        mLiveBean = (LiveBean) getArguments().getSerializable("live");
        // The shared room instance and the signed-in user's id, nickname and avatar are kept for
        // startPlay, which sends them as the room profile.
        mLiveRoom = MLVBLiveRoom.sharedInstance(getActivity());
        mUserId = TCUserMgr.getInstance().getUserId();
        mNickname = TCUserMgr.getInstance().getNickname();
        mAvatar = TCUserMgr.getInstance().getAvatar();
    }

    /**
     * 一下是 ui onclick等等操作
     */

    private void initLive() {
        // initLive can run again after onClear unregistered this fragment, so registration is
        // checked first; EventBus throws when an already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mLikeView = (KsgLikeView) findViewById(R.id.live_view);
        ivNotification = (NotificationView) findViewById(R.id.ivNotification);
        // The seven heart drawables are the images KsgLikeView draws from each time addFavor is
        // called.
        mLikeView.addLikeImage(R.drawable.heart0);
        mLikeView.addLikeImage(R.drawable.heart1);
        mLikeView.addLikeImage(R.drawable.heart2);
        mLikeView.addLikeImage(R.drawable.heart3);
        mLikeView.addLikeImage(R.drawable.heart4);
        mLikeView.addLikeImage(R.drawable.heart5);
        mLikeView.addLikeImage(R.drawable.heart6);
        tvZanCount = (TextView) findViewById(R.id.tvZanCount);

        btnPlayBackShop = (ImageView) findViewById(R.id.btnPlayBackShop);
        liveBottomBar = (RelativeLayout) findViewById(R.id.tool_bar);
        mControlLayer = (RelativeLayout) findViewById(R.id.anchor_rl_controllLayer);

        // The swipe controller animates mControlLayer; the more dialog's clear option calls go()
        // and btnClear2 calls clear() to bring the layer back.
        mTCSwipeAnimationController = new TCSwipeAnimationController(getActivity());
        mTCSwipeAnimationController.setAnimationView(mControlLayer);

        tvTitle = (TextView) findViewById(R.id.tvTitle);

        mTXCloudVideoView = (IjkVideoView) findViewById(R.id.anchor_video_view);
        mListViewMsg = (ListView) findViewById(R.id.im_msg_listview);
        mListViewMsg.setVisibility(View.VISIBLE);
        ivFollow = (ImageView) findViewById(R.id.ivFollow);
        ivFollow.setOnClickListener(this);

        mTvPusherName = (TextView) findViewById(R.id.anchor_tv_content);
        mTvPusherName.setVisibility(View.GONE);
        ivFollow.setVisibility(View.VISIBLE);

        btn_message_input = (LinearLayout) findViewById(R.id.btn_message_input);
        tvMessage = (TextView) findViewById(R.id.tvMessage);
        btn_back = (ImageView) findViewById(R.id.btn_back);
        btnShop = (ImageView) findViewById(R.id.btnShop);
        btnZan = (ImageView) findViewById(R.id.btnZan);
        btnClear2 = (ImageView) findViewById(R.id.btnClear2);
        anchor_tv_broadcasting_time = (TextView) findViewById(R.id.anchor_tv_broadcasting_time);


        btn_message_input.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        btnShop.setOnClickListener(this);
        btnZan.setOnClickListener(this);
        btnClear2.setOnClickListener(this);

        // The input dialog is built here and reused for every message; its send button calls back
        // into onTextSend.
        mInputTextMsgDialog = new TCInputTextMsgDialog(getActivity(), R.style.LiveInputDialog);
        mInputTextMsgDialog.setmOnTextSendListener(this);

        mIvAvatar = (ImageView) findViewById(R.id.anchor_iv_head_icon);
        mMemberCount = (TextView) findViewById(R.id.anchor_tv_member_counts);
        mChatMsgListAdapter = new TCChatMsgListAdapter(getActivity(), mListViewMsg, mArrayListChatEntity);
        mListViewMsg.setAdapter(mChatMsgListAdapter);
        danmuBtn = (ImageView) findViewById(R.id.btnDanmu);
        danmuBtn.setOnClickListener(this);
        loadingDialog = new BaseLoadingDialog(getActivity());

        // A bean passed in the arguments is shown at once; otherwise the detail is fetched with
        // isInit true so getLiveShowInfoSuccess routes it to showData.
        if (mLiveBean != null) {
            showData(mLiveBean);
        } else {
            getMPresenter().getLiveShowInfo(mLiveId, true);
        }
    }

    @Override
    public void getLiveShowInfoSuccess(LiveDetailBean detailBean, boolean isInit) {
        mLiveBean = detailBean.getResult();
        if (isInit) {
            showData(mLiveBean);
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            if (mLiveBean.getPlaybackAddress().isEmpty()) {
                ToastUtils.show("回放视频还在录制中，请稍等片刻。。。");
            } else {
                ARouter.getInstance().build("/live/v/lvideo2")
                        .withString("path", mLiveBean.getPlaybackAddress())
                        .withString("img", mLiveBean.getCoverImgUrl())
                        .withInt("liveId", mLiveBean.getId())
                        .withString("hot", mLiveBean.getLiveshowHot())
                        .withString("appUserid", mLiveBean.getAppUserid())
                        .withBoolean("follow", mLiveBean.getIsFollow().equals("1"))
                        .withString("headImg", mPusherAvatar)
                        .withString("startTime", mLiveBean.getBeginTime())
                        .withString("endTime", mLiveBean.getEndTime())
                        .withString("tbId", mLiveBean.getTbkRelationId())
                        .navigation(getActivity());
            }
        }
    }

    @Override
    public void getLiveShowInfoError() {
        // Dismisses the loading dialog so the end overlay's playback request does not leave it
        // spinning after a failure.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        LogUtils.debugWithTag("QimingLive", "直播开启失败");
    }

    @Override
    public void showInitJinYanSuccess(InitJinYan detailBean) {
        // Sets the mute flag and input hint from the initial mute query; only the string "1"
        // counts as muted, and any other value, including null, leaves chat open.
        InitJinYan.ResultBean jinYan = detailBean.getResult();
        if ("1".equals(jinYan.getIsShutted())) {
            tvMessage.setText("您已经被主播禁言...");
            isJinyan = true;
        } else {
            tvMessage.setText("聊点什么吧...");
            isJinyan = false;
        }
    }

    @Override
    public void showFollowSuccess(boolean isYu) {
        isFollowClick = false;
        isFollow = !isFollow;
        if (isFollow) {
            if (isYu) {
                int isShow = AppPrefs.getInt("isLiveYuFollowTipDialog");
                if (isShow == 0) {
                    showYuFollowDialog(true);
                }
            } else {
                ToastUtils.show("关注成功");
                if ("2".equals(mLiveBean.getLiveshowStatus())) {
                    // 1 进入直播  2关注主播
                    ivNotification.showNotification(AppPrefs.getString("user_nickname") + " 关注了主播", 2);
                    mLiveRoom.sendRoomCustomMsg(String.valueOf(7), "", null);
                }
            }

        } else {
            ToastUtils.show("取消关注成功");
        }
        EventBus.getDefault().post(new RefreshFollowEvent(isFollow, mLiveBean.getAppUserid()));

        initFollow();
    }

    @Override
    public void showFollowError(boolean isYu) {
        showYuFollowDialog(false);
    }

    @Override
    public void showSellGoodsSuccess(SellGoodsBean bean) {
        if (bean == null || bean.getResult().isEmpty()) {
            if (mSellGoodsPage == 1) {
                tvShopName.setText("全部商品(0)");
                empryView.setVisibility(View.VISIBLE);
                tvEmpty.setText("");
            } else {
                sellGoodsAdapter.loadMoreEnd();
            }
        } else {
            if (mSellGoodsPage == 1) {
                number = 1;
                empryView.setVisibility(View.GONE);
                tvShopName.setText("全部商品(" + bean.getTotal() + ")");
                for (int i = 0; i < bean.getResult().size(); i++) {
                    bean.getResult().get(i).setCartSort(number);
                    number++;
                }
                sellGoodsAdapter.setNewData(bean.getResult());
            } else {
                for (int i = 0; i < bean.getResult().size(); i++) {
                    bean.getResult().get(i).setCartSort(number);
                    number++;
                }
                sellGoodsAdapter.addData(bean.getResult());
            }

            sellGoodsAdapter.loadMoreComplete();
            mSellGoodsPage++;
        }
    }

    /**
     * Empty-state text inside the goods dialog; assigned in initSellGoodsDialog, so it stays null
     * until that dialog has been built once.
     */
    private TextView tvEmpty;

    /**
     * Builds a fresh bottom dialog on every opening and fires the first page request after showing
     * it; isLive goes to the adapter and separates the live shop button from the playback shop
     * button. Load-more requests reuse mSellGoodsPage, which showSellGoodsSuccess has already
     * advanced past the last loaded page.
     */
    private void initSellGoodsDialog(boolean isLive) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_sellgoods, null);
        tvShopName = view.findViewById(R.id.tvShopName);
        view.findViewById(R.id.tvSellGoods).setVisibility(View.GONE);
        empryView = view.findViewById(R.id.empryView);
        tvEmpty = view.findViewById(R.id.tvEmpty);
        RecyclerView rvContent = view.findViewById(R.id.rvContent);
        sellGoodsAdapter = new SellGoodsAdapter(isLive);
        sellGoodsAdapter.setAppUser(false);
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContent.setAdapter(sellGoodsAdapter);
        sellGoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getMPresenter().querySellGoods(mLiveBean.getAppUserid(), mLiveBean.getId() + "", mSellGoodsPage);
            }
        }, rvContent);
        sellGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SellGoodsBean.ResultBean bean = sellGoodsAdapter.getItem(position);
                if (mLiveBean != null) {
                    // userType 2 opens the in-app product page; any other type opens the external
                    // product flow, using the coupon click URL or, when that is empty, the plain
                    // click URL.
                    if (bean.getUserType() == 2) {
                        ARouter.getInstance().build("/mall/shop/product/details")
                                .withString("proId", bean.getNumIid()).navigation(getActivity());
                    } else {
                        ViewUtils.startTmProduct(getActivity(), bean.getNumIid(), bean.getCouponAmount(), bean.getCouponStartTime(),
                                bean.getCouponEndTime(), TextUtils.isEmpty(bean.getCouponClickUrl()) ? bean.getClickUrl() : bean.getCouponClickUrl(),
                                bean.getTkRate(), mLiveBean.getTbkRelationId());
                    }
                }
            }
        });
        TDialog.Builder builder = new TDialog.Builder(getFragmentManager());
        builder.setView(view);
        builder.setWidth(getActivity(), 1f);
        builder.setGravity(Gravity.BOTTOM);
        builder.setDimAmount(0.5f);
        builder.setAnimationStyle(R.style.animate_dialog);
        sellGoodsDialog = builder.build();
        sellGoodsDialog.show();
        getMPresenter().querySellGoods(mLiveBean.getAppUserid(), mLiveBean.getId() + "", mSellGoodsPage);
    }

    /**
     * 设置直播间热度
     *
     * @param isGo
     */
    public void initHot(boolean isGo) {
        // Skips the heat update until a bean with a status and a positive live id exist, so a back
        // press before data arrive sends nothing.
        if (mLiveBean == null || TextUtils.isEmpty(mLiveBean.getLiveshowStatus()) || mLiveId <= 0) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", mLiveId);
        // addSubFlag 1 is sent from showData when a live show opens and 0 from the back button;
        // the subscriber logs the two cases as increase and decrease.
        map.put("addSubFlag", isGo ? 1 : 0);
        BaseSubscriber<PushBean> hot = new BaseSubscriber<PushBean>() {
            @Override
            public void onNext(PushBean pushBean) {
                super.onNext(pushBean);
                if (isGo) {
                    LogUtils.debugWithTag("QimingLive", "热度加" + mLiveId);
                } else {
                    LogUtils.debugWithTag("QimingLive", "热度减" + mLiveId);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                LogUtils.debugWithTag("QimingLive", "热度减");
            }
        };
        // The request runs on an IO thread and reports on the main thread; the subscriber only
        // logs, so a failure changes nothing on screen.
        RetrofitManager.Companion.getRetrofit(4)
                .create(BaseApiService.class).getHot(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hot);
    }

    /**
     * Copies host fields and the follow flag from the bean, then branches on the status string:
     * "2" runs the live path, "0" shows the preview page and "1" the ended page; any other value
     * stops after the control layer, follow and share setup. liveshowRealNum must be a decimal
     * integer string for every status, or parseInt throws before any branch runs.
     */
    public void showData(LiveBean liveBean) {
        if (liveBean == null) {
            return;
        }
        mPusherNickname = liveBean.getCompereName();
        mPusherAvatar = liveBean.getCompereHeadImgUrl();
        mPusherId = liveBean.getAppUserid();
        mInitAudienceCount = Integer.parseInt(liveBean.getLiveshowRealNum());
        // Joins counted before a re-run of showData are discarded here, so the label restarts from
        // the new base.
        mCurrentAudienceCount = 0;
        mGroupId = liveBean.getRoomId();
        mTitle = liveBean.getLiveshowName();
        // Only the string "1" means the viewer already follows this host.
        isFollow = "1".equals(liveBean.getIsFollow());

        mControlLayer.setVisibility(View.VISIBLE);
        initFollow();
        initShare();
        if (TextUtils.isEmpty(mNickname)) {
            mNickname = mUserId;
        }
        if ("2".equals(liveBean.getLiveshowStatus())) {//直播开始
            // The live path starts several independent presenter requests: mute state (answered in
            // showInitJinYanSuccess), the entry record, the like count (showLiveCount) and heat
            // +1; their answers can arrive in any order.
            getMPresenter().initJinYan(mLiveBean.getRoomId());
            getMPresenter().entryLive(mLiveId + "", true);
            getMPresenter().queryLikeLive(mLiveId + "");
            mControlLayer.setVisibility(View.VISIBLE);
            initHot(true);
            // The member lookup overrides the bean's real-number figure: for example 40 group
            // members with a custom base count of 100 set mInitAudienceCount to 140, and with 3
            // joins already counted the label reads 143.
            TIMGroupManager.getInstance().getGroupMembers(liveBean.getRoomId(), new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
                @Override
                public void onError(int code, String desc) {
                    TUIKitLog.e(TAG, "loadGroupMembers failed, code: " + code + "|desc: " + desc);
                }

                @Override
                public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                    LogUtils.debugWithTag("QimingLive", "获取到了群成员" + timGroupMemberInfos.size());
                    mInitAudienceCount = timGroupMemberInfos.size() + mLiveBean.getLiveCustomBaseCount();
                    mMemberCount.setText(String.format(Locale.CHINA, "%d", mInitAudienceCount + mCurrentAudienceCount));
                    mCount = mInitAudienceCount;
                }

            });
            // Enters the room and starts the stream; mPlaying guards against a second entry if
            // showData runs again.
            startPlay(liveBean.getLiveshowAddress());

            tvTitle.setText(mTitle);
            // The broadcast clock starts from the seconds elapsed since the begin time and then
            // ticks once a second through startTimer.
            mSecond = getDistanceTime(liveBean.getBeginTime());
            startTimer();

            mTvPusherName.setText(TCUtils.getLimitString(mPusherNickname, 10));
            TCUtils.showPicWithUrl(getActivity(), mIvAvatar, mPusherAvatar, R.drawable.icon_default_head);

            mIvAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance()
                            .build("/circle/personal/detail")
                            .withString("user_id", liveBean.getAppUserid())
                            .navigation(getActivity());
                }
            });

            mControlLayer.setVisibility(View.VISIBLE);
        } else if ("0".equals(liveBean.getLiveshowStatus())) {//准备开始
            showStart(liveBean);
        } else if ("1".equals(liveBean.getLiveshowStatus())) {//直播结束
            // Ended shows count viewers as custom base count plus watch times, and duration as the
            // begin-to-end span; watchTimes must also parse as an integer.
            mCount = liveBean.getLiveCustomBaseCount() + Integer.parseInt(liveBean.getWatchTimes());
            mSecond = getDistanceTime2(liveBean.getBeginTime(), liveBean.getEndTime());
            mControlLayer.setVisibility(View.VISIBLE);
            liveBottomBar.setVisibility(View.GONE);
            mListViewMsg.setVisibility(View.GONE);
            anchor_tv_broadcasting_time.setText(TCUtils.formattedTime(mSecond));
            initFollow();
            // Recorded playback plays inline only when recording is "1" and a playback address
            // exists; otherwise the end overlay is shown with isEnd true.
            if (mLiveBean.getIsRecording().equals("1") && !TextUtils.isEmpty(mLiveBean.getPlaybackAddress())) {
                // The entry record for the replay is sent only when the viewer is not the host,
                // compared against the stored "userID" preference.
                if (!mLiveBean.getAppUserid().equals(AppPrefs.getString("userID"))) {
                    getMPresenter().entryLive(mLiveId + "", false);
                }
                // The playback controller writes its progress into anchor_tv_broadcasting_time,
                // reusing the live clock label; the screen scale matches the one startPlay sets.
                playBackController = new StandardVideoController(getActivity());
                playBackController.settvText(anchor_tv_broadcasting_time);
                playBackController.setLive2();
                RequestBuilder requestBuilder = Glide.with(getActivity()).load(mLiveBean.getCoverImgUrl());
                requestBuilder.centerCrop();
                requestBuilder.dontAnimate();
                requestBuilder.into(playBackController.getThumb());
                mTXCloudVideoView.setVideoController(playBackController);
                mTXCloudVideoView.setUrl(mLiveBean.getPlaybackAddress());
                mTXCloudVideoView.setScreenScale(5);
                mTXCloudVideoView.start();
                btnPlayBackShop.setVisibility(View.VISIBLE);
                btnPlayBackShop.setOnClickListener(this);
                mTvPusherName.setText(TCUtils.getLimitString(mPusherNickname, 10));

                if (mLiveBean.getAppUserid().equals(AppPrefs.getString("userID"))) {
                    ivFollow.setVisibility(View.GONE);
                }
                TCUtils.showPicWithUrl(getActivity(), mIvAvatar, mPusherAvatar, R.drawable.icon_default_head);

                mIvAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ARouter.getInstance()
                                .build("/circle/personal/detail")
                                .withString("user_id", liveBean.getAppUserid())
                                .navigation(getActivity());
                    }
                });
                mMemberCount.setText((mLiveBean.getLiveCustomBaseCount() + Integer.parseInt(mLiveBean.getWatchTimes())) + "");
            } else {
                btnPlayBackShop.setVisibility(View.GONE);
                showStopDialog(true);
            }

        }
    }

    public void showStart(LiveBean liveBean) {
        // Shows the preview page over the room after closing the goods and input dialogs that
        // could still be open. A getStatus() value of "0", a field separate from the live status,
        // opens the cancelled-preview notice.
        findViewById(R.id.lyStart).setVisibility(View.VISIBLE);
        if (sellGoodsDialog != null) {
            sellGoodsDialog.dismiss();
        }
        if (mInputTextMsgDialog != null) {
            mInputTextMsgDialog.onDesmiss();
        }
        if ("0".equals(liveBean.getStatus())) {
            showYuFollowDialog(false);
        }
        View vliveStartBar2 = findViewById(R.id.vliveStartBar2);
        DLTitleBar liveStartTitleBar2 = (DLTitleBar) findViewById(R.id.liveStartTitleBar2);
        TextView tvStartTimeDate2 = (TextView) findViewById(R.id.tvStartTimeDate2);
        TextView tvStartTimeS2 = (TextView) findViewById(R.id.tvStartTimeS2);
        TextView followCount2 = (TextView) findViewById(R.id.followCount2);
        TextView tvLiveName2 = (TextView) findViewById(R.id.tvLiveName2);
        RoundImageView ivImage2 = (RoundImageView) findViewById(R.id.ivImage2);
        CircleImageView ivAvatar2 = (CircleImageView) findViewById(R.id.ivAvatar2);
        TextView tvUserName2 = (TextView) findViewById(R.id.tvUserName2);
        tvFollow2 = (TextView) findViewById(R.id.tvFollow2);
        tvDeleteYu = (TextView) findViewById(R.id.tvDeleteYu);
        tvCreateLive = (TextView) findViewById(R.id.tvCreateLive);
        vliveStartBar2.getLayoutParams().height = ImmersionBar.getStatusBarHeight(getActivity());
        liveStartTitleBar2.setOnBackLinstener(new DLTitleBar.DLTitleBarBackListener() {
            @Override
            public void setOnBack(View view) {
                getActivity().finish();
            }
        });

        liveStartTitleBar2.menu1Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (liveShareDiaLog != null) {
                    liveShareDiaLog.show();
                }
            }
        });
        Glide.with(getActivity()).load(mLiveBean.getCoverImgUrl()).into(ivImage2);
        Glide.with(getActivity()).load(mLiveBean.getCompereHeadImgUrl()).into(ivAvatar2);
        followCount2.setText(mLiveBean.getUserFollowCount() + "人关注");
        tvUserName2.setText(mLiveBean.getCompereName());
        tvLiveName2.setText(mLiveBean.getLiveshowName());

        // The begin time is split into a month/day label and an hour:minute label; an empty begin
        // time leaves both labels as laid out.
        if (!TextUtils.isEmpty(liveBean.getBeginTime())) {
            Date time = CommonUtilsKt.parseDate(liveBean.getBeginTime(), "yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
            SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
            tvStartTimeDate2.setText(sdf.format(time));
            tvStartTimeS2.setText(sdf2.format(time));
        }
        tvFollow2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows from the preview page pass isYu true, so showFollowSuccess shows the
                // preview tip dialog instead of a toast.
                getMPresenter().follow(mLiveBean.getAppUserid(), isFollow, true);
            }
        });
        // For the host the follow button gives way to delete and start-now buttons, and the share
        // tip opens only when the page came with the isCreate flag and the "isLiveYuShareDialog"
        // preference still reads 0.
        if (mLiveBean.getAppUserid().equals(AppPrefs.getString("userID"))) {
            tvFollow2.setVisibility(View.GONE);
            tvCreateLive.setVisibility(View.VISIBLE);
            tvDeleteYu.setVisibility(View.VISIBLE);
            tvDeleteYu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showYuDialog(true);
                }
            });
            tvCreateLive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showYuDialog(false);
                }
            });
            int isShow = AppPrefs.getInt("isLiveYuShareDialog");
            if (isShow == 0 && mLiveBean.getAppUserid().equals(AppPrefs.getString("userID")) && isCreateYu) {
                initYuShareTipDialog();
            }
        }
        initFollow();
    }

    /**
     * 删除开始预订
     * 开始立刻直播
     *
     * @param isDelete
     */
    private void showYuDialog(boolean isDelete) {
        // One confirmation dialog serves both actions: on OK, delete calls deleteLiveId (answered
        // by showDeleteLiveId) and start calls startLive (answered by pushLiveModel); both show
        // the loading dialog, which showYuDeleteAndCreateError dismisses on failure.
        MessageDialog dialog = new MessageDialog(getActivity());
        dialog.show();
        dialog.setTexts(isDelete ? "是否确认删除该直播预告？" : "是否确认立即开始直播？",
                isDelete ? "暂不删除" : "暂不开始",
                isDelete ? "立即删除" : "立即开始");
        dialog.setOkTextColor(Color.parseColor("#fe2c40"));
        dialog.setCallback(new MessageDialog.MessageCallback() {
            @Override
            public void onBtnOk() {
                if (isDelete) {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    getMPresenter().deleteLiveId(mLiveId);
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    getMPresenter().startLive(mLiveBean);
                }
            }

            @Override
            public void onBtnClear() {

            }
        });
    }

    @Override
    public void showLiveCount(String count) {
        // Formats the like total in units of ten thousand with one decimal. Examples: "15000"
        // gives 1.5 and "1.5w+"; "10500" gives 1.05, under 1.1, and "1w+"; "2500000" gives 250 and
        // "250w+". A count of exactly 10000 or 1000000 falls in neither range and is shown raw.
        // The count must parse both as a float and as an int, so a non-integer string throws at
        // the final parseInt.
        DecimalFormat df = new DecimalFormat();
        df.applyPattern("0.0");
        float zan = Float.parseFloat(count) / 10000;
        if (zan > 1 && zan < 100) {
            if (zan < 1.1) {
                tvZanCount.setText("1w+");
            } else {
                tvZanCount.setText(df.format(zan) + "w+");
            }
        } else if (zan > 100) {
            tvZanCount.setText(((int) zan) + "w+");
        } else {
            tvZanCount.setText(count + "");
        }
        zanDefaultNum = Integer.parseInt(count);
    }

    @Override
    public void pushLiveModel(JsonObject data) {
        // Leaves the preview by starting the anchor camera activity with the current bean and
        // finishing this activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        Intent intent = new Intent(getActivity(), TCPCameraAnchorActivity.class);
        intent.putExtra("add_live_bean", mLiveBean);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showDeleteLiveId() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Tells EventDeleteLive subscribers the preview was deleted before closing the page.
        EventBus.getDefault().post(new EventDeleteLive());
        getActivity().finish();
    }

    @Override
    public void showYuDeleteAndCreateError() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 分享引导弹窗，确认后弹出分享框
     */
    private void initYuShareTipDialog() {
        LiveYuShareTipDialog dialog = new LiveYuShareTipDialog(getActivity());
        dialog.show();
        dialog.setCallback(new LiveYuShareTipDialog.ShareTipCallback() {
            @Override
            public void onBtnOk(boolean isSelect) {
                if (liveShareDiaLog != null) {
                    liveShareDiaLog.show();
                }
            }
        });
    }

    /**
     * 预告关注成功或预告已取消时弹出
     * 配合isLiveYuFollowTipDialog 判断是否显示过
     *
     * @param isSuccess
     */
    private void showYuFollowDialog(boolean isSuccess) {
        // Only the success variant can be silenced: its clear button stores 1 in
        // "isLiveYuFollowTipDialog", after which success calls return here. The cancelled variant
        // hides that button and is shown every time.
        if (isSuccess && AppPrefs.getInt("isLiveYuFollowTipDialog") == 1) {
            return;
        }
        MessageDialog dialog = new MessageDialog(getActivity());
        dialog.show();
        dialog.setTexts(isSuccess ? "关注成功，直播开始前2分钟， 我们将通过消息通知提醒您！" : "本次直播预告已被取消 感谢您的关注！",
                isSuccess ? "下次不再提醒" : "",
                "知道了");
        dialog.setOkTextColor(Color.parseColor("#fe2c40"));
        if (!isSuccess) {
            dialog.hideClearButton();
        }
        dialog.setCallback(new MessageDialog.MessageCallback() {
            @Override
            public void onBtnOk() {

            }

            @Override
            public void onBtnClear() {
                if (isSuccess) {
                    AppPrefs.putInt2("isLiveYuFollowTipDialog", 1);
                }
            }
        });
    }

    private void showStopDialog(boolean isEnd) {
        // Shows the end overlay and closes every dialog that could still be open over the room. It
        // reads mSecond and mCount, so callers must have set those first.
        findViewById(R.id.lyStop).setVisibility(View.VISIBLE);
        if (sellGoodsDialog != null) {
            sellGoodsDialog.dismiss();
        }
        if (mInputTextMsgDialog != null) {
            mInputTextMsgDialog.onDesmiss();
        }
        if (liveShareDiaLog != null) {
            liveShareDiaLog.dismiss();
        }
        if (moreDialog != null) {
            moreDialog.dismiss();
        }

        TextView tvCancel = (TextView) findViewById(R.id.btn_cancel);
        TextView btnTranscribe = (TextView) findViewById(R.id.btn_transcribe);
        LinearLayout llTranscribe = (LinearLayout) findViewById(R.id.llTranscribe);
        TextView tvCancel2 = (TextView) findViewById(R.id.btn_cancel2);

        TextView tvPublishTips = (TextView) findViewById(R.id.tvPublishTips);
        TextView tvDetailWatchCount = (TextView) findViewById(R.id.tv_members);
        ImageView ivUserAvatar = (ImageView) findViewById(R.id.ivUserAvatar);
        TextView tvUserName = (TextView) findViewById(R.id.tvUserName);
        LinearLayout llTime = (LinearLayout) findViewById(R.id.llTime);
        ImageView ivFinshBg = (ImageView) findViewById(R.id.ivFinshBg);
        TextView tv_time = (TextView) findViewById(R.id.tv_time);
        ivFinshBg.setOnClickListener(this);

        // BlurTransformation takes a radius and a sampling factor; the same pair blurs the live
        // thumbnail in startPlay.
        BlurTransformation blurTransformation = new BlurTransformation(14, 3);
        RequestBuilder requestBuilder = Glide.with(getActivity()).load(mLiveBean.getCoverImgUrl());
        requestBuilder.transform(new Transformation[]{blurTransformation});
        requestBuilder.into(ivFinshBg);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.INSTANCE.trackDialogView(v);
                getActivity().finish();
            }
        });

        // When recording is "1" the single close button gives way to a row whose playback button
        // requests the detail with isInit false, leading to the navigation branch of
        // getLiveShowInfoSuccess.
        if (mLiveBean.getIsRecording().equals("1")) {
            llTranscribe.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
            btnTranscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadingDialog.show();
                    getMPresenter().getLiveShowInfo(mLiveId, false);
                }
            });

            tvCancel2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.INSTANCE.trackDialogView(v);
                    getActivity().finish();
                }
            });
        }

        if (isEnd) {
            tvPublishTips.setText("直播结束");
        } else {
            tvPublishTips.setText("直播未开始");
        }
        llTime.setVisibility(View.VISIBLE);
        tv_time.setText(TCUtils.formattedTime(mSecond));
        tvDetailWatchCount.setText(mCount + "");
        tvUserName.setText(mPusherNickname);
        TCUtils.showPicWithUrl(getActivity(), ivUserAvatar, mPusherAvatar, R.drawable.icon_default_head);
    }


    private void initFollow() {
        // tvFollow2 exists only after showStart has run, so it is null-checked, while ivFollow is
        // always bound by initLive.
        if (isFollow) {
            if (tvFollow2 != null) {
                tvFollow2.setText("已关注");
                tvFollow2.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_f4f4f4_r50));
                tvFollow2.setTextColor(getActivity().getResources().getColor(R.color.color_999999));
            }
            ivFollow.setImageDrawable(getResources().getDrawable(R.drawable.ic_live_follow_p));
        } else {
            if (tvFollow2 != null) {
                tvFollow2.setText("关注");
                tvFollow2.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_20cba1_r50));
                tvFollow2.setTextColor(getActivity().getResources().getColor(R.color.white));
            }
            ivFollow.setImageDrawable(getResources().getDrawable(R.drawable.ic_live_follow_n));
        }
    }


    private void initShare() {
        // The share URL carries the live id and the current user as referrer; a preview (status
        // "0") shares the planned start formatted by getTimeToDay, and any other status shares a
        // watching-now title.
        String shareUrl = Urls.liveTestUrl + "liveId=" + mLiveBean.getId() + "&userReferrer=" + AppPrefs.getString("userID");
        liveShareDiaLog = new LiveShareDiaLog(getActivity());
        ShareTbBean shareTbBean = new ShareTbBean();
        shareTbBean.setShareUrl(shareUrl);
        if ("0".equals(mLiveBean.getLiveshowStatus())) {
            shareTbBean.shareTitle = "@" + mLiveBean.getCompereName() + "将于" + getTimeToDay(mLiveBean.getBeginTime()) + "开播,精彩直播不容错过！";
            shareTbBean.goodImageUrl = mLiveBean.getCoverImgUrl();
            shareTbBean.shareDescribe = "每日精选好物，给您有品质的省钱生活！";
        } else {
            shareTbBean.shareTitle = "我正在观看@" + mLiveBean.getCompereName() + "的直播，快一起来看吧";
            shareTbBean.goodImageUrl = mLiveBean.getCoverImgUrl();
            shareTbBean.shareDescribe = "每日精选好物，给您有品质的省钱生活！";
        }
        liveShareDiaLog.setShareBean(shareTbBean);
        liveShareDiaLog.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // Every share item click records a share with the presenter before branching,
                // whichever target was picked.
                getMPresenter().shareLive(mLiveId + "");
                if (id == R.id.haibao_share) {
                    Map<String, String> map = new HashMap<>();
                    map.put("shareUrl", shareUrl);
                    map.put("id", mLiveBean.getRoomId());
                    map.put("name", mLiveBean.getCompereName());
                    map.put("ImgUrl", mLiveBean.getCoverImgUrl());
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    SimpleDateFormat sdf2 = new SimpleDateFormat("MM月dd号 HH:mm");
                    // Poster type "6" is used for previews with a formatted start time and "5" for
                    // every other status; if the begin time fails to parse, the poster map has no
                    // beginTime entry.
                    if ("0".equals(mLiveBean.getLiveshowStatus())) {
                        map.put("goodsType", "6");
                        try {
                            Date date = sdf1.parse(mLiveBean.getBeginTime());
                            map.put("beginTime", sdf2.format(date) + "开播");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        map.put("goodsType", "5");
                    }

                    PosterGenerator.create().generate(getActivity(), map, new PosterGenerator.OnSaveListener() {
                        @Override
                        public void onSuccess(String path) {

                        }

                        @Override
                        public void onFiale() {

                        }

                        @Override
                        public void onCopy(Bitmap bitmap) {
                            GoodPicDialog mGoodPicRecommendedDialog = new GoodPicDialog(getActivity()).setBitmap(bitmap);
                            mGoodPicRecommendedDialog.show();
                        }
                    }, true);
                } else if (id == R.id.link_share) {
                    // The copied text always uses the preview wording with the start time,
                    // whatever the status.
                    ShareUtils.copyToClipboard("@" + mLiveBean.getCompereName() + "将于" + getTimeToDay(mLiveBean.getBeginTime()) + "开播,精彩直播不容错过！" + shareUrl + "打开链接，直接观看！");
                    ToastUtils.show("链接已复制");
                }
            }
        });


    }

    /**
     * 更多dialog
     */
    private void showMoreDialog() {
        // Bottom sheet with three actions that each dismiss it first. Clear hides the control
        // layer through the swipe controller and reveals btnClear2 as the way back; report toasts
        // at once and then sends the report.
        TDialog.Builder builder = new TDialog.Builder(getFragmentManager());
        builder.setLayoutRes(R.layout.dialog_live_more);
        builder.setClickIds(R.id.llShare, R.id.llClear, R.id.llReport);
        builder.setClickListener(new DialogViewClickListener() {
            @Override
            public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                tDialog.dismiss();
                if (view.getId() == R.id.llShare) {
                    if (liveShareDiaLog != null) {
                        liveShareDiaLog.show();
                    }
                } else if (view.getId() == R.id.llClear) {
                    mTCSwipeAnimationController.go();
                    btnClear2.setVisibility(View.VISIBLE);
                } else if (view.getId() == R.id.llReport) {
                    ToastUtil.toastLongMessage("举报成功，正在审核");
                    getMPresenter().reportLive(mLiveId + "", mLiveBean.getAppUserid());
                }
            }
        });

        builder.setWidth(getActivity(), 1f);
        builder.setHeight(DensityUtils.dp2px(getActivity(), 109f));
        builder.setGravity(Gravity.BOTTOM);
        builder.setCancelable(true);
        builder.setDimAmount(0.5f);
        builder.setAnimationStyle(R.style.animate_dialog);
        moreDialog = builder.build();
        moreDialog.show();
    }

    @Subscribe
    public void onRefreshFollowEvent(RefreshFollowEvent follow) {
        // Receives follow changes posted anywhere, including by this fragment's own
        // showFollowSuccess, and updates the bean only when the event's user id matches this host.
        if (TextUtils.equals(follow.getUserId(), mLiveBean.getAppUserid())) {
            mLiveBean.setIsFollow(follow.isFollow() ? "1" : "0");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs the same teardown as hiding the page.
        onClear();
    }

    private void onClear() {
        // Teardown order: leave the room and release the player, clear mRxManager, stop the clock,
        // unregister from EventBus, cancel a running like animation and clear the notice toast.
        // initLive registers and enters again, so the page can be shown after this.
        stopPlay();
        mRxManager.clear();
        stopTimer();
        EventBus.getDefault().unregister(this);
        if (zancountDownTimer != null) {
            zancountDownTimer.cancel();
        }
        hideNoticeToast();
        long endPushPts = System.currentTimeMillis();
        long mPushDuration = (endPushPts - mStartPlayPts) / 1000;
    }

    private void startPlay(String videoUrl) {
        // Guarded by mPlaying; it sets the room profile and makes this fragment the room listener
        // before entering, so room events reach this instance.
        if (mPlaying) {
            return;
        }
        controller = new TikTokController(getActivity());

        BlurTransformation blurTransformation = new BlurTransformation(14, 3);
        RequestBuilder requestBuilder = Glide.with(getActivity()).load(mLiveBean.getCoverImgUrl());
        requestBuilder.transform(new Transformation[]{blurTransformation});
        // The blurred cover is loaded into the controller's thumbnail, shown as the video view's
        // placeholder image.
        requestBuilder.into(controller.getThumb());

        mTXCloudVideoView.setVideoController(controller);
        mLiveRoom.setSelfProfile(mNickname, mAvatar);
        mLiveRoom.setListener(this);

        mTXCloudVideoView.setScreenScale(5);
        // Enters the room with the stream URL rendered into the video view; failure only toasts
        // and logs, and mPlaying is set right after the request, before either callback.
        mLiveRoom.enterRoomV(mGroupId, videoUrl, mTXCloudVideoView, new IMLVBLiveRoomListener.EnterRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                ToastUtils.show("加入房间失败");
                Log.v("QimingLive", "加入房间失败" + errInfo);
            }

            @Override
            public void onSuccess() {
                Log.v("QimingLive", "加入房间成功");
                // Command 2 makes other viewers add one to their count and show a join notice.
                mLiveRoom.sendRoomCustomMsg(String.valueOf(2), "", null);
                ivNotification.showNotification(AppPrefs.getString("user_nickname") + " 加入直播间", 1);
            }
        });
        mPlaying = true;
    }


    private void stopPlay() {
        // Sends command 3 before exiting so other viewers lower their count, then exits and clears
        // the listener so no more room events arrive.
        if (mPlaying) {
            if (mLiveRoom != null) {
                mLiveRoom.sendRoomCustomMsg(String.valueOf(3), "", null);
                mLiveRoom.exitRoom(mGroupId, new IMLVBLiveRoomListener.ExitRoomCallback() {
                    @Override
                    public void onError(int errCode, String errInfo) {
                        TXLog.w(TAG, "exit room error : " + errInfo);
                    }

                    @Override
                    public void onSuccess() {
                        TXLog.d(TAG, "exit room success ");
                    }
                });
                mPlaying = false;
                mLiveRoom.setListener(null);
            }
        }
        // The video view is released whether or not the room was entered.
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.setVideoController(null);
            mTXCloudVideoView.release();
        }
    }

    @Override
    public void onAnchorEnter(AnchorInfo pusherInfo) {
        if (pusherInfo != null && pusherInfo.userID != null) {
            return;
        }
    }


    @Override
    public void onAnchorExit(AnchorInfo pusherInfo) {
        onDoAnchorExit(pusherInfo);
    }

    private void onDoAnchorExit(AnchorInfo pusherInfo) {
    }


    @Override
    public void onAudienceEnter(AudienceInfo audienceInfo) {

    }

    @Override
    public void onAudienceExit(AudienceInfo audienceInfo) {

    }

    @Override
    public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason) {

    }

    @Override
    public void onKickoutJoinAnchor() {
        // Only informs the viewer with a long toast; playback is left as it is.
        Toast.makeText(getContext(), "不好意思，您被主播踢开", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestRoomPK(AnchorInfo anchorInfo) {

    }

    @Override
    public void onQuitRoomPK(AnchorInfo anchorInfo) {

    }

    @Override
    public void onRecvRoomTextMsg(String roomID, final String userID, final String userName, final String userAvatar, String message) {
        // Plain room text is shown the same way as a command 1 custom message.
        final TCSimpleUserInfo userInfo = new TCSimpleUserInfo(userID, userName, userAvatar);
        handleTextMsg(userInfo, message);
    }

    @Override
    public void onRecvRoomCustomMsg(String roomID, final String userID, final String userName, final String userAvatar, String cmd, final String message) {
        // Dispatches on the numeric command: 1 chat, 2 join, 3 quit, 4 like JSON, 5 danmu shown as
        // chat, 6 mute JSON, 7 follow notice. Other numbers are ignored, and a non-numeric cmd
        // makes Integer.valueOf throw.
        TCSimpleUserInfo userInfo = new TCSimpleUserInfo(userID, userName, userAvatar);
        switch (Integer.valueOf(cmd)) {
            case 1:
                handleTextMsg(userInfo, message);
                break;
            case 2:
                handleAudienceJoinMsg(userInfo);
                // 1 进入直播  2关注主播
                ivNotification.showNotification(userInfo.nickname + " 加入直播间", 1);
                break;
            case 3:
                handleAudienceQuitMsg(userInfo);
                break;
            case 4:
                // The payload of command 4 is parsed as PraiseBean JSON; saveZan is the sending
                // side.
                PraiseBean bean2 = JSON.parseObject(message, PraiseBean.class);
                handlePraiseMsg(bean2);
                // 1 进入直播  2关注主播 3.点赞
                ivNotification.showNotification(userInfo.nickname + " 赞了主播", 3);
                break;
            case 5:
                handleDanmuMsg(userInfo, message);
                break;
            case 6:
                //禁言
                JinYanBean bean = JSON.parseObject(message, JinYanBean.class);
                // Mute messages reach every viewer, so only the one whose IM id equals mUserId
                // changes its input state.
                if (bean.getImId().equals(mUserId)) {
                    if (bean.isMute()) {
                        tvMessage.setText("您已经被主播禁言...");
                        ivNotification.showNotification("您 已经被主播禁言", 4);
                        isJinyan = true;
                    } else {
                        // 1 进入直播  2关注主播 3.点赞 4被禁言
                        ivNotification.showNotification("您 已经被主播解除禁言", 4);
                        tvMessage.setText("聊点什么吧...");
                        isJinyan = false;
                    }
                }
                break;
            case 7:
                // 1 进入直播  2关注主播 3.点赞 4被禁言
                ivNotification.showNotification(userInfo.nickname + " 关注了主播", 2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRoomDestroy(String roomID) {
        // When the host closes the room the clock stops and the end overlay shows the current
        // duration and watch count.
        stopTimer();
        showStopDialog(true);
    }


    @Override
    public void onError(int errorCode, String errorMessage, Bundle extraInfo) {
        // -7：被踢下线
        if (errorCode == -7) {
            TCUtils.showKickOut(getActivity());
        } else {
            // Any other error leaves the room and releases the player without showing the end
            // overlay.
            stopPlay();
        }
    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {

    }

    @Override
    public void onDebugLog(String log) {
        Log.d(TAG, log);
    }

    public void handleAudienceJoinMsg(TCSimpleUserInfo userInfo) {
        // Adds one to both the live count and the end-overlay count; with a base of 140 and 2
        // earlier joins, the label shows 143 after this call.
        mCurrentAudienceCount++;
        mCount++;
        mMemberCount.setText(String.format(Locale.CHINA, "%d", mInitAudienceCount + mCurrentAudienceCount));
    }

    public void handleAudienceQuitMsg(TCSimpleUserInfo userInfo) {

        // Quits lower only the live count and stop at zero, so repeated quit messages cannot drive
        // the label below mInitAudienceCount.
        if (mCurrentAudienceCount > 0) {
            mCurrentAudienceCount--;
        } else {
            Log.d(TAG, "接受多次退出请求，目前人数为负数");
        }

        mMemberCount.setText(String.format(Locale.CHINA, "%d", mInitAudienceCount + mCurrentAudienceCount));
    }

    public void handlePraiseMsg(PraiseBean userInfo) {
        LogUtils.debugWithTag("Qiming", "准备放点赞消息" + userInfo.getPraiseCount());
        // The full received count is added to the total, but the animation is capped at 10 hearts'
        // worth of time: a count of 25 adds 25 to the label, then runs a 2000 ms timer ticking
        // every 200 ms that adds about one heart per tick.
        zanDefaultNum = zanDefaultNum + userInfo.getPraiseCount();
        tvZanCount.setText(zanDefaultNum + "");
        if (userInfo.getPraiseCount() > 10) {
            userInfo.setPraiseCount(10);
        }
        long time = userInfo.getPraiseCount() * 200;
        // zancountDownTimer keeps only the latest timer, which onClear cancels.
        zancountDownTimer = new CountDownTimer(time, 200) {
            @Override
            public void onTick(long millisUntilFinished) {
                mLikeView.addFavor();
            }

            @Override
            public void onFinish() {

            }
        };
        zancountDownTimer.start();
    }

    public void handleFollowMsg(TCSimpleUserInfo userInfo) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("");
        if (TextUtils.isEmpty(userInfo.nickname)) {
            entity.setContent(userInfo.userid + "关注了主播");
        } else {
            entity.setContent(userInfo.nickname + "关注了主播");
        }
        mHeartCount++;
        entity.setType(4);
        notifyMsg(entity);
    }

    public void handleDanmuMsg(TCSimpleUserInfo userInfo, String text) {
        handleTextMsg(userInfo, text);
    }

    public void handleTextMsg(TCSimpleUserInfo userInfo, String text) {
        final TCChatEntity entity = new TCChatEntity();
        // Chat lines take the sender's nickname with a full-width colon suffix and type 0.
        entity.setSenderName(userInfo.nickname + "：");
        entity.setContent(text);
        entity.setType(0);
        notifyMsg(entity);
    }

    private void notifyMsg(final TCChatEntity entity) {
        // Runs on the main thread through mHandler. Once the list holds more than 1000 entries it
        // drops the oldest until 900 remain, then appends: at 1001 entries, 101 are removed and
        // the list ends at 901.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mArrayListChatEntity.size() > 1000) {
                    while (mArrayListChatEntity.size() > 900) {
                        mArrayListChatEntity.remove(0);
                    }
                }
                mArrayListChatEntity.add(entity);
                mChatMsgListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void showErrorAndQuit(String errorMsg) {
        stopPlay();
        Intent intent = new Intent();
        intent.putExtra("activity_result", errorMsg);
        if (!mErrDlgFragment.isAdded() && !getActivity().isFinishing()) {
            Bundle args = new Bundle();
            args.putString("errorMsg", errorMsg);
            mErrDlgFragment.setArguments(args);
            mErrDlgFragment.setCancelable(false);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(mErrDlgFragment, "loading");
            transaction.commitAllowingStateLoss();
        }
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Back records the exit and lowers the heat before finishing; each call returns early on
        // its own if no bean has loaded.
        if (i == R.id.btn_back) {
            exitLive();
            initHot(false);
            getActivity().finish();
        } else if (i == R.id.btn_message_input) {
            // Muted viewers get a toast instead of the input dialog.
            if (!isJinyan) {
                showInputMsgDialog();
            } else {
                ToastUtils.show("您已经被禁言");
            }
        } else if (i == R.id.btnShop) {
            // Both shop buttons reset paging to 1 so the dialog starts from the first page; the
            // live one passes true, the playback one false.
            mSellGoodsPage = 1;
            initSellGoodsDialog(true);
        } else if (i == R.id.btnZan) {
            showZan();
        } else if (i == R.id.btnClear2) {
            mTCSwipeAnimationController.clear();
            btnClear2.setVisibility(View.GONE);
        } else if (i == R.id.btnDanmu) {
            showMoreDialog();
        } else if (i == R.id.ivFollow) {
            getMPresenter().follow(mLiveBean.getAppUserid(), isFollow, false);
        } else if (i == R.id.btnPlayBackShop) {
            mSellGoodsPage = 1;
            initSellGoodsDialog(false);
        }
    }

    /**
     * Taps not yet sent; showZan adds to it and the handler sends it and sets it back to 0.
     */
    int zanCount = 0;

    private void showZan() {
        // Each tap draws a heart, counts it and reformats the total the same way as showLiveCount;
        // for example 9999 becomes 10000, which is 1.0 and shown raw.
        mLikeView.addFavor();
        zanCount++;
        zanDefaultNum++;
        DecimalFormat df = new DecimalFormat();
        df.applyPattern("0.0");
        float zan = zanDefaultNum / 10000.0f;
        if (zan > 1 && zan < 100) {
            if (zan < 1.1) {
                tvZanCount.setText("1w+");
            } else {
                tvZanCount.setText(df.format(zan) + "w+");
            }
        } else if (zan > 100) {
            tvZanCount.setText(((int) zan) + "w+");
        } else {
            tvZanCount.setText(zanDefaultNum + "");
        }
        // Removing and re-posting message 1 debounces the send: five taps one second apart produce
        // a single send of 5, three seconds after the last tap.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, LINK_MIC_INTERVAL);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment;
     * message 1 from showZan triggers the batched send.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.v("QimingZan", "开始上传点赞记录" + zanCount);
            if (msg.what == 1) {
                saveZan(zanCount);
                zanCount = 0;
            }

        }
    };

    private void saveZan(int count) {
        // Broadcasts command 4 with the PraiseBean's string form as payload, shows a local like
        // notice and records the same count with the presenter.
        PraiseBean bean = new PraiseBean();
        bean.setImId(AppPrefs.getString("im_userID"));
        bean.setPraiseCount(count);

        mLiveRoom.sendRoomCustomMsg(String.valueOf(4), bean.toString(), new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                Log.w(TAG, "sendRoomDanmuMsg error: " + errInfo);
            }

            @Override
            public void onSuccess() {
                Log.d(TAG, "sendRoomDanmuMsg success");
            }
        });
        ivNotification.showNotification(AppPrefs.getString("user_nickname") + " 赞了主播", 3);
        getMPresenter().saveLikeLive(mLiveBean.getId() + "", count);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors the fragment lifecycle into the video view: resumed here, paused in onPause.
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.pause();
        }
    }

    private void showInputMsgDialog() {
        // The host activity must be a LiveActivity for this cast; the dialog is stretched to the
        // full display width and asks for the soft keyboard on show.
        WindowManager windowManager = ((LiveActivity) getActivity()).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.setCancelable(true);
        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputTextMsgDialog.show();
    }

    @Override
    public void onTextSend(String msg, boolean danmuOpen) {
        // Drops empty text and text over 160 UTF-8 bytes; for example 54 Chinese characters at
        // three bytes each make 162 bytes and are refused.
        if (msg.length() == 0)
            return;

        try {
            byte[] byte_num = msg.getBytes("utf8");
            if (byte_num.length > 160) {
                Toast.makeText(getActivity(), "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }

        // Accepted text is echoed locally as "我：" before command 1 is sent, so the sender sees it
        // even if the send fails.
        final TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("我：");

        entity.setContent(msg);
        entity.setType(0);
        notifyMsg(entity);

        mLiveRoom.sendRoomCustomMsg(String.valueOf(1), msg, new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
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

    private void showNoticeToast(String text) {
        if (mNoticeToast == null) {
            mNoticeToast = Toast.makeText(getContext(), text, Toast.LENGTH_LONG);
        }
        if (mNoticeTimer == null) {
            mNoticeTimer = new Timer();
        }
        mNoticeToast.setText(text);
        mNoticeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mNoticeToast.show();
            }
        }, 0, 3000);
    }

    private void hideNoticeToast() {
        // Cancels both the toast and its repeating timer and nulls them, so a later show builds
        // fresh ones.
        if (mNoticeToast != null) {
            mNoticeToast.cancel();
            mNoticeToast = null;
        }
        if (mNoticeTimer != null) {
            mNoticeTimer.cancel();
            mNoticeTimer = null;
        }
    }

    private Toast mNoticeToast;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                for (int ret : grantResults) {
                    if (ret != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                break;
            default:
                break;
        }
    }


    private void report(int event) {
        switch (event) {
            case 2003:
                Log.v("QimingLive", "视频播放成功");
                break;
            case -2301:
                Log.v("QimingLive", "网络断连,且经多次重连抢救无效,可以放弃治疗,更多重试请自行重启播放");
                break;
            case -2303:
                Log.v("QimingLive", "播放文件不存在");
                break;
            case -2304:
                Log.v("QimingLive", "H265解码失败");
                break;
            case -2305:
                Log.v("QimingLive", "HLS解码Key获取失败");
                break;
            case -2306:
                Log.v("QimingLive", "获取点播文件信息失败");
                break;
            case -2302:
                Log.v("QimingLive", "获取加速拉流地址失败");
                break;

        }
    }

    /**
     * 页面可见时进入直播间，不可见时退出并清理
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible after the view exists re-runs initLive, unless prepareData just did so
        // for this load (inInit).
        if (isVisibleToUser && isViewInitiated() && !inInit) {
            inResume = true;
            LogUtils.debugWithTag("QimingLive1", "执行isVisibleToUser" + isVisibleToUser + "    " + inInit);
            Log.v("QimingLive2", "执行进入的" + mLiveId);
            initLive();
        } else if (!isVisibleToUser && isViewInitiated()) {
            // Becoming invisible clears the flags, so the next visible hint runs initLive again,
            // and tears everything down through onClear.
            inInit = false;
            inResume = false;
            onClear();
        }
    }

    /**
     * 退出直播
     */

    public void exitLive() {
        // Only loaded shows are reported; the second argument tells the presenter whether the show
        // was live (status "2") when the viewer left.
        if (mLiveBean == null || TextUtils.isEmpty(mLiveBean.getLiveshowStatus()) || mLiveId <= 0) {
            return;
        }
        getMPresenter().exitLive(mLiveId + "", TextUtils.equals(mLiveBean.getLiveshowStatus(), "2"));
    }


    /**
     * 用于刷新直播时长的计时器
     */
    private void startTimer() {
        // Only one timer exists at a time; it first fires after one second and then every second,
        // on a daemon thread.
        if (mBroadcastTimer == null) {
            mBroadcastTimer = new Timer(true);
            mBroadcastTimerTask = new BroadcastTimerTask();
            mBroadcastTimer.schedule(mBroadcastTimerTask, 1000, 1000);
        }
    }

    private void stopTimer() {
        // Nulling the timer lets startTimer create a new one, since a cancelled Timer cannot be
        // scheduled again.
        if (mBroadcastTimer != null) {
            mBroadcastTimerTask.cancel();
            mBroadcastTimer.cancel();
            mBroadcastTimer = null;
        }
    }

    private class BroadcastTimerTask extends TimerTask {
        /**
         * Runs on the timer thread, so the counter is raised there and the label update is posted
         * to the UI thread; getActivity() must still return the activity when it fires.
         */
        @Override
        public void run() {
            mSecond++;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    anchor_tv_broadcasting_time.setText(TCUtils.formattedTime(mSecond));
                }
            });
        }
    }

    /**
     * Seconds from a "yyyy-MM-dd HH:mm:ss" begin time to now; for example a begin at 10:00:00 and
     * a current time of 10:01:30 give 90. A future time gives 0, and a null or unparsable string
     * is caught and also gives 0.
     */
    private long getDistanceTime(String starttime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long sec = 0;
        try {
            Date one;
            one = sdf.parse(starttime);
            long diff = System.currentTimeMillis() - one.getTime();
            if (diff > 0) {
                sec = diff / 1000;//秒
            }
            return sec;
        } catch (Throwable e) {
        }
        return 0;
    }

    /**
     * Reformats a begin time to "MM.dd HH:mm" for share titles; any parse failure yields an empty
     * string.
     */
    private String getTimeToDay(String starttime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM.dd HH:mm");
        try {
            Date one;
            one = sdf.parse(starttime);
            String day = sdf2.format(one);
            return day;
        } catch (Throwable e) {
        }
        return "";
    }

    /**
     * Whole seconds between two timestamps: 20:00:00 to 21:15:30 gives 4530. An end at or before
     * the start, or either string failing to parse, gives 0.
     */
    private long getDistanceTime2(String starttime, String endtime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long sec = 0;
        try {
            Date one;
            one = sdf.parse(starttime);//开始
            Date two = sdf.parse(endtime);//结束
            long diff = two.getTime() - one.getTime();
            if (diff > 0) {
                sec = diff / 1000;//秒
            }
            return sec;
        } catch (Throwable e) {
        }
        return 0;
    }


}
