/*
 * Handles clicks in the comment list: praise and comment taps go to the adapter's listener with
 * the row position read from the view's tag.
 */
package com.brasanix.circle.adapter

import android.support.v7.app.AppCompatActivity
import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.activity.PersonalDetailsActivity
import com.brasanix.tools.SafeClickListener

class CommentClickListener(private val adapter: CommentAdapter) : SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        when(id) {
           // The plain tag must hold an Int position, or the cast throws.
           R.id.praiseLl -> adapter.listener?.onPraiseClick(v?.tag as Int)
           R.id.commentsContent -> adapter.listener?.onCommentClick(v?.tag as Int)
            R.id.head -> { //进入个人中心
                // The head's user id is kept under tag_one as a String, and the adapter context
                // must be an AppCompatActivity to start the personal details screen.
                val userId = v?.getTag(R.id.tag_one) as String
                val builder = (adapter.context as AppCompatActivity).createIntentBuilder(PersonalDetailsActivity::class.java)
                builder.putIntentExtra("user_id", userId)
                builder.start()
            }
        }
    }
}
