/*
 * Handles taps on AskAnswerAdapter rows on behalf of AskAnswerFragment. Each callback looks up the
 * row bean by position, then does one of three things: opens a screen, passes a like to the
 * fragment's presenter, or shows a menu dialog. The screens are the answer activity (for a
 * result), the question details activity, or the "/circle/comment/list" route with skip_page_type
 * 33. Choices from the item-click menu go to an AskAnswerMenuListener built from this listener and
 * the adapter; choices from the share menu go to fragment.helper. The fragment's context must be
 * an AppCompatActivity wherever it is cast, and non-null wherever it is asserted with !!.
 */
package com.brasanix.question_answer.fragment

import android.support.v7.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.utils.ViewUtils
import com.brasanix.question_answer.activity.AnswerQuestionsActivity
import com.brasanix.question_answer.activity.AskDetailsActivity
import com.brasanix.question_answer.adapter.AskAnswerAdapter
import com.zallalin.share.ShareConstants
import com.zallalin.share.menuDialog

class AskAnswerItemListener(val fragment: AskAnswerFragment) : AskAnswerAdapter.AnswerActionListener {

    override fun onCommentClick(adapter: AskAnswerAdapter, position: Int) {
        val bean = adapter.items?.get(position)
        bean?.run {
            // Starts AnswerQuestionsActivity with request code 1002, passing the question id and
            // title; when items is null, nothing happens.
            val bulider = ViewUtils.createIntentBuilder(fragment.context as AppCompatActivity, AnswerQuestionsActivity::class.java)
            bulider.putIntentExtra("ask_id", bean.id.toString())
            bulider.putIntentExtra("ask_title", bean.articleTitle)
            bulider.startForResult(1002)
        }
    }

    /**
     * clickStatus 0：有回答时打开回答评论，否则打开问题详情；1：打开问题详情；2：打开回答评论
     */
    override fun onItemToolClick(adapter: AskAnswerAdapter, position: Int, clickStatus: Int) {
        val bean = adapter.items?.get(position)
        val answerRes = bean?.answerRes
        // For example, with clickStatus 0 and answerRes.id 5, the comment list opens for post "5";
        // with answerRes null or id 0, the question details open instead.
        when (clickStatus) {
            0 -> {
                if (answerRes != null && answerRes.id > 0) {
                    ARouter.getInstance().build("/circle/comment/list")
                        .withString("post_id", answerRes.id.toString())
                        .withInt("skip_page_type", 33)
                        .navigation(fragment.context)
                } else {
                    val bulider = ViewUtils.createIntentBuilder(fragment.context as AppCompatActivity, AskDetailsActivity::class.java)
                    bulider.putIntentExtra("ask_id", bean?.id.toString())
                    bulider.start()
                }
            }
            1 -> {
                val bulider = ViewUtils.createIntentBuilder(fragment.context as AppCompatActivity, AskDetailsActivity::class.java)
                bulider.putIntentExtra("ask_id", bean?.id.toString())
                bulider.start()
            }
            // With clickStatus 2 and no answer, nothing opens, and any clickStatus other than 0, 1
            // or 2 is ignored.
            2 -> {
                answerRes?.run {
                    ARouter.getInstance().build("/circle/comment/list")
                        .withString("post_id", answerRes.id.toString())
                        .withInt("skip_page_type", 33)
                        .navigation(fragment.context)
                }
            }
        }
    }

    override fun onMoreClick(adapter: AskAnswerAdapter, position: Int) {
        val articleBean = adapter.items?.get(position)
        val bean = articleBean?.answerRes
        // Opens the same comment list as status 2 but adds is_comments = true; rows without an
        // answer do nothing.
        bean?.run {
            ARouter.getInstance().build("/circle/comment/list")
                .withString("post_id", bean.id.toString())
                .withBoolean("is_comments", true)
                .withInt("skip_page_type", 33)
                .navigation(fragment.context)
        }
    }

    override fun onLikeClick(adapter: AskAnswerAdapter, position: Int) {
        val articleBean = adapter.items?.get(position)
        val bean = articleBean?.answerRes
        val presenter = fragment.presenter
        // When the presenter exists, the row must carry an answerRes with non-null appUserid and
        // id; those values go to likeNote together with the row position.
        if (presenter != null) {
            val appUserid = bean?.appUserid!!
            val id = bean?.id!!
            presenter.likeNote(appUserid, position, id.toString())
        }
    }

    override fun onShareClick(adapter: AskAnswerAdapter, position: Int) {

        // Each ShareConstants entry is read as label at index 0 and id at index 1, so listString
        // and listId stay in the same order and entry i of one matches entry i of the other.
        val postData = ShareConstants.getShareItems(13)
        val reportData = ShareConstants.getShareItems(14)
        val reprintData = ShareConstants.getShareItems(15)
        val listString = arrayListOf<String>(postData[0] as String, reportData[0] as String, reprintData[0] as String)
        val listId = arrayListOf<Int>(postData[1] as Int, reportData[1] as Int, reprintData[1] as Int)
        // Selections from this three-entry menu are handled by fragment.helper, not by
        // AskAnswerMenuListener.
        fragment.menuDialog(0, position, listString, listId, fragment.context!!, fragment.helper)

    }

    override fun onItemClick(adapter: AskAnswerAdapter, position: Int) {
        // Builds a two-entry menu from menu items 1 and 3, in the same label-and-id order as
        // onShareClick.
        val wxData = ShareConstants.getMenuItems(1)
        val qqData = ShareConstants.getMenuItems(3)
        val listString = arrayListOf<String>(wxData[0] as String, qqData[0] as String)
        val listId = arrayListOf<Int>(wxData[1] as Int, qqData[1] as Int)
        fragment.menuDialog(0, position, listString, listId, fragment.context!!, AskAnswerMenuListener(this@AskAnswerItemListener, adapter))
    }
}
