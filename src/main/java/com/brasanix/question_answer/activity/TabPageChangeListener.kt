/*
 * Tab listener whose select and reselect callbacks do nothing, so tab taps cause no work here.
 */
package com.brasanix.question_answer.activity

import com.flyco.tablayout.listener.OnTabSelectListener

class TabPageChangeListener : OnTabSelectListener {
    override fun onTabReselect(position: Int) {

    }

    override fun onTabSelect(position: Int) {}
}
