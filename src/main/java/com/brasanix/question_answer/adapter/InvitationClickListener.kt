/*
 * Handles taps in invitation list rows by the inherited id. A row opens the question's details,
 * the answer button opens the answering screen once logged in, and the avatar opens the poster's
 * profile. Positions come from the view tag, or from tag_one for the avatar.
 */
package com.brasanix.question_answer.adapter

import android.support.v7.app.AppCompatActivity
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.utils.ViewUtils
import com.brasanix.question_answer.R
import com.brasanix.question_answer.activity.AnswerQuestionsActivity
import com.brasanix.question_answer.activity.AskDetailsActivity
import com.brasanix.tools.SafeClickListener
import com.brasanix.tools.prefs.AppPrefs

class InvitationClickListener : SafeClickListener {
	val adapter:InvitationAdapter

	constructor(adapter: InvitationAdapter) : super() {
		this.adapter = adapter
	}

	override fun onClick(v: View?) {
		super.onClick(v)
		when(id){
			R.id.item ->{
				val p = v?.tag as Int
				val list = adapter?.items?.get(p)
				// The adapter's context must be an AppCompatActivity for ViewUtils to build the
				// intent; the question id is sent as a string under ask_id.
				val intentBuilder = ViewUtils.createIntentBuilder(adapter?.context as AppCompatActivity, AskDetailsActivity::class.java)
				intentBuilder.putIntentExtra("ask_id", list?.id.toString())
				intentBuilder.start()
			}
			R.id.answer ->{
				if (AppPrefs.isLogin()) {
					val p = v?.tag as Int
					val list = adapter?.items?.get(p)
					val intentBuilder = ViewUtils.createIntentBuilder(adapter?.context as AppCompatActivity, AnswerQuestionsActivity::class.java)
					intentBuilder.putIntentExtra("ask_id", list?.id.toString())
					// Unlike the details screen, the answering screen also receives articleTitle
					// as ask_title.
					intentBuilder.putIntentExtra("ask_title", list?.articleTitle)
					intentBuilder.start()
				}else{
					ARouter.getInstance().build("/login/phone").navigation(adapter?.context)
				}
			}
			R.id.head -> {
				val p = v?.getTag(R.id.tag_one) as Int
				val list = adapter?.items?.get(p)
				ARouter.getInstance().build("/circle/personal/detail")
                        .withString("user_id",list?.appUserid).navigation(adapter?.context)
			}
		}
	}
}
