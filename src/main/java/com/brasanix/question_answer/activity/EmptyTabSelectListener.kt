package com.brasanix.question_answer.activity

import com.flyco.tablayout.a.c_2

/**
 * Tab listener that ignores all tab events.
 */
internal class EmptyTabSelectListener : c_2 {

    /**
     * Both callbacks are empty, so selecting or reselecting a tab changes nothing.
     */
    override fun b(position: Int) {

    }

    override fun a(position: Int) {

    }
}
