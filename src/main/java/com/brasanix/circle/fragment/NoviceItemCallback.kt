/*
 * Starts loading the record for one note when its request begins, and on success refreshes the
 * fragment's remembered position; failures are ignored.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.NoteEntityData
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback

class NoviceItemCallback(private val fragment: NoviceItemFragment, val bean: NoteEntityData.ResultBean) : RequestCallback {
    override fun onStart() {
        val presenter = fragment.mPresenter
        presenter?.loadRecord(bean.id.toString())
    }

    override fun onSuccess() {
        // The update uses the position before it is reset to 0 on the next line, so this order
        // must be kept.
        fragment.context?.let { notifyUpdate(it, fragment.currentPosition) }
        fragment.currentPosition = 0
    }

    override fun onFailure(tag: Int) {
    }
}
