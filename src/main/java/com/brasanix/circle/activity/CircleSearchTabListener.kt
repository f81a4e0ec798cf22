/*
 * Brings the newly selected tab's fragment into line with the activity's pageIndex. Tabs whose
 * tabTypes entry is 5 hold a TopicMoreItemFragment, driven through getMode and setMode. Every
 * other tab holds a CircleSearchFragment, driven through showState, and also records an analytics
 * click chosen by its type. In both cases pageIndex 1 sets state 1, while state 2 is set after a
 * search on the trimmed text of the edit field.
 */
package com.brasanix.circle.activity

import android.text.TextUtils
import android.widget.EditText
import com.flyco.tablayout.listener.OnTabSelectListener
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R
import com.brasanix.circle.fragment.CircleSearchFragment
import com.brasanix.circle.fragment.TopicMoreItemFragment
import com.brasanix.tools.util.ToastUtils

class CircleSearchTabListener(private val activity: CircleSearchActivity, private val tabTypes: IntArray) : OnTabSelectListener {
    override fun onTabReselect(position: Int) {
    }

    override fun onTabSelect(position: Int) {
        val currentFragment = activity.getTabCompose().getCurrentFragment()
        // tabTypes is indexed by tab position, so it needs an entry for every tab. The cast
        // assumes type 5 marks the only tabs not holding a CircleSearchFragment.
        if (tabTypes[position] != 5) {
            (currentFragment as CircleSearchFragment).let {
                // The fragment's type picks which click event is tracked.
                when(it.type){
                    0 -> Tracker.trackClick(activity.getString(R.string.SearchLabelForEssayPage_post_tab))
                    1 -> Tracker.trackClick(activity.getString(R.string.SearchLabelForEssayPage_product_tab))
                    2 -> Tracker.trackClick(activity.getString(R.string.SearchLabelForEssayPage_croup_tab))
                }
            }
            // When the fragment's show state differs from pageIndex, the fragment is moved to the
            // activity's page: page 1 sets state 1, otherwise it searches the trimmed text and
            // sets state 2.
            if ((currentFragment).showState != activity.pageIndex) {
                if (activity.pageIndex == 1) {
                    (currentFragment).showState = 1
                } else {
                    (currentFragment).search(activity.findViewById<EditText>(R.id.edit).text.toString().trim())
                    (currentFragment).showState = 2
                }
            } else {
                // When the state already matches and is 2, the search reruns only if
                // isCurrentContent rejects the current trimmed text, so reselecting with the same
                // text keeps the shown results.
                if (activity.pageIndex == 2) {
                    if (!(currentFragment).isCurrentContent(activity.findViewById<EditText>(R.id.edit).text.toString().trim())) {
                        (currentFragment).search(activity.findViewById<EditText>(R.id.edit).text.toString().trim())
                        (currentFragment).showState = 2
                    }
                }
            }
        } else {
            (currentFragment as TopicMoreItemFragment).also {
                if (it.getMode() != activity.pageIndex) {
                    if (activity.pageIndex == 1) {
                        it.setMode(1)
                    } else {
                        it.search(activity.findViewById<EditText>(R.id.edit).text.toString().trim())
                        it.setMode(2)
                    }
                } else {
                    // Unlike the other branch, the topic fragment searches again whenever
                    // pageIndex is 2, even if the text is unchanged. Empty trimmed text shows a
                    // toast and returns without touching the mode.
                    if (activity.pageIndex == 2) {
                        if (TextUtils.isEmpty(activity.findViewById<EditText>(R.id.edit).text.toString().trim())) {
                            ToastUtils.showToast("请输入搜索内容")
                            return
                        }
                        it.search(activity.findViewById<EditText>(R.id.edit).text.toString().trim())
                        it.setMode(2)
                    }
                }
            }

        }
    }
}
