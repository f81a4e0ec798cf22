/*
 * Applies a three-level region picker selection on the edit screen to the activity's province,
 * city and district fields and shows their concatenation in regionText.
 */
package com.brasanix.personal.activity.address;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * 选择编辑地址地区点击监听器
 */

class EditAddressPickerListener implements OnOptionsSelectListener {
    final EditAddressActivity activity;
    EditAddressPickerListener(EditAddressActivity activity){
        this.activity=activity;
    }
    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        String tx = activity.provinces.get(options1).getPickerViewText()
                + activity.cities.get(options1).get(option2)
                + activity.districts.get(options1).get(option2).get(options3);
        // Each list is indexed by the levels above it: indexes (0,1,2) read provinces[0],
        // cities[0][1] and districts[0][1][2].
        activity.province = activity.provinces.get(options1).getPickerViewText();
        activity.city = activity.cities.get(options1).get(option2);
        activity.district = activity.districts.get(options1).get(option2).get(options3);
        activity.regionText.setText(tx);
    }
}
