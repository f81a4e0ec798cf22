/*
 * Runs a lottery screen where eight prize frames light up one after another around a ring. At
 * start it loads the draw status and the prize list, and sizes the frames. The button requests a
 * draw. beginSpin starts an animation in which each step moves the highlight one frame and
 * schedules the next step through mHandler with message code 400, 300 or 500. The step delay first
 * shrinks, then holds, then grows. decelerateSpin pads the remaining time so the highlight lands
 * on the winning frame, and sends code 200 when that time is used up. onDrawFinished reports the
 * result. The screen also exchanges points for chances and watches EventMessage statuses.
 */
package com.brasanix.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.fensato.www.base.JGActivityBase;
import com.fensato.www.eventbus.EventMessage;
import com.fensato.www.utils.activity.launch.ActivityLauncher;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.tools.util.DeviceUtil;
import com.brasanix.personal.R;
import com.brasanix.personal.api.PersonalApi;
import com.brasanix.personal.dialog.ChangeTimeDialog;
import com.brasanix.personal.dialog.DrawRuleDialog;
import com.brasanix.personal.dialog.LuckyDrawDialog;
import com.brasanix.personal.dialog.LuckyStatusDialog;
import com.brasanix.personal.entry.QueryRewardData;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.tools.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 抽奖界面
 */
public class LuckyDrawActivity extends JGActivityBase implements View.OnClickListener{
    /**
     * 抽奖动画框view
     */
    List<View> frameViews = new ArrayList<>();
    /**
     * 记录最终获奖的索引
     */
    private int winningIndex = -1;
    /**
     * 存储奖品信息
     */
    List<QueryRewardData.ResultBean> rewardList;
    /**
     * 存储要抽到的奖品的信息
     */
    QueryRewardData.ResultBean winningReward;
    /**
     * 记录屏幕宽度
     */
    int screenWidth = 0;
    /**
     * 抽奖框水平方向边距
     */
    int horizontalPadding = 0;
    /**
     * 第一个div的宽度
     */
    int itemWidth = 0;
    /**
     * 当前高亮的框的idx
     */
    private int currentIndex = 1;

    TextView tvOne, tvTwo, tvThree, tvFour, tvFive, tvSix, tvSeven, tvEight;
    ImageView ivOne, ivTwo, ivThree, ivFour, ivFive, ivSix, ivSeven, ivEight;
    /**
     * 剩余抽奖次数
     */
    int remainingDraws;
    TextView numberText;
    View luckyBackground;
    ImageView luckyButton;
    ViewFlipper infoFlipper;


    /**
     * Every animation step is scheduled through this handler by message code. onDestroy drops its
     * pending messages so no step runs after the screen is gone.
     */
    Handler mHandler = new LuckyDrawHandler(this);
    /**
     * 抽奖动画的间隔和剩余时长
     */
    private int spinDelay, spinTimer, spinRemaining;

    LuckyDrawDialog drawDialog; // 用于显示当前抽奖结果
    private LuckyStatusDialog endDialog; // 用于显示当前抽奖结束弹窗
    private LuckyStatusDialog resultDialog;
    /**
     * Makes decelerateSpin add the landing padding only on the first slow-down step of a run;
     * beginSpin resets it.
     */
    private boolean hasComputedTarget = false;
    private TextView recordText;
    /**
     * Written by onEventMessage on an EventBus background thread and read in onRestart to decide
     * whether to show the status dialog.
     */
    private boolean pendingStatusCheck = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_lucky_draw);
        // initErrorViews must come first: it binds luckyButton and luckyBackground, which init and
        // setClick use right away inside initView.
        initErrorViews();
        initView();
        loadSpinStatus(this);
        loadRewardData();
        // The check prevents a second register of the same subscriber, which EventBus rejects with
        // an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    private void setupTitleBar() {
        setTitle("抽奖");
        setDefaultBackButton();
        setRightTextButtonWithColor(new WinRecordClickListener(this), 1, "中奖记录", getResources().getColor(R.color.color_666666));
    }

    protected void initErrorViews() {
        bindItemViews();
        luckyButton = findViewById(R.id.lucky_button);
        luckyBackground = findViewById(R.id.lucky_background);
        infoFlipper = findViewById(R.id.vf_info);
        recordText = findViewById(R.id.record);
        recordText.setOnClickListener(this);
        findViewById(R.id.tv_get_time).setOnClickListener(this);
        findViewById(R.id.tv_change_time).setOnClickListener(this);
    }

    protected void initView() {
        setupTitleBar();

        init();
        setClick();
    }

    private void setClick() {
        luckyButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lucky_button) {
            // With no draws left, the end dialog is shown and no request is sent.
            if (remainingDraws <= 0) {
                showEndDialog();
                return;
            }
            // The selected state marks a draw in progress. It blocks repeat taps until
            // onDrawFinished clears it.
            if (!luckyButton.isSelected()) {
                luckyButton.setSelected(true);
                requestDraw(); // 请求抽奖
            }
        } else if (id == R.id.record) {
            DrawRuleDialog dialog = new DrawRuleDialog(this);
            dialog.show();
        } else if (id == R.id.tv_get_time) {
            ActivityLauncher.launch(this, LuckDrawTimeActivity.class, false, true);
        } else if (id == R.id.tv_change_time) {
            changeTime();
        }
    }

    // 计算屏幕宽度; 布局完成后计算出第一个框出来的宽度
    private void init() {
        screenWidth = getScreenWidth();
        horizontalPadding = DensityUtils.dp2px(20, this);
        // 框的宽度 = (屏幕宽度 - 外边距*2 - 水平的框之间marigin*2 - 最左边和最右边的框的marigin) / 3
        int marginHorizontal = 2 * DensityUtils.dp2px(5, this);
        int marginHorizontalLR = 2 * DensityUtils.dp2px(20, this);
        // Example: on a 1080 px wide screen where dp2px(20) is 60 and dp2px(5) is 15, itemWidth =
        // (1080 - 120 - 30 - 120) / 3 = 270.
        itemWidth = (screenWidth - horizontalPadding * 2 - marginHorizontal - marginHorizontalLR) / 3;
        // Final sizing is left to LuckyDrawLayoutListener, which runs after layout and before
        // luckyBackground is drawn.
        luckyBackground.getViewTreeObserver().addOnPreDrawListener(new LuckyDrawLayoutListener(this));
    }

    /**
     * 初始化view
     */
    private void bindItemViews() {
        // The add order sets the ring order: index 0 is R.id.one and index 7 is R.id.eight.
        // moveHighlight steps through the frames in this order.
        frameViews.add(findViewById(R.id.one));
        frameViews.add(findViewById(R.id.two));
        frameViews.add(findViewById(R.id.three));
        frameViews.add(findViewById(R.id.four));
        frameViews.add(findViewById(R.id.five));
        frameViews.add(findViewById(R.id.six));
        frameViews.add(findViewById(R.id.seven));
        frameViews.add(findViewById(R.id.eight));

        tvOne = findViewById(R.id.tv_one);
        tvTwo = findViewById(R.id.tv_two);
        tvThree = findViewById(R.id.tv_three);
        tvFour = findViewById(R.id.tv_four);
        tvFive = findViewById(R.id.tv_five);
        tvSix = findViewById(R.id.tv_six);
        tvSeven = findViewById(R.id.tv_seven);
        tvEight = findViewById(R.id.tv_eight);
        ivOne = findViewById(R.id.iv_one);
        ivTwo = findViewById(R.id.iv_two);
        ivThree = findViewById(R.id.iv_three);
        ivFour = findViewById(R.id.iv_four);
        ivFive = findViewById(R.id.iv_five);
        ivSix = findViewById(R.id.iv_six);
        ivSeven = findViewById(R.id.iv_seven);
        ivEight = findViewById(R.id.iv_eight);

        numberText = findViewById(R.id.number);
    }

    private int getScreenWidth() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    /**
     * 添加高亮处理
     */
    private void moveHighlight() {
        // Advances one frame and wraps past the last index to 0; for example, 7 becomes 0 with
        // eight frames. The frame left behind then gets the normal background and the new frame
        // the highlighted one.
        currentIndex = currentIndex + 1;
        currentIndex = currentIndex == frameViews.size() ? 0 : currentIndex;
        if (currentIndex == 0) { // 如果了最后一个则第一和最后一个都要去掉
            frameViews.get(frameViews.size() - 1).setBackgroundResource(R.drawable.lucky_draw_bg_n);
            frameViews.get(currentIndex).setBackgroundResource(R.drawable.lucky_draw_bg_p);
        } else {
            frameViews.get(currentIndex - 1).setBackgroundResource(R.drawable.lucky_draw_bg_n);
            frameViews.get(currentIndex).setBackgroundResource(R.drawable.lucky_draw_bg_p);
        }
    }

    /**
     * 请求到抽奖信息后开始抽奖
     */
    final void beginSpin() {
        moveHighlight();
        // Each run starts slow at 200 ms per step, with 2880 ms of even-speed time, which is 48
        // steps of 60 ms.
        spinDelay = 200;
        hasComputedTarget = false;
        spinRemaining = 2880;
        // 用于记录奖品在转盘上的idx，用于和currentIdx进行比较，看有多少圈
        winningIndex = -1;
        // 找出要停在哪个item上
        for (int i = 0; i < rewardList.size(); i++) {
            // Matching is by id. If no entry in rewardList matches, winningIndex stays -1: the
            // landing padding is skipped and onDrawFinished shows a failure toast.
            if (winningReward.getId().equals(rewardList.get(i).getId())) {
                winningIndex = i;
                break;
            }
        }
        // A point prize is added to the locally stored point total as soon as the run starts,
        // before the animation ends. A zero or negative number leaves the total unchanged.
        if(winningReward.getType().equals("point")){
            int points = winningReward.getNumber();
            if(points >0){
                int mypoints = AppPrefs.getInt("MY_POINTS_NUM");
                AppPrefs.putInt("MY_POINTS_NUM", mypoints+points);
            }
        }
        // The first step is queued with code 400 after 200 ms, and the slow-down budget is then
        // set to 1040 ms from calculateSpinDistance(60).
        mHandler.sendEmptyMessageDelayed(400, spinDelay);

        // 计算减速期应该滚动的距离
        spinTimer = calculateSpinDistance(60);
    }

    /**
     * 加速期
     */
    final void accelerate() {
        moveHighlight();
        spinDelay -= 10;
        // Each step is 10 ms faster. Starting from 200, it takes 14 steps to reach exactly 60, and
        // only then does the code switch from 400 to 300.
        if (spinDelay == 60) {
            mHandler.sendEmptyMessageDelayed(300, spinDelay);
        } else {
            mHandler.sendEmptyMessageDelayed(400, spinDelay);
        }
    }

    /**
     * 匀速期
     */
    final void cruiseSpin() {
        moveHighlight();
        spinDelay = 60;
        // Counts 2880 ms down in 60 ms steps. After 48 steps it reaches exactly 0 and switches to
        // code 500.
        spinRemaining = spinRemaining - 60;
        if (spinRemaining == 0) {
            mHandler.sendEmptyMessageDelayed(500, spinDelay);
        } else {
            mHandler.sendEmptyMessageDelayed(300, spinDelay);
        }
    }

    /**
     * 减速期
     */
    final void decelerateSpin() {
        moveHighlight();
        // Padding is added only once per run, and only when the prize was found in the list, so
        // that the last step lands on winningIndex. One lap of eight frames at 200 ms is 1600 ms.
        if (!hasComputedTarget && winningIndex != -1) {
            // 根据中奖位置补足减速期剩余时长, 一圈为 1600 毫秒
            int diff = 0;
            // Example: currentIndex 3 and winningIndex 5 give diff 3, which adds 1600 + 3 * 200 =
            // 2200 to the 1040 set in beginSpin.
            if (winningIndex >= currentIndex) {
                diff = winningIndex - currentIndex;
                diff++;
                spinTimer += 1600 + diff * 200;
            } else {
                // Example: currentIndex 6 and winningIndex 2 give diff 5, which adds 1600 + 1000.
                // diff reaches 8 only when the prize is the frame just behind the current one, and
                // then 8 * 200 = 1600 is added.
                diff = (9 - currentIndex + winningIndex);
                if (diff >= 8) { // 是否需要多跑一圈
                    spinTimer += (9 - currentIndex + winningIndex) * 200;
                } else { // 再多跑一圈
                    spinTimer += 1600 + (9 - currentIndex + winningIndex) * 200;
                }
            }
            hasComputedTarget = true;
        }
        // Each step spends its current delay. The delay grows by 20 ms from 60 up to 200 and then
        // stays at 200. The run ends with code 200 only when spinTimer hits exactly 0.
        spinTimer -= spinDelay;
        if (spinDelay < 200) {
            spinDelay = spinDelay + 20; //每次增加20
        }
        if (spinTimer == 0) {
            mHandler.sendEmptyMessage(200);
        } else {
            mHandler.sendEmptyMessageDelayed(500, spinDelay);
        }
    }

    // 请求到结果之后跳转显示奖品信息的对话框
    private void showDrawResult() {
        // A new dialog is built for each result and given the winning reward; LuckyDrawNavigator
        // handles its actions.
        drawDialog = new LuckyDrawDialog(this);
        drawDialog.setOnLuckyListener(new LuckyDrawNavigator(this));
        drawDialog.setRewardData(winningReward);
        drawDialog.show();
    }

    // 结束了剩余次数都为0时候弹出
    private void showEndDialog() {
        // Built once and reused for every later tap made with no draws left.
        if (endDialog == null) {
            endDialog = new LuckyStatusDialog(this);
            endDialog.setOnLuckyListener(new LuckyDrawTimeNavigator(this));
            endDialog.setStatus("END");
        }
        endDialog.show();
    }

    /**
     * 显示兑换弹窗
     * @param num 弹窗内容
     * @param exchangePoint 兑换率
     */
    final void showChangeTimeDialog(String num, final int exchangePoint){
        // The point balance is read from local prefs when the dialog opens. It is passed, together
        // with the ratio, both to the dialog and to LuckyDrawExchangeListener.
        final int mypoints = AppPrefs.getInt("MY_POINTS_NUM");
        ChangeTimeDialog dialog = new ChangeTimeDialog(this);
        dialog.setExchangeListener(new LuckyDrawExchangeListener(this, mypoints, exchangePoint));
        dialog.setPoints(mypoints);
        dialog.setContent(num);
        dialog.setRatio(exchangePoint);
        dialog.show();
    }

    /**
     * 兑换比例
     */
    private void changeTime(){
        PersonalApi.getInstance().getExchangeRatio("1", this,new LuckyDrawRatioCallback(this));
    }

    /**
     * 提交兑换积分
     * @param numCount 兑换的积分
     */
    final void submitPoints(final int numCount){
        Map<String, Object> map = new HashMap<>();
        // The request carries a channel tag of "ANDROID_" plus the channel name, the number of
        // points to spend and the stored user id. LuckyDrawTimeCallback also receives numCount.
        String channelType = "ANDROID_" + DeviceUtil.getChannelName(getBaseContext());
        map.put("channelType", channelType);
        map.put("points", numCount);
        map.put("relationBizId", AppPrefs.getString("userID"));
        PersonalApi.getInstance().getExchangeTime(map, this,new LuckyDrawTimeCallback(this, numCount));
    }

    /**
     * 检测到抽奖roll结束后做的一些处理
     */
    final void onDrawFinished() {
        luckyButton.setSelected(false);
        // A draw is counted as used in every case, even when the prize was not found in the list.
        remainingDraws--;
        numberText.setText(remainingDraws + "");
        if (winningIndex == -1) {
            ToastUtils.showToast("抽奖失败请重试");
        } else {
            showDrawResult();
        }
    }

    /**
     * 根据最小运行间隔计算减速期应该滚动的距离
     *
     * @param minIntervalMS 最小运行间隔
     * @return 滚动的总时长
     */
    private int calculateSpinDistance(int minIntervalMS) {
        // For 60 it sums 60 + 80 + ... + 200 = 1040. This is the time of the slow-down steps
        // alone, before any landing padding.
        int minInterval = minIntervalMS;
        int totalDis = minIntervalMS;
        //以minInterval开始每次加20直到200ms
        while (minInterval < 200) {
            minInterval = minInterval + 20;
            totalDis += minInterval;
        }
        return totalDis;
    }


    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventMessage(EventMessage msg){
        // Runs on an EventBus background thread. Status 1 sets the pending flag, status 2 clears
        // it, and other statuses are ignored.
        switch (msg.getStatus()){
            case 1:
                pendingStatusCheck = true;
                break;
            case 2:
                pendingStatusCheck = false;
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Posting status 2 also reaches other registered screens, such as RecordAwardActivity, so
        // they clear their own flag. The dialog therefore shows once for each status 1.
        if(pendingStatusCheck) {
            EventBus.getDefault().post(new EventMessage(2));
            showRestartDialog();
        }
    }

    private void showRestartDialog() {
        pendingStatusCheck = false;
        // Created once with LuckyDrawActionListener and reused on later restarts.
        if(resultDialog == null){
            resultDialog = new LuckyStatusDialog(this);
            resultDialog.setOnLuckyListener(new LuckyDrawActionListener(this));
        }
        resultDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mHandler != null){
            // Drops all pending animation steps so that none runs on a destroyed screen.
            mHandler.removeCallbacksAndMessages(null);
        }
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 请求抽奖状态
     * @param activity 当前页面
     */
    private void loadSpinStatus(Activity activity){
        PersonalApi.getInstance().queryReward(activity, new QueryRewardCallback(this));
    }

    /**
     * 请求抽奖列表
     */
    private void loadRewardData(){
        PersonalApi.getInstance().getLuckDraw(null, new LuckDrawListCallback(this));
    }

    /**
     * 发起抽奖请求
     */
    private void requestDraw(){
        PersonalApi.getInstance().getLuckyDraw(this, new LuckyDrawCallback(this));
    }

    @Override
    public String getTrackName(Context context) {
        return context.getString(R.string.LotteryPage);
    }
}
