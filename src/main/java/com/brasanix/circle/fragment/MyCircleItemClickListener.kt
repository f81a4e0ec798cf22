/*
 * Handles taps on created-circle items: once the safe-click check leaves clickId at a value other
 * than -1, the view's Int tag indexes createdAdapter's items, and that item sets the presenter's
 * target type and opens its detail.
 */
package com.brasanix.circle.fragment

import android.view.View
import com.brasanix.tools.ClickHelper

class MyCircleItemClickListener(private val fragment: MyCircleFragment) : ClickHelper.SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        if (clickId != -1) {
            val index = view?.tag as Int
            fragment.createdAdapter?.items?.get(index)?.let {
                fragment.mPresenter?.changeTargetType(it.id.toString())
                fragment.navigateToDetail(it)
            }
        }
    }
}
