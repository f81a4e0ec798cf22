/*
 * Handles clicks in the invited-answer list. The invite button sends an invitation for that row's
 * user, and the avatar opens the user's profile page through ARouter. The adapter is read through
 * a Ref holder at click time, so it may be assigned after this listener is built.
 */
package com.brasanix.question_answer.activity

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.brasanix.question_answer.R
import com.brasanix.question_answer.adapter.InvitedAnswerAdapter
import com.brasanix.tools.SafeClickListener
import kotlin.jvm.internal.Ref

/** 邀请回答列表项与头像点击 */
class InvitedAnswerClickListener(
    private val activity: SearchInvitedAnswerActivity,
    private val adapterRef: Ref.ObjectRef<InvitedAnswerAdapter>
) : SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        when (id) {
            R.id.invitation -> {
                val position = v?.getTag() as Int
                val info = adapterRef.element?.items?.get(position)
                if (info != null) {
                    // Rows whose isInvite is "1" are skipped, so an already invited user is not
                    // invited twice.
                    if (!TextUtils.isEmpty(info.getIsInvite()) && info.getIsInvite() == "1") return
                    activity.presenter?.sendInvite(info.getUserId(), activity.intent.getStringExtra("ask_id"), position)
                }
            }
            R.id.head -> {
                // The avatar stores its row position under tag_one, not the plain tag.
                val position = v?.getTag(R.id.tag_one) as Int
                val info = adapterRef.element?.items?.get(position)
                val nav = ARouter.getInstance().build("/circle/personal/detail").withString("user_id", info?.getUserId())
                nav.navigation(activity.mContext)
            }
            else -> {}
        }
    }
}
