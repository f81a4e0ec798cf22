package com.android.live.prepare;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.android.live.R;
import com.android.live.bean.LiveBean;
import com.android.live.bean.PraiseBean;
import com.android.live.comment.msg.TCChatEntity;
import com.android.live.comment.msg.TCChatMsgListAdapter;
import com.android.live.comment.msg.TCSimpleUserInfo;
import com.android.live.comment.ui.ErrorDialogFragment;
import com.android.live.liveroom.IMLVBLiveRoomListener;
import com.android.live.liveroom.MLVBLiveRoom;
import com.android.live.liveroom.roomutil.commondef.AnchorInfo;
import com.android.live.liveroom.roomutil.commondef.AudienceInfo;
import com.android.live.login.TCUserMgr;
import com.brasanix.customviews.likeview.like.NotificationView;
import com.fensato.www.dialog.MessageDialog;
import com.miteria.common.rx.DisposableManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The anchor's screens' common part. It opens the live room of the show in the intent
 * (add_live_bean, room "room_" and the anchor's id up to its first "_") and pushes to it, counts
 * the time on the air, shows the room's messages, and counts who comes, stays and takes part:
 * the figures the show's summary is made of. Its subclasses lay out the screen (initView) and
 * show the summary when the show stops (showPublishFinishDetailsDialog).
 */
public abstract class TCBaseAnchorActivity extends AppCompatActivity implements IMLVBLiveRoomListener, View.OnClickListener {
    private static final String TAG = TCBaseAnchorActivity.class.getSimpleName();

    protected MLVBLiveRoom mLiveRoom;
    protected LiveBean mAddLiveBean;
    protected String mUserId;
    protected String mTitle;
    protected ListView mLvMessage;
    protected NotificationView ivNotification;
    protected Handler mMainHandler;
    protected DisposableManager mRxManager = new DisposableManager();

    /** Seconds on the air. */
    protected long mSecond;
    /** Likes received. */
    protected long mHeartCount;
    /** Viewers in the room now. */
    protected long mCurrentMemberCount;
    /** Entries to the room. */
    protected long mTotalMemberCount;
    /** The most people in the room at once, the anchor included. */
    protected long maxMember;
    /** The viewers who came, each once. */
    protected List<String> memBerList = new ArrayList<>();
    /** The viewers who wrote or liked, each once. */
    protected List<String> hongDongList = new ArrayList<>();

    private final ArrayList<TCChatEntity> mChatEntities = new ArrayList<>();
    private TCChatMsgListAdapter mChatMsgListAdapter;
    private String mRoomId;
    private boolean mPublishing;
    private boolean mDestroyed;

    private final Runnable mBroadcastTimer = new Runnable() {
        @Override
        public void run() {
            mSecond++;
            onBroadcasterTimeUpdate(mSecond);
            mMainHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMainHandler = new Handler(Looper.getMainLooper());
        mAddLiveBean = (LiveBean) getIntent().getSerializableExtra("add_live_bean");
        mTitle = mAddLiveBean.getLiveshowName();
        mUserId = TCUserMgr.getInstance().getUserId();
        mRoomId = "room_" + mUserId.split("_")[0];
        mLiveRoom = MLVBLiveRoom.sharedInstance(this);
        mLiveRoom.setSelfProfile(TCUserMgr.getInstance().getNickname(), TCUserMgr.getInstance().getAvatar());
        initView();
        startPublish();
    }

    /** The subclass sets its layout first; this binds the parts all anchor screens have. */
    protected void initView() {
        mLvMessage = findViewById(R.id.im_msg_listview);
        mChatMsgListAdapter = new TCChatMsgListAdapter(this, mLvMessage, mChatEntities);
        mLvMessage.setAdapter(mChatMsgListAdapter);
        for (int id : new int[]{R.id.btn_close, R.id.switch_cam, R.id.beauty_btn, R.id.btnDanmu}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /** Opens the room and starts the push. */
    protected void startPublish() {
        mLiveRoom.setListener(this);
        mLiveRoom.createRoom(mRoomId, mTitle, new CreateRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                showErrorAndQuit(errCode, "创建直播间失败：" + errInfo);
            }

            @Override
            public void onSuccess(String roomID) {
                if (mDestroyed) {
                    stopPublish();
                    return;
                }
                onCreateRoomSuccess();
            }
        });
    }

    /** Stops the time and the push and closes the room. */
    protected void stopPublish() {
        mPublishing = false;
        mMainHandler.removeCallbacks(mBroadcastTimer);
        mLiveRoom.exitRoom(mRoomId, new ExitRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                Log.w(TAG, "exit room error: " + errInfo);
            }

            @Override
            public void onSuccess() {
                Log.d(TAG, "exit room success");
            }
        });
        mLiveRoom.setListener(null);
    }

    /** On the air: the time starts. */
    protected void onCreateRoomSuccess() {
        mPublishing = true;
        mMainHandler.postDelayed(mBroadcastTimer, 1000);
    }

    /** Told each second on the air. */
    protected void onBroadcasterTimeUpdate(long second) {
    }

    /** The show stopped: the subclass shows its summary. */
    protected void showPublishFinishDetailsDialog() {
    }

    /** Asks before stopping; an error offers no way back. */
    protected void showExitInfoDialog(String message, boolean isError) {
        MessageDialog dialog = new MessageDialog(this);
        dialog.show();
        dialog.setTexts(message, "取消", "确定");
        dialog.setOkTextColor(Color.parseColor("#fe2c40"));
        if (isError) {
            dialog.hideClearButton();
        }
        dialog.setCallback(new MessageDialog.MessageCallback() {
            @Override
            public void onBtnOk() {
                stopPublish();
                showPublishFinishDetailsDialog();
            }

            @Override
            public void onBtnClear() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        showExitInfoDialog("当前正在直播，是否退出直播？", false);
    }

    /** Stops the show and shows why; OK closes the screen. */
    protected void showErrorAndQuit(int errorCode, String errorMsg) {
        stopPublish();
        ErrorDialogFragment errorDialog = new ErrorDialogFragment();
        Bundle args = new Bundle();
        args.putString("errorMsg", errorMsg);
        errorDialog.setArguments(args);
        errorDialog.setCancelable(false);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(errorDialog, "error");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
    }

    /** A screen closed while on the air closes its room too. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDestroyed = true;
        if (mPublishing) {
            stopPublish();
        }
        mRxManager.clear();
    }

    protected void handleMemberJoinMsg(TCSimpleUserInfo user) {
        mCurrentMemberCount++;
        mTotalMemberCount++;
        maxMember = Math.max(maxMember, mCurrentMemberCount + 1);
        if (!memBerList.contains(user.userid)) {
            memBerList.add(user.userid);
        }
        if (ivNotification != null) {
            ivNotification.showNotification(user.nickname + " 加入直播间", 1);
        }
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知：");
        entity.setContent(user.nickname + "加入直播");
        entity.setType(1);
        notifyMsg(entity);
    }

    protected void handleMemberQuitMsg(TCSimpleUserInfo user) {
        if (mCurrentMemberCount > 0) {
            mCurrentMemberCount--;
        }
    }

    public void handlePraiseMsg(PraiseBean msg) {
        mHeartCount += msg.getPraiseCount();
        tookPart(msg.getImId());
    }

    protected void handleTextMsg(TCSimpleUserInfo user, String text) {
        tookPart(user.userid);
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(user.nickname + "：");
        entity.setAvatar(user.avatar);
        entity.setContent(text);
        entity.setType(0);
        notifyMsg(entity);
    }

    private void tookPart(String userId) {
        if (!hongDongList.contains(userId)) {
            hongDongList.add(userId);
        }
    }

    /** The list keeps the latest 900 to 1000 messages. */
    private void notifyMsg(TCChatEntity entity) {
        if (mChatEntities.size() > 1000) {
            while (mChatEntities.size() > 900) {
                mChatEntities.remove(0);
            }
        }
        mChatEntities.add(entity);
        mChatMsgListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message) {
        handleTextMsg(new TCSimpleUserInfo(userID, userName, userAvatar), message);
    }

    /** The commands the audience sends: 1 text, 2 joined, 3 left, 4 likes, 5 danmu, 7 followed. */
    @Override
    public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {
        TCSimpleUserInfo user = new TCSimpleUserInfo(userID, userName, userAvatar);
        switch (Integer.parseInt(cmd)) {
            case 1:
            case 5:
                handleTextMsg(user, message);
                break;
            case 2:
                handleMemberJoinMsg(user);
                break;
            case 3:
                handleMemberQuitMsg(user);
                break;
            case 4:
                handlePraiseMsg(JSON.parseObject(message, PraiseBean.class));
                break;
            case 7:
                if (ivNotification != null) {
                    ivNotification.showNotification(userName + " 关注了主播", 2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        showErrorAndQuit(errCode, errMsg);
    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
        Log.w(TAG, warningMsg);
    }

    @Override
    public void onDebugLog(String log) {
        Log.d(TAG, log);
    }

    @Override
    public void onRoomDestroy(String roomID) {
    }

    @Override
    public void onAudienceEnter(AudienceInfo audienceInfo) {
    }

    @Override
    public void onAudienceExit(AudienceInfo audienceInfo) {
    }

    @Override
    public void onKickoutJoinAnchor() {
    }

    @Override
    public void onRequestRoomPK(AnchorInfo anchorInfo) {
    }

    @Override
    public void onQuitRoomPK(AnchorInfo anchorInfo) {
    }
}
