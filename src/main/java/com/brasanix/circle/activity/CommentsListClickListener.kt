/*
 * Routes each click on the comment detail screen to one action, chosen by the clicked view's id.
 * The actions open profile, topic, circle or question pages, follow users, like posts, compose and
 * send comments, toggle the comment filter, and show share or menu dialogs. The listener reads and
 * writes state held on CommentsListActivity, such as detailBean, the reply targets, pendingImages
 * and commentContent, and passes follow, like and reply requests to the activity's presenter.
 * Seven branches first check AppPrefs.isLogin: for a guest they open the phone login route and
 * return without doing anything else.
 */
package com.brasanix.circle.activity

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.utils.createIntentBuilder
import com.miteria.common.utils.getBuriedPointString
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R
import com.brasanix.circle.configuration.MenuConfig
import com.brasanix.circle.dialog.ShareDialog
import com.brasanix.circle.other.addPostId
import com.brasanix.tools.ClickHelper.SafeClickListener
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.ToastUtils
import com.zallalin.share.ShareConstants
import com.zallalin.share.menuDialog
import com.brasanix.circle.configuration.showMenuDialog

class CommentsListClickListener(private val activity: CommentsListActivity) : SafeClickListener() {
    override fun onClick(v: View) {
        super.onClick(v)
        // Dispatches on the id held by the SafeClickListener base class rather than on v.id, after
        // super.onClick has run.
        when (id) {
            R.id.qaMore -> {
                // Opens the question detail page with the answer's parentId passed as ask_id;
                // nothing happens while answerBean is null.
                val r = activity.answerBean
                if (r != null) {
                    ARouter.getInstance()
                        .build("/qa/ask/detail")
                        .withString("ask_id", r.parentId).navigation(activity.mContext)
                }
            }
            // Needs detailBean.result.appUserid to be loaded; a tap before that throws.
            R.id.head -> {
                // 跳转到我的空间
                activity.createIntentBuilder(PersonalDetailsActivity::class.java)
                    .putIntentExtra("user_id", activity.detailBean?.result?.appUserid!!)
                    .start()

            }

            /**
             * 关注
             */
            R.id.focus, R.id.titleFocus -> {
                // A guest is sent to the phone login route and no follow request is made; the
                // praise, comment, share, menu, edit and title share branches start with the same
                // guard.
                if (!AppPrefs.isLogin()) {
                    ARouter.getInstance()
                        .build("/login/phone")
                        .navigation(activity.baseContext)
                    return
                }
                val bean = activity.detailBean?.result
                // Both follow buttons are made unclickable before the request so repeated taps
                // cannot send it again; this listener never makes them clickable again.
                activity.postHeadView?.getFocusView()?.isClickable = false
                activity.findViewById<TextView>(R.id.titleFocus).isClickable = false
                val follow = bean?.isFollow
                // The presenter gets the current isFollow value, not the desired one; no request
                // is sent when the post or its follow state is missing.
                if (bean != null && follow != null) {
                    bean.appUserid?.let {
                        activity.mPresenter?.followUser(it, follow)
                    }
                }
                // isFollow is read as it stood before the request: "0" logs a follow click and any
                // other value logs an unfollow click, with the event text resolved from pageType
                // and the essay and post string ids.
                activity.pageType?.let {
                    bean?.isFollow?.apply {
                        if (equals("0")) {//关注
                            activity.getBuriedPointString(
                                it, R.string.EssayltemPage_concern_user, R.string.PostItemPage_concern_user
                            )?.let { content -> Tracker.trackClick(content) }
                        } else {//取消关注
                            activity.getBuriedPointString(
                                it, R.string.EssayltemPage_cancel_concern_user, R.string.PostItemPage_cancel_concern_user
                            )?.let { content -> Tracker.trackClick(content) }
                        }
                    }

                }
            }
            /**
             * 圈子
             */
            R.id.circleTag -> {
                // Topic id and name may be null; they are passed on unchanged.
                activity.createIntentBuilder(TopicHomeActivity::class.java)
                    .putIntentExtra(TopicHomeActivity.topicIdKey, activity.detailBean?.result?.topicId)
                    .putIntentExtra(TopicHomeActivity.topicNameKey, activity.detailBean?.result?.topicName)
                    .start()

            }
            /**
             * 点赞
             */
            R.id.praise -> {
                if (!AppPrefs.isLogin()) {
                    ARouter.getInstance()
                        .build("/login/phone")
                        .navigation(activity.baseContext)
                    return
                }
                // A post already liked (isLike "1") is ignored, so each post is liked at most once
                // from this screen.
                if (activity.detailBean?.result?.isLike.equals("1"))
                    return
                activity.detailBean?.result?.apply {
                    addPostId(id)
                }
                // likeCount is parsed as an Int and increased by one before the server answers; a
                // missing count counts as 0, so the first like shows 1.
                val praiseCountNum = 1 + (activity.detailBean?.result?.likeCount?.toInt() ?: 0)
                activity.postHeadView?.apply {
                    // Counts above 9999 are shown in units of ten thousand using integer division:
                    // 9999 plus one gives 10000, shown as "1w+"; 12345 plus one gives 12346, also
                    // "1w+"; 9998 plus one shows "9999".
                    getPraiseCount()?.text =
                        if (praiseCountNum > 9999) "${praiseCountNum / 10000}w+"
                        else praiseCountNum.toString()
                    getPraiseImg()?.setImageResource(R.drawable.praise_s)
                }
                // The article header, when present, gets the same count text and filled icon as
                // the post header.
                activity.articleHeadView?.apply {
                    praiseCountView?.text =
                        if (praiseCountNum > 9999) "${praiseCountNum / 10000}w+"
                        else praiseCountNum.toString()
                    praiseImage?.let {
                        it.setImageResource(R.drawable.praise_s)
                    }
                }
                // The post is marked liked locally right away, which makes the guard above reject
                // further taps.
                activity.detailBean?.result?.isLike = "1"

                // Requires the post author's id; the post id is passed as a string.
                activity.mPresenter?.likeTopic(
                    activity.detailBean?.result?.appUserid
                        ?: throw (NullPointerException()), activity.detailBean?.result?.id.toString()
                )

            }
            /**
             * 弹出评论框
             */
            R.id.message, R.id.commentsEditAuxiliary -> {
                if (!AppPrefs.isLogin()) {
                    ARouter.getInstance()
                        .build("/login/phone")
                        .navigation(activity.baseContext)
                    return
                }

                // Clearing both reply targets makes the send branch fall through to sendComment,
                // so the next send posts a top-level comment rather than a reply.
                activity.replyComment = null
                activity.replyChild = null
                activity.replyIndex = -1
                activity.findViewById<EditText>(R.id.commentsEdit).hint = "说点什么\u2026"
                // Text kept in pendingImages is restored into the editor, and the cursor is placed
                // after its last character.
                if (!TextUtils.isEmpty(activity.pendingImages)) {
                    activity.findViewById<EditText>(R.id.commentsEdit)
                        .setText(activity.pendingImages)
                    activity.findViewById<EditText>(R.id.commentsEdit)
                        .setSelection(activity.pendingImages?.length
                            ?: throw (NullPointerException()))
                }
                activity.setPicSectionVisible(true)
            }
            /**
             * 点击分享按钮
             */
            R.id.share -> {
                if (!AppPrefs.isLogin()) {
                    ARouter.getInstance()
                        .build("/login/phone")
                        .navigation(activity.baseContext)
                    return
                }
                // Items picked in the share dialog go to the activity's menuListener.
                val shareDialog = ShareDialog(activity, 0)
                shareDialog.itemClickListener = activity.menuListener
                shareDialog.show()
            }
            /**
             * 点击分享按钮
             */
            R.id.itemMenu -> {
                if (!AppPrefs.isLogin()) {
                    ARouter.getInstance()
                        .build("/login/phone")
                        .navigation(activity.baseContext)
                    return
                }
                showShareMenuDialog()
            }
            R.id.back -> {
                activity.finish()
            }

            R.id.editLl -> {
                if (!AppPrefs.isLogin()) {
                    ARouter.getInstance()
                        .build("/login/phone")
                        .navigation(activity.baseContext)
                    return
                }
                // After the login check, this branch only hides the keyboard for the comment
                // field.
                activity.hideKeyboard(
                    (activity.findViewById(R.id.commentsEdit) as EditText)
                )
            }
            R.id.articleFromLayout, R.id.fromLayout -> {
                // communityId must be loaded; without it the branch throws before starting the
                // activity.
                activity.createIntentBuilder(CircleDetailsActivity::class.java)
                    .putIntentExtra(
                        CircleDetailsActivity.circleIdKey, activity.detailBean?.result?.communityId
                            ?: throw (NullPointerException())
                    ).start()
            }
            R.id.send -> {
                // The input is trimmed before the check, so text made only of whitespace counts as
                // empty and shows a toast.
                activity.commentContent = activity.findViewById<EditText>(R.id.commentsEdit).text.toString().trim()
                if (TextUtils.isEmpty(activity.commentContent)) {
                    ToastUtils.showToast("请填写评论内容")
                    return
                }
                // The send button is disabled before submitting so a second tap cannot post the
                // same comment twice.
                activity.findViewById<TextView>(R.id.send).isClickable = false
                // Reply to a nested reply: the target user is replyChild.userId, and the child's
                // id and its parent comment's id fill the last two arguments.
                if (activity.replyChild != null) {
                    val result = activity.detailBean?.result
                    activity.mPresenter?.submitComment(
                        result?.appUserid ?: throw NullPointerException(), result?.id.toString(),
                        activity.replyChild?.userId ?: throw (NullPointerException()), AppPrefs.getString("userID"),
                        activity.commentContent, "1", activity.replyChild?.id.toString(),
                        activity.replyComment?.id.toString()
                    )
                } else if (activity.replyComment != null) {
                    // Reply to a top-level comment: replyComment's id fills both of the last two
                    // id arguments.
                    val result = activity.detailBean?.result
                    activity.mPresenter?.submitComment(
                        result?.appUserid ?: throw NullPointerException(), result?.id.toString(),
                        activity.replyComment?.userId ?: throw (NullPointerException()), AppPrefs.getString("userID"),
                        activity.commentContent, "1", "${activity.replyComment?.id}",
                        activity.replyComment?.id.toString()
                    )
                } else {
                    // With no reply target, sendComment handles a top-level comment.
                    activity.sendComment()
                }
                // The add-comment event is logged for all three paths once the text is non-empty,
                // whatever the outcome of the request.
                activity.pageType?.let {
                    activity.getBuriedPointString(
                        it, R.string.EssayltemPage_add_comment, R.string.PostItemPage_add_comment
                    )?.let { content -> Tracker.trackClick(content) }
                }
            }
            R.id.selectPic -> {
                // Requests the storage and camera permissions together under request code 2019.
                activity.requestPermission(
                    2019, "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"
                )
            }
            R.id.selectImg, R.id.selectTxt -> {
                // The selectImg tag holds the toggle state as the string "true" or "false" and
                // must be a String; any value other than "false" counts as on, so a tap turns it
                // off.
                val tag = activity.findViewById<ImageView>(R.id.selectImg).tag as String
                // Both toggle views are disabled while the fragment reloads; this listener does
                // not enable them again.
                activity.findViewById<ImageView>(R.id.selectImg).isClickable = false
                activity.findViewById<TextView>(R.id.selectTxt).isClickable = false
                when (tag) {
                    "false" -> {
                        // Off to on: filled icon, pink label, and the comments fragment reloads
                        // with type "cat_poster".
                        activity.findViewById<ImageView>(R.id.selectImg)
                            .setImageResource(R.drawable.select_circle_s)
                        activity.findViewById<ImageView>(R.id.selectImg).tag = "true"
                        activity.findViewById<TextView>(R.id.selectTxt).setTextColor(activity.resources.getColor(R.color.main_pink_color))
                        activity.commentsFragment?.apply {
                            type = "cat_poster"
                            prepareData()
                        }
                    }
                    else -> {
                        // On to off: plain icon, grey label, and the fragment reloads with type
                        // "comments_list".
                        activity.findViewById<ImageView>(R.id.selectImg)
                            .setImageResource(R.drawable.select_n)
                        activity.findViewById<ImageView>(R.id.selectImg).tag = "false"
                        activity.findViewById<TextView>(R.id.selectTxt).setTextColor(activity.resources.getColor(R.color.color_999999))
                        activity.commentsFragment?.apply {
                            type = "comments_list"
                            prepareData()
                        }
                    }
                }
            }
            R.id.titleShare -> {
                if (!AppPrefs.isLogin()) {
                    ARouter.getInstance()
                        .build("/login/phone")
                        .navigation(activity.baseContext)
                    return
                }
                // Element 0 of each option array is cast to the label and element 1 to the id, so
                // listName and listId stay aligned by position.
                val arrOne = MenuConfig.getShareOptions(13)
                val arrTwo = MenuConfig.getShareOptions(14)
                val arrThree = MenuConfig.getShareOptions(15)
                val listName = arrayListOf(arrOne[0] as String, arrTwo[0] as String, arrThree[0] as String)
                val listId = arrayListOf(arrOne[1] as Int, arrTwo[1] as Int, arrThree[1] as Int)
                activity.menuDialog(
                    0, 0, listName, listId, activity, activity.scrollListener
                )
            }
        }
    }

    /**
     * Shows a two-item menu built from menu options 1 and 3, with picks going to menuListener;
     * labels and ids are aligned by position, as in the title share branch.
     */
    private fun showShareMenuDialog() {
        val arrOne = MenuConfig.getMenuOptions(1)
        val arrTwo = MenuConfig.getMenuOptions(3)
        val listName = arrayListOf(arrOne[0] as String, arrTwo[0] as String)
        val listId = arrayListOf(arrOne[1] as Int, arrTwo[1] as Int)
        activity.showMenuDialog(
            0,
            0,
            listName,
            listId,
            activity,
            activity.menuListener
        )
    }
}
