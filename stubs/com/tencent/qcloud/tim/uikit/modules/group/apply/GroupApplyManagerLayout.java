/* Stand-in for Tencent's TUIKit (not served): the page body that lists a group's applications to
   join; back closes the page, telling the chat whether members were added. */
package com.tencent.qcloud.tim.uikit.modules.group.apply;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;

public class GroupApplyManagerLayout extends LinearLayout {
    public RecyclerView mApplyMemberList;
    private final GroupApplyAdapter mAdapter = new GroupApplyAdapter();
    private boolean refresh;

    public GroupApplyManagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TitleBarLayout titleBar = new TitleBarLayout(context);
        titleBar.setTitle2("入群申请");
        titleBar.setOnLeftClickListener(v -> onBack());
        addView(titleBar);
        mApplyMemberList = new RecyclerView(context);
        mApplyMemberList.setLayoutManager(new LinearLayoutManager(context));
        mApplyMemberList.setAdapter(mAdapter);
        addView(mApplyMemberList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public GroupApplyAdapter getmAdapter() {
        return mAdapter;
    }

    /** Shows the applications the group chat manager holds for this group. */
    public void setDataSource(GroupInfo info) {
        mAdapter.setDataSource(GroupChatManagerKit.getInstance().getProvider().getApplyList());
    }

    public void updateItemData(GroupApplyInfo info) {
        mAdapter.updateItemData(info);
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void onBack() {
        Activity activity = (Activity) getContext();
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("refresh", refresh));
        activity.finish();
    }
}
