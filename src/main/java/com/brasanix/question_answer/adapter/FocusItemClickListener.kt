/*
 * Routes clicks inside a followed-question list item by view id: the item body and question text
 * open the question details, the avatar opens the user's profile route, and the answer button
 * opens the answer screen, or the phone login route when signed out. Each branch reads the item's
 * list index from a view tag, so the adapter must set those tags when binding.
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

class FocusItemClickListener(private val adapter:MyFocusQuestionAnswerAdapter):SafeClickListener(){
    override fun onClick(v: View?) {
        // The branch is chosen from the inherited id rather than v.id.
        super.onClick(v)
        when(id){
            R.id.item->{
                val avatar = v?.getTag() as Int
                // The context cast fails unless the adapter was created with an AppCompatActivity.
                val builder = ViewUtils.createIntentBuilder(adapter.context as AppCompatActivity,AskDetailsActivity::class.java)
                builder.putIntentExtra("ask_id",adapter.items?.get(avatar)?.id.toString())
                builder.start()
            }
            R.id.head->{
                // The avatar keeps its index under tag_one, not the default tag the other branches
                // read.
                val avatar = v?.getTag(R.id.tag_one) as Int
                val item = adapter.items?.get(avatar)

                ARouter.getInstance().build("/circle/personal/detail").withString("user_id", item?.appUserid).navigation(adapter.context)
            }
            R.id.ask_content->{
                val tag = v?.getTag() as Int
                val item = adapter.items?.get(tag)
                val builder = ViewUtils.createIntentBuilder(adapter.context as AppCompatActivity,AskDetailsActivity::class.java)
                builder.putIntentExtra("ask_id",item?.id.toString())
                builder.start()
            }
            R.id.answer->{
                // Login is checked before the tag is read, so a signed-out tap never reaches the
                // answer screen.
                if(!AppPrefs.isLogin()){
                    ARouter.getInstance().build("/login/phone").navigation(adapter.context)
                    return
                }
                val tag = v?.getTag() as Int
                val item = adapter.items?.get(tag)
                val builder = ViewUtils.createIntentBuilder(adapter.context as AppCompatActivity,AnswerQuestionsActivity::class.java)
                builder.putIntentExtra("ask_title",item?.getArticleTitle())
                builder.putIntentExtra("ask_id",item?.id.toString())
                builder.start()
            }
        }

    }
}
