/*
 * Shows recommended circles in a three-column grid and submits the ones the user picks. onCreate
 * binds the list, styles the status bar, wires the skip and finish views to one click listener,
 * and requests circles for the tagNames extra. It then turns item animations off. All keys, back
 * included, are swallowed, so back cannot close the screen.
 */
package com.brasanix.login.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.KeyEvent;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.fensato.www.base.JGActivityBase;
import com.gyf.barlibrary.ImmersionBar;
import com.brasanix.login.R;
import com.brasanix.login.adapter.SelectCircleAdapter;
import com.brasanix.login.api.LoginApi;
import com.brasanix.login.bean.SelectCircleBean;
import com.brasanix.tools.SafeClickListener;
import com.brasanix.tools.prefs.AppPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 社群圈子
 */
public class SelectCircleActivity extends JGActivityBase {

    RecyclerView recyclerView;
    List<SelectCircleBean.ResultBean> circleList;
    SelectCircleAdapter adapter;
    /**
     * submitCircles sets this flag to true, and nothing in this class clears it.
     */
    boolean submitting = false;

    private SafeClickListener clickListener = new CircleClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        statusBarEnabled = false;
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_select_circle);
        bindViews();
        initView();
        setClicks();
        loadCircles();
        // Runs last because it needs the recyclerView that bindViews assigns.
        initErrorViews();
    }

    protected void bindViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The grid uses 3 spans.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    protected void initView() {
        circleList = new ArrayList<>();
        ImmersionBar bar = statusBarHelper;
        bar.statusBarColor(R.color.white);
        bar.titleBar(R.id.layout_circle_root);
        bar.keyboardEnable(true);
        bar.init();
    }

    private void setClicks() {
        findViewById(R.id.skip).setOnClickListener(clickListener);
        findViewById(R.id.select_end).setOnClickListener(clickListener);
    }

    final SelectCircleAdapter createAdapter(List<SelectCircleBean.ResultBean> selectCircleBeans) {
        // The adapter is stored in the field as well as returned. getSelectedIds reads that field,
        // so it only works after createAdapter has run.
        GridLayoutHelper helper = new GridLayoutHelper(3);
        adapter = new SelectCircleAdapter(this, helper, selectCircleBeans);
        return adapter;
    }

    private void loadCircles() {
        String tagNames = getIntent().getStringExtra("tagNames");
        // A missing tagNames extra is passed on as null.
        LoginApi.getInstance().getRecommendCircles(tagNames, this, new CircleListCallback(this));
    }

    final void submitCircles(String communityIds) {
        submitting = true;
        // The user id was stored under userID at login.
        String appUserid = AppPrefs.getString("userID");
        LoginApi.getInstance().joinCircles(appUserid, communityIds, this, new CircleSubmitCallback(this));
    }

    /**
     * Joins the selected ids with commas and no trailing comma: ids 4, 7 and 9 give "4,7,9", and
     * no selection gives "".
     */
    final String getSelectedIds() {
        List<SelectCircleBean.ResultBean> selectItems = adapter.getSelected();
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < selectItems.size(); i++) {
            str.append(selectItems.get(i).getId());
            if (i != selectItems.size() - 1) {
                str.append(",");
            }
        }
        return str.toString();
    }

    public void initErrorViews() {
        // Zero durations plus disabled change animations make item changes redraw at once.
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * 屏蔽按键（包括返回键）
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes every key event.
        return true;
    }

    @Override
    public String getTrackName(Context context) {
        return context.getString(R.string.GroupSelectPage);
    }
}
