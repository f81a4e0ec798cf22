/*
 * Routes clicks on the rows of the my-questions-and-answers list to navigation, dialogs or
 * in-place updates, choosing a branch by the clicked view's id. Each branch reads the row position
 * from the view's tag and looks the row up in the adapter held by mAdapter. Edits of an answer
 * return through startForResult with request code 1002. The share and more menus hand off to
 * menuDialog, with the fragment's menuClickListener or a MyAskAnswerMenuListener wrapping this
 * listener. A like is applied to the row and its views first, then sent to the presenter.
 */
package com.brasanix.question_answer.fragment

import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.utils.ViewUtils
import com.brasanix.question_answer.R
import com.brasanix.question_answer.activity.AnswerQuestionsActivity
import com.brasanix.question_answer.activity.AskDetailsActivity
import com.brasanix.question_answer.activity.InvitedAnswerActivity
import com.brasanix.question_answer.activity.PostQuestionsActivity
import com.brasanix.question_answer.adapter.MyAskAnswerAdapter
import com.brasanix.tools.ClickHelper
import com.zallalin.share.ShareConstants
import com.zallalin.share.menuDialog
import com.zallalin.share.util.ShareHelper
import kotlin.jvm.internal.Ref

class MyAskAnswerClickListener(val fragment: MyAskAnswerFragment, val mAdapter: Ref.ObjectRef<MyAskAnswerAdapter?>) : ClickHelper.SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        // The branch is chosen by id from the SafeClickListener base class, read after
        // super.onClick(v) has run.
        when (id) {
            R.id.menuDelete -> { //删除我的问答
                // Every branch casts v?.tag to Int, so a null view or a tag that is not an Int
                // throws; each clickable view must carry its row position as its tag.
                val position = v?.tag as Int
                fragment.showDeleteDialog("确定要删除该回答吗？", position)
            }
            R.id.invitation -> { //邀请回答
                val position = v?.tag as Int
                // This branch uses !! on the adapter, so a null adapter throws here; the extra
                // sent is the row's own id.
                val answerRes = mAdapter.element!!.items?.get(position)
                val builder = ViewUtils.createIntentBuilder(fragment.context as AppCompatActivity, InvitedAnswerActivity::class.java)
                builder.putIntentExtra("ask_id", "${answerRes?.id}")
                builder.start()
            }
            R.id.menuEdit -> { //编辑回答
                val position = v?.tag as Int
                val answers = mAdapter.element?.items?.get(position)
                answers?.let { it1 ->
                    val builder = ViewUtils.createIntentBuilder(fragment.context as AppCompatActivity, AnswerQuestionsActivity::class.java)
                    // Here ask_id carries the answer's id, not the row's id, while ask_title comes
                    // from the row's article title.
                    builder.putIntentExtra("ask_id", "${it1.answerRes.id}")
                    builder.putIntentExtra("ask_title", it1.articleTitle)
                    builder.putBundleParam("ask_is_update", true)
                    builder.putIntentExtra("ask_content", it1.answerRes.content)
                    builder.startForResult(1002)
                }
            }
            R.id.edit -> {//编辑提问
                val position = v?.tag as Int
                val findItem = mAdapter.element?.items?.get(position)
                findItem?.let {
                    val builder = ViewUtils.createIntentBuilder(fragment.context as AppCompatActivity, PostQuestionsActivity::class.java)
                    // The whole row bean is passed as update_data, so the post screen gets every
                    // field of the question.
                    builder.putIntentExtra("update_data", it)
                    builder.start()
                }
            }
            R.id.praise -> {//点赞处理
                val position = v?.tag as Int
                val answerRes = mAdapter.element?.items?.get(position)?.answerRes
                // A row already marked "1" returns early, so repeated taps neither raise the count
                // again nor call the presenter again.
                if (answerRes?.isLike == "1") return
                answerRes?.let { ShareHelper.recordPostId(it.id) }
                mAdapter.element?.items?.get(position)?.answerRes?.isLike = "1"
                // The stored count is a string: a null count counts as 0, so "41" becomes "42",
                // and a non-numeric string throws on toInt.
                mAdapter.element?.items?.get(position)?.answerRes?.likeCount = "${(answerRes?.likeCount?.toInt() ?: 0) + 1}"
                val likeCount = mAdapter.element?.items?.get(position)?.answerRes?.likeCount?.toInt() ?: 0
                // The like count TextView is stored on the clicked view under the tag_three key.
                val likeText = v!!.getTag(R.id.tag_three) as TextView
                // Counts above 9999 are shown in units of ten thousand with integer division, e.g.
                // 12345 shows as "1w+", while 9999 shows as "9999".
                likeText.text = if (likeCount > 9999) {
                    "${likeCount / 10000}" + "w+"
                } else "$likeCount"

                (v as ImageView).setImageResource(R.drawable.praise_s)
                // Sends the answer author's user id, the row position and the answer id; appUserid
                // must be non-null here or the !! throws.
                fragment.presenter?.likeAnswer(answerRes?.appUserid!!, position, "${answerRes?.id}")
            }
            R.id.message -> {//评论处理
                val position = v?.tag as Int
                val answerRes = mAdapter.element?.items?.get(position)?.answerRes
                answerRes?.let {
                    // Opens the comment list for the answer with is_comments set, unlike the
                    // answer_content branch, which uses the same route and page type 33 without
                    // it.
                    ARouter.getInstance().build("/circle/comment/list")
                            .withString("post_id", "${it.id}")
                            .withBoolean("is_comments", true)
                            .withInt("skip_page_type", 33)
                            .navigation(fragment.context)
                }
            }
            R.id.share -> {//分享处理
                val position = v?.tag as Int
                //初始化分享菜单数据
                val shareEntry = ShareConstants.getShareItems(13)
                val shareEntry2 = ShareConstants.getShareItems(14)
                val shareEntry3 = ShareConstants.getShareItems(15)
                // Element 0 of each share entry is taken as the title and element 1 as the icon,
                // so titles and icons stay index-aligned for types 13, 14 and 15.
                val titles = arrayListOf<String>(shareEntry[0] as String, shareEntry2[0] as String, shareEntry3[0] as String)
                val icons = arrayListOf<Int>(shareEntry[1] as Int, shareEntry2[1] as Int, shareEntry3[1] as Int)
                fragment.menuDialog(0, position, titles, icons, fragment.context!!, fragment.menuClickListener)
            }
            R.id.menu -> { //更多菜单处理
                val position = v?.tag as Int
                val menu = ShareConstants.getMenuItems(1)
                val menu2 = ShareConstants.getMenuItems(3)
                // menuIcons holds element 0 of menu items 1 and 3 and ids holds element 1, kept in
                // the same order.
                val menuIcons: ArrayList<String> = arrayListOf(menu[0] as String, menu2[0] as String)
                val ids: ArrayList<Int> = arrayListOf(menu[1] as Int, menu2[1] as Int)
                fragment.menuDialog(0, position, menuIcons, ids, fragment.context!!, MyAskAnswerMenuListener(this))
            }
            R.id.answer_content -> {//回答内容
                val position = v?.tag as Int
                val answerRes = mAdapter.element?.items?.get(position)?.answerRes
                answerRes?.let {
                    ARouter.getInstance().build("/circle/comment/list")
                            .withString("post_id", "${it.id}")
                            .withInt("skip_page_type", 33)
                            .navigation(fragment.context)
                }

            }
            R.id.ask_content -> {//提问内容
                val position = v?.tag as Int
                val item = mAdapter.element?.items?.get(position)
                val builder = ViewUtils.createIntentBuilder(fragment.context as AppCompatActivity, AskDetailsActivity::class.java)
                builder.putIntentExtra("ask_id", "${item?.id}")
                builder.start()
            }
            else -> {
                val position = v?.tag as Int
                val item = mAdapter.element?.items?.get(position)
                val answerRes = item?.answerRes
                // A row whose answer has a positive id opens that answer's comments; any other row
                // opens the question details with the row's id.
                if (answerRes != null && !TextUtils.isEmpty("${answerRes.id}") && answerRes.id > 0){
                    ARouter.getInstance().build("/circle/comment/list")
                            .withString("post_id", "${answerRes.id}")
                            .withInt("skip_page_type", 33)
                            .navigation(fragment.context)
                }else{
                    val builder = ViewUtils.createIntentBuilder(fragment.context as AppCompatActivity, AskDetailsActivity::class.java)
                    builder.putIntentExtra("ask_id", "${item?.id}")
                    builder.start()
                }
            }
        }
    }
}
