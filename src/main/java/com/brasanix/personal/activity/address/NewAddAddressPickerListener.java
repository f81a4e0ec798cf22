/*
 * Applies a selection from the add screen's three-level region picker: the indexes pick
 * provinceData[options1], cityData[options1][option2] and areaData[options1][option2][options3],
 * which become the activity's province, city and district fields.
 */
package com.brasanix.personal.activity.address;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * 地区选择器选中监听器
 */

class NewAddAddressPickerListener implements OnOptionsSelectListener {
    final NewAddAddressActivity activity;
    NewAddAddressPickerListener(NewAddAddressActivity activity){
        this.activity=activity;
    }
    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {

        //返回的分别是三个级别的选中位置
        String tx = activity.provinceData.get(options1).getPickerViewText()
                + activity.cityData.get(options1).get(option2)
                + activity.areaData.get(options1).get(option2).get(options3);

        activity.province = activity.provinceData.get(options1).getPickerViewText();
        activity.city = activity.cityData.get(options1).get(option2);
        activity.district = activity.areaData.get(options1).get(option2).get(options3);
        // The shown text is a plain concatenation, so province "P", city "C" and an empty
        // placeholder district give "PC".
        activity.localTextView.setText(tx);

    }
}
