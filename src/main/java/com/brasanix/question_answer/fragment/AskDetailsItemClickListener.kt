/*
 * Handles the row buttons of AskDetailsAdapter for AskDetailsFragment. Two buttons open menu
 * dialogs, two open the comment-list screen for the item's post id, and the share button calls the
 * presenter's likeNote.
 */
package com.brasanix.question_answer.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.brasanix.question_answer.adapter.AskDetailsAdapter
import com.zallalin.share.ShareConstants
import com.zallalin.share.menuDialog

class AskDetailsItemClickListener(val fragment: AskDetailsFragment) : AskDetailsAdapter.DetailsActionListener {

    /**
     * Throws NullPointerException, without calling the presenter, when the item or its appUserid
     * is null.
     */
    override fun onShareClick(adapter: AskDetailsAdapter, pos: Int) {
        val bean = adapter.items?.get(pos)
        fragment.presenter?.likeNote(bean?.appUserid
                ?: throw NullPointerException(), pos, bean?.id.toString())
    }

    override fun onCommentClick(adapter: AskDetailsAdapter, pos: Int) {
        // Each entry is read as a pair, with the label at index 0 and the icon at index 1, so the
        // two lists stay parallel by position.
        val one = ShareConstants.getMenuItems(1)
        val three = ShareConstants.getMenuItems(3)
        val shareMenu = arrayListOf<String>(one[0] as String, three[0] as String)
        val shareIcoMenu = arrayListOf<Int>(one[1] as Int, three[1] as Int)
        val ctx = fragment.context!!
        // Choices go to AskDetailsMenuListener with this adapter; a fragment without a context
        // throws here.
        fragment.menuDialog(0, pos, shareMenu, shareIcoMenu, ctx, AskDetailsMenuListener(this, adapter))
    }

    override fun onMoreClick(adapter: AskDetailsAdapter, pos: Int) {
        val bean = adapter.items?.get(pos)
        bean?.let {
            ARouter.getInstance().build("/circle/comment/list")
                    .withString("post_id", it.id.toString())
                    .withInt("skip_page_type", 33)
                    .navigation(fragment.context)
        }
    }

    override fun onLikeClick(adapter: AskDetailsAdapter, pos: Int) {
        // Builds three entries the same way, but choices go to the fragment's own callbacks.
        val shareAll = ShareConstants.getShareItems(13)
        val collect = ShareConstants.getShareItems(14)
        val customize = ShareConstants.getShareItems(15)
        val shareMenu = arrayListOf<String>(shareAll[0] as String, collect[0] as String, customize[0] as String)
        val shareIcoMenu = arrayListOf<Int>(shareAll[1] as Int, collect[1] as Int, customize[1] as Int)
        val ctx = fragment.context!!
        fragment.menuDialog(0, pos, shareMenu, shareIcoMenu, ctx, fragment.callbacks)
    }

    /**
     * Same route as onMoreClick, plus is_comments set to true; a null item opens nothing.
     */
    override fun onItemClick(adapter: AskDetailsAdapter, pos: Int) {
        val bean = adapter.items?.get(pos)
        bean?.let {
            ARouter.getInstance().build("/circle/comment/list")
                    .withString("post_id", it.id.toString())
                    .withBoolean("is_comments", true)
                    .withInt("skip_page_type", 33)
                    .navigation(fragment.context)
        }
    }
}
