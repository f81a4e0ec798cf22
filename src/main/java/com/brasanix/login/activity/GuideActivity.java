/*
 * Shows a three-image guide full screen before the main screen. onCreate builds a GuideView from
 * three image beans and hides its skip button and page points. It then sets the skip and join
 * listeners, adds the guide's view to the root layout and calls build last. The status bar is
 * hidden on each resume, and the ImmersionBar state is released in onDestroy.
 */
package com.brasanix.login.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.BarHide;
import com.brasanix.customviews.GuideView;
import com.brasanix.login.R;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        LinearLayout root = (LinearLayout) findViewById(R.id.root);
        GuideView guideBuilder = new GuideView(this, buildGuideBeans());
        guideBuilder.setPointClickable(true);
        guideBuilder.setShowSkip(false);
        guideBuilder.setOnSkipClickListener(new GuideSecondClickListener(this));
        GuideView guideView = guideBuilder.setOnJoinClickListener(new GuideFirstClickListener(this));
        root.addView(guideView.getView());
        guideView.setShowPoints(false);
        guideView.build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar statusBarHelper = ImmersionBar.with(this);
        statusBarHelper.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        statusBarHelper.init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    /**
     * overridePendingTransition must follow the navigation that starts the next activity to fade
     * that transition. finish then removes the guide from the back stack.
     */
    protected void enterApp() {
        ARouter.getInstance().build("/app/main").navigation();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    private List<GuideView.GuideBean> buildGuideBeans() {
        GuideView.GuideBean one = new GuideView.GuideBean();
        GuideView.GuideBean two = new GuideView.GuideBean();
        GuideView.GuideBean three = new GuideView.GuideBean();
        one.setImageRes(R.drawable.bg_guide_1);
        two.setImageRes(R.drawable.bg_guide_2);
        three.setImageRes(R.drawable.bg_guide_3);
        List<GuideView.GuideBean> guideBeans = new ArrayList<>();
        guideBeans.add(one);
        guideBeans.add(two);
        guideBeans.add(three);
        return guideBeans;
    }
}
