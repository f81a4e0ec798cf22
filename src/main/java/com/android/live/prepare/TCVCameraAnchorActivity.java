/*
 * Runs the anchor's camera live broadcast. It builds the preview screen, applies the beauty
 * settings and passes control to the base activity to start pushing the stream. When the base
 * reports that the room was created, it posts the broadcast details to the backend through
 * Retrofit and RxJava. The request runs on an IO thread and its result is delivered on the main
 * thread. Member, timer and permission callbacks from the base update the on-screen counters or
 * retry publishing. Clicks switch the camera, toggle the beauty dialog, ask to exit or show and
 * hide chat, and any other id goes to the base.
 */
package com.android.live.prepare;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.live.R;
import com.android.live.bean.PushBean;
import com.android.live.comment.beauty.TCBeautyControl;
import com.android.live.comment.beauty.TCBeautyDialogFragment;
import com.android.live.comment.msg.TCSimpleUserInfo;
import com.android.live.comment.utils.TCUtils;
import com.android.live.http.BaseApiService;
import com.android.live.liveroom.roomutil.commondef.AnchorInfo;
import com.android.live.login.TCUserMgr;
import com.gyf.barlibrary.ImmersionBar;
import com.miteria.common.http.RetrofitManager;
import com.miteria.common.rx.BaseSubscriber;
import com.miteria.common.utils.LogUtils;
import com.brasanix.tools.prefs.AppPrefs;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TCVCameraAnchorActivity extends TCBaseAnchorActivity {
    private static final String TAG = TCVCameraAnchorActivity.class.getSimpleName();


    private boolean mFlashOn;
    private boolean mShowLog;


    private TXCloudVideoView mTXCloudVideoView;
    private TCBeautyControl mBeautyControl; // 美颜dialog
    private ObjectAnimator mObjAnim;        // 录制动画
    private TextView mBroadcastTime;        // 直播时间显示
    private ImageView danmuBtn;             //弹幕控制按钮
    private ImageView mHeadIcon;            // 头像显示
    private TextView mMemberCount;          // 观众数量显示

    /**
     * Toggled by btnDanmu; true means the message list mLvMessage is visible and the button shows
     * the ic_live_danmu_p icon.
     */
    private boolean isShowDanmu = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v("DaLong", "摄像头推流");

    }

    @Override
    protected void initView() {

        //设置状态栏全透明
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ImmersionBar statusBarHelper = ImmersionBar.with(this);
        statusBarHelper.statusBarColor(R.color.transparent);
        statusBarHelper.fitsSystemWindows(false);
        statusBarHelper.init();
        // The layout is set before super.initView() and the findViewById calls below, so every
        // lookup resolves against activity_v_camera_anchor.
        setContentView(R.layout.activity_v_camera_anchor);
        super.initView();
        mTXCloudVideoView = (TXCloudVideoView) findViewById(R.id.anchor_video_view);
        mTXCloudVideoView.setLogMargin(10, 10, 45, 55);
        mBroadcastTime = (TextView) findViewById(R.id.anchor_tv_broadcasting_time);
        mBroadcastTime.setVisibility(View.VISIBLE);
        // Placeholder clock shown until the first onBroadcasterTimeUpdate replaces it.
        mBroadcastTime.setText(String.format(Locale.US, "%s", "00:00:00"));
        danmuBtn = findViewById(R.id.btnDanmu);
        danmuBtn.setOnClickListener(this);
        mHeadIcon = (ImageView) findViewById(R.id.anchor_iv_head_icon);
        showHeadIcon(mHeadIcon, TCUserMgr.getInstance().getAvatar());
        mMemberCount = (TextView) findViewById(R.id.anchor_tv_member_counts);
        mMemberCount.setText("0");
        // The beauty control wraps mLiveRoom as it stands here; startPublish later reads its
        // current params.
        mBeautyControl = new TCBeautyControl(mLiveRoom);

    }

    // 显示头像
    private void showHeadIcon(ImageView view, String url) {
        TCUtils.showPicWithUrl(this, view, url, R.drawable.icon_default_head);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the personal detail route for the user id stored in AppPrefs under
                // "userID", not for anything derived from the avatar url.
                ARouter.getInstance().build("/circle/personal/detail").withString("user_id", AppPrefs.getString("userID")).navigation(TCVCameraAnchorActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending handler messages are cleared so no delayed callback reaches views after the
        // activity is gone.
        stopRecordAnimation();
        if (mMainHandler != null) mMainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void startPublish() {
        mTXCloudVideoView.setVisibility(View.VISIBLE);
        // Preview and beauty settings are applied before the permission check. They are applied
        // again on every call, including the retry from onRequestPermissionsResult.
        TCBeautyDialogFragment.BeautyParams beautyParams = mBeautyControl.getParams();
        // Landscape push, matching the "horizontal" screenType sent to the backend in
        // onCreateRoomSuccess.
        mLiveRoom.setmIsPortrait(false);
        // 开启本地预览
        mLiveRoom.startLocalPreview(true, mTXCloudVideoView);
        // 美颜
        mLiveRoom.setBeautyStyle(beautyParams.mBeautyStyle, beautyParams.mBeautyProgress, beautyParams.mWhiteProgress, beautyParams.mRuddyProgress);
        mLiveRoom.setFaceSlimLevel(beautyParams.mFaceLiftProgress); // 瘦脸
        mLiveRoom.setEyeScaleLevel(beautyParams.mBigEyeProgress);   // 大眼
        // 权限检查
        if (TCUtils.checkRecordPermission(this)) {
            super.startPublish();
        }
    }

    // 结束推流
    @Override
    protected void stopPublish() {
        super.stopPublish();
    }

    @Override
    protected void onCreateRoomSuccess() {
        super.onCreateRoomSuccess();
        startRecordAnimation();
        LogUtils.verboseWithTag("DaLong", "开始请求网络数据save");
        //网络数据
        Map<String, Object> map = new HashMap<>();
        map.put("id", mAddLiveBean.getId());
        map.put("liveshowUnique", mUserId);
        map.put("screenType", "horizontal");
        // The playback address is the fixed prefix plus SDK app id, underscore, user id and
        // ".flv". For example, app id 1400 and user "12_ab" give ".../live/1400_12_ab.flv".
        map.put("liveshowAddress", "http://YOUR_BIZID.liveplay.myqcloud.com/live/" +
                TCUserMgr.getInstance().getSDKAppID() + "_" + mUserId + ".flv");
        // Takes the part of mUserId before its first underscore, so "12_ab" gives "12". An id with
        // no underscore is used whole.
        map.put("updateBy", mUserId.split("_")[0]);
        map.put("liveshowName", mTitle);
        map.put("coverImgUrl", mAddLiveBean.getCoverImgUrl());
        map.put("coverImgWidth", mAddLiveBean.getCoverImgWidth());
        map.put("coverImgHeight", mAddLiveBean.getCoverImgHeight());
        // Room id follows the same split, so "12_ab" becomes "room_12".
        map.put("roomId", "room_" + mUserId.split("_")[0]);
        // The subscriber only logs success or failure; the broadcast continues either way.
        BaseSubscriber<PushBean> sub = new BaseSubscriber<PushBean>() {
            @Override
            public void onNext(PushBean pushBean) {
                super.onNext(pushBean);
                LogUtils.verboseWithTag("DaLongLive", "开启直播成功");
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                LogUtils.verboseWithTag("DaLongLive", "开启直播失败");

            }
        };
        RetrofitManager.Companion.getInstance(4).create(BaseApiService.class)
                .pushLive(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(sub);
        // The subscriber is registered with mRxManager alongside the activity's other
        // subscriptions.
        mRxManager.add(sub);
    }

    @Override
    public void onAnchorEnter(AnchorInfo pusherInfo) {
        if (pusherInfo != null && pusherInfo.userID != null) return;

    }

    @Override
    public void onAnchorExit(AnchorInfo pusherInfo) {
        onDoAnchorExit(pusherInfo);
    }

    private void onDoAnchorExit(AnchorInfo pusherInfo) {

    }

    @Override
    public void onRequestJoinAnchor(AnchorInfo pusherInfo, String reason) {

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    private void startRecordAnimation() {
    }

    // 结束录播动画
    private void stopRecordAnimation() {
        if (mObjAnim != null) {
            mObjAnim.cancel();
        }
    }


    // 录播时间更新
    @Override
    protected void onBroadcasterTimeUpdate(long second) {
        super.onBroadcasterTimeUpdate(second);
        // The elapsed seconds from the base timer are formatted by TCUtils; 0 matches the
        // "00:00:00" shown at start.
        mBroadcastTime.setText(TCUtils.formattedTime(second));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.switch_cam) {
            if (mLiveRoom != null) {
                mLiveRoom.switchCamera();
            }
        } else if (id == R.id.beauty_btn) {
            // isAdded decides the toggle: a visible dialog is dismissed, otherwise it is shown.
            if (mBeautyControl.isAdded()) {
                mBeautyControl.dismiss();
            } else {
                mBeautyControl.show(getFragmentManager(), "");
            }
        } else if (id == R.id.btn_close) {
            showExitInfoDialog("当前正在直播，是否退出直播？", false);
        } else if (id == R.id.btnDanmu) {
            // Flips the flag first, then sets the icon and the message list visibility from the
            // new value.
            isShowDanmu = !isShowDanmu;
            if (isShowDanmu) {
                danmuBtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_live_danmu_p));
                mLvMessage.setVisibility(View.VISIBLE);
            } else {
                danmuBtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_live_danmu_n));
                mLvMessage.setVisibility(View.GONE);
            }
        } else {
            // Ids not handled here fall through to the base activity's click handling.
            super.onClick(v);
        }
    }


    @Override
    protected void showErrorAndQuit(int errorCode, String errorMsg) {
        // The animation is cancelled before the base shows the error and quits.
        stopRecordAnimation();
        super.showErrorAndQuit(errorCode, errorMsg);
    }

    // 观众加入，更新观众数量
    @Override
    protected void handleMemberJoinMsg(TCSimpleUserInfo userInfo) {
        super.handleMemberJoinMsg(userInfo);
        // super runs first because it updates mCurrentMemberCount, which is then shown as text.
        mMemberCount.setText(mCurrentMemberCount + "");
    }

    // 观众退出，更新观众数量
    @Override
    protected void handleMemberQuitMsg(TCSimpleUserInfo userInfo) {
        super.handleMemberQuitMsg(userInfo);
        // Same order as for joins: the base decrements the count before the label is refreshed.
        mMemberCount.setText(mCurrentMemberCount + "");
    }

    // 权限处理
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // A single denied entry quits with code -1314. Only when every result is granted does
            // publishing restart, and an empty grantResults array also reaches startPublish.
            for (int ret : grantResults) {
                if (ret != PackageManager.PERMISSION_GRANTED) {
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
        // A new summary fragment is built on each call, with the duration, anchor details, cover
        // and totals passed as string arguments.
        FinishDetailDialogFragment fragment = new FinishDetailDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("time", TCUtils.formattedTime(mSecond));
        bundle.putBoolean("isp", false);
        bundle.putString("isEnd", "true");
        bundle.putString("userName", mAddLiveBean.getCompereName());
        bundle.putString("userAvatar", mAddLiveBean.getCompereHeadImgUrl());
        bundle.putString("coverImgUrl", mAddLiveBean.getCoverImgUrl());
        // Heart and total member counts are passed as decimal strings rather than ints.
        bundle.putString("heartCount", String.format(Locale.CHINA, "%d", mHeartCount));
        bundle.putString("totalMemberCount", String.format(Locale.CHINA, "%d", mTotalMemberCount));
        fragment.setArguments(bundle);
        // Not cancelable, so back or an outside touch cannot dismiss the end-of-broadcast summary.
        fragment.setCancelable(false);
        if (fragment.isAdded()) {
            fragment.dismiss();
        } else {
            fragment.show(getSupportFragmentManager(), "");
        }
    }
}
