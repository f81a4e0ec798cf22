/*
 * On start, asks the fragment's presenter to load the note for the item currently held in itemRef.
 * On success, passes fragment.position to notifyUpdate while a context exists and then resets
 * position to 0. Failures are ignored.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class SearchCircleJoinCallback(private val itemRef: Ref.ObjectRef<RecommendedBean.ResultBean>, private val holder: ShareClickListener, private val ref: Ref.ObjectRef<*>) :
        RequestCallback{
    override fun onFailure(tag: Int) {
    }

    override fun onSuccess() {
        holder.fragment.context?.let { notifyUpdate(it, holder.fragment.position) }
        holder.fragment.position = 0
    }

    override fun onStart() {
        holder.fragment.mPresenter?.loadNote(itemRef.element.id.toString())
    }
}
