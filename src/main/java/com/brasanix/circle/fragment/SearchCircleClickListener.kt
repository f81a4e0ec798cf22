/*
 * Click handler for the circle entrance that opens SearchCircleActivity when the clicked id is the
 * search view; other ids do nothing.
 */
package com.brasanix.circle.fragment

import android.support.v7.app.AppCompatActivity
import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.activity.SearchCircleActivity
import com.brasanix.tools.ClickHelper

class SearchCircleClickListener(val fragment: CircleEntranceFragment) : ClickHelper.SafeClickListener() {

    override fun onClick(v: View?) {
        // super.onClick runs first, and the id checked below is the base listener's id member, not
        // v.
        super.onClick(v)
        when (id) {
            R.id.search -> {
                val activity = fragment.context as AppCompatActivity
                activity.createIntentBuilder(SearchCircleActivity::class.java).start()
            }
        }
    }
}
