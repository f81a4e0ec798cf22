/*
 * Shows group-buy messages, each with an image, title, text, time and at most one action button
 * chosen by the message's data type. One CollageMessageClickListener, built in the constructor, is
 * attached to the share and detail buttons of every holder as it is created. Each bind stores the
 * row position in both buttons' tags. setData swaps the list and redraws all rows. The divider
 * under a row shows only on the last position, for example position 2 of 3.
 */
package com.brasanix.zimeihui.adapter.collage;

import android.graphics.drawable.Drawable;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.live.R;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Glide;
import com.brasanix.zimeihui.entity.collage.CollageMessageData;
import com.brasanix.zimeihui.values.GlideRoundTransform;

import java.util.List;

public class CollageMessageAdapter extends RecyclerView.Adapter<CollageMessageAdapter.CollageMessageViewHolder> {

    /**
     * Taken from the first parent seen in onCreateViewHolder and then kept. It is set before any
     * bind, because RecyclerView always creates a holder before binding it.
     */
    Context context;
    List<CollageMessageData.ResultBean.MsgListBean.DataBean> dataList;
    private View.OnClickListener clickListener;

    public CollageMessageAdapter(List<CollageMessageData.ResultBean.MsgListBean.DataBean> dataBeans) {
        this.clickListener = new CollageMessageClickListener(this);
        dataList = dataBeans;
    }

    public void setData(List<CollageMessageData.ResultBean.MsgListBean.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CollageMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        CollageMessageViewHolder viewHolder =
                new CollageMessageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_collage_message, null), context);
        viewHolder.shareButton.setOnClickListener(this.clickListener);
        viewHolder.detailButton.setOnClickListener(this.clickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CollageMessageViewHolder holder, int position) {

        CollageMessageData.ResultBean.MsgListBean.DataBean dataBean = dataList.get(position);
        // Reuses the holder's own transform rather than building one per bind.
        RequestBuilder<Drawable> builder = Glide.with(context).load(dataBean.getRelationDataImgUrl());
        builder.transform(holder.transform);
        builder.into(holder.imageView);
        holder.titleText.setText(dataBean.getMsgTitle());
        holder.contentText.setText(dataBean.getMsgContent());
        final String msgDataType = dataBean.getMsgDataType();
        // Only "share" and "detail" show a button; any other string hides both.
        if (msgDataType.equals("share")) {
            holder.shareButton.setVisibility(View.VISIBLE);
            holder.detailButton.setVisibility(View.GONE);
        } else if (msgDataType.equals("detail")) {
            holder.shareButton.setVisibility(View.GONE);
            holder.detailButton.setVisibility(View.VISIBLE);
        } else {
            holder.shareButton.setVisibility(View.GONE);
            holder.detailButton.setVisibility(View.GONE);
        }
        holder.timeText.setText(dataBean.getCreateTimeStr());
        // The tags are rewritten on every bind, since a recycled holder's buttons would otherwise
        // still carry a former row's index.
        holder.shareButton.setTag(position);
        holder.detailButton.setTag(position);
        //底部分割线
        holder.lastDivider.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Created once per inflated row. Its rounding transform is built here with radius argument 6,
     * so every bind of this holder shares it.
     */
    class CollageMessageViewHolder extends RecyclerView.ViewHolder {

        TextView timeText;
        TextView titleText;
        TextView contentText;
        TextView shareButton;
        TextView detailButton;
        ImageView imageView;
        View actionLayout;
        View lastDivider;
        private GlideRoundTransform transform;

        public CollageMessageViewHolder(View itemView, Context context) {
            super(itemView);
            bindViews(itemView);
            transform = new GlideRoundTransform(context, 6);
        }

        private void bindViews(View itemView) {
            timeText = itemView.findViewById(R.id.time);
            titleText = itemView.findViewById(R.id.title);
            contentText = itemView.findViewById(R.id.content);
            shareButton = itemView.findViewById(R.id.shareButton);
            detailButton = itemView.findViewById(R.id.detailButton);
            imageView = itemView.findViewById(R.id.msgImage);
            actionLayout = itemView.findViewById(R.id.msgActionLayout);
            lastDivider = itemView.findViewById(R.id.lastDivider);
        }
    }
}
