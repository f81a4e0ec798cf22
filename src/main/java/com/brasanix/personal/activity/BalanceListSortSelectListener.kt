package com.brasanix.personal.activity

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.brasanix.personal.R

class BalanceListSortSelectListener(private val activity: BalanceListActivity) : OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        // options1 indexes typeValues and typeNames together, so both lists must keep the same
        // order and length.
        activity.flowType = activity.typeValues[options1]
        activity.sort = activity.typeNames[options1]
        activity.findViewById<TextView>(R.id.tv_sort).text = activity.sort
        activity.findViewById<SmartRefreshLayout>(R.id.swipe_refresh).autoRefresh()
    }
}
