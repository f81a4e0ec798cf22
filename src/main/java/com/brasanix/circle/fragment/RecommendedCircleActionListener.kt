/*
 * Forwards a follow action from the circle home adapter to the fragment's presenter, passing the
 * item id and type unchanged.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.adapter.CircleHomeAdapter
import com.brasanix.circle.presenter.NoteActionPresenter

internal class RecommendedCircleActionListener(fragment: RecommendedFragment) :
    CircleHomeAdapter.OnItemActionListener {
    private val fragment: RecommendedFragment = fragment
    override fun onItemAction(id: String, type: String) {
        val presenter: NoteActionPresenter? = fragment.mPresenter
        if (presenter != null) {
            // A null presenter makes the tap a no-op.
            presenter.toggleFollow(id, type)
        }
    }
}
