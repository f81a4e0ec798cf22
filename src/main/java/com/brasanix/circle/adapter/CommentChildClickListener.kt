package com.brasanix.circle.adapter

import android.view.View
import com.brasanix.tools.SafeClickListener
import kotlin.jvm.internal.Ref

/**
 * Passes a click on a nested comment to the adapter's listener, with the parent position and the nested position.
 */
class CommentChildClickListener
internal constructor(private val adapter: CommentsListAdapter, private val holderRef: Ref.ObjectRef<*>) :
    SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)

        // The parent position comes from the tag on nextCommentsList, and the nested position from
        // the tapped view's tag; both must be Ints or the casts throw.
        val position = (holderRef.element as CommentsListAdapter.ViewHolder).nextCommentsList?.getTag() as Int
        val childPosition = view?.tag as Int
        adapter.listener?.onCommentClick(adapter, position, childPosition)
    }
}
