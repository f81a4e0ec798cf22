/*
 * A share callback: on start it fetches the user for the referenced item's id, and on success it
 * refreshes the pending position and clears it back to 0. Failures are ignored.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class CaseShareItemWxCircleCallback(
    private val beanRef: Ref.ObjectRef<*>,
    private val outerFragment: CaseShareMenuListener,
    private val shareRef: Ref.ObjectRef<*>
) :
    RequestCallback {
    override fun onStart() {
        val presenter = outerFragment.fragment.mPresenter
        // beanRef.element is read when onStart runs and must be a RecommendedBean.ResultBean, or
        // the cast throws.
        presenter?.fetchUser((beanRef.element as RecommendedBean.ResultBean).id.toString())
    }

    override fun onSuccess() {
        val ctx = outerFragment.fragment.context
        if (ctx != null) {
            notifyUpdate(ctx, outerFragment.fragment.pendingPosition)
        }
        // Runs whether or not ctx was null, so pendingPosition is 0 after every success even when
        // no refresh happened.
        outerFragment.fragment.pendingPosition = 0
    }

    override fun onFailure(tag: Int) {
    }
}
