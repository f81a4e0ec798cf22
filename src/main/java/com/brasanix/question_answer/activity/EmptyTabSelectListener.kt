package com.brasanix.question_answer.activity

import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * Tab listener that ignores all tab events.
 */
internal class EmptyTabSelectListener : OnTabSelectListener {

    /**
     * Both callbacks are empty, so selecting or reselecting a tab changes nothing.
     */
    override fun onTabSelect(position: Int) {

    }

    override fun onTabReselect(position: Int) {

    }
}
