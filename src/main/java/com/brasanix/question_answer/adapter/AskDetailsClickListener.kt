/*
 * Handles taps in ask-details list rows, branching on the inherited id and reading the row
 * position from the view tag. Liking marks the item itself rather than a nested answer, and
 * updates the count and icon in place. Other taps forward the position to adapter.listener, and
 * any unmatched id falls through to onMoreClick.
 */
package com.brasanix.question_answer.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.brasanix.question_answer.R
import com.brasanix.tools.SafeClickListener
import com.zallalin.share.util.ShareHelper

class AskDetailsClickListener : SafeClickListener {
	val adapter:AskDetailsAdapter

	constructor(adapter: AskDetailsAdapter) : super() {
		this.adapter = adapter
	}

	override fun onClick(v: View?) {
		super.onClick(v)
		when(id){
			R.id.praise ->{
				val p = v?.tag as Int
				// There is no login check here, unlike in the answer list; an item already liked
				// returns before any change.
				if(adapter.items?.get(p)?.isLike == "1") return
				val bean = adapter.items?.get(p)
				if (bean != null) {
					ShareHelper.recordPostId(bean.id)
				}
				adapter.items?.get(p)?.isLike = "1"
				var num = bean?.likeCount?.toInt()?:0
				num++
				adapter.items?.get(p)?.likeCount = num.toString()
				num = adapter.items?.get(p)?.likeCount?.toInt()?:0
				val like = v?.getTag(R.id.tag_three) as TextView
				// counts above 9999 are shown in units of ten thousand
				if(num > 9999) {
					// For example, a count of 25000 shows as "2w+".
					like.text = (num / 10000).toString() + "w+"
				}else{
					like.text = num.toString()
				}
				val praise_ = v as ImageView
				praise_.setImageResource(R.drawable.praise_s)
				adapter.listener?.onShareClick(adapter, p)
			}
			R.id.message ->{
				val p = v?.tag as Int
				adapter.listener?.onItemClick(adapter, p)
			}
			R.id.share ->{
				val p = v?.tag as Int
				adapter.listener?.onLikeClick(adapter, p)
			}
			R.id.menu ->{
				val p = v?.tag as Int
				adapter.listener?.onCommentClick(adapter, p)
			}
			R.id.answer_content ->{
				val p = v?.tag as Int
				adapter.listener?.onMoreClick(adapter, p)
			}
			R.id.head ->{
				val p = v?.getTag(R.id.tag_one) as Int
				// The profile always uses the item's own appUserid, with the position taken from
				// tag_one.
				val list = adapter?.items?.get(p)
				ARouter.getInstance().build("/circle/personal/detail")
						.withString("user_id",list?.appUserid).navigation(adapter.context)
			}
			else ->{
				val p = v?.tag as Int
				adapter.listener?.onMoreClick(adapter, p)
			}
		}
	}
}
