/*
 * Draws a row of sign-in days: each item shows its day code, an on or off point from its complete
 * flag, and a connector line toward the next item. The connector is pink only when this day and
 * the next are both complete, and the last item has none.
 */
package com.brasanix.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasanix.personal.R;
import com.brasanix.personal.entry.SigninData;

import java.util.List;

public class SignInAdapter extends RecyclerView.Adapter<SignInAdapter.ViewHolder>{
    private List<SigninData.result> dataList;
    private Context context;
    public SignInAdapter(Context mcontext,List<SigninData.result> listdata) {
        super();
        context = mcontext;
        dataList = listdata;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View adapterView = View.inflate(viewGroup.getContext(), R.layout.item_signin, null);
        return new ViewHolder(adapterView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Any exception here is caught and dropped. The
        // rest of the row then keeps what the recycled view last showed.
        try {
            // The last item has no next day, so its connector is hidden and updateLineBackground,
            // which reads position + 1, is not called.
            if(position ==dataList.size()-1){
                viewHolder.lineRightView.setVisibility(View.GONE);
            }else {
                viewHolder.lineRightView.setVisibility(View.VISIBLE);
                updateLineBackground(position,viewHolder);
            }
            // Only the exact string "0" gives the off point; null, empty or any other value shows
            // it on.
            if("0".equals(dataList.get(position).getComplete())){
                viewHolder.pointImage.setImageResource(R.drawable.ic_point_off);
            }else {
                viewHolder.pointImage.setImageResource(R.drawable.ic_point_on);
            }
        viewHolder.dayView.setText(dataList.get(position).getCode());
        }catch (Exception e){}
    }
    /**
     * Needs position + 1 in range, and treats an empty flag as incomplete. Example with flags 1,
     * 1, 0: item 0 gets the pink line, item 1 a dark one because the next is 0.
     */
    public void updateLineBackground(int position,ViewHolder holder){
        if("0".equals(dataList.get(position).getComplete())||TextUtils.isEmpty(dataList.get(position).getComplete())){
            holder.lineRightView.setBackgroundResource(R.drawable.line_dark);
        }else {
            if("0".equals(dataList.get(position+1).getComplete())||TextUtils.isEmpty(dataList.get(position+1).getComplete())){
                holder.lineRightView.setBackgroundResource(R.drawable.line_dark);
            }else {
                holder.lineRightView.setBackgroundResource(R.drawable.line_pink_right);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as no items.
        return dataList==null?0:dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView lineRightView;
        public ImageView pointImage;
        public TextView dayView;
        public ViewHolder(View itemView) {
            super(itemView);
            lineRightView = itemView.findViewById(R.id.itemtv_signin_lineright);
            pointImage = itemView.findViewById(R.id.itemimg_signin_point);
            dayView = itemView.findViewById(R.id.itemtv_signin_day);
        }
    }
}
