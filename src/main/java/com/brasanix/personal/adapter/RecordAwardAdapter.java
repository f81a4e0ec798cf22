/*
 * Binds award-record entries through BaseQuickAdapter into adapter_record_award rows with the
 * creation time, a 44dp image and the detail text behind a fixed prefix. Only entries of type
 * goods get an action label or the time-over view, picked by status; other types hide both. Views
 * are looked up once in RecordAwardViewHolder and read as fields in convert.
 */
package com.brasanix.personal.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasanix.personal.R;
import com.brasanix.personal.entry.AwardRecordData;
import com.brasanix.tools.util.DensityUtils;

import java.util.List;

public class RecordAwardAdapter extends BaseQuickAdapter<AwardRecordData.result, RecordAwardAdapter.RecordAwardViewHolder> {

    public RecordAwardAdapter(@Nullable List<AwardRecordData.result> data) {
        super(R.layout.adapter_record_award, data);
    }

    @Override
    protected void convert(RecordAwardViewHolder helper, AwardRecordData.result item) {
        // Calling equals on the literal keeps a null type in the else branch instead of throwing.
        if ("goods".equals(item.getType()) ){
            // 2 shows the fill-address label, 3 and 5 the order-details label, 4 the time-over
            // view; any other status matches no case, so both views keep what this recycled holder
            // showed last.
            switch (item.getStatus()){
                case 2:
                    helper.statusView.setVisibility(View.VISIBLE);
                    helper.timeOverView.setVisibility(View.GONE);
                    helper.statusView.setText("填地址");
                    break;
                case 3:
                    helper.statusView.setVisibility(View.VISIBLE);
                    helper.timeOverView.setVisibility(View.GONE);
                    helper.statusView.setText("订单详情");
                    break;
                case 4:
                    helper.statusView.setVisibility(View.GONE);
                    helper.timeOverView.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    helper.statusView.setVisibility(View.VISIBLE);
                    helper.timeOverView.setVisibility(View.GONE);
                    helper.statusView.setText("订单详情");
                    break;
            }
        }else {
            helper.statusView.setVisibility(View.GONE);
            helper.timeOverView.setVisibility(View.GONE);
        }
        helper.timeView.setText(item.getCreateTime());
        RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(mContext).load(item.getImgUrl());
        // The image is requested at 44dp square, e.g. 132 by 132 pixels at a density of 3.
        requestBuilder.override(DensityUtils.dp2px(mContext, 44.0F), DensityUtils.dp2px(mContext, 44.0F));
        requestBuilder.into(helper.awardImage);
        // The detail is appended to the prefix as is, so a null detail appears as the text null.
        helper.contentView.setText("抽奖获得"+item.getDetail());
    }

    class RecordAwardViewHolder extends BaseViewHolder{
        ImageView awardImage;
        TextView contentView;
        TextView timeView;
        TextView statusView;
        TextView timeOverView;
        public RecordAwardViewHolder(View view) {
            super(view);
            awardImage = getView(R.id.iv_award);
            contentView = getView(R.id.tv_context);
            timeView = getView(R.id.tv_time);
            statusView = getView(R.id.tv_status);
            timeOverView = getView(R.id.tv_time_over);
        }
    }
}
