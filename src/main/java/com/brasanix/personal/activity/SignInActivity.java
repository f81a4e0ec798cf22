/*
 * Runs the sign-in screen: it lays the sign-in data out in a seven-column grid, loads it on start,
 * and lets the user sign in, flip a notice switch, or open the records, points and lucky-draw
 * screens. Replies come back through separate callback classes (SignInCallback, DoSignCallback,
 * AwardCallback), each of which receives this activity. The sign-in button and the notice switch
 * are made unclickable before their requests, so repeat taps are ignored until something
 * re-enables them. As a PointsTaskView, it hands points requests to PointsTaskHelper.
 */
package com.brasanix.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fensato.www.base.JGActivityBase;
import com.fensato.www.base.PointsTaskHelper;
import com.fensato.www.base.PointsTaskView;
import com.fensato.www.utils.activity.launch.ActivityLauncher;
import com.brasanix.personal.R;
import com.brasanix.personal.adapter.SignInAdapter;
import com.brasanix.personal.api.PersonalApi;
import com.brasanix.personal.dialog.SignInSuccessDialog;
import com.brasanix.personal.entry.SigninData;
import com.zallalin.mitao.network.net.http.ToastUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/center/sign")
public class SignInActivity extends JGActivityBase implements PointsTaskView,View.OnClickListener{
    private TextView daysValueText;
    private RecyclerView recyclerView;//签到数据的
    private SignInSuccessDialog successDialog;
    List<SigninData.result> signInList;//签到数据的
    SignInAdapter signInAdapter;//签到数据的
    TextView typeText;
    /**
     * Notice switch state, flipped between 0 and 1 by toggleNotice; updateSwitchImage shows
     * switch_on for 0 and switch_off for any other value.
     */
    int switchState = 0;
    ImageButton noticeSwitch;
    public int signInDays;

    @Override
    public String getTrackName(Context context) {
        return context.getString(R.string.SignInPage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_signin);
        setDefaultBackButton();
        setTitle("签到抽奖");
        this.bindViews();
        this.initView();
    }

    protected void bindViews() {
        daysValueText = (TextView) findViewById(R.id.tv_signin_daysvales);
        noticeSwitch = (ImageButton) findViewById(R.id.img_signin_notice);
        noticeSwitch.setOnClickListener(this);//图片切换
        recyclerView = (RecyclerView) findViewById(R.id.recycler_signin);
        typeText = (TextView) findViewById(R.id.tv_signin_type);
        typeText.setOnClickListener(this);
        findViewById(R.id.layout_signin_recordaward).setOnClickListener(this);
        findViewById(R.id.layout_signin_integral).setOnClickListener(this);
        findViewById(R.id.vote_layout).setOnClickListener(this);
    }

    protected void initView() {
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 7);//分7列进行显示
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);//关闭嵌套滑动
        // The list is created empty and handed to the adapter before loading starts, so the grid
        // has an adapter before any data arrives.
        signInList = new ArrayList<>();
        signInAdapter = new SignInAdapter(this,signInList);
        recyclerView.setAdapter(signInAdapter);
        loadSignInData(this);
    }

    /*获取签到数据*/
    public void loadSignInData(Activity activity) {
        // The activity parameter goes to the request, while the reply is handled by a
        // SignInCallback bound to this screen.
        PersonalApi.getInstance().getSignin(activity, new SignInCallback(this));
    }


    @Override
    public void requestPoints(Map<String, Object> params) {
        // Points work is delegated to PointsTaskHelper, with this activity as the view.
        PointsTaskHelper.requestPointsTask(this, params);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void refreshPointsView() {
        // Refreshing the points view here only calls PointsTaskHelper.cancelPointsTask.
        PointsTaskHelper.cancelPointsTask(this);
    }

    void showSuccessDialog(String message) {
        // A dialog cannot be shown on a finishing or destroyed activity, so a late reply is
        // dropped instead of showing one.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        successDialog = new SignInSuccessDialog(this);
        successDialog.setContent(message);
        successDialog.show();
    }

    public void initErrorViews() {
        // Sends the sign-in request after disabling the button, so a second tap cannot start
        // another request while this one is out.
        typeText.setClickable(false);
        PersonalApi.getInstance().doSign(this, new DoSignCallback(this));
    }

    public void updateSwitchImage() {
        if (switchState == 0) {
            noticeSwitch.setImageResource(R.drawable.switch_on);
        } else {
            noticeSwitch.setImageResource(R.drawable.switch_off);
        }
    }

    public void toggleNotice() {
        // The state flips before the request, and getAward receives the new value; AwardCallback
        // handles the reply.
        switchState = switchState == 0 ? 1 : 0;
        PersonalApi.getInstance().getAward(switchState,null, new AwardCallback(this));
    }


    public void setAwardCountText(int count) {
        // For count 3 the text is "3 个" (length 3): characters 0 to 1 get pinkText15 and the last
        // character gets normalText9.
        String target = count + " 个";
        SpannableString spannableString = new SpannableString(target);
        int length = spannableString.length();
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.pinkText15), 0, length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.normalText9), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setSignInDaysText(int count) {
        // For count 5 the text is "5/28" (length 4): everything before length minus 3 gets
        // pinkText17 and the last three characters "/28" get normalText15, so a count of any digit
        // length splits correctly.
        String target = count + "/28";
        SpannableString spannableString = new SpannableString(target);
        int length = spannableString.length();
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.pinkText17), 0, length - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.normalText15), length - 3, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        daysValueText.setText(spannableString, TextView.BufferType.SPANNABLE);
    }


    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_signin_type) {
            //立即签到
            if (typeText.getText().toString().startsWith("已签到，明日可得")) {
                ToastUtils.show("今天已签到，明天再来吧！");
                return;
            }
            this.initErrorViews();
        } else if (vId == R.id.img_signin_notice) {
            //通知消息
            noticeSwitch.setClickable(false);
            noticeSwitch.setFocusable(false);
            this.toggleNotice();
        } else if (vId == R.id.layout_signin_recordaward) {
            //记录
            ActivityLauncher.launch(this, RecordAwardActivity.class, false, true);
        } else if (vId == R.id.layout_signin_integral) {//跳转到我的积分页面
            ActivityLauncher.launch(this, MyPointsActivity.class, false, true);
        } else if (vId == R.id.vote_layout) {
            ActivityLauncher.launch(this, LuckyDrawActivity.class, false, true);
        }
    }


}
