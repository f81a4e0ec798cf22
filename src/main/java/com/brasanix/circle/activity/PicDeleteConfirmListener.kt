/*
 * Confirms a picture deletion. It removes the item at the position captured when the prompt was
 * built, refreshes the release button, then closes the dialog.
 */
package com.brasanix.circle.activity

import android.content.DialogInterface
import android.support.v7.widget.RecyclerView
import com.brasanix.circle.R
import com.brasanix.circle.adapter.TopicReleaseAdapter

internal class PicDeleteConfirmListener(
        private val owner: PostReleasePicListener,
        private val position: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val list = owner.activity.findViewById<RecyclerView>(R.id.selectPicList)
        // A cast failure here means the list's adapter is not a TopicReleaseAdapter.
        val adapter = list.adapter as TopicReleaseAdapter
        adapter.removeItem(position)
        // Called after the removal so the button reflects the reduced picture list.
        owner.activity.updateReleaseButton()
        dialog.dismiss()
    }
}
