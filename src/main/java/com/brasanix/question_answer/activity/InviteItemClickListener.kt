/*
 * Handles clicks on rows of the invited-answer list. It reads the row index from the clicked
 * view's tags and the row data through the shared adapter reference. The invite button sends an
 * invite through the activity's presenter unless the row is already marked invited. The avatar
 * opens that user's profile page through ARouter.
 */
package com.brasanix.question_answer.activity

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.brasanix.question_answer.R
import com.brasanix.question_answer.adapter.InvitedAnswerAdapter
import com.brasanix.tools.SafeClickListener
import kotlin.jvm.internal.Ref

/**
 * 邀请回答的item的监听事件
 */
class InviteItemClickListener(val activity: InvitedAnswerActivity,val adapterRef: Ref.ObjectRef<InvitedAnswerAdapter?>): SafeClickListener() {

    override fun onClick(view: View?) {
        super.onClick(view)
        when(id){
            R.id.invitation->{
                // The invite button's plain tag holds the row index; the avatar uses the tag_one
                // keyed tag instead.
                val pos = view?.tag as Int
                val element = adapterRef.element?.items?.get(pos)?:return
                // Only the value "1" counts as already invited; an empty or any other value lets
                // the invite be sent.
                if (TextUtils.isEmpty(element.isInvite)||element.isInvite!="1"){
                    InvitedAnswerActivity.getPresenter(activity)?.sendInvite(element.userId,activity.intent.getStringExtra("ask_id"),pos)
                }
            }

            R.id.head->{
                val position = view?.getTag(R.id.tag_one) as Int
                val element = adapterRef.element?.items?.get(position)
                ARouter.getInstance().build("/circle/personal/detail")
                        .withString("user_id",element?.userId)
                        .navigation(activity.mContext)
            }
        }
    }
}
