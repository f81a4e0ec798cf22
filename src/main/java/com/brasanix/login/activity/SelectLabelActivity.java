/*
 * Lists interest labels in a three-column grid and saves the user's picks. onCreate styles the
 * status bar, binds the list, wires the finish and skip views to one click listener, and loads
 * labels for the stored user id. It then turns item animations off. collectSelectedTags turns the
 * selection into parallel id and name strings for submitTags. All keys, back included, are
 * swallowed, so back cannot close the screen.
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
import com.brasanix.login.adapter.SelectLabelAdapter;
import com.brasanix.login.api.LoginApi;
import com.brasanix.login.bean.SelectLabelBean;
import com.brasanix.tools.SafeClickListener;
import com.brasanix.tools.prefs.AppPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择标签界面
 */
public class SelectLabelActivity extends JGActivityBase {

    RecyclerView recyclerView;
    SelectLabelAdapter adapter;
    List<SelectLabelBean.ResultBean> labelList;
    /**
     * submitTags sets this flag to true, and nothing in this class clears it.
     */
    boolean submitting = false;

    private SafeClickListener clickListener = new LabelClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        statusBarEnabled = false;
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_select_label);
        ImmersionBar bar = statusBarHelper;
        bar.statusBarColor(R.color.white);
        bar.titleBar(R.id.layout_label_root);
        bar.keyboardEnable(true);
        bar.init();
        bindViews();
        initView();
        setClick();
        loadLabels();
        // Must follow bindViews, which assigns the recyclerView this method uses.
        initErrorViews();
    }

    protected void initView() {
        labelList = new ArrayList<>();
    }

    protected void bindViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The grid uses 3 spans.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    private void setClick() {
        findViewById(R.id.select_end).setOnClickListener(clickListener);
        findViewById(R.id.tv_jump).setOnClickListener(clickListener);
    }

    final SelectLabelAdapter createAdapter(List<SelectLabelBean.ResultBean> selectCircleBeans) {
        GridLayoutHelper helper = new GridLayoutHelper(3);
        // The adapter is kept in the field; collectSelectedTags reads it, so it must be called
        // after this method.
        adapter = new SelectLabelAdapter(this, helper, selectCircleBeans);
        return adapter;
    }

    private void loadLabels() {
        String userId = AppPrefs.getString("userID");
        // The user id was stored under userID at login.
        LoginApi.getInstance().getInterestLabels(userId, this, new LabelListCallback(this));
    }

    final HashMap<String, String> collectSelectedTags() {
        HashMap<String, String> tags = new HashMap<>();
        List<SelectLabelBean.ResultBean> selectItems = adapter.getSelected();
        StringBuilder strName = new StringBuilder();
        StringBuilder strId = new StringBuilder();
        // Ids and names are appended in the same order, so their positions match. Items (3, "A")
        // and (5, "B") give ids "3,5" and names "A,B"; an empty selection gives two empty strings.
        for (int i = 0; i < selectItems.size(); i++) {
            strId.append(selectItems.get(i).getId());
            strName.append(selectItems.get(i).getTagName());
            if (i != selectItems.size() - 1) {
                strName.append(",");
                strId.append(",");
            }
        }
        // Both keys are always present, even when nothing is selected.
        tags.put("ids", strId.toString());
        tags.put("names", strName.toString());
        return tags;
    }

    void submitTags(HashMap<String, String> tagNames) {
        // The flag is set before the key check, so it stays true even when no request is sent.
        submitting = true;
        String userId = AppPrefs.getString("userID");
        // The request is sent only when both keys exist.
        if (tagNames.containsKey("names") && tagNames.containsKey("ids")) {
            LoginApi.getInstance().saveUserTags(userId, tagNames.get("names"), tagNames.get("ids"), this, new LabelSubmitCallback(this));
        }
    }

    public void initErrorViews() {
        // Zero durations plus disabled change animations make selection changes redraw at once.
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
        return context.getString(R.string.InterestSelectPage);
    }
}
