package com.brasanix.personal.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.tools.util.ActivityNavigator;

/**
 * Opens the follow-up screen for a tapped award record, looked up by its adapter position in
 * activity.records.
 */
class RecordItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final RecordAwardActivity activity;

    RecordItemClickListener(RecordAwardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only records of type goods react; other types, and goods with any status besides 2, 3 or
        // 5, ignore the tap.
        if("goods".equals(activity.records.get(position).getType())){
            if(activity.records.get(position).getStatus()==2){
                // Status 2 opens WinningMessageConfirmActivity with the barcode and the record id
                // turned into a string.
                activity.launchActivityWithExtras(WinningMessageConfirmActivity.class,false,false,
                        "goods_code",activity.records.get(position).getBarcode(),
                        "recordId",""+activity.records.get(position).id);
            }else if(activity.records.get(position).getStatus()==5 ||
                    activity.records.get(position).getStatus()==3){
                // For statuses 3 and 5 the remark is handed over through the order_id preference,
                // written before the order screen is launched by class name.
                AppPrefs.putString("order_id",activity.records.get(position).getRemark());
                ActivityNavigator.launchActivity(activity,"com.brasanix.zimeihui.activity.shop.OrderDetailsActivity",null);
            }
        }
    }
}
