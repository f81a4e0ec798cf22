/*
 * Shows a list of ongoing group entries in a dialog. Each row shows the starter's name and avatar,
 * how many members are still needed, the time text and a join button whose tag holds the row
 * position. The adapter's constructor stores the list it is given in the outer groupList field, so
 * the dialog and the adapter read the same list object, and updateGroupList clears and refills it
 * in place before notifying the adapter. A CountDownHelper is started when the view is built,
 * replaced on every update and cancelled in dismiss. The window is centered and stretched to the
 * display width.
 */
package com.brasanix.zimeihui.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fensato.www.listener.OnCountDownListener;
import com.brasanix.camrea.R;
import com.brasanix.customviews.BaseDialog;
import com.brasanix.customviews.CircleImageView;
import com.brasanix.zimeihui.entity.collage.CollageOngoingDialogData;
import com.brasanix.zimeihui.helper.CountDownHelper;

import java.util.List;

/**
 * 拼团进行中页面
 */
public class CollageOngoingDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Set only by the CollageMemberAdapter constructor, not by the dialog itself. Because
     * updateGroupList calls clear and addAll on it, the list given to the constructor must allow
     * those calls, and the caller's list is changed in place.
     */
    List<CollageOngoingDialogData.ResultBean.GroupListBean> groupList;
    CollageMemberAdapter adapter;
    /**
     * Null after dismiss. updateGroupList checks for null and then creates and starts a new helper
     * either way.
     */
    private CountDownHelper countDownTimer;
    /**
     * Assigned only through setOnItemClickListener. Nothing in this class calls it.
     */
    OnItemClickListener itemClickListener;
    private TextView fullTipView;

    /**
     * One instance is shared by every row's join button; the tapped row is identified by the
     * Integer position stored in the button's tag.
     */
    private View.OnClickListener memberClickListener = new ItemClickListener(this);
    /**
     * Registered on each CountDownHelper this dialog creates, so ticks keep reaching the same
     * listener across updates.
     */
    OnCountDownListener countDownListener = new CountDownListener(this);

    /**
     * initView must run before adjustWindowWidth because it sets the content view.
     * adjustWindowWidth casts context to Activity, so any other Context type throws
     * ClassCastException.
     */
    public CollageOngoingDialog(@NonNull Context context, int themeResId, List<CollageOngoingDialogData.ResultBean.GroupListBean> collageOngoingDialogDatas) {
        super(context, themeResId);
        initView(context, collageOngoingDialogDatas);
        adjustWindowWidth(context);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.itemClickListener = mOnItemClickListener;
    }

    private void initView(Context context, List<CollageOngoingDialogData.ResultBean.GroupListBean> collageOngoingDialogDatas) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.collage_ongoing_dialog, null);
        inflate.findViewById(R.id.close).setOnClickListener(this);
        ListView listView = (ListView) inflate.findViewById(R.id.list_view);
        fullTipView = (TextView) inflate.findViewById(R.id.full_tip);
        // Building the adapter is what fills groupList, so this must happen before any call to
        // updateGroupList.
        adapter = new CollageMemberAdapter(collageOngoingDialogDatas, context);
        listView.setAdapter(adapter);
        setContentView(inflate);
        // The helper is started as soon as the dialog is constructed, not when it is shown.
        countDownTimer = new CountDownHelper(86400000L, 1000L);
        countDownTimer.setListener(countDownListener);
        countDownTimer.start();
        // The tip appears only for exactly 5 entries; 4 or 6 entries both hide it.
        if (collageOngoingDialogDatas.size() == 5) {
            fullTipView.setVisibility(View.VISIBLE);
        } else {
            fullTipView.setVisibility(View.GONE);
        }
    }

    public void updateGroupList(List<CollageOngoingDialogData.ResultBean.GroupListBean> collageOngoingDialogDatas) {
        // If the argument is the very list object held in groupList, clear empties it before
        // addAll runs, so the argument must be a different list.
        groupList.clear();
        groupList.addAll(collageOngoingDialogDatas);
        if (collageOngoingDialogDatas.size() == 5) {
            fullTipView.setVisibility(View.VISIBLE);
        } else {
            fullTipView.setVisibility(View.GONE);
        }
        // Called after the list has changed so that the ListView reads the new getCount and
        // rebinds its rows.
        adapter.notifyDataSetChanged();
        // The old helper is cancelled before it is replaced, so it stops delivering ticks to the
        // shared countDownListener.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownHelper(86400000L, 1000L);
        countDownTimer.setListener(countDownListener);
        countDownTimer.start();
    }

    private void adjustWindowWidth(Context context) {
        //获取Dialog的窗口，设置窗口宽度为充满全屏
        getWindow().setGravity(Gravity.CENTER);
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        //获取对话框当前的参值
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The display width is in pixels, so the dialog spans the whole screen width and stays
        // centered by the gravity set above.
        p.width = display.getWidth();    //宽度设置为屏幕宽度
        getWindow().setAttributes(p);     //设置生效
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public void onClick(View v) {
        // Only the close button registers this listener, so any click here just dismisses.
        dismiss();
    }

    @Override
    public void dismiss() {
        // The helper is cancelled and the reference cleared before the base dismiss, so no ticks
        // arrive after the dialog closes.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        super.dismiss();
    }

    /**
     * 拼团详情Adapter
     */
    class CollageMemberAdapter extends BaseAdapter {

        private Context context;

        public CollageMemberAdapter(List<CollageOngoingDialogData.ResultBean.GroupListBean> collageOngoingDialogData, Context context) {
            groupList = collageOngoingDialogData;
            this.context = context;
        }

        @Override
        public int getCount() {
            // A null list gives zero rows instead of throwing.
            return groupList == null ? 0 : groupList.size();
        }

        @Override
        public Object getItem(int position) {
            return groupList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View rowView, ViewGroup parent) {
            CollageMemberHolder vh = null;
            // A new row is inflated only when there is no recycled view; a recycled row reuses the
            // holder stored in its tag.
            if (rowView == null) {
                LayoutInflater inflater = (LayoutInflater.from(context));
                rowView = inflater.inflate(R.layout.collage_member, null);
                vh = new CollageMemberHolder(rowView);
                // The click listener is attached only once, when the row is inflated. Recycled
                // rows keep it, which is why the position tag is updated on every bind.
                vh.joinButton.setOnClickListener(memberClickListener);
                rowView.setTag(vh);
            } else {
                vh = (CollageMemberHolder) rowView.getTag();
            }
            CollageOngoingDialogData.ResultBean.GroupListBean groupListBean = groupList.get(position);
            vh.joinButton.setTag(position);
            vh.nameView.setText(groupListBean.getStarterNickName());
            // The count is limit minus actual members. For example, limit 5 and 3 members gives
            // "还差2人". If actual members exceed the limit, the text shows a negative number.
            vh.lackView.setText("还差" + (groupListBean.getLimitActorNum() - groupListBean.getRealActorNum()) + "人");
            vh.timeView.setText(groupListBean.getLastTime());
            com.bumptech.glide.Glide.with(context).load(groupListBean.getStarterHeadImageUrl()).into(vh.headView);
            return rowView;
        }
    }

    class CollageMemberHolder {
        TextView nameView;
        CircleImageView headView;
        TextView lackView;
        TextView timeView;
        View joinButton;

        public CollageMemberHolder(View v) {
            bindViews(v);
        }

        private void bindViews(View v) {
            // name, head and time are looked up in com.android.live.R, while lack and join come
            // from the app's R, so the collage_member layout must contain ids from both.
            nameView = (TextView) v.findViewById(com.android.live.R.id.name);
            headView = (CircleImageView) v.findViewById(com.android.live.R.id.head);
            lackView = (TextView) v.findViewById(R.id.lack);
            timeView = (TextView) v.findViewById(com.android.live.R.id.time);
            joinButton = v.findViewById(R.id.join);
        }
    }
}
