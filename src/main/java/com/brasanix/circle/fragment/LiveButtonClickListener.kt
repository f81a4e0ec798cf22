/*
 * A click asks the fragment's presenter to load authority; with no presenter nothing happens.
 */
package com.brasanix.circle.fragment

import android.view.View

class LiveButtonClickListener(private val fragment: PersonalLiveFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.mPresenter?.loadAuthority()
    }
}
