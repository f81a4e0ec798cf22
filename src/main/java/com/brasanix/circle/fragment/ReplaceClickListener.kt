/*
 * On the replace button, loads test data through the presenter, tells the fragment, then makes the
 * view unclickable so later taps do nothing.
 */
package com.brasanix.circle.fragment

import android.view.View
import com.brasanix.circle.R
import com.brasanix.tools.ClickHelper

class ReplaceClickListener(private val fragment: CircleFragment):ClickHelper.SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        when(id){
            R.id.replace->{
                fragment.mPresenter?.loadTestData()
                fragment.onReplaceClicked(v)
                v?.isClickable = false
            }
        }
    }
}
