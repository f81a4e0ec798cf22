/* Stand-in for Tencent's TUIKit (not served): the rows of a group's applications to join, each
   with the applicant and buttons that accept or refuse it through the IM SDK; the listener is told
   once the IM SDK has taken the answer. */
package com.tencent.qcloud.tim.uikit.modules.group.apply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupApplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GroupApplyInfo> applications = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onApplyClick(String sendId);

        void onRefuseClick(String sendId);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setDataSource(List<GroupApplyInfo> applications) {
        this.applications = applications;
        notifyDataSetChanged();
    }

    public void updateItemData(GroupApplyInfo info) {
        for (int i = 0; i < applications.size(); i++) {
            if (applications.get(i).getPendencyItem() == info.getPendencyItem()) {
                applications.set(i, info);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setPadding(24, 16, 24, 16);
        row.addView(new TextView(parent.getContext()), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button accept = new Button(parent.getContext());
        accept.setText("同意");
        row.addView(accept);
        Button refuse = new Button(parent.getContext());
        refuse.setText("拒绝");
        row.addView(refuse);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GroupApplyInfo info = applications.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        String applicant = info.getInfo() != null ? info.getInfo().getNickName() : info.getPendencyItem().getFromUser();
        String state = info.getStatus() == GroupApplyInfo.APPLIED ? "（已同意）" : info.getStatus() == GroupApplyInfo.REFUSED ? "（已拒绝）" : "";
        ((TextView) row.getChildAt(0)).setText(applicant + "：" + info.getPendencyItem().getRequestMsg() + state);
        View accept = row.getChildAt(1);
        View refuse = row.getChildAt(2);
        accept.setVisibility(info.getStatus() == GroupApplyInfo.UNHANDLED ? View.VISIBLE : View.GONE);
        refuse.setVisibility(accept.getVisibility());
        accept.setOnClickListener(v -> info.getPendencyItem().accept(null, answered(info, GroupApplyInfo.APPLIED)));
        refuse.setOnClickListener(v -> info.getPendencyItem().refuse(null, answered(info, GroupApplyInfo.REFUSED)));
    }

    private TIMCallBack answered(final GroupApplyInfo info, final int status) {
        return new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(desc);
            }

            @Override
            public void onSuccess() {
                info.setStatus(status);
                notifyDataSetChanged();
                if (listener != null) {
                    String applicant = info.getPendencyItem().getFromUser();
                    if (status == GroupApplyInfo.APPLIED) {
                        listener.onApplyClick(applicant);
                    } else {
                        listener.onRefuseClick(applicant);
                    }
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return applications.size();
    }
}
