/*
 * Runs the audience-side screen of one live show: it loads the show record (from the launching
 * intent or a request keyed by live_id) and chooses a layout from its numeric status. Status 2
 * builds the chat and host tabs, attaches a video controller, and enters the room through the
 * shared MLVBLiveRoom; status 0 and 1 show a static panel. Room callbacks turn custom messages
 * into chat entries that are posted to the main thread and passed to the chat fragment through an
 * event helper. The order of calls matters: showData must fill the fields before the tabs and
 * controller are built, and startPlay and stopPlay guard entry and exit with mPlaying.
 */
package com.android.live.play;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.live.R;
import com.android.live.bean.LiveBean;
import com.android.live.bean.LiveDetailBean;
import com.android.live.bean.PushBean;
import com.android.live.comment.msg.TCChatEntity;
import com.android.live.comment.msg.TCSimpleUserInfo;
import com.android.live.comment.ui.ErrorDialogFragment;
import com.android.live.comment.utils.TCUtils;
import com.android.live.comment.widget.TCInputTextMsgDialog;
import com.android.live.comment.widget.danmaku.TCDanmuMgr;
import com.android.live.fragment.LiveChatFragment;
import com.android.live.fragment.LiveIntroFragment;
import com.android.live.http.BaseApiService;
import com.android.live.linstener.EventLinsenterHelper;
import com.android.live.liveroom.IMLVBLiveRoomListener;
import com.android.live.liveroom.MLVBLiveRoom;
import com.android.live.liveroom.roomutil.commondef.AnchorInfo;
import com.android.live.liveroom.roomutil.commondef.AudienceInfo;
import com.android.live.login.TCUserMgr;
import com.android.live.palyer.LiveStandardVideoController;
import com.android.live.palyer.listener.OnVideoViewStateChangeListener;
import com.android.live.palyer.player.IjkVideoView;
import com.android.live.palyer.util.L;
import com.android.live.palyer.util.PlayerUtils;
import com.android.live.prepare.FinishDetailDialogFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.miteria.common.http.RetrofitManager;
import com.miteria.common.rx.BaseSubscriber;
import com.miteria.common.rx.DisposableManager;
import com.miteria.common.utils.CommonUtilsKt;
import com.miteria.common.utils.LogUtils;
import com.tencent.qcloud.tim.uikit.adapter.BasePageAdapter;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.rtmp.TXLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TCVAudienceActivity extends AppCompatActivity implements IMLVBLiveRoomListener, View.OnClickListener, TCInputTextMsgDialog.OnTextSendListener, LiveStandardVideoController.VideoControllerLinstener {
    private static final String TAG = TCVAudienceActivity.class.getSimpleName();
    /**
     * Interval in milliseconds kept with the other constants; nothing in this class reads it.
     */
    private static final long LINK_MIC_INTERVAL = 3000;

    /**
     * Bound to the main looper so notifyMsg can hand chat entries to the UI from whatever thread
     * delivers a room callback.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private SlidingTabLayout tabLayout;
    private ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList<>();
    private IjkVideoView mTXCloudVideoView;
    private TCInputTextMsgDialog mInputTextMsgDialog;
    private MLVBLiveRoom mLiveRoom;
    private int mLiveId;
    private ViewPager viewPager;
    private LiveBean mLiveBean;
    /**
     * Set by startPlay and cleared by stopPlay. It keeps the room from being entered twice and
     * stops the exit message from being sent when the room was never entered.
     */
    private boolean mPlaying = false;
    private boolean mShowLog;
    private String mGroupId = "";
    private String mPusherId;
    private String mPusherAvatar;
    private String mPusherNickname;
    private String mUserId = "";
    private String mNickname = "";
    private String mAvatar = "";
    private String mCoverUrl = "";
    private String mTitle = "";
    /**
     * Wall-clock time when onCreate ran, used in onDestroy to log how many whole seconds the
     * screen was open.
     */
    private long mStartPlayPts ;
    /**
     * Show state parsed from the record: 2 means live playback, 0 shows the panel without the
     * ended summary, and 1 shows the summary with duration and count. It also picks the tab set
     * and decides whether the input box may open.
     */
    private int status = 0;

    /**
     * Seeded from the record's hot value, then raised by one for this viewer in
     * initVideoController and by one for each join message. Nothing lowers it, because the quit
     * handler is empty.
     */
    private long mCurrentAudienceCount;
    private Timer mNoticeTimer;
    private Toast mNoticeToast;
    /**
     * Counts praise messages received; it goes back to the caller as heart_count when the user
     * leaves with a back button.
     */
    private long mHeartCount;
    /**
     * A single instance is reused, so showErrorAndQuit checks isAdded before adding it again.
     */
    private ErrorDialogFragment mErrDlgFragment = new ErrorDialogFragment();
    private LinearLayout btnMessageInput;
    /**
     * Holds the subscriptions that onDestroy must clear; it has to exist before initView, because
     * initData adds to it.
     */
    DisposableManager mRxManager =null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Start timestamp for the duration log written in onDestroy.
        mStartPlayPts =       System.currentTimeMillis();

        setContentView(R.layout.activity_v_audience);
        ImmersionBar immersionBar= ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.transparent);
        immersionBar.statusBarDarkFont(false);
        immersionBar.keyboardEnable(false);
        immersionBar.init();
        Intent intent = getIntent();
        // The live_id extra is required; it keys both the detail request and the hot request.
        mLiveId= intent.getExtras().getInt("live_id");
        mUserId = TCUserMgr.getInstance().getUserId();
        mNickname = TCUserMgr.getInstance().getNickname();
        mAvatar = TCUserMgr.getInstance().getAvatar();
        // A viewer with no nickname is shown under their user id, both in the room profile and in
        // danmaku they send.
        if(TextUtils.isEmpty(mNickname)) {
            mNickname = mUserId;
        }
        // The shared room instance; startPlay registers this activity as its listener and stopPlay
        // removes it again.
        mLiveRoom = MLVBLiveRoom.sharedInstance(this);
        mRxManager =new DisposableManager();
        initView();
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }
    private ImageView noIvBack;
    private TextView noTvTitle;
    private ImageView noIvCov;
    private TextView noTvNotStartView;
    private RelativeLayout noRlEnd;
    private TextView noEndTime;
    private TextView noEndCount;
    private RelativeLayout noLiveView;
    /**
     * Binds the views and wires the click handlers, then picks the data source for the show.
     */
    private void initView(){
        tabLayout = findViewById(R.id.tabs);
        mTXCloudVideoView=findViewById(R.id.anchor_video_view);
        mInputTextMsgDialog = new TCInputTextMsgDialog(this, R.style.LiveInputDialog);
        mInputTextMsgDialog.setmOnTextSendListener(this);
        viewPager = findViewById(R.id.viewPager);
        btnMessageInput = findViewById(R.id.btn_message_input);
        btnMessageInput.setOnClickListener(this);
        noLiveView=findViewById(R.id.view_live_end);
        noIvBack=findViewById(R.id.ivNo_LiveBack);
        noIvCov=findViewById(R.id.ivNo_CoverImage);
        noIvBack=findViewById(R.id.ivNo_LiveBack);
        noIvBack.setOnClickListener(this);
        noTvTitle=findViewById(R.id.tvNo_LiveTitle);
        noTvNotStartView=findViewById(R.id.tvNo_Start);
        noRlEnd=findViewById(R.id.rlNo_End);
        noEndTime=findViewById(R.id.tvNo_EndTime);
        noEndCount=findViewById(R.id.tvNo_EndMembers);
        // When the launcher passes the full record under "live", it is shown at once; otherwise it
        // is fetched by id, and the screen stays unfilled until the response arrives.
        LiveBean liveBean = (LiveBean) getIntent().getExtras().getSerializable("live");
        if (liveBean!=null){
            showData(liveBean);
        }else {
            initData();
        }
    }
    /**
     * Requests the show details on an IO thread and delivers the result on the main thread to
     * showData. On failure it only logs, so the screen keeps its unfilled layout.
     */
    private void initData(){
        Map<String,Object> map=new HashMap<>();
        map.put("id",mLiveId);
       BaseSubscriber<LiveDetailBean> start = new  BaseSubscriber<LiveDetailBean>(){
            @Override
            public void onNext(LiveDetailBean detailBean) {
                super.onNext(detailBean);
                LiveBean userStatusBeans=detailBean.getResult();
                showData(userStatusBeans);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                LogUtils.debugWithTag("DemoStream","直播开启失败");
            }
        };
        RetrofitManager.Companion.getInstance(4).create(BaseApiService.class).getLiveShowInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(start);
        // Registered so onDestroy can dispose of the request if the activity ends before the
        // response arrives.
        mRxManager.add(start);
    }
    /**
     * Copies the record into fields, then branches on status. Order matters: initTabs reads
     * status, mCoverUrl, mTitle and mLiveBean, and startPlay relies on the controller that
     * initVideoController creates. A status other than 0, 1 or 2 leaves both the player and the
     * panel as the layout defines them.
     */
    public void showData(LiveBean liveBean){
        if (liveBean!=null) {
            mPusherNickname = liveBean.getCompereName();
            mPusherAvatar = liveBean.getCompereHeadImgUrl();
            mPusherId = liveBean.getAppUserid();
            // Both hot and status must be decimal integer strings, because Integer.parseInt throws
            // NumberFormatException on anything else.
            mCurrentAudienceCount = Integer.parseInt(liveBean.getLiveshowHot());
            mGroupId = liveBean.getRoomId();
            mTitle = liveBean.getLiveshowName();
            mCoverUrl = liveBean.getCoverImgUrl();
            status = Integer.parseInt(liveBean.getLiveshowStatus());
            mLiveBean = liveBean;
            initTabs();
            if (status == 2) {
                initHot();
                btnMessageInput.setVisibility(View.VISIBLE);
                noLiveView.setVisibility(View.GONE);
                mTXCloudVideoView.setVisibility(View.VISIBLE);
                initVideoController();
                startPlay(liveBean.getLiveshowAddress());
                // The state listener resizes the player once the video size is known; see
                // mOnVideoViewStateChangeListener.
                mTXCloudVideoView.addOnVideoViewStateChangeListener(mOnVideoViewStateChangeListener);
    } else if (status == 0) {
                showEnd(false, liveBean);
    } else if (status == 1) {
                showEnd(true, liveBean);
            }
        }
    }
    /**
     * Hides the player and input, shows the panel over a blurred cover, and sizes the status-bar
     * spacer to the system bar height. With b true it shows the ended summary; with b false it
     * shows only the not-started text.
     */
    private void showEnd(boolean b,LiveBean liveBean) {
        btnMessageInput.setVisibility(View.GONE);
        View rlNoTitleBar=findViewById(R.id.statusBar);
        rlNoTitleBar.getLayoutParams().height= ImmersionBar.getStatusBarHeight(this);
        noLiveView.setVisibility(View.VISIBLE);
        mTXCloudVideoView.setVisibility(View.GONE);
        noTvTitle.setText(mTitle);
        TCUtils.blurBgPic(this,noIvCov,mCoverUrl,R.drawable.bg);
        if (b) {
            noRlEnd.setVisibility(View.VISIBLE);
            noTvNotStartView.setVisibility(View.GONE);
            long  bengtime=CommonUtilsKt.parseDateMillis(liveBean.getBeginTime(),"yyyy-MM-dd HH:mm:ss");
            long  endtime=CommonUtilsKt.parseDateMillis(liveBean.getEndTime(),"yyyy-MM-dd HH:mm:ss");
            // The cast applies to the millisecond difference before the division: a two-hour show
            // gives 7200000 ms, then 7200 s, which secToTime prints as 02:00:00.
            int  time=(int) (endtime-bengtime)/1000;
            String  Timk=secToTime(time);
            noEndTime.setText(Timk);
            noEndCount.setText(liveBean.getLiveshowHot()+"");
        } else {
            noRlEnd.setVisibility(View.GONE);
            noTvNotStartView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sends the show id with addSubFlag 1 when live playback begins. The response is only logged,
     * and the subscription is not added to mRxManager.
     */
    public void initHot() {
        Map<String,Object> map=new HashMap<>();
        map.put("id",mLiveId);
        map.put("addSubFlag",1);
        BaseSubscriber<PushBean> hot = new  BaseSubscriber<PushBean>(){
            @Override
            public void onNext(PushBean detailBean) {
                super.onNext(detailBean);
                LogUtils.debugWithTag("DemoStream","直播热度请求成功");
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                LogUtils.debugWithTag("DemoStream","直播开启失败");
            }
        };
        RetrofitManager.Companion.getInstance(4).create(BaseApiService.class).getHot(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(hot);
    }
    private LiveStandardVideoController controller;
    private LinearLayout mControlLayer;
    /**
     * Builds the overlay controller: it puts the host name (cut to 10 characters by TCUtils) and
     * avatar into both the title and bottom info bars, and tapping either avatar opens the host's
     * profile route with mPusherId.
     */
    private void initVideoController() {
        controller = new LiveStandardVideoController(this);
        mControlLayer = findViewById(R.id.anchor_rl_controllLayer);
        controller.titleinfo.getTitle().setText(TCUtils.getLimitString(mPusherNickname, 10));
        controller.bottominfo.getTitle().setText(TCUtils.getLimitString(mPusherNickname, 10));
        controller.statusBar.getLayoutParams().height= ImmersionBar.getStatusBarHeight(this);
        TCUtils.showPicWithUrl(this,controller.titleinfo.getIcon(), mPusherAvatar, R.drawable.icon_default_head);
        TCUtils.showPicWithUrl(this,controller.bottominfo.getIcon(), mPusherAvatar, R.drawable.icon_default_head);
        controller.titleinfo.getIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/circle/personal/detail").withString("user_id", mPusherId).navigation(TCVAudienceActivity.this);

            }
        });
        controller.bottominfo.getIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/circle/personal/detail").withString("user_id", mPusherId).navigation(TCVAudienceActivity.this);

            }
        });
        // Counts this viewer, so the figure shown is one more than the hot value from the record.
        mCurrentAudienceCount++;
        controller.titleinfo.getCount().setText(mCurrentAudienceCount + "");
        controller.bottominfo.getCount().setText(mCurrentAudienceCount + "");

        // The danmaku manager draws on the controller's view, so it exists only in live mode; the
        // lifecycle and message code null-check it for that reason.
        mDanmuMgr = new TCDanmuMgr(this);
        mDanmuMgr.setDanmakuView(controller.danmuView);
        mTXCloudVideoView.setScreenScale(3);
    }

    /**
     * Builds the two pages and their titles from status. Only in live mode does a page listener
     * show the input button on page 0 (chat) and hide it on the host page.
     */
    private void initTabs() {
        BasePageAdapter adapter = new BasePageAdapter(getSupportFragmentManager());
        adapter.setFragments(createFragments());
        adapter.setTabs(createTabContents());
        createTabContents();
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        if (status == 2)
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (position == 0) {
                        btnMessageInput.setVisibility(View.VISIBLE);
                    } else {
                        btnMessageInput.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
    }

    /**
     * The first page is the chat fragment when live, or an intro page with cover, title and begin
     * time otherwise; the second always introduces the host with their follower count. mLiveBean
     * must be set first.
     */
    private List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(status == 2 ? new LiveChatFragment() : LiveIntroFragment.newInstance(mCoverUrl, mTitle, mLiveBean.getBeginTime()));
        fragments.add(LiveIntroFragment.newInstance(mPusherAvatar, mPusherNickname, mLiveBean.getUserFollowCount() + "人关注"));
        return fragments;
    }

    /**
     * Formats whole seconds as zero-padded HH:MM:SS. For example, 3725 gives hour 1, minute
     * (3725-3600)/60 = 2 and second 5, which is "01:02:05". Hours of 100 or more print all their
     * digits, and a negative input falls to the else branches, so -5 gives "00:00:00".
     */
    public static String secToTime(int second){
        int hour= second /3600;
        int minute=(second-hour*3600)/60;
        int second2=second-hour*3600-minute*60;
        StringBuffer sb=new StringBuffer();
        if(hour >0){
            sb.append(hour>=10?hour+":":"0"+hour+":");
        }else{
            sb.append("00:");
        }
        if(minute>0){
            sb.append(minute>=10?minute+":":"0"+minute+":");
        }else{
            sb.append("00:");
        }
        if(second2>0){
            sb.append(second2>=10?second2:"0"+second2);
        }else{
            sb.append("00");
        }
        return sb.toString();
    }

    /**
     * The titles match createFragments page for page: first a chat or info tab depending on
     * status, then the host tab.
     */
    private ArrayList<String> createTabContents() {
        ArrayList<String> tabs = new ArrayList<>();
        if (status == 2)
            tabs.add("聊天");
        else
            tabs.add("直播信息");
        tabs.add("主播介绍");
        return tabs;
    }
    private TCDanmuMgr mDanmuMgr;

    @Override
    protected void onResume() {
        super.onResume();
        if (mDanmuMgr != null) {
            mDanmuMgr.resume();
        }
        mTXCloudVideoView.resume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mDanmuMgr != null) {
            mDanmuMgr.pause();
        }
        mTXCloudVideoView.pause();
    }

    /**
     * Tear-down order: danmaku first, then pending requests, then the controller is detached and
     * the player released before the room is left. Finally the elapsed seconds since onCreate are
     * logged.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDanmuMgr != null) {
            mDanmuMgr.destroy();
            mDanmuMgr = null;
        }
        mRxManager.clear();
        mTXCloudVideoView.setVideoController(null);
        mTXCloudVideoView.release();
        stopPlay();
        hideNoticeToast();
        long endPushPts = System.currentTimeMillis();
        long diff=(endPushPts-mStartPlayPts)/1000;
        Log.v("DemoStream" ,"直播时长"+diff);
    }

    // 开始播放
    private void startPlay(String videoUrl) {
        if (mPlaying) return;
        mLiveRoom.setSelfProfile(mNickname, mAvatar);
        mLiveRoom.setListener(this);
        controller.setVideoControllerLinstener(this);
        controller.setLive();
        controller.setTitle(mTitle);
        mTXCloudVideoView.setVideoController(controller);
        mLiveRoom.enterRoomV(mGroupId, videoUrl, mTXCloudVideoView, new EnterRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                showErrorAndQuit("加入房间失败，Error:" + errCode);
                Log.v("DemoStream", "加入房间失败");
            }

            @Override
            public void onSuccess() {
                Log.v("DemoStream", "加入房间成功");
                mLiveRoom.sendRoomCustomMsg(String.valueOf(2), "", null);
            }
        });
        // Set right after the enter call, without waiting for its callback, so a second call
        // returns at the guard above.
        mPlaying = true;
    }


    /**
     * Broadcasts custom command 3 while still in the room, then leaves it and drops the listener
     * so no further callbacks arrive. Calling it when not playing does nothing, which lets
     * onDestroy, onError and the back button all call it.
     */
    private void stopPlay() {
        if (mPlaying) {
            if (mLiveRoom != null) {
                mLiveRoom.sendRoomCustomMsg(String.valueOf(3), "", null);
                mLiveRoom.exitRoom(mGroupId, new ExitRoomCallback() {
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
    }

    @Override
    public void onAnchorEnter(AnchorInfo pusherInfo) {
        // Rejects entries with no user id; nothing else is done with the host's entry.
        if (pusherInfo == null || pusherInfo.userID == null) return;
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

    /**
     * Tells the user with a long toast that the host removed them; playback is left running.
     */
    @Override
    public void onKickoutJoinAnchor() {
        Toast.makeText(getApplicationContext(), "不好意思，您被主播踢开", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestRoomPK(AnchorInfo anchorInfo) {

    }

    @Override
    public void onQuitRoomPK(AnchorInfo anchorInfo) {

    }

    @Override
    public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message) {
        TCSimpleUserInfo userInfo = new TCSimpleUserInfo(userID, userName, userAvatar);
        handleTextMsg(userInfo, message);
    }

    @Override
    public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {
        TCSimpleUserInfo userInfo = new TCSimpleUserInfo(userID, userName, userAvatar);
        switch (Integer.valueOf(cmd)) {
            case 2:
                handleAudienceJoinMsg(userInfo);
                break;
            case 3:
                handleAudienceQuitMsg(userInfo);
                break;
            case 4:
                handlePraiseMsg(userInfo);
                break;
            case 5:
                handleDanmuMsg(userInfo, message);
                break;
            case 1:
                handleTextMsg(userInfo, message);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRoomDestroy(String roomID) {
        controller.stopFullScreen();
        FinishDetailDialogFragment dialogFragment = new FinishDetailDialogFragment();
        Bundle bundle = new Bundle();

        bundle.putBoolean("isp", true);
        bundle.putString("isEnd", "true");
        bundle.putString("userName", mPusherNickname);
        bundle.putString("userAvatar", mPusherAvatar);
        bundle.putString("totalMemberCount", mCurrentAudienceCount + "");
        dialogFragment.setArguments(bundle);
        dialogFragment.setCancelable(false);
        if (dialogFragment.isAdded()) {
            dialogFragment.dismiss();
        } else {
            dialogFragment.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage, Bundle extraInfo) {
        // -7: forced offline by another login
        if (errorCode == -7) {
            TCUtils.showKickOut(this);
        } else {
            // Any other room error stops playback and leaves the room, but the activity stays
            // open.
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

    /**
     * Join messages arrive only after startPlay has registered the listener, which happens after
     * initVideoController, so controller is set here. The notice names the user id when the
     * nickname is empty, and type 1 marks it as a join entry.
     */
    public void handleAudienceJoinMsg(TCSimpleUserInfo userInfo) {
        mCurrentAudienceCount++;
        controller.titleinfo.getCount().setText(mCurrentAudienceCount + "");
        controller.bottominfo.getCount().setText(mCurrentAudienceCount + "");
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");
        if (TextUtils.isEmpty(userInfo.nickname)) {
            entity.setContent(userInfo.userid + "加入直播");
        } else {
            entity.setContent(userInfo.nickname + "加入直播");
        }
        entity.setType(1);
        notifyMsg(entity);
    }

    public void handleAudienceQuitMsg(TCSimpleUserInfo userInfo) {

    }

    /**
     * Builds a type-3 notice with the same nickname fallback and counts the praise for the result
     * returned on exit.
     */
    public void handlePraiseMsg(TCSimpleUserInfo userInfo) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");
        if (TextUtils.isEmpty(userInfo.nickname)) {
            entity.setContent(userInfo.userid + "点了个赞");
        } else {
            entity.setContent(userInfo.nickname + "点了个赞");
        }
        mHeartCount++;
        entity.setType(3);
        notifyMsg(entity);
    }

    @Override
    public void onBackPressed() {
        // The player view gets the first chance to consume the back press; the activity handles it
        // only when the player does not.
        if (!mTXCloudVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Builds a type-0 chat entry whose sender label is the nickname followed by a full-width
     * colon. Unlike the notices it has no user-id fallback, so a null nickname is printed as
     * "null".
     */
    public void handleTextMsg(TCSimpleUserInfo userInfo, String text) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(userInfo.nickname + "：");
        entity.setAvatar(userInfo.avatar);
        entity.setContent(text);
        entity.setType(0);
        notifyMsg(entity);
    }

    /**
     * Danmaku also appears in the chat list, and it floats over the video only when live mode has
     * created the manager.
     */
    public void handleDanmuMsg(TCSimpleUserInfo userInfo, String text) {
        Log.v("Demo","哈哈哈哈哈");
        handleTextMsg(userInfo, text);
        if (mDanmuMgr != null) {
            mDanmuMgr.addDanmu(userInfo.avatar, userInfo.nickname, text);
        }
    }

    /**
     * Always hands off through the main-looper handler, so the chat fragment receives entries on
     * the UI thread whichever thread the room callback used.
     */
    private void notifyMsg(final TCChatEntity entity) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                EventLinsenterHelper.Companion.getInstener().notifyCharFragmentMessage(entity);
            }
        });
    }


    /**
     * Leaves the room and shows the shared error dialog, which cannot be cancelled. The guard
     * skips a second add or an add while finishing, and commitAllowingStateLoss lets the
     * transaction commit even after the activity state is saved.
     */
    private void showErrorAndQuit(String errorMsg) {
        stopPlay();
        Intent rstData = new Intent();
        rstData.putExtra("activity_result", errorMsg);
        if (!mErrDlgFragment.isAdded() && !isFinishing()) {
            Bundle args = new Bundle();
            args.putString("errorMsg", errorMsg);
            mErrDlgFragment.setArguments(args);
            mErrDlgFragment.setCancelable(false);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(mErrDlgFragment, "loading");
            transaction.commitAllowingStateLoss();
        }
    }


    @Override
    public void onClick(View v) {
        // For both back buttons the result reports the audience count minus this viewer, never
        // below 0 (for example, a count of 1 reports 0), along with praise count and host id, then
        // leaves the room and finishes.
        int id = v.getId();
        if (id == R.id.btn_back || id == R.id.ivNo_LiveBack) {
            Intent rstData = new Intent();
            long count = mCurrentAudienceCount - 1;
            rstData.putExtra("member_count", count > 0 ? count : 0);
            rstData.putExtra("heart_count", mHeartCount);
            rstData.putExtra("pusher_id", mPusherId);
            setResult(RESULT_CANCELED, rstData);
            stopPlay();
            finish();
        }
        else if (id == R.id.btn_message_input) {
            // Text input opens only while live; otherwise a long toast tells the user the show has
            // not started.
            if (status == 2) {
                showInputMsgDialog();
            } else {
                ToastUtil.toastLongMessage("直播尚未开始");
            }
        }
        if (id == R.id.ivNo_LiveBack) {
            finish();
        }
    }

    /**
     * Flips mShowLog and swaps the log icon. The null checks cover a layout that has no btn_log
     * view.
     */
    private void showLog() {
        mShowLog = !mShowLog;
        ImageView liveLog = (ImageView) findViewById(R.id.btn_log);
        if (mShowLog) {
            if (null != liveLog)
                liveLog.setBackgroundResource(R.drawable.icon_log_on);
        } else {
            if (null != liveLog)
                liveLog.setBackgroundResource(R.drawable.icon_log_off);
        }
    }

    /**
     * Stretches the dialog to the full display width and asks for the soft keyboard to show when
     * it opens.
     */
    private void showInputMsgDialog() {
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.setCancelable(true);
        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputTextMsgDialog.show();
    }

    @Override
    public void onTextSend(String msg, boolean danmuOpen) {
        if (msg.length() == 0)
            return;
        try {
            byte[] byte_num = msg.getBytes("utf8");
            if (byte_num.length > 160) {
                Toast.makeText(this, "请输入内容",
                        Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }

        // The sender sees their own message at once as a local "me" entry, whether or not the send
        // below succeeds.
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("我：");
        entity.setContent(msg);
        entity.setAvatar(mAvatar);
        entity.setType(0);
        notifyMsg(entity);
        // With danmaku on, the text floats locally and goes out as custom command 5, which
        // receivers route to handleDanmuMsg. Otherwise it is sent as a plain room text message.
        // Either way, failures are only logged.
        if (danmuOpen) {
            if (mDanmuMgr != null) {
                mDanmuMgr.addDanmu(mAvatar, mNickname, msg);
            }
            mLiveRoom.sendRoomCustomMsg(String.valueOf(5), msg, new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    Log.w(TAG, "sendRoomDanmuMsg error: " + errInfo);
                }

                @Override
                public void onSuccess() {
                    Log.d(TAG, "sendRoomDanmuMsg success");
                }
            });
        } else {
            mLiveRoom.sendRoomTextMsg(msg, new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    Log.d(TAG, "sendRoomTextMsg error:");
                }

                @Override
                public void onSuccess() {
                    Log.d(TAG, "sendRoomTextMsg success:");
                }
            });
        }
    }

    /**
     * Cancels and drops any notice toast and timer; null checks make it safe to call when neither
     * was created.
     */
    private void hideNoticeToast() {
        if (mNoticeToast != null) {
            mNoticeToast.cancel();
            mNoticeToast = null;
        }
        if (mNoticeTimer != null) {
            mNoticeTimer.cancel();
            mNoticeTimer = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 100, the loop stops at the first denied result; no other action follows
        // either way.
        if (requestCode == 100) {
            for (int ret : grantResults) {
                if (PackageManager.PERMISSION_GRANTED != ret)
                    return;
            }
        }
    }

    private OnVideoViewStateChangeListener mOnVideoViewStateChangeListener = new OnVideoViewStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        // State 2 stretches the view height to keep the video's aspect ratio at full screen width.
        // For example, a 1280x720 stream on a 1080-pixel-wide screen gives a scale of 0.84375 and
        // a height of 607 pixels after truncation.
        @Override
        public void onPlayStateChanged(int playState) {
            switch (playState) {
                // scale the view height so the video fills the screen width
                case 2:
                    int[] videoSize = mTXCloudVideoView.getVideoSize();
                    int mVideoWidth = videoSize[0];
                    int mVideoHeight = videoSize[1];
                    int windWidth = PlayerUtils.getScreenWidth(TCVAudienceActivity.this, true);
                    float sc = (float) windWidth / (float) mVideoWidth;
                    float height = mVideoHeight * sc;
                    L.d("视频宽：" + videoSize[0] + "          缩放" + sc);
                    L.d("视频高：" + videoSize[1] + "            " + height);
                    mTXCloudVideoView.getLayoutParams().height = (int) height;
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void finshLive() {
        finish();
    }

    @Override
    public void getreplayPlay() {

    }

    @Override
    public void setPlayerState(boolean isSuccen) {
        mTXCloudVideoView.setScreenScale(isSuccen ? 1 : 3);
    }

    @Override
    public void showMessage() {
        if (status == 2) {
            showInputMsgDialog();
        } else {
            ToastUtil.toastLongMessage("直播尚未开始");
        }
    }
}
