package com.brasanix.personal.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * Applies a three-level region picker choice to WinningMessageConfirmActivity. It stores province,
 * city and district and shows them joined in regionText.
 */
class RegionPickerListener implements OnOptionsSelectListener {
    final WinningMessageConfirmActivity activity;
    RegionPickerListener(WinningMessageConfirmActivity activity){
        this.activity=activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        activity.province = activity.provinceItems.get(options1).getPickerViewText();
        // The indexes are nested, e.g. the choice (0,1,2) reads cityItems[0][1] and
        // areaItems[0][1][2].
        activity.city = activity.cityItems.get(options1).get(options2);
        activity.district = activity.areaItems.get(options1).get(options2).get(options3);
        activity.regionText.setText(activity.province + activity.city +  activity.district);
    }
}
