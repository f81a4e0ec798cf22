/*
 * Share callback that has the ShareClickListener fragment's presenter load the note by id on
 * start. On success it refreshes using the fragment's position and then sets it back to 0, and
 * failures are ignored.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class PostSearchDeleteCallback(private val bean: Ref.ObjectRef<RecommendedBean.ResultBean>, private val outer: ShareClickListener, private val beanRef: Ref.ObjectRef<*>) : RequestCallback{
    override fun onStart() {
        outer.fragment.mPresenter?.loadNote(bean.element.id.toString())
    }

    override fun onSuccess() {
        outer.fragment.context?.let { notifyUpdate(it, outer.fragment.position) }
        outer.fragment.position = 0
    }

    override fun onFailure(tag: Int) {
    }
}
