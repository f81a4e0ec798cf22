/*
 * Drives a member-removal request. onStart asks the presenter to remove the member held in
 * communityInfoRef, onSuccess notifies with the current authority and then resets it to 0, and
 * failures are ignored.
 */
package com.brasanix.circle.activity

import android.support.v7.app.AppCompatActivity
import com.brasanix.circle.bean.CommunityInfoBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class CommunityInfoCallback(private val manageHolder: ShareOptionListener, private val communityInfoRef: Ref.ObjectRef<CommunityInfoBean.ResultBean?>) : RequestCallback {
    override fun onFailure(tag: Int) {}
    override fun onSuccess() {
        (manageHolder.context as AppCompatActivity?)?.let { notifyUpdate(it, manageHolder.activity.authority) }
        // The reset runs after notifyUpdate, which has already received the previous authority
        // value.
        manageHolder.activity.authority = 0
    }

    override fun onStart() {
        // A null element gives the string "null" from toString(), and that string is still passed
        // to removeMember.
        manageHolder.activity.mPresenter?.removeMember(communityInfoRef.element?.id.toString())
    }

}
