/*
 * Handles taps inside novice note rows. A thumbs tap sends a like request for the row's note,
 * unless the note is already liked. A share tap opens a share dialog for that position, and clicks
 * inside the dialog go to the fragment's listener.
 */
package com.brasanix.circle.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brasanix.circle.R
import com.brasanix.circle.bean.NoteEntityData
import com.brasanix.circle.dialog.ShareDialog

class NoviceItemChildClickListener(private val fragment: NoviceItemFragment) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter's data must hold NoteEntityData.ResultBean items, or this cast throws.
        val itemBean = adapter.data[position] as NoteEntityData.ResultBean
        when (view.id) {
            R.id.thumbs_layout -> {
                // already liked: nothing to do
                if ("1" == itemBean.isLike) return
                fragment.mPresenter?.likeItem(itemBean.appUserid.toString(), position, itemBean.id.toString())
            }
            R.id.share_layout -> {
                ShareDialog(fragment.context!!, position)
                        .apply {
                            itemClickListener = fragment.listener
                            show()
                        }
            }
        }
    }
}
