/*
 * Lists authorized accounts with avatar and nickname through BaseQuickAdapter, drawing the top
 * divider only on the first row and the bottom divider only on the last. The menu view is
 * registered as a child click in the holder, so taps on it go to the adapter's item-child click
 * listener.
 */
package com.brasanix.personal.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasanix.personal.R;
import com.brasanix.personal.entry.WXAuthorizationListData;

import java.util.List;

public class WXAuthorizationListAdapter extends BaseQuickAdapter<WXAuthorizationListData.ResultBean, WXAuthorizationListAdapter.WXAuthorizationViewHolder> {

    public WXAuthorizationListAdapter(@Nullable List<WXAuthorizationListData.ResultBean> data) {
        super(R.layout.adapter_wx_authorization_list, data);
    }

    @Override
    protected void convert(WXAuthorizationViewHolder helper, WXAuthorizationListData.ResultBean item) {
        // Example with 3 rows: position 0 shows the top divider, position 2 the bottom one, and
        // position 1 neither.
        int position = helper.getAdapterPosition();
        //判断是否是第一个，然后设置显示/隐藏
        helper.topDivider.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        //判断是否是最后一个，然后设置显示/隐藏
        helper.bottomDivider.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
        // Glide loads the avatar into the view, replacing any earlier request for this recycled
        // view.
        com.bumptech.glide.Glide.with(mContext).load(item.getHeadImgUrl()).into(helper.headImage);
        helper.nameView.setText(item.getNickname());
    }

    class WXAuthorizationViewHolder extends BaseViewHolder {
        /**
         * manuView is found, but only its id is used, for the child click.
         */
        View topDivider, bottomDivider, manuView;
        ImageView headImage;
        TextView nameView;

        public WXAuthorizationViewHolder(View view) {
            super(view);
            initViews(view);
        }

        private void initViews(View view) {
            this.topDivider = view.findViewById(R.id.top_segmentation);
            this.bottomDivider = view.findViewById(R.id.bottom_segmentation);
            this.headImage = view.findViewById(R.id.head);
            this.nameView = view.findViewById(R.id.name);
            this.manuView = view.findViewById(R.id.manu);
            addOnClickListener(R.id.manu);
        }
    }
}
