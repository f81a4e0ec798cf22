/*
 * On success, sends an update for the activity's currentIndex and only then resets it to 0. Start
 * and failure do nothing.
 */
package com.brasanix.circle.activity

import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback

class WXGroupCallback(private val holder: WXGroupClickListener) : RequestCallback {

    override fun onFailure(tag: Int) {

    }

    override fun onSuccess() {
        notifyUpdate(holder.activity, holder.activity.currentIndex)
        holder.activity.currentIndex = 0
    }

    override fun onStart() {

    }

}
