/*
 * Share-flow callback: onStart asks the presenter to record a share of the referenced bean's id,
 * and onSuccess notifies an update for the fragment's listPosition, then resets listPosition to 0.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class RecommendedWxCircleCallback(private val beanRef: Ref.ObjectRef<*>, private val fragment: RecommendedShareClickListener, private val dialogRef: Ref.ObjectRef<*>) : RequestCallback {

    override fun onFailure(tag: Int) {
    }

    override fun onSuccess() {
        fragment.fragment.context?.let {
            notifyUpdate(it,fragment.fragment.listPosition)
        }
        fragment.fragment.listPosition = 0
    }

    override fun onStart() {
        fragment.fragment.mPresenter?.shareNote((beanRef.element as RecommendedBean.ResultBean?)!!.id.toString())
    }
}
