/*
 * Drives the staggered entrance of the menu buttons. Each message reveals and slides up one group,
 * then posts the next message 50 ms later. The order is start, question, post with close, then
 * article, spread over about 150 ms. The message codes come from ReleaseMenuDialog, which sends
 * the start message from its init block.
 */
package com.brasanix.circle.dialog

import android.os.Handler
import android.os.Message
import android.view.View

class MenuHandler(private val dialog: ReleaseMenuDialog) : Handler() {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when {
            msg.what == dialog.startMessage -> sendEmptyMessageDelayed(dialog.stepOneMessage, 50)
            msg.what == dialog.stepOneMessage -> {
                // Inside a community, bindViews left this view GONE, so the slide-up below runs
                // but shows nothing.
                if (dialog.communityInfo == null) {
                    dialog.createQuestionView!!.visibility = View.VISIBLE
                }
                dialog.createQuestionView!!.startAnimation(dialog.createSlideUpAnimation())

                sendEmptyMessageDelayed(dialog.stepTwoMessage, 50)
            }
            msg.what == dialog.stepTwoMessage -> {
                dialog.releasePostView!!.visibility = View.VISIBLE
                dialog.releasePostView!!.startAnimation(dialog.createSlideUpAnimation())
                dialog.closeView!!.visibility = View.VISIBLE
                dialog.closeView!!.startAnimation(dialog.createSlideUpAnimation())
                sendEmptyMessageDelayed(dialog.stepThreeMessage, 50)
            }
            msg.what == dialog.stepThreeMessage -> {
                dialog.releaseTopicView!!.visibility = View.VISIBLE
                dialog.releaseTopicView!!.startAnimation(dialog.createSlideUpAnimation())
                // The final step clears any queued messages and drops the dialog's handler
                // reference, which ends the chain.
                removeCallbacksAndMessages(null)
                dialog.handler = null
            }
        }
    }
}
