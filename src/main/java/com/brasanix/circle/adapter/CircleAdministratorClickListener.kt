/*
 * Handles taps in a CircleAdministratorAdapter row. Delete goes to the adapter's listener, and the
 * avatar opens PersonalDetailsActivity for that user, which needs an AppCompatActivity context.
 */
package com.brasanix.circle.adapter

import android.support.v7.app.AppCompatActivity
import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.activity.PersonalDetailsActivity
import com.brasanix.tools.ClickHelper

class CircleAdministratorClickListener(private val adapter: CircleAdministratorAdapter) : ClickHelper.SafeClickListener() {

    override fun onClick(view: View?) {
        super.onClick(view)

        // The row index must be stored on the view under R.id.tag_one; a null view or a missing
        // tag makes this cast throw.
        val position = view?.getTag(R.id.tag_one) as Int

        // The id matched here is the base class's member, not view.id.
        when (id) {
            R.id.delete -> adapter.listener?.onDeleteClick(position)
            R.id.head -> {
                val bean = adapter.beans[position]
                val ctActivity = adapter.context as AppCompatActivity
                val builder = ctActivity.createIntentBuilder(PersonalDetailsActivity::class.java)
                //绑定数据
                builder.putIntentExtra("user_id", bean.userId.toString())
                builder.start()
            }
        }
        
    }
}
