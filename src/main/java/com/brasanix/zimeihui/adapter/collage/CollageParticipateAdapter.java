/*
 * Shows the participants of a group buy as round avatars, one per JSON object in a fastjson array.
 * An entry holding the key isPerson, whatever its value, gets a local placeholder avatar. Any
 * other entry loads its headImageUrl through Glide, with a default head as both placeholder and
 * error image. setData replaces the array and redraws all rows.
 */
package com.brasanix.zimeihui.adapter.collage;

import android.graphics.drawable.Drawable;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.brasanix.camrea.R;
import com.brasanix.customviews.CircleImageView;

public class CollageParticipateAdapter extends RecyclerView.Adapter<CollageParticipateAdapter.CollageParticipateViewHolder> {

    private Context context;
    private JSONArray data;

    public CollageParticipateAdapter(JSONArray data) {
        this.data = data;
    }

    public void setData(JSONArray data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CollageParticipateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The first parent's context is kept and reused for inflation and for every Glide call
        // made while binding.
        if (context == null) {
            context = parent.getContext();
        }
        CollageParticipateViewHolder viewHolder =
                new CollageParticipateViewHolder(LayoutInflater.from(context).inflate(R.layout.item_collage_details_participate, null));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CollageParticipateViewHolder holder, int position) {
        //isPerson:显示占位头像  isHead:显示标识
        JSONObject jsonObject = (JSONObject) data.get(position);
        // The pending Glide request on this view is cleared first. Otherwise a load started for an
        // earlier row could finish later and replace the placeholder.
        if (jsonObject.containsKey("isPerson")) {
            Glide.with(context).clear(holder.avatar);
            holder.avatar.setImageResource(R.drawable.icon_avatar_circle);
        } else {
            String headStr = jsonObject.getString("headImageUrl");
            RequestBuilder<Drawable> builder = Glide.with(context).load(headStr);
            builder.error(R.drawable.icon_default_head);
            builder.placeholder(R.drawable.icon_default_head);
            // A new listener is created on each bind, holding this adapter and this holder.
            builder.listener(new ParticipantImageLoadListener(this, holder));
            builder.into(holder.avatar);
        }
        // Both the key check and the value are needed: an isHead that is present but false still
        // hides the badge.
        holder.headBadge.setVisibility(jsonObject.containsKey("isHead") && jsonObject.getBoolean("isHead") ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class CollageParticipateViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        View headBadge;

        public CollageParticipateViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(com.android.live.R.id.head);
            headBadge = itemView.findViewById(com.android.live.R.id.name);
        }
    }
}
