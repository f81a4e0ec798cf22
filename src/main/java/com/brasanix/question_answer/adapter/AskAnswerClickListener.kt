/*
 * Handles taps inside question-and-answer list rows, branching on the inherited id after
 * SafeClickListener.onClick runs and reading the row position from the tapped view's tag. Liking
 * updates the answer in adapter.items and the row's views directly, then tells adapter.listener.
 * Most other taps forward the position to adapter.listener. Liking or answering while logged out
 * opens the phone login route instead.
 */
package com.brasanix.question_answer.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.brasanix.question_answer.R
import com.brasanix.tools.SafeClickListener
import com.brasanix.tools.prefs.AppPrefs
import com.zallalin.share.util.ShareHelper

class AskAnswerClickListener : SafeClickListener {
	val adapter:AskAnswerAdapter

	constructor(adapter: AskAnswerAdapter) : super() {
		this.adapter = adapter
	}

	override fun onClick(v: View?) {
		super.onClick(v)
		when(id){
			R.id.praise ->{
				if (AppPrefs.isLogin()) {
					val p = v?.tag as Int
					// An answer already marked "1" returns early, so repeat taps never raise the
					// count twice.
					if(adapter.items?.get(p)?.answerRes?.isLike == "1") return
					val bean = adapter.items?.get(p)?.answerRes
					if (bean != null) {
						ShareHelper.recordPostId(bean.id)
					}
					adapter.items?.get(p)?.answerRes?.isLike = "1"
					// A missing likeCount counts as zero, so the first like stores "1".
					var num = bean?.likeCount?.toInt()?:0
					num++
					adapter.items?.get(p)?.answerRes?.likeCount = num.toString()
					num = adapter.items?.get(p)?.answerRes?.likeCount?.toInt()?:0
					val like = v?.getTag(R.id.tag_three) as TextView
					// counts above 9999 are shown in units of ten thousand
					if (num > 9999) {
						// For example, 12345 likes gives 12345 / 10000 = 1, shown as "1w+".
						like.text = (num / 10000).toString()+"w+"
					} else {
						like.text = num.toString()
					}
					// The tapped view itself is the like icon, switched here to the liked
					// drawable.
					val praise_ = v as ImageView
					praise_.setImageResource(R.drawable.praise_s)
					adapter.listener?.onLikeClick(adapter, p)
				}else{
					ARouter.getInstance().build("/login/phone").navigation(adapter.context)
				}
			}
			R.id.message ->{
				val p = v?.tag as Int
				adapter.listener?.onMoreClick(adapter, p)
			}
			R.id.share ->{
				val p = v?.tag as Int
				adapter.listener?.onItemClick(adapter, p)
			}
			R.id.menu ->{
				val p = v?.tag as Int
				adapter.listener?.onShareClick(adapter, p)
			}
			R.id.answer ->{
				if (AppPrefs.isLogin()) {
					val p = v?.tag as Int
					adapter.listener?.onCommentClick(adapter, p)
				}else{
					ARouter.getInstance().build("/login/phone").navigation(adapter.context)
				}
			}
			R.id.answer_content ->{
				val p = v?.tag as Int
				adapter.listener?.onItemToolClick(adapter, p, 2)
			}
			R.id.ask_content ->{
				val p = v?.tag as Int
				adapter.listener?.onItemToolClick(adapter, p, 1)
			}
			R.id.item ->{
				val p = v?.tag as Int
				adapter.listener?.onItemToolClick(adapter, p, 0)
			}
			R.id.head ->{
				val p = v?.getTag(R.id.tag_one) as Int
				val list = adapter?.items?.get(p)
				// an item with an answer opens the answerer's profile
				if(list?.answerRes != null && list?.answerRes!!.id > 0){
					ARouter.getInstance().build("/circle/personal/detail")
                            .withString("user_id",list?.answerRes?.appUserid).navigation(adapter.context)
				}else{
					ARouter.getInstance().build("/circle/personal/detail")
                            .withString("user_id",list?.appUserid).navigation(adapter.context)
				}
			}
		}
	}
}
