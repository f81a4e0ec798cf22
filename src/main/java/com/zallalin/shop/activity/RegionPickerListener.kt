/*
 * Writes the region chosen in the three-level picker into the order activity's province, city and
 * district, then shows them concatenated in et_user_region.
 */
package com.zallalin.shop.activity

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.zallalin.shop.R

class RegionPickerListener(private val activity: CreateOrderActivity) : OnOptionsSelectListener {

    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        // The indexes must stay in range of the three lists. For example, options 2, 0 and 5 read
        // addressList[2], cityLists[2][0] and areaLists[2][0][5].
        activity.province = activity.addressList[options1].name
        activity.city = activity.cityLists[options1][options2]
        activity.district = activity.areaLists[options1][options2][options3]
        activity.findViewById<TextView>(R.id.et_user_region).text = activity.province + activity.city + activity.district
    }
}
